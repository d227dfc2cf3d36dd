/*
 * Builds a paged search request for Xdr records within a region. Paging, region, type and token
 * are required, while XdrIden, XdrName and XdrTel are optional filters dropped when null.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetRegionXdrsOnQueryRequest")
public class GetRegionXdrsOnQueryRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
    @Element(name = "Idens", required = true)
    public String idens;

    /**
     * PageIndex and PageSize are ints, so they are always written, and leaving them unset sends 0.
     */
    @Element(name = "PageIndex", required = true)
    public int pageIndex;
    @Element(name = "PageSize", required = true)
    public int pageSize;

    @Element(name = "RegionID", required = true)
    public int regionID;
    
    @Element(name = "UserToken", required = true)
    public String userToken;
    @Element(name = "XdrIden", required = false)
    public String xdrIden;
    @Element(name = "XdrName", required = false)
    public String xdrName;
    @Element(name = "XdrTel", required = false)
    public String xdrTel;

    /**
     * Like RegionID, XdrType is a primitive, so an unset value is sent as 0 rather than omitted.
     */
    @Element(name = "XdrType", required = true)
    public int xdrType;

}
