/*
 * Requests a page of ear tag branch records with the GetEarTagBranchList action, for either an
 * XdrID or a UserID, and parses the reply into EarTagCollectionData. The constructor chooses the
 * id key and TransType from flag, then adds the paging values and the action. getResult posts the
 * JSON form of that map to the app service URL.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.general.EarTagCollectionData;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class EarTagCollectionRequest extends BasicParams {
    private final String TAG = EarTagCollectionRequest.class.getName();

    public EarTagCollectionRequest(String serachId, String pageIndex, String pageSize, int flag) {
        paramsMap = new HashMap<>();
        // flag 1 searches by XdrID, otherwise by UserID
        if (flag==1){
            setVariable("XdrID", serachId);
            setVariable("TransType", "3");
        }else {
            setVariable("UserID", serachId);
            setVariable("TransType", "2");
        }

        // Page index and size pass through as given strings, with no range or format check here.
        setVariable("PageIndex", pageIndex);
        setVariable("PageSize", pageSize);
        setVariable("Action", "GetEarTagBranchList");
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
     * Returns null when the reply is null or empty. An IOException from postRequest propagates to
     * the caller.
     */
    public EarTagCollectionData getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        EarTagCollectionData response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<EarTagCollectionData>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
