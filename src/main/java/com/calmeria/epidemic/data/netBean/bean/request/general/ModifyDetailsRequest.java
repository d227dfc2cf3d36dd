/*
 * Queries the detail of one record with the QuaryImmuneDetailInfo action, by XdrId and record id,
 * and parses the reply into ModifyDetailsBean. The constructor fills paramsMap, and getParams
 * turns it into the JSON body. getResult posts that body to the app service URL.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyDetailsBean;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class ModifyDetailsRequest extends BasicParams {
    private final String TAG = ModifyDetailsRequest.class.getName();

    public ModifyDetailsRequest(String xdrid, String id) {
        paramsMap = new HashMap<>();


        setVariable("XdrId", xdrid);
        // The id argument is sent under the ImmuneId key. Arguments are stored as given, with no
        // null or empty check.
        setVariable("ImmuneId", id);


        setVariable("Action", "QuaryImmuneDetailInfo");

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
     * Returns null when the reply is null or empty. An IOException from the POST propagates to the
     * caller.
     */
    public ModifyDetailsBean getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        ModifyDetailsBean response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<ModifyDetailsBean>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
