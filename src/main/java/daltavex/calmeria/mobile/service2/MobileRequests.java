/*
 * Wraps each mobile-service operation in a blocking call with the same flow. A request object is
 * filled with ServerConfig.appCode and the call's arguments, serialized to XML with
 * MobileUtils.toXml, and sent as one string through SoapClient.callMethod under a fixed operation
 * name. The reply string is logged and parsed back into the matching response class with
 * MobileUtils.fromXml. Most calls read the device id from the app's stored settings. The update
 * check sends an empty device id and turns bare status replies into error responses.
 */
package daltavex.calmeria.mobile.service2;

import daltavex.calmeria.baselib.util.LogUtils;
import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.mobile.common.ServerConfig;
import daltavex.calmeria.mobile.util.MobileUtils;
import daltavex.calmeria.mobile.xmodel.AuthenticateRequest;
import daltavex.calmeria.mobile.xmodel.AuthenticateResponse;
import daltavex.calmeria.mobile.xmodel.GetAppMobileIconRequest;
import daltavex.calmeria.mobile.xmodel.GetAppMobileIconResponse;
import daltavex.calmeria.mobile.xmodel.GetAppUpdateInfoRequest;
import daltavex.calmeria.mobile.xmodel.GetAppUpdateInfoResponse;
import daltavex.calmeria.mobile.xmodel.GetBaseDataRequest;
import daltavex.calmeria.mobile.xmodel.GetBaseDataResponse;
import daltavex.calmeria.mobile.xmodel.GetUserBaseDataRequest;
import daltavex.calmeria.mobile.xmodel.GetUserBaseDataResponse;

/**
 * 移动服务请求封装.
 */
public class MobileRequests {

    /**
     * 移动服务 身份验证.
     */
    public static AuthenticateResponse authenticate(String account, String password) {
        // The password goes into the XML body, so strReq is not logged here, unlike in the other
        // calls.
        AuthenticateRequest request = new AuthenticateRequest();
        request.appCode = ServerConfig.appCode;
        request.account = account;
        request.password = password;

        String strReq = MobileUtils.toXml(request);

        // 请求内容含密码, 只记录账号
        LogUtils.debug("ClientRequestNet", "authenticate request account=" + account);
        String strRes = SoapClient.getInstance().callMethod("Authenticate", strReq);
        LogUtils.debug("ClientRequestNet", "authenticate response=" + strRes);

        // If SoapClient failed, strRes is the empty string it returns on any exception, and that
        // is what gets parsed.
        return (AuthenticateResponse) MobileUtils.fromXml(AuthenticateResponse.class, strRes);
    }

    /**
     * 移动服务 应用版本升级.
     */
    public static GetAppUpdateInfoResponse getAppUpdateInfo(String account, String version) {
        GetAppUpdateInfoRequest request = new GetAppUpdateInfoRequest();
        request.appCode = ServerConfig.appCode;
        // Unlike the other calls, the update check sends an empty device id instead of the stored
        // one.
        request.deviceID = "";
        request.account = account;
        request.version = version;

        String strReq = MobileUtils.toXml(request);
        LogUtils.info("ClientRequestNet", "getAppUpdateInfo request=" + strReq);
        String strRes = SoapClient.getInstance().callMethod("GetAppUpdateInfo", strReq);
        LogUtils.info("ClientRequestNet", "getAppUpdateInfo response=" + strRes);
        // A reply that is exactly "400", "403" or "404" is not XML. Example: "404" builds a
        // response whose error.code is 404 and skips parsing.
        if ("400".equals(strRes) || "403".equals(strRes) || "404".equals(strRes)) {
            GetAppUpdateInfoResponse response = new GetAppUpdateInfoResponse();
            response.error = new GetAppUpdateInfoResponse.Error();
            response.error.code = Integer.valueOf(strRes);
            return response;
        }
        return (GetAppUpdateInfoResponse) MobileUtils.fromXml(GetAppUpdateInfoResponse.class, strRes);
    }

    /**
     * 移动服务 获取基础数据.
     */
    public static GetBaseDataResponse getBaseData(String types) {
        GetBaseDataRequest request = new GetBaseDataRequest();
        request.appCode = ServerConfig.appCode;
        // The device id comes from the "App" section under "DeviceID", defaulting to "" when
        // nothing is stored.
        request.deviceID = BaseApplication.instance.services.getString("App", "DeviceID", "");
        request.types = types;

        String strReq = MobileUtils.toXml(request);
        LogUtils.info("ClientRequestNet", "getBaseData request=" + strReq);
        String strRes = SoapClient.getInstance().callMethod("GetBaseData", strReq);
        // debugBlock is used for the reply, which can be a large base-data payload.
        LogUtils.debugBlock("ClientRequestNet", "getBaseData", strRes);

        return (GetBaseDataResponse) MobileUtils.fromXml(GetBaseDataResponse.class, strRes);
    }

    /**
     * 移动服务 获取移动端图标.
     */
    public static GetAppMobileIconResponse getAppMobileIcon(String currentDateTime) {
        GetAppMobileIconRequest request = new GetAppMobileIconRequest();
        request.appCode = ServerConfig.appCode;
        request.deviceID = BaseApplication.instance.services.getString("App", "DeviceID", "");
        request.currentDateTime = currentDateTime;

        String strReq = MobileUtils.toXml(request);
        LogUtils.debug("ClientRequestNet", "getMobileIcon request=" + strReq);
        // The service operation is named "GetMobileIcon", which differs from the request and
        // response class names.
        String strRes = SoapClient.getInstance().callMethod("GetMobileIcon", strReq);
        LogUtils.debug("ClientRequestNet", "getMobileIcon response=" + strRes);

        return (GetAppMobileIconResponse) MobileUtils.fromXml(GetAppMobileIconResponse.class, strRes);
    }

    /**
     * 移动服务 获取用户基础数据.
     */
    public static GetUserBaseDataResponse getUserBaseData(String userToken, String userRegion, String types) {
        GetUserBaseDataRequest request = new GetUserBaseDataRequest();
        request.appCode = ServerConfig.appCode;
        request.deviceID = BaseApplication.instance.services.getString("App", "DeviceID", "");
        request.userToken = userToken;
        request.userRegion = userRegion;
        request.types = types;

        String strReq = MobileUtils.toXml(request);
        LogUtils.debug("ClientRequestNet", "getUserBaseData request=" + strReq);
        String strRes = SoapClient.getInstance().callMethod("GetUserBaseData", strReq);
        // The reply is logged with debugBlock under a "response=" prefix.
        LogUtils.debugBlock("ClientRequestNet", "getUserBaseData", "response=" + strRes);

        return (GetUserBaseDataResponse) MobileUtils.fromXml(GetUserBaseDataResponse.class, strRes);
    }
}
