/*
 * Sends a QueryXdrBean as JSON to the API service URL and parses the text reply into a
 * QueryXdrResponse, the same response type the one-year query uses. The bean passed in is kept and
 * serialized only when getResult runs, so changes made to it before that call are sent.
 */
package com.calmeria.xdrinfo.net.bean.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.net.bean.QueryXdrBean;
import com.calmeria.xdrinfo.net.bean.QueryXdrResponse;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;

public class QueryXdrRequest {

    private QueryXdrBean queryXdrBean;
    private final String TAG = QueryXdrRequest.class.getName();

    public QueryXdrRequest(QueryXdrBean queryXdrBean) {
        this.queryXdrBean = queryXdrBean;
    }

    public QueryXdrResponse getResult() throws IOException {
        QueryXdrResponse queryXdrResponse = null;
        String result = HttpRequestServers.postRequest(AppConfig.apiSvcUrl,
                JsonUtil.toJson(queryXdrBean, QueryXdrBean.class));
        // A null or empty reply skips parsing, and null is returned.
        if (!TextUtils.isEmpty(result)) {
            queryXdrResponse = JsonUtil.fromJson(result, new TypeToken<QueryXdrResponse>() {
            });
        }
        Log.e(TAG, "result = " + result);
        return queryXdrResponse;
    }
}
