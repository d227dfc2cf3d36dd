/*
 * Simple XML request for server time with only AppCode and DeviceID, both required and non-null
 * when written.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetServerTimeRequest")
public class GetServerTimeRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

}
