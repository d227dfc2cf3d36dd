/*
 * Request written as a GetUserExtraDataRequest XML element with four string fields; all are
 * required, so Simple refuses to write it while any of them is null.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetUserExtraDataRequest")
public class GetUserExtraDataRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    @Element(name = "UserRegion", required = true)
    public String userRegion;

    @Element(name = "UserToken", required = true)
    public String userToken;
}
