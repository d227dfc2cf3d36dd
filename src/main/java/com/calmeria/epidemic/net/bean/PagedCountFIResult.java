/*
 * Holds one row of a PagedCountFI reply and is read by Simple XML as the entry type of
 * PagedFImmuneListResult.data. Every element is optional and kept as raw text, including TagCount
 * and IssueCount, so a missing element gives null and numeric use needs parsing.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PagedCountFI")
public class PagedCountFIResult implements Serializable {

    @Element(name = "DateOn", required = false)
    public String dateOn;
    @Element(name = "Xdr", required = false)
    public String xdr;
    @Element(name = "XdrRegion", required = false)
    public String xdrRegion;
    @Element(name ="Apc",required = false)
    public String apc;
    @Element(name = "Animal", required = false)
    public String animal;
    @Element(name = "Status", required = false)
    public String status;
    @Element(name = "TagCount", required = false)
    public String tagCount;
    @Element(name = "IssueCount", required = false)
    public String issueCount;
    /**
     * ID stays a string here, unlike the int id parsed in PagingOfGetRegionXdrsResponseData.
     */
    @Element(name = "ID", required = false)
    public String iD;


}
