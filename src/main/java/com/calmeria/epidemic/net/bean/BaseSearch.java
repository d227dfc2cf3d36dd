/*
 * Builds a search request body with a required app code and device ID and up to three free-text
 * search parameters. Each parameter is dropped from the XML when it is null.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BaseSearch")
public class BaseSearch {

    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
    @Element(required = false, name = "SearchParam1")
    public String searchParam1;
    @Element(required = false, name = "SearchParam2")
    public String searchParam2;
    @Element(required = false, name = "SearchParam3")
    public String searchParam3;
}
