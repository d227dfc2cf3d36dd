/*
 * Simple XML request that names the wanted base data Types as one string, beside the required
 * AppCode and DeviceID.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetBaseDataRequest")
public class GetBaseDataRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    @Element(name = "Types", required = true)
    public String types;

}
