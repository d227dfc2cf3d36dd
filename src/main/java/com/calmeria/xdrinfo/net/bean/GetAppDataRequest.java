/*
 * Simple XML request carrying only AppCode and DeviceID, both required. Unlike the other request
 * beans here, it also has getters and setters, but the annotated public fields are what get
 * serialized.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppDataRequest")
public class GetAppDataRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    public String getAppCode() {
        return appCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
