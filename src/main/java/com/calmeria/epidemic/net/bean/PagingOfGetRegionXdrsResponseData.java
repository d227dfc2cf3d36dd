/*
 * Parses the PagingOfGetRegionXdrsResponseDataXdr reply into a list of Xdr entries. Unlike most
 * replies here, Count and several entry fields are read straight into ints.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfGetRegionXdrsResponseDataXdr")
public class PagingOfGetRegionXdrsResponseData {
    @ElementList(name = "Data", required = false,type =GetRegionXdrsResponseDataXdr.class) public List<GetRegionXdrsResponseDataXdr> data;

    /**
     * Because Count is a primitive int, an absent element reads as 0, the same as a real zero
     * count, and non-numeric text fails the whole parse.
     */
    @Element(name = "Count", required = false)
    public int count;

    @Root(name = "GetRegionXdrsResponseDataXdr")
    public static class GetRegionXdrsResponseDataXdr {
        @Element(name = "Name",required = false) public String name;
        /**
         * ID, Region, Animal and Type are primitive ints, so each missing element shows up as 0
         * rather than null, and callers cannot tell an absent value from zero.
         */
        @Element(name = "ID",required = false) public int id;
        @Element(name = "Phone",required = false) public String phone;
        @Element(name = "Region",required = false) public int region;
        @Element(name = "RegionName",required = false) public String regionName;
        @Element(name = "Animal",required = false) public int animal;
        @Element(name = "Iden",required = false) public String iden;
        @Element(name = "Type",required = false) public int type;

    }
}
