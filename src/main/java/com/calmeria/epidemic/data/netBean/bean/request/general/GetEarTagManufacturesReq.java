/*
 * Fetches the ear tag manufacturer list by posting a TraceParameter action with Type
 * para_ear_factory, and returns it as TEarTagManufacture entries. The constructor fixes both
 * parameters, and getParams serialises them. getResult posts the body, logs the raw reply before
 * parsing, and then unwraps the list from an EarTagManufactureResponse.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.general.EarTagManufactureResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.db.dbutil.TEarTagManufacture;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * @description 获取耳标厂家请求
 */

public class GetEarTagManufacturesReq extends BasicParams {


    private final String TAG = GetEarTagManufacturesReq.class.getName();

    public GetEarTagManufacturesReq() {
        paramsMap = new HashMap<>();
        setVariable("Type", "para_ear_factory");
        setVariable("Action", "TraceParameter");
    }

    /**
     * Only puts the pair into paramsMap. Unlike the other map-based requests here, it does not
     * call the base class's setVariable.
     */
    private void setVariable(String key, String value) {
        paramsMap.put(key, value);
    }

    @Override
    public String getParams() {
        return JsonUtil.toJson(paramsMap, new TypeToken<HashMap<String, String>>() {
        });
    }

    /**
     * Returns null both for a null or empty reply and for a parsed response without a manufacturer
     * list, so callers cannot tell these cases apart. A non-null list, even an empty one, is
     * returned as it is.
     */
    public List<TEarTagManufacture> getResult() throws IOException {
        String result_json = HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        Log.e(TAG, "result = " + result_json);
        EarTagManufactureResponse response;
        if (!TextUtils.isEmpty(result_json)) {
            // Uses the Class overload of fromJson, so the result is cast to
            // EarTagManufactureResponse here.
            response = (EarTagManufactureResponse) JsonUtil.fromJson(result_json, EarTagManufactureResponse.class);
            if (response.getManufactureList() != null) {
                return response.getManufactureList();
            }
        }
        return null;
    }


}
