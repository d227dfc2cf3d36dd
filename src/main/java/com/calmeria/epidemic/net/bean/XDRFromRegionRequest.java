/*
 * Paged request body with a region ID and an Xdr value, all optional strings.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The class name differs from its XML root, so it is written as an FIReq element.
 */
@Root(name = "FIReq")
public class XDRFromRegionRequest {
    @Element(name = "RegionID", required = false)
    public String regionID;

    @Element(name = "Xdr", required = false)
    public String xdr;

    @Element(name = "PageIndex", required = false)
    public String pageIndex;

    @Element(name = "PageSize", required = false)
    public String pageSize;
}
