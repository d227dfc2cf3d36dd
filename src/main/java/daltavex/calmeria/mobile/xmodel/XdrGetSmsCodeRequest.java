/*
 * Sends a code request for one phone number. The constructor builds a SmsCodeBean, and getResult
 * serializes it, posts it to ServerConfig.appApiUrl and parses the reply as BasicResponse. An
 * IOException from the post is not caught and propagates to the caller.
 */
package daltavex.calmeria.mobile.xmodel;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import daltavex.calmeria.baselib.util.JsonUtils;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.params.BasicResponse;
import daltavex.calmeria.mobile.common.ServerConfig;

public class XdrGetSmsCodeRequest {
    private SmsCodeBean requestBean;
    private final String TAG = XdrGetSmsCodeRequest.class.getName();

    public XdrGetSmsCodeRequest(String phone) {
        requestBean = new SmsCodeBean(phone);
    }

    public BasicResponse getResult() throws IOException {
        String result = HttpRequestServers.postRequest(
                ServerConfig.appApiUrl,
                JsonUtils.serialize(requestBean, SmsCodeBean.class));

        // Stays null when the body is null or empty, so callers must check it before reading any
        // status.
        BasicResponse response = null;
        if (!TextUtils.isEmpty(result)) {
            response = JsonUtils.deserialize(result,
                    new TypeToken<BasicResponse>() {
                    });

        }
        // Logs the raw body, printed as null when nothing came back.
        Log.e(TAG, "result = " + result);
        return response;
    }

}
