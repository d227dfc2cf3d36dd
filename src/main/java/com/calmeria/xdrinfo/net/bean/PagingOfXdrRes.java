/*
 * Maps a PagingOfXdrRes XML page: a Data list of XdrRes entries and a Count, with every value kept
 * as an optional string. Each XdrRes row puts owner, region, animal, vaccine, vet and plan fields
 * into one flat record, and any field absent from the reply stays null. The outer and entry
 * classes implement Serializable so that a whole page can go through Java serialization.
 */
package com.calmeria.xdrinfo.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 责任人单页
 */
@Root(name = "PagingOfXdrRes")
public class PagingOfXdrRes implements Serializable{
    /**
     * The explicit type makes Simple build each child of the Data wrapper as an XdrRes.
     */
    @ElementList(name = "Data", type = XdrRes.class, required = false)
    public List<XdrRes> data;

    /**
     * The Count text is not parsed here; it must be converted and null-checked before use as a
     * number.
     */
    @Element(name = "Count", required = false)
    public String count;

    /**
     * XDRFromRegionResult declares the same root name and the same entry name with a different
     * field set. The text fields here cover name, IDs, region, animal, livestock, disease, date,
     * type, vet, row, plan, ID card, phone and PreCount.
     */
    @Root(name = "XdrRes")
    public static class XdrRes implements Serializable{
        /**
         * 责任人
         */
        @Element(name = "Name", required = false)
        public String name;

        /**
         * 责任人ID
         */
        @Element(name = "ID", required = false)
        public String iD;

        /**
         * 行政区
         */
        @Element(name = "Region", required = false)
        public String region;

        /**
         * 动物名称
         */
        @Element(name = "Animal", required = false)
        public String animal;

        /**
         * 动物ID
         */
        @Element(name = "AnimalID", required = false)
        public String animalID;

        /**
         * 养殖动物
         */
        @Element(name = "LiveStock", required = false)
        public String liveStock;

        /**
         * 推荐疫苗
         */
        @Element(name = "DiseaseName", required = false)
        public String diseaseName;

        /**
         * 日期
         */
        @Element(name = "Date", required = false)
        public String date;

        /**
         * 责任人类型
         */
        @Element(name = "XdrType", required = false)
        public String xdrType;

        /**
         * 兽医名称
         */
        @Element(name = "VetName", required = false)
        public String vetName;

        /**
         * 免疫排序列
         */
        @Element(name = "Row", required = false)
        public String row;

        /**
         * 兽医ID(0为未知)
         */
        @Element(name = "VetID", required = false)
        public String vetID;

        /**
         * 免疫计划名
         */
        @Element(name = "PlanName", required = false)
        public String planName;

        /**
         * 行政区ID
         */
        @Element(name = "RegionID", required = false)
        public String regionID ;

        /**
         * 责任人身份证号
         */
        @Element(name = "IDCard", required = false)
        public String iDCard ;

        /**
         * 责任人ID
         */
        @Element(name = "XdrID", required = false)
        public String xdrID ;

        /**
         * 责任人联系电话
         */
        @Element(name = "MobilePhone", required = false)
        public String mobilePhone ;

        /**
         * 前次数量
         */
        @Element(name = "PreCount", required = false)
        public String PreCount ;
    }
}
