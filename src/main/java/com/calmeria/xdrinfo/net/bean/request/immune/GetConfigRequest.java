/*
 * Requests configuration for one user from the /GetConfig path of the service URL. The user id
 * goes into the parameter map under "userId", the inherited strParams text is URL-encoded as the
 * body, and a non-empty reply becomes a GetConfigResponse.
 */
package com.calmeria.xdrinfo.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.response.immune.GetConfigResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class GetConfigRequest extends BasicParams {

    private final String TAG = GetConfigRequest.class.getName();

    public GetConfigRequest(String str_userId) {
        paramsMap = new HashMap<>();
        setVariable(str_userId);
    }

    /**
     * The key is spelled "userId", not the "UserId" used by the one-year query; map keys are
     * case-sensitive, so the two spellings are different entries.
     */
    private void setVariable(String str_userId) {
        paramsMap.put("userId", str_userId);
        super.setVariable();
    }

    @Override
    public String getParams() {
        String encodeResult = URLEncoder.encode(strParams);
        return encodeResult;
    }

    public GetConfigResponse getResult() throws IOException {
        GetConfigResponse loginResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/GetConfig",
                getParams());
        if (!TextUtils.isEmpty(result)) {
            loginResponse = JsonUtil.fromJson(result, new TypeToken<GetConfigResponse>() {});
        }
        // The raw reply is logged at error level on every call, including when it is null.
        Log.e(TAG, "result = " + result);
        return loginResponse;
    }
}
