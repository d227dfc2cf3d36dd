/*
 * Posts a QueryXdrGUIDBean, serialized to JSON by its declared class, to the configured API
 * service URL and turns the reply text into a QueryXdrGUIDResponse. The bean is held from
 * construction, so one instance can be sent again with the same content, and each getResult call
 * makes a fresh post.
 */
package com.calmeria.xdrinfo.net.bean.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.QueryXdrGUIDBean;
import com.calmeria.xdrinfo.net.bean.QueryXdrGUIDResponse;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;

public class QueryXdrGUIDRequest {
    private QueryXdrGUIDBean queryXdrGUIDBean;
    private final String TAG = QueryXdrGUIDRequest.class.getName();

    public QueryXdrGUIDRequest(QueryXdrGUIDBean queryXdrGUIDBean) {
        this.queryXdrGUIDBean = queryXdrGUIDBean;
    }

    public QueryXdrGUIDResponse getResult() throws IOException {
        // Stays null unless the reply has text, so a null or zero-length reply makes getResult
        // return null rather than throw.
        QueryXdrGUIDResponse queryXdrGUIDResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.apiSvcUrl,
                JsonUtil.toJson(queryXdrGUIDBean, QueryXdrGUIDBean.class));
        if (!TextUtils.isEmpty(result)) {
            queryXdrGUIDResponse = JsonUtil.fromJson(result, new TypeToken<QueryXdrGUIDResponse>() {
            });
        }
        Log.e(TAG, "result = " + result);
        return queryXdrGUIDResponse;
    }
}
