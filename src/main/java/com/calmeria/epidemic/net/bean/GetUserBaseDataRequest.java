/*
 * Builds the per-user base data request from app code, device ID, user token, user region and the
 * requested types. All five are required and all are sent as strings.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetUserBaseDataRequest")
public class GetUserBaseDataRequest {

    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
    @Element(required = true, name = "UserToken")
    public String userToken;
    @Element(required = true, name = "UserRegion")
    public String userRegion;
    @Element(required = true, name = "Types")
    public String types; // 必须
}
