/*
 * Parses a PagingOfTag reply into TagResult entries. PagingOfTag parses the same root name into
 * its own Tag entries, so use the class whose entry fields match the call.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfTag")
public class PagedFirstImmuneEarTagListResult {

    @Element(name = "Count", required = false)
    public String count;
    @ElementList(name = "Data",type = TagResult.class,required = false)
    public List<TagResult> data;

}
