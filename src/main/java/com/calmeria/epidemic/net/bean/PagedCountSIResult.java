/*
 * Holds one row of a PagedCountSI reply and is read as the entry type of
 * PagedSImmuneListResult.data. All fields are optional strings that are left null when absent.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PagedCountSI")
public class PagedCountSIResult implements Serializable {

    @Element(name = "SiDate", required = false)
    public String siDate;
    @Element(name = "Xdr", required = false)
    public String xdr;
    @Element(name = "XdrRegion", required = false)
    public String xdrRegion;
    @Element(name ="Apc",required = false)
    public String apc;

    @Element(name = "Animal", required = false)
    public String animal;
    @Element(name = "TagCount", required = false)
    public String tagCount;
    @Element(name = "ID", required = false)
    public String iD;

    /**
     * The Fi-prefixed fields sit beside SiDate and TagCount in the same row, so one entry carries
     * both sets of values without a second lookup.
     */
    @Element(name = "FiTagCount", required = false)
    public String fiTagCount;
    @Element(name = "FiDate", required = false)
    public String fiDate;
    @Element(name = "FiApc", required = false)
    public String fiApc;

}
