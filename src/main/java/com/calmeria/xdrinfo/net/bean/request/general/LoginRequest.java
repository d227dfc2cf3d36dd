/*
 * Builds the logon map of account, password, module code, a TraceBackLogon action and Tag "0",
 * serializes it as JSON and posts it to the handler URL, returning a parsed LoginResponse. Unlike
 * the other requests here, it neither URL-encodes the whole body nor logs the reply.
 */
package com.calmeria.xdrinfo.net.bean.request.general;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.response.general.LoginResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class LoginRequest extends BasicParams {
    public LoginRequest(String str_account, String str_password) {
        paramsMap = new HashMap<>();
        // Account and password are percent-encoded with Uri.encode before going into the map, so a
        // password "a b&c" is sent inside the JSON as "a%20b%26c".
        setVariable("Account", Uri.encode(str_account));
        setVariable("Password", Uri.encode(str_password));
        setVariable("ModuleId", AppConfig.appCode);
        setVariable("Action", "TraceBackLogon");
        setVariable("Tag", "0");
    }

    private void setVariable(String str_key, String str_value) {
        paramsMap.put(str_key, str_value);
        super.setVariable();
    }

    @Override
    public String getParams() {
        String jsonParams = JsonUtil.toJson(paramsMap, new TypeToken<HashMap<String, String>>() {});
        return jsonParams;
    }

    public LoginResponse getResult() throws IOException {
        LoginResponse loginResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.handlerUrl,
                getParams());
        if (!TextUtils.isEmpty(result)) {
            loginResponse = JsonUtil.fromJson(result, new TypeToken<LoginResponse>() {
            });
        }
        return loginResponse;
    }
}
