/*
 * Simple XML mapping of a PagingOfXdrRes page: a count and a Data list of XdrRes records, each
 * with identity, contact, region and paging fields. Count is kept as a string, so callers parse it
 * themselves.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfXdrRes")
public class XDRFromRegionResult implements Serializable {
    @Element(name = "Count", required = false)
    public String count;

    @ElementList(name = "Data", required = false, type = XdrRes.class)
    public List<XdrRes> data;

    /**
     * Each XdrRes repeats the paging values next to the record's own fields; all are optional
     * strings, and absent ones stay null.
     */
    @Root(name = "XdrRes")
    public static class XdrRes implements Serializable {
        @Element(name = "ID", required = false)
        public String iD;

        @Element(name = "PageIndex", required = false)
        public String pageIndex;

        @Element(name = "PageSize", required = false)
        public String pageSize;

        @Element(name = "XdrID", required = false)
        public String xdrID;

        @Element(name = "Region", required = false)
        public String region;

        @Element(name = "Name", required = false)
        public String name;

        @Element(name = "IDCard", required = false)
        public String iDCard;

        /**
         * 电话
         */
        @Element(name = "MobilePhone", required = false)
        public String mobilePhone;

        @Element(name = "XdrType", required = false)
        public String xdrType;

        @Element(name = "AnimalID", required = false)
        public String animalID;

        @Element(name = "RegionID", required = false)
        public String regionID;

        @Element(name = "VetID", required = false)
        public String vetID;

        /**
         * XML names are case-sensitive, so AnimalId here and AnimalID above map to two distinct
         * elements and are filled independently.
         */
        @Element(name = "AnimalId", required = false)
        public String animalId;

        @Element(name = "Row", required = false)
        public String row;
    }
}
