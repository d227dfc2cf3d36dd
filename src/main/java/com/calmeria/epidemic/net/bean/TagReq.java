/*
 * Simple XML request body TagReq carrying an immune ID and paging values, all as optional strings
 * that stay null when unset.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "TagReq")
public class TagReq {
    @Element(name = "ImmuneID", required = false)
    public String immuneID;

    @Element(name = "PageIndex", required = false)
    public String pageIndex;

    @Element(name = "PageSize", required = false)
    public String pageSize;
}
