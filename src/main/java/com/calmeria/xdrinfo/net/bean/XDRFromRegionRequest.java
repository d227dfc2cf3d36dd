package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取该区域的责任人
 */
@Root(name = "FIReq")
public class XDRFromRegionRequest {

    /**
     * 行政区
     */
    @Element(name = "RegionID",required = false)
    public String regionID;

    /**
     * xdr
     */
    @Element(name = "Xdr",required = false)
    public  String xdr;

    /**
     * 当前单页编号
     */
    @Element(name = "PageIndex",required = false)
    public String pageIndex;

    /**
     * 单页记录
     */
    @Element(name = "PageSize",required = false)
    public String pageSize;
}
