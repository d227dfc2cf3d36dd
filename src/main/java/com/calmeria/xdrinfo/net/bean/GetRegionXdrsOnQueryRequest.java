/*
 * Simple XML query for a region's Xdr records, paged by PageSize and PageIndex.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetRegionXdrsOnQueryRequest")
public class GetRegionXdrsOnQueryRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    /**
     * As primitives, RegionID, XdrType, PageSize and PageIndex are always written, as 0 when
     * unset, so the required check never fails for them.
     */
    @Element(name = "RegionID", required = true)
    public int regionID; // 必填项

    @Element(name = "UserToken", required = true)
    public String userToken;

    @Element(name = "XdrIden", required = false)
    public String xdrIden; // 可空项

    @Element(name = "XdrName", required = false)
    public String xdrName; // 可空项

    @Element(name = "XdrType", required = true)
    public int xdrType; // 必填项

    @Element(name = "XdrTel", required = false)
    public String xdrTel; // 可空项

    /**
     * Unlike the optional String filters, Idens is required and must be non-null when written.
     */
    @Element(name = "Idens", required = true)
    public String idens;

    @Element(name = "PageSize", required = true)
    public int pageSize;

    @Element(name = "PageIndex", required = true)
    public int pageIndex;

}
