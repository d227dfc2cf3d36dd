/*
 * Queries assigned ear tags by posting a serialised QueryAssignEarTagsBean to the app service URL.
 * It returns the ear tag list from the parsed QueryAssignEarTagResponse. The bean is the whole
 * body, so every field sent, including any action name, comes from it when getResult runs.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.calmeria.epidemic.data.netBean.bean.QueryAssignEarTagsBean;
import com.calmeria.epidemic.data.netBean.bean.response.general.QueryAssignEarTagResponse;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.List;

public class QueryEarTagsRequest {
    private final String TAG = QueryEarTagsRequest.class.getName();
    private QueryAssignEarTagsBean queryAssignEarTagsBean;
    public  QueryEarTagsRequest(QueryAssignEarTagsBean queryAssignEarTagsBean){
        this.queryAssignEarTagsBean = queryAssignEarTagsBean;
    }
    /**
     * Returns null when the reply is null or empty. Otherwise it returns the list held by the
     * response's data object, unwrapped through getData().getEarTagList().
     */
    public List<TEartagNew> getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, JsonUtil.toJson(queryAssignEarTagsBean,QueryAssignEarTagsBean.class));
        QueryAssignEarTagResponse response = null;
        if (!TextUtils.isEmpty(result_json)) {
            // Uses the Class overload of fromJson, so the result is cast to
            // QueryAssignEarTagResponse.
            response = (QueryAssignEarTagResponse) JsonUtil.fromJson(result_json,QueryAssignEarTagResponse.class);
        }
        Log.e(TAG, "result = " + result_json);
        if (response == null) {
            return null;
        }
        return response.getData().getEarTagList();
    }
}
