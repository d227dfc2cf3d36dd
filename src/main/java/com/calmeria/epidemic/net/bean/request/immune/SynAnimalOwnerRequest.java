/*
 * Sends a SyncXdrInfo call. The request string is stored under "request", getParams URL-encodes
 * the inherited strParams, and getResult posts it to AppConfig.serviceUrl plus "/SyncXdrInfo" and
 * parses a SynAnimalOwnerResponse.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.immune.SynAnimalOwnerResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 同步畜主信息
 */
public class SynAnimalOwnerRequest extends BasicParams {

    private final String TAG = SynAnimalOwnerRequest.class.getName();


    /**
     * TODO 设置参数
     */
    public SynAnimalOwnerRequest(String request) {
        // Each instance gets its own map before the single entry is put.
        paramsMap = new HashMap<>();

        setVariable(request);

    }

    /**
     * TODO 设置参数
     */
    private void setVariable(String request) {
        //网络请求数据
        paramsMap.put("request", request);
        super.setVariable();
    }

    /**
     * 获取参数
     */
    @Override
    public String getParams() {
        // The whole strParams string is encoded, so characters such as & and = become %26 and %3D
        // in the posted body.
        return URLEncoder.encode(strParams);
    }

    /**
     * 返回结果
     */
    public SynAnimalOwnerResponse getResult() throws IOException {
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/SyncXdrInfo", getParams());
        SynAnimalOwnerResponse retValue = null;
        // A null or empty reply returns null; the raw reply is logged either way.
        if (!TextUtils.isEmpty(result))//判断返回参数不为空
            retValue = JsonUtil.fromJson(result, new TypeToken<SynAnimalOwnerResponse>() {
            });
        Log.e(TAG, "result = " + result);
        return retValue;
    }
}
