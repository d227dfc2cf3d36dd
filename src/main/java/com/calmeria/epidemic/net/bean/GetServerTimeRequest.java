/*
 * Builds the server time request, which carries only the required app code and device ID.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetServerTimeRequest")
public class GetServerTimeRequest {

    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
}
