/*
 * Builds a VReq request that asks for vaccines by an immune record ID and a tag. Either child is
 * left out of the XML when it is null.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "VReq")
public class FirstImmuneVaccinesRequest {
    @Element(required = false, name = "ImmuneID")
    public String immuneID;

    @Element(required = false, name = "Tag")
    public String tag;
}
