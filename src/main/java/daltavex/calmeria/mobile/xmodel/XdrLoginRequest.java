/*
 * Performs a login. The constructor wraps phone and code in an XdrLoginBean, and getResult posts
 * its JSON to ServerConfig.appApiUrl and parses the reply as XdrLoginResponse. An IOException from
 * the post is not caught and reaches the caller.
 */
package daltavex.calmeria.mobile.xmodel;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import daltavex.calmeria.baselib.util.JsonUtils;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import daltavex.calmeria.mobile.common.ServerConfig;

public class XdrLoginRequest {
    private XdrLoginBean requestBean;
    private final String TAG = XdrLoginRequest.class.getName();

    public XdrLoginRequest(String phone, String code) {
        requestBean = new XdrLoginBean(phone, code);
    }

    public XdrLoginResponse getResult() throws IOException {
        String serURL = ServerConfig.appApiUrl;
        String result = HttpRequestServers.postRequest(
                serURL,
                JsonUtils.serialize(requestBean, XdrLoginBean.class));

        // Stays null when the body is null or empty; otherwise the anonymous TypeToken subclass
        // supplies the target type to the deserializer.
        XdrLoginResponse response = null;
        if (!TextUtils.isEmpty(result)) {
            response = JsonUtils.deserialize(result,
                    new TypeToken<XdrLoginResponse>() {
                    });

        }
        // The login result carries module tokens, so its body is not logged
        Log.e(TAG, "result received = " + !TextUtils.isEmpty(result));
        return response;
    }

}
