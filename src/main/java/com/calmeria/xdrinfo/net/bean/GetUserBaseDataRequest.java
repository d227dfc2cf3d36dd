/*
 * Simple XML request shaped like GetBaseDataRequest but scoped to a user by UserToken and
 * UserRegion; all five elements are required, so each field must be non-null when serialized.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetUserBaseDataRequest")
public class GetUserBaseDataRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    @Element(name = "Types", required = true)
    public String types;

    @Element(name = "UserToken", required = true)
    public String userToken;

    @Element(name = "UserRegion", required = true)
    public String userRegion;

}
