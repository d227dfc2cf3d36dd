/*
 * Builds a JSON update-check request from fixed action, module and version values plus the
 * caller's account, posts it to the update URL and parses the reply into UpdateVerInfo; the
 * constructor fills the parameters and getResult sends them.
 */
package daltavex.calmeria.mobile.xmodel;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;

import daltavex.calmeria.baselib.util.JsonUtils;
import daltavex.calmeria.mobile.common.ServerConfig;
import com.calmeria.xdrinfo.params.HttpRequestServers;

public class CheckAppUpdateRequest {
    private final String TAG = CheckAppUpdateRequest.class.getName();
    private HashMap<String, String> param = new HashMap<>();

    public CheckAppUpdateRequest(String account) {
        param.put("Action", "CheckUpdate");
        param.put("ModuleId", ServerConfig.appCode);
        param.put("Ver", "2.0.22.1028");
        param.put("Account", account);
    }

    public UpdateVerInfo getResult() throws IOException {
        String item = JsonUtils.toJson(param, new TypeToken<HashMap<String, String>>() {
        });
        String result = HttpRequestServers.postRequest(ServerConfig.checkUpdateUrl, item);
        UpdateVersionResponse response = null;
        // An empty or null reply skips parsing and leaves response null.
        if (!TextUtils.isEmpty(result)) {
            response = (UpdateVersionResponse) JsonUtils.fromJson(result, UpdateVersionResponse.class);
        }
        Log.e(TAG, "result = " + result);
        // Returns null both when nothing was parsed and when the parsed reply carries no update
        // info, so callers must handle null.
        if (response != null && response.getUpdateVerInfo() != null) {
            return response.getUpdateVerInfo();
        }
        return null;
    }
}
