/*
 * Simple XML mapping for a TagImv element holding a tag string and a list of ImV entries; either
 * may be absent and then stays null.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "TagImv")
public class TagImv {
    @Element(name = "Tag", required = false)
    public String tag;

    @ElementList(name = "Vs", required = false, type = ImV.class)
    public List<ImV> vs;
}
