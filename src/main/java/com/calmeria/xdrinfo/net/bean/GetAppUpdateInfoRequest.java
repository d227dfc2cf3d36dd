/*
 * Simple XML request whose four elements, AppCode, Account, DeviceID and Version, are all
 * optional, so any left null are omitted from the written XML.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppUpdateInfoRequest")
public class GetAppUpdateInfoRequest {

    @Element(name = "AppCode", required = false)
    public String appCode;

    @Element(name = "Account", required = false)
    public String account;

    @Element(name = "DeviceID", required = false)
    public String deviceID;

    @Element(name = "Version", required = false)
    public String version;

}
