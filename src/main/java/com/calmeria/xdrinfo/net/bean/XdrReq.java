package com.calmeria.xdrinfo.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 责任人请求
 */
@Root(name = "XdrReq")
public class XdrReq implements Serializable{

    /**
     * 责任人ID
     */
    @Element(name = "XdrID",required = false)
    public String xdrID;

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

    /**
     * 动物ID
     */
    @Element(name = "AnimalID",required = false)
    public String animalID;

    /**
     * 兽医ID(0为未知)
     */
    @Element(name = "VetID",required = false)
    public String vetID;

}
