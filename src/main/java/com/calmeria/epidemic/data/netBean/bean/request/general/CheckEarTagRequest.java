/*
 * Builds a CheckEarTagIsEnabled query from ear tag, animal, immune type, user and XdrId values,
 * posts it as JSON to the app service URL, and parses the reply into a CheckEarTagBean. The
 * constructor fills the inherited paramsMap, and getParams turns that map into the body. getResult
 * sends that body, so the map's contents when getResult runs decide what is sent.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.general.CheckEarTagBean;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class CheckEarTagRequest extends BasicParams {
    private final String TAG = CheckEarTagRequest.class.getName();

    public CheckEarTagRequest(String ear_tag_json,String animal_id, String immune_type, String city_code,String xdrid) {
        paramsMap = new HashMap<>();
        setVariable("EarTags", ear_tag_json);
        setVariable("AnimalID", animal_id);
        setVariable("ImmnueType", immune_type);
        // The city_code argument goes out under the UserId key.
        setVariable("UserId", city_code);
        setVariable("XdrId", xdrid);

        setVariable("Action", "CheckEarTagIsEnabled");

    }

    /**
     * Each put is followed by the base class's no-argument setVariable. A repeated key overwrites
     * the earlier value in the HashMap.
     */
    private void setVariable(String key, String value) {
        paramsMap.put(key,value);
        super.setVariable();
    }

    @Override
    public String getParams() {
        return JsonUtil.toJson(paramsMap,new TypeToken<HashMap<String,String>>(){});
    }

    /**
     * Returns null for a null or empty reply. The raw reply is logged at error level in every
     * case, and an IOException from the POST propagates.
     */
    public CheckEarTagBean getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        CheckEarTagBean response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<CheckEarTagBean>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }

}
