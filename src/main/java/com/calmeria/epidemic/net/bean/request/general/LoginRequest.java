/*
 * Logs a user in. The constructor fills paramsMap with five string entries, getParams turns the
 * map into JSON, and getResult posts that JSON to AppConfig.appServiceUrl and parses a
 * LoginResponse.
 */
package com.calmeria.epidemic.net.bean.request.general;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.general.LoginResponse;

import java.io.IOException;
import java.util.HashMap;

/**
 * 用户登录请求
 */
public class LoginRequest extends BasicParams {

    private final String TAG = LoginRequest.class.getName();

    /**
     * TODO 设置参数
     */
    public LoginRequest(String account, String pwd) {
        paramsMap = new HashMap<>();

        // Uri.encode percent-escapes before storing, so an account "a b" is stored as "a%20b" and
        // the JSON carries the escaped text.
        setVariable("Account", Uri.encode(account));
        setVariable("Password", Uri.encode(pwd));
        setVariable("ModuleId", AppConfig.cityCode);
        setVariable("Action", "TraceBackLogon");
        setVariable("Tag", "0");

    }

    /**
     * TODO 设置参数
     */
    private void setVariable(String key, String value) {
        //网络请求数据
        paramsMap.put(key, value);
        // Called after each of the five puts in the constructor.
        super.setVariable();
    }

    /**
     * 获取参数
     */
    @Override
    public String getParams() {
        // Unlike the other requests, the body is the JSON of the map itself, not strParams;
        // HashMap keeps no key order, so keys may appear in any order.
        return JsonUtil.toJson(paramsMap, new TypeToken<HashMap<String, String>>() {
        });
    }

    /**
     * TODO 登录返回结果
     */
    public LoginResponse getResult() throws IOException {
        String result = HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        LoginResponse retValue = null;
        if (!TextUtils.isEmpty(result))//判断返回参数不为空
            retValue = JsonUtil.fromJson(result, new TypeToken<LoginResponse>() {
            });
        Log.e(TAG, "result = " + result);
        return retValue;
    }
}
