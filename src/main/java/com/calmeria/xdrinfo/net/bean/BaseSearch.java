/*
 * Simple XML request with a required AppCode and DeviceID and three optional SearchParam elements;
 * optional ones left null are left out of the written XML, not sent empty.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BaseSearch")
public class BaseSearch {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    @Element(name = "SearchParam1", required = false)
    public String searchParam1;

    @Element(name = "SearchParam2", required = false)
    public String searchParam2;

    @Element(name = "SearchParam3", required = false)
    public String searchParam3;

}
