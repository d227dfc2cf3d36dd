/*
 * Queries ear tags. The given string is stored under "request", getParams URL-encodes the
 * inherited strParams, and getResult posts it to AppConfig.serviceUrl plus "/QueryEarTag" and
 * parses a QueryEartagResponse.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.immune.QueryEartagResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 免疫平台查询耳标
 */
public class QueryEartagRequest extends BasicParams {

    private final String TAG = QueryEartagRequest.class.getName();

    public QueryEartagRequest(String eartag) {
        // paramsMap is replaced with a fresh map, so the entry goes into a map this instance owns.
        paramsMap = new HashMap<>();

        setVariable(eartag);

    }

    /**
     * TODO 设置参数
     */
    private void setVariable(String eartag) {
        //网络请求数据
        paramsMap.put("request", eartag);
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
    public QueryEartagResponse getResult() throws IOException {
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/QueryEarTag", getParams());
        QueryEartagResponse retValue = null;
        // TextUtils.isEmpty covers both null and "", so either reply returns null without calling
        // JsonUtil; an IOException from the post propagates.
        if (!TextUtils.isEmpty(result))//判断返回参数不为空
            retValue = JsonUtil.fromJson(result, new TypeToken<QueryEartagResponse>() {
            });
        Log.e(TAG, "result = " + result);
        return retValue;
    }

}
