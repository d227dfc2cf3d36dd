/*
 * Looks up history ear tags with the QuaryHistoryImmnueEatTag action for a user, XdrId, animal id
 * and ear number, and parses the reply into NewAgainImmuneBean. All four values go into paramsMap
 * along with the action. getParams serialises the map, and getResult posts it to the app service
 * URL.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class QueryEarTagAssginForImmnueRequest extends BasicParams {
    private final String TAG = QueryEarTagAssginForImmnueRequest.class.getName();

    /**
     * The arguments are stored as given, with no null or empty check. Each one maps to the key
     * written beside it below.
     */
    public QueryEarTagAssginForImmnueRequest(String userid, String xdrid, String animalid, String eartagnum) {
        paramsMap = new HashMap<>();


        setVariable("UserID", userid);
        setVariable("XdrId", xdrid);
        setVariable("AnimalID", animalid);
        setVariable("EarNum", eartagnum);


        setVariable("Action", "QuaryHistoryImmnueEatTag");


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
     * Returns null on a null or empty reply. An IOException propagates, and the raw reply is
     * logged either way.
     */
    public NewAgainImmuneBean getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        NewAgainImmuneBean response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<NewAgainImmuneBean>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
