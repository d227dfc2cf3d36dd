/*
 * Maps a region query reply under the root name PagingOfXdrRes, the same root PagingOfXdrRes uses,
 * with a string Count and a Data list of XdrRes entries. Its XdrRes declares a different field set
 * from PagingOfXdrRes.XdrRes. It has both AnimalID and AnimalId, which Simple treats as two
 * separate elements because XML names are case-sensitive. Every value is an optional string that
 * stays null when absent, and all classes are Serializable.
 */
package com.calmeria.xdrinfo.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 根据行政区获取责任人
 */
@Root(name = "PagingOfXdrRes")
public class XDRFromRegionResult implements Serializable {

    /**
     * The text is kept as is; it must be parsed and null-checked before use as a number.
     */
    @Element(name = "Count", required = false)
    public String count;

    /**
     * The explicit type makes each child of the Data wrapper an XdrRes.
     */
    @ElementList(name = "Data", type = XdrRes.class, required = false)
    public List<XdrRes> data;

    /**
     * Each entry also carries its own PageIndex and PageSize elements, held as strings apart from
     * the Count of the enclosing page.
     */
    @Root(name = "XdrRes")
    public static class XdrRes implements Serializable {
        /**
         * 兽医姓名
         */
        @Element(name = "Name", required = false)
        public String name;

        /**
         * 动物ID
         */
        @Element(name = "AnimalID", required = false)
        public String animalID;

        /**
         * 动物ID
         */
        @Element(name = "AnimalId", required = false)
        public String animalId;

        /**
         * 兽医ID
         */
        @Element(name = "ID", required = false)
        public String iD;

        /**
         * 兽医身份证
         */
        @Element(name = "IDCard", required = false)
        public String iDCard;

        /**
         * 兽医手机
         */
        @Element(name = "MobilePhone", required = false)
        public String mobilePhone;

        /**
         * 行政区
         */
        @Element(name = "Region", required = false)
        public String region;

        /**
         * 排序列
         */
        @Element(name = "Row", required = false)
        public String row;

        /**
         * 行政ID
         */
        @Element(name = "RegionID", required = false)
        public String regionID;

        /**
         * 兽医ID
         */
        @Element(name = "VetID", required = false)
        public String vetID;

        /**
         * 责任人ID
         */
        @Element(name = "XdrID", required = false)
        public String xdrID;

        /**
         * 责任人类型
         */
        @Element(name = "XdrType", required = false)
        public String xdrType;

        /**
         * 当前单页编号
         */
        @Element(name = "PageIndex", required = false)
        public String pageIndex;

        /**
         * 单页记录
         */
        @Element(name = "PageSize", required = false)
        public String pageSize;

    }

}
