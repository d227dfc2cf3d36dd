/*
 * Builds the per-user extra data request from the same four required identifiers as the base data
 * request, without Types. Each one must be set before the bean is written.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetUserExtraDataRequest")
public class GetUserExtraDataRequest {
    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
    @Element(required = true, name = "UserToken")
    public String userToken;
    @Element(required = true, name = "UserRegion")
    public String userRegion;

}
