/*
 * Request body written as TagReq, asking for one page of entries for an ImmuneID. Paging values
 * are strings, and any field left null is omitted from the written XML.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "TagReq")
public class PagedFirstImmuneEarTagListRequest {

    @Element(name = "PageIndex", required = false)
    public String pageIndex;
    @Element(name = "PageSize", required = false)
    public String pageSize;
    @Element(name = "ImmuneID", required = false)
    public String immuneID;


}
