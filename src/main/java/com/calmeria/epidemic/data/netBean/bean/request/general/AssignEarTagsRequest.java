/*
 * Sends an AssignEarTagBean to the app service URL and reads the reply as a BaseResponse. The
 * constructor keeps the bean by reference, and getResult serialises it at call time as the whole
 * POST body. Every field sent, including any action name, therefore comes from the bean, and
 * changes made to it after construction are still sent.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.AssignEarTagBean;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.io.IOException;

public class AssignEarTagsRequest {
    private final String TAG = AssignEarTagsRequest.class.getName();
    private AssignEarTagBean assignEarTagBean;
    public  AssignEarTagsRequest(AssignEarTagBean assignEarTagBean){
        this.assignEarTagBean = assignEarTagBean;
    }
    /**
     * Runs the POST before returning. An IOException from postRequest propagates, and a null or
     * empty reply yields null rather than an empty response.
     */
    public BaseResponse getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, JsonUtil.toJson(assignEarTagBean,AssignEarTagBean.class));
        BaseResponse response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<BaseResponse>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
