/*
 * Sends a login request. It builds an AuthenticateRequest from the app code, the stored device ID
 * and the given credentials, serializes it to XML, sends it through SoapClient's Authenticate
 * action, and parses the XML reply.
 */
package com.calmeria.xdrinfo.service;

import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.LogUtil;
import com.calmeria.xdrinfo.util.TextUtil;
import com.calmeria.xdrinfo.net.bean.AuthenticateRequest;
import com.calmeria.xdrinfo.net.bean.AuthenticateResponse;

public class AuthService {
    public static AuthenticateResponse authenticate(String userId, String pwd) {
        AuthenticateRequest request = new AuthenticateRequest();
        request.appCode = AppConfig.appCode;
        // The device ID falls back to an empty string if it was never stored.
        request.deviceID = AppState.getInstance().prefs.getString3("App", "DeviceID", "");
        request.account = userId;
        request.password = pwd;
        AuthenticateResponse response;
        String requestXml = TextUtil.toXml(request);
        LogUtil.verbose("ClientRequestNet", "authenticate request");
        String responseXml = SoapClient.getInstance().callAction("Authenticate", requestXml);
        LogUtil.verbose("ClientRequestNet", "authenticate response=" + responseXml);
        // fromXml returns null when parsing fails, so callers must handle a null response.
        response = TextUtil.fromXml(AuthenticateResponse.class, responseXml);
        return response;
    }
}
