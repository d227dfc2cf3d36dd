/*
 * Sends a QueryEarTagAssginForCheck action with an animal id, an XdrId and an ear number, and
 * parses the reply into NewEarTagBean. The constructor fills paramsMap, and getParams serialises
 * it. getResult posts that body to the app service URL and logs the raw reply.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class NewEarTagRequest extends BasicParams {
    /**
     * Log lines from this class appear under CheckEarTagRequest's class name.
     */
    private final String TAG = CheckEarTagRequest.class.getName();

    public NewEarTagRequest(String animalid, String xdr, String eartagjson) {
        paramsMap = new HashMap<>();


        setVariable("AnimalID", animalid);
        setVariable("XdrId", xdr);
        setVariable("Action", "QueryEarTagAssginForCheck");
        // The eartagjson argument is sent under EarNum. Put order has no effect on a HashMap, so
        // the action can be set before it.
        setVariable("EarNum", eartagjson);
    }

    private void setVariable(String key, String value) {
        paramsMap.put(key,value);
        super.setVariable();
    }

    @Override
    public String getParams() {
        return JsonUtil.toJson(paramsMap,new TypeToken<HashMap<String,String>>(){});
    }

    /**
     * Returns null for a null or empty reply. An IOException from postRequest propagates.
     */
    public NewEarTagBean getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        NewEarTagBean response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<NewEarTagBean>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
