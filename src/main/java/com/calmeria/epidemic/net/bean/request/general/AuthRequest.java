/*
 * Sends an authentication call. The constructor stores the given request string under the key
 * "request" and hands over to BasicParams, getParams URL-encodes the inherited strParams, and
 * getResult posts that to the /Auth path of AppConfig.serviceUrl and parses the reply as a
 * BaseResponse.
 */
package com.calmeria.epidemic.net.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class AuthRequest extends BasicParams {

    private final String TAG = AuthRequest.class.getName();


    /**
     * TODO 设置参数
     */
    public AuthRequest(String request) {
        // A fresh map per instance must exist before setVariable puts into it.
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
        return URLEncoder.encode(strParams);
    }

    /**
     * 返回结果
     */
    public BaseResponse getResult() throws IOException {
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/Auth", getParams());
        BaseResponse retValue = null;
        // An empty or null reply skips parsing, so the method returns null; the raw reply is
        // logged either way.
        if (!TextUtils.isEmpty(result))//判断返回参数不为空
            retValue = JsonUtil.fromJson(result, new TypeToken<BaseResponse>() {
            });
        Log.e(TAG, "result = " + result);
        return retValue;
    }
}
