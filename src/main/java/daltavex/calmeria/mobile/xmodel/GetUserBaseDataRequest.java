/*
 * Requests user-specific base data, sending app code, device ID, user token, user region and a
 * Types string; all are required and must be non-null when serialized.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取基础资料-用户
 */
@Root(name = "GetUserBaseDataRequest")
public class GetUserBaseDataRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
    @Element(name = "UserToken", required = true)
    public String userToken;
    @Element(name = "UserRegion", required = true)
    public String userRegion;
    @Element(name = "Types", required = true)
    public String types;
}
