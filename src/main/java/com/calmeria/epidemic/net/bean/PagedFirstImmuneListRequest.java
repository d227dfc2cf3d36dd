/*
 * Request body written as FIReq, asking for a page of entries filtered by time range, Xdr, region,
 * Apc and animal. All values travel as strings.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FIReq")
public class PagedFirstImmuneListRequest {

    @Element(name = "PageIndex", required = false)
    public String pageIndex;
    @Element(name = "PageSize", required = false)
    public String pageSize;
    @Element(name = "StartTime", required = false)
    public String startTime;
    @Element(name = "EndTime", required = false)
    public String endTime;
    @Element(name = "Xdr", required = false)
    public String xdr;
    @Element(name = "RegionID", required = false)
    public String regionID;
    /**
     * Apc and AnimalID are required, so Simple XML refuses to write this request while either one
     * is null; every other null field is simply left out.
     */
    @Element(name = "Apc",required = true)
    public String apc;
    @Element(name = "AnimalID", required = true)
    public String animalID;

}
