/*
 * Sends an Xdr edit. The request string is logged and stored under "request", getParams
 * URL-encodes the inherited strParams, and getResult posts to AppConfig.appServiceUrl with no path
 * suffix and parses an EditXdrResponse.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.immune.EditXdrResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class EditXdrRequest extends BasicParams {
    private final String TAG = EditXdrRequest.class.getName();

    /**
     * TODO 设置参数
     */
    public EditXdrRequest(String request) {
        paramsMap = new HashMap<>();

        setVariable(request);

    }

    /**
     * TODO 设置参数
     */
    private void setVariable(String request) {
        // The full outgoing request text goes to the log at error level before it is stored.
        Log.e(TAG, "request = " + request);
        //网络请求数据
        paramsMap.put("request", request);
        super.setVariable();
    }

    /**
     * 获取参数
     */
    @Override
    public String getParams() {
        return URLEncoder.encode(strParams);
    }

    /**
     * 返回结果
     */
    public EditXdrResponse getResult() throws IOException {
        // Posts to the base appServiceUrl, the same address LoginRequest uses, not to a serviceUrl
        // path like the other immune requests.
        String result = HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        EditXdrResponse retValue = null;
        // A null or empty reply returns null; the raw reply is still logged.
        if (!TextUtils.isEmpty(result))//判断返回参数不为空
            retValue = JsonUtil.fromJson(result, new TypeToken<EditXdrResponse>() {
            });
        Log.e(TAG, "result = " + result);
        return retValue;
    }
}
