/*
 * Request body written as SearchEarTagParam, carrying search filters by region, Xdr, tag number
 * and ApUser plus paging. All values are strings.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SearchEarTagParam")
public class SearchEarTagRequest
{
    @Element(name = "RegionID", required = false)
    public String regionID;

    @Element(name = "PageSize", required = false)
    public String pageSize;

    @Element(name = "Xdr", required = false)
    public String xdr;

    @Element(name = "PageIndex", required = false)
    public String pageIndex;

    @Element(name = "TagNumber ", required = false)
    public String tagNumber;

    @Element(name = "ApUser", required = false)
    public String apUser;

    /**
     * DeviceID and AppCode are required, so the request cannot be written while either is null;
     * the filters above are optional and omitted when unset.
     */
    @Element(name = "DeviceID", required = true)
    public String deviceID;

    @Element(name = "AppCode", required = true)
    public String appCode;
}
