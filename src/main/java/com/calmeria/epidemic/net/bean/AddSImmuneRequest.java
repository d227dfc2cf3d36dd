/*
 * Serializes to an SIReq XML element holding two optional ID strings and an optional Tvs list of
 * TagImv entries. Any field left null is omitted from the output.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SIReq")
public class AddSImmuneRequest {
    @Element(required = false, name = "ApcID")
    public String apcID;

    @Element(required = false, name = "FiID")
    public String fiID;

    @ElementList(required = false, type = TagImv.class, name = "Tvs")
    public List<TagImv> tvs;
}
