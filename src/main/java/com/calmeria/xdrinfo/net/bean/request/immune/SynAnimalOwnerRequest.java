/*
 * Sends a sync request string to the /SyncXdrInfo path of the service URL and parses the reply
 * into a SynAnimalOwnerResponse. The string goes into the map under "request", the inherited
 * setVariable runs after that put, and getParams URL-encodes the inherited strParams text as the
 * post body.
 */
package com.calmeria.xdrinfo.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.response.immune.SynAnimalOwnerResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class SynAnimalOwnerRequest extends BasicParams {

    private final String TAG = SynAnimalOwnerRequest.class.getName();

    public SynAnimalOwnerRequest(String request) {
        paramsMap = new HashMap<>();
        setVariable(request);
    }

    private void setVariable(String request) {
        paramsMap.put("request", request);
        super.setVariable();
    }

    @Override
    public String getParams() {
        String encodeResult = URLEncoder.encode(strParams);
        return encodeResult;
    }

    /**
     * Returns null when the server replies with nothing; nothing here catches exceptions, so a
     * post that throws passes its IOException to the caller as declared.
     */
    public SynAnimalOwnerResponse getResult() throws IOException {
        SynAnimalOwnerResponse loginResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/SyncXdrInfo",
                getParams());
        if (!TextUtils.isEmpty(result)) {
            loginResponse = JsonUtil.fromJson(result, new TypeToken<SynAnimalOwnerResponse>() {
            });
        }
        Log.e(TAG, "result = " + result);
        return loginResponse;
    }
}
