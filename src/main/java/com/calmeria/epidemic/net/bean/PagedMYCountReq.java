/*
 * Request body written as PagedMYCountReq, asking for a page of counts filtered by region, mode,
 * tag and Xdr ID. All values are strings.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PagedMYCountReq")
public class PagedMYCountReq {

    @Element(name = "RegionID", required = false)
    public String regionID;
    @Element(name = "PageIndex", required = false)
    public String pageIndex;
    @Element(name = "PageSize", required = false)
    public String pageSize;
    @Element(name = "Mode", required = false)
    public String mode;
    @Element(name = "Tag ", required = false)
    public String tag;
    @Element(name = "XdrID", required = false)
    public String xdrID;
    /**
     * AnimalID and ApcID must be set before serializing, because a null in either makes the write
     * throw; the optional filters above are dropped when null.
     */
    @Element(name ="AnimalID",required = true)
    public String animalID;
    @Element(name ="ApcID",required = true)
    public String apcID;
}
