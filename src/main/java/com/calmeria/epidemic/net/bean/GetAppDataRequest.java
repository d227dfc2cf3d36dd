/*
 * Builds the app data request from its two required identifiers. The getters and setters only read
 * and write the public fields, so direct access and accessor calls see the same value.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppDataRequest")
public class GetAppDataRequest {

    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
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
