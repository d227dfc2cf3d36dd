/*
 * Asks the /GetPublicKey path of the service URL for a public key tied to an imei value, sending
 * the URL-encoded inherited strParams text as the body and parsing the reply into a
 * GetPublicKeyResponse.
 */
package com.calmeria.xdrinfo.net.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.response.general.GetPublicKeyResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class GetPublicKeyRequest extends BasicParams {

    private final String TAG = GetPublicKeyRequest.class.getName();

    public GetPublicKeyRequest(String str_imei) {
        paramsMap = new HashMap<>();
        setVariable(str_imei);
    }

    /**
     * The value is stored under the lowercase key "imei", and only after that put does the
     * inherited setVariable run.
     */
    private void setVariable(String str_imei) {
        paramsMap.put("imei", str_imei);
        super.setVariable();
    }

    @Override
    public String getParams() {
        return URLEncoder.encode(strParams);
    }

    public GetPublicKeyResponse getResult() throws IOException {
        GetPublicKeyResponse loginResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/GetPublicKey",
                getParams());
        // A null or empty reply leaves the result null; any other reply text is handed to JsonUtil
        // as it is.
        if (!TextUtils.isEmpty(result)) {
            loginResponse = JsonUtil.fromJson(result, new TypeToken<GetPublicKeyResponse>() {});
        }
        Log.e(TAG, "result = " + result);
        return loginResponse;
    }
}
