/*
 * Sends one request string to the service's EditXdrEx endpoint and turns the JSON reply into an
 * EditRegionXdrReponseBean. The constructor stores the string under the request key in the
 * inherited paramsMap and then calls the parent setVariable. getResult posts the URL-encoded
 * inherited strParams, logs the raw reply and parses it with Gson.
 */
package com.calmeria.epidemic.net.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.entity.EditRegionXdrReponseBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class EditRegionXdrInfoResonseData extends BasicParams {

    public EditRegionXdrInfoResonseData(String params) {
        setVariable(params);
    }

    private void setVariable(String params) {
        paramsMap.put("request", params);
        super.setVariable();
    }

    @Override
    public String getParams() {
        // The one-argument URLEncoder.encode uses the platform default charset.
        return URLEncoder.encode(strParams);
    }

    /**
     * An IOException from the post propagates to the caller, and Gson returns null when the reply
     * is empty.
     */
    public EditRegionXdrReponseBean getResult() throws IOException {
        String url = AppConfig.serviceUrl + "/EditXdrEx";
        String result = HttpRequestServers.postRequest(url, getParams());
        Type type = new TypeToken<EditRegionXdrReponseBean>(){}.getType();
        Log.e("畜主信息", "result = "+result);
        return new Gson().fromJson(result, type);
    }
}
