/*
 * Builds a two-entry string map naming a user and the QueryXDRListOneYear action, sends it as JSON
 * to the API service URL and parses the reply into a QueryXdrResponse. The constructor fills the
 * map, getParams serializes it afresh on each call, and getResult posts that text.
 */
package com.calmeria.xdrinfo.net.bean.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.QueryXdrResponse;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class QueryXdrOneYearRequest extends BasicParams {
    private final String TAG = QueryXdrOneYearRequest.class.getName();

    public QueryXdrOneYearRequest(String userId) {
        paramsMap = new HashMap<>();
        setVariable("UserId", userId);
        setVariable("Action", "QueryXDRListOneYear");
    }

    /**
     * Each entry is put into the map before the inherited setVariable runs, so that step sees the
     * map with the new key already in it.
     */
    private void setVariable(String str_key, String str_value) {
        paramsMap.put(str_key, str_value);
        super.setVariable();
    }

    @Override
    public String getParams() {
        // For userId "42" this yields an object with UserId "42" and Action "QueryXDRListOneYear",
        // in no fixed key order because the map is a HashMap.
        String jsonParams = JsonUtil.toJson(paramsMap, new TypeToken<HashMap<String, String>>() {
        });
        return jsonParams;
    }

    public QueryXdrResponse getResult() throws IOException {
        QueryXdrResponse loginResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.apiSvcUrl,
                getParams());
        if (!TextUtils.isEmpty(result)) {
            loginResponse = JsonUtil.fromJson(result, new TypeToken<QueryXdrResponse>() {
            });
        }
        Log.e(TAG, "result = " + result);
        return loginResponse;
    }
}
