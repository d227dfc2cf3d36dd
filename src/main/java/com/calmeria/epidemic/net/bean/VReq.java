/*
 * Simple XML request body VReq holding an optional tag and immune ID as strings.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "VReq")
public class VReq {
    @Element(name = "Tag", required = false)
    public String tag;

    @Element(name = "ImmuneID", required = false)
    public String immuneID;
}
