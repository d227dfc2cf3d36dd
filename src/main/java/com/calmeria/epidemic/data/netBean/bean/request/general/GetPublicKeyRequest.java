/*
 * Requests a public key from the app service with a TraceBackGetPublicKey action keyed by the
 * configured city code, and parses the reply into GetPublicKeyResponse. The constructor reads
 * AppConfig.cityCode once, so a later change to that value needs a new instance to take effect.
 * getParams serialises the map, and getResult posts it.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.general.GetPublicKeyResponse;

import java.io.IOException;
import java.util.HashMap;

public class GetPublicKeyRequest extends BasicParams {
    private final String TAG = GetPublicKeyRequest.class.getName();

    public GetPublicKeyRequest() {
        paramsMap = new HashMap<>();
        setVariable("ModuleId", AppConfig.cityCode);
        setVariable("Action", "TraceBackGetPublicKey");
    }

    private void setVariable(String key, String value) {
        paramsMap.put(key,value);
        super.setVariable();
    }

    @Override
    public String getParams() {
        return JsonUtil.toJson(paramsMap,new TypeToken<HashMap<String,String>>(){});
    }

    /**
     * A null or empty reply returns null. An IOException from postRequest propagates, and the raw
     * reply is logged either way.
     */
    public GetPublicKeyResponse getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        GetPublicKeyResponse response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<GetPublicKeyResponse>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
