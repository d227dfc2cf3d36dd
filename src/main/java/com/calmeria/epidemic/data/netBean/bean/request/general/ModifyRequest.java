/*
 * Requests a page of records with the QuaryImmuneInfoList action and parses the reply into
 * ModifyBean. The request is either for an XdrId with IsSelfWrite "1" or for a UserId with
 * IsSelfWrite "0". flag picks which pair is sent, the paging values and action are added after it,
 * and getResult posts the JSON of paramsMap.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyBean;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class ModifyRequest extends BasicParams {
    private final String TAG = ModifyRequest.class.getName();

    public ModifyRequest(String xdrid, String pageIndex, String pageSize,int flag) {
        paramsMap = new HashMap<>();


        // Only flag 1 selects the XdrId branch. Any other value, for example 0, sends the same
        // xdrid argument under UserId with IsSelfWrite "0", so exactly one of XdrId or UserId is
        // present.
        if (flag==1){
            setVariable("XdrId", xdrid);
            setVariable("IsSelfWrite", "1");
        }else{
            setVariable("UserId", xdrid);
            setVariable("IsSelfWrite", "0");
        }

        // Paging strings are passed through unchecked.
        setVariable("PageIndex", pageIndex);
        setVariable("PageSize", pageSize);
        setVariable("Action", "QuaryImmuneInfoList");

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
     * Returns null for a null or empty reply, and the raw reply is always logged.
     */
    public ModifyBean getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        ModifyBean response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<ModifyBean>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
