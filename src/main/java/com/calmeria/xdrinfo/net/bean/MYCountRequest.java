package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 免疫统计请求
 */
@Root(name = "MYCountReq")
public class MYCountRequest {

    /**
     * 操作方式
     */
    @Element(name = "Mode",required = false)
    public String mode;

    /**
     * 养殖户ID
     */
    @Element(name = "ApcID",required = false)
    public String apcID;

    /**
     * 责任人ID
     */
    @Element(name = "XdrID",required = false)
    public String xdrID;

    /**
     * 免疫标签号 Tag
     */
    @Element(name = "Tag",required = false)
    public String tag;

    /**
     * 所属行政区域
     */
    @Element(name = "RegionID",required = false)
    public String regionID;

    /**
     * 免疫动物Id
     */
    @Element(name = "AnimalID",required = false)
    public String animalID;

}
