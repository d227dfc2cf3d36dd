package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 免疫统计单页
 */
@Root(name = "PagedMYCountReq")
public class PagedMYCountReq {

    /**
     * 操作方式
     */
    @Element(name = "Mode",required = false)
    public String mode;

    /**
     * 养殖户ID
     */
    @Element(name = "ApcID",required = true)
    public String apcID;

    /**
     * 当前单页编号
     */
    @Element(name = "PageIndex",required = false)
    public String pageIndex;

    /**
     * 单页数
     */
    @Element(name = "PageSize",required = false)
    public String pageSize;

    /**
     * 动物ID
     */
    @Element(name = "AnimalID",required = true)
    public String animalID;

    /**
     * Tag
     */
    @Element(name = "Tag ",required = false)
    public String tag;

    /**
     * 所属行政
     */
    @Element(name = "RegionID",required = false)
    public String regionID;

    /**
     * 责任人
     */
    @Element(name = "XdrID",required = false)
    public String xdrID;


}
