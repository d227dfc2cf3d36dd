/*
 * Builds the update check request from account, app code, device ID and current version. Every
 * field is optional, so any field left null is simply omitted.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppUpdateInfoRequest")
public class GetAppUpdateInfoRequest {
    @Element(required = false, name = "Account")
    public String account;
    @Element(required = false, name = "AppCode")
    public String appCode;
    @Element(required = false, name = "DeviceID")
    public String deviceID;
    @Element(required = false, name = "Version")
    public String version;
}
