/*
 * Maps a paged reply for a region query: a Data list of GetRegionXdrsResponseDataXdr entries and
 * an integer Count. Unlike the string-typed beans beside it, this bean binds animal, id, region
 * and type as int, so any of them that is missing reads as 0.
 */
package com.calmeria.xdrinfo.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * [获取责任人信息(根据行政区ID获取-分页)] - 返回数据
 */
@Root(name = "PagingOfGetRegionXdrsResponseDataXdr")
public class PagingOfGetRegionXdrsResponseData {
    /**
     * The explicit type tells Simple which class to build for each entry inside the Data wrapper.
     */
    @ElementList(name = "Data", required = false, type = GetRegionXdrsResponseDataXdr.class)
    public List<GetRegionXdrsResponseDataXdr> data;
    /**
     * An absent Count leaves 0, which looks the same as an empty result.
     */
    @Element(name = "Count", required = false)
    public int count;

    @Root(name = "GetRegionXdrsResponseDataXdr")
    public static class GetRegionXdrsResponseDataXdr {
        /**
         * 首个动物ID(为0表示没有动物标识)
         */
        @Element(name = "Animal", required = false)
        public int animal;

        /**
         * 责任人ID
         */
        @Element(name = "ID", required = false)
        public int id;

        /**
         * 身份证号码
         */
        @Element(name = "Iden", required = false)
        public String iden;

        /**
         * 责任人名称
         */
        @Element(name = "Name", required = false)
        public String name;

        /**
         * 联系电话
         */
        @Element(name = "Phone", required = false)
        public String phone;

        /**
         * 行政区ID
         */
        @Element(name = "Region", required = false)
        public int region;

        /**
         * 行政区名称
         */
        @Element(name = "RegionName", required = false)
        public String regionName;

        /**
         * 类型
         */
        @Element(name = "Type", required = false)
        public int type;
    }

}
