/*
 * Wraps one request string under the key "request", posts the URL-encoded inherited strParams text
 * to the /Auth path of the service URL, and parses the reply as a BaseResponse. getParams only
 * reads strParams, which this class never assigns itself; the constructor puts the map entry and
 * then runs the inherited setVariable.
 */
package com.calmeria.xdrinfo.net.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.response.base.BaseResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class AuthRequest extends BasicParams {

    private final String TAG = AuthRequest.class.getName();

    public AuthRequest(String str_request) {
        paramsMap = new HashMap<>();
        setVariable(str_request);
    }

    private void setVariable(String str_request) {
        paramsMap.put("request", str_request);
        super.setVariable();
    }

    @Override
    public String getParams() {
        // URLEncoder.encode turns spaces into '+' and reserved characters into %XX escapes, so a
        // text like {"a":1} goes out as %7B%22a%22%3A1%7D.
        String encodeResult = URLEncoder.encode(strParams);
        return encodeResult;
    }

    public BaseResponse getResult() throws IOException {
        BaseResponse loginResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/Auth",
                getParams());
        if (!TextUtils.isEmpty(result)) {
            loginResponse = JsonUtil.fromJson(result, new TypeToken<BaseResponse>() {});
        }
        Log.e(TAG, "result = " + result);
        return loginResponse;
    }
}
