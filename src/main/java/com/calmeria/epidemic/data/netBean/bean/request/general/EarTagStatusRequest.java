/*
 * Sends a CheckEarTagFromReceive action for one tag branch id and parses the reply into
 * EarTagStutasData. The constructor fills paramsMap with the id, a TransType chosen by flag, a
 * fixed StockSerialID and the branch id. getParams serialises that map, and getResult posts it to
 * the app service URL.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.general.EarTagStutasData;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class EarTagStatusRequest extends BasicParams {
    private final String TAG = EarTagStatusRequest.class.getName();

    public EarTagStatusRequest(String XdrId, String TagBranchID, int flag) {
        paramsMap = new HashMap<>();
        // Both branches store XdrId under the UserID key. flag only changes TransType, to "3" when
        // flag is 1 and to "2" for any other value.
        if (flag == 1) {
            setVariable("UserID", XdrId);
            setVariable("TransType", "3");
        } else {
            setVariable("UserID", XdrId);
            setVariable("TransType", "2");
        }

        // StockSerialID is always sent as the literal "0".
        setVariable("StockSerialID", "0");
        // String.valueOf on a null TagBranchID gives the string "null" rather than a null map
        // entry.
        setVariable("TagBranchID", String.valueOf(TagBranchID));
        setVariable("Action", "CheckEarTagFromReceive");
    }

    private void setVariable(String key, String value) {
        paramsMap.put(key, value);
        super.setVariable();
    }

    @Override
    public String getParams() {
        return JsonUtil.toJson(paramsMap, new TypeToken<HashMap<String, String>>() {
        });
    }

    /**
     * Returns null for a null or empty reply. The raw reply is logged whether or not it parsed.
     */
    public EarTagStutasData getResult() throws IOException {
        String result_json = HttpRequestServers.postRequest(AppConfig.appServiceUrl, getParams());
        EarTagStutasData response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json, new TypeToken<EarTagStutasData>() {
            });
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
