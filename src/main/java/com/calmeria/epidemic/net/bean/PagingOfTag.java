/*
 * Parses a PagingOfTag reply into a string Count and a list of Tag entries, each carrying only an
 * ID and a No string.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfTag")
public class PagingOfTag implements Serializable {
    @Element(name = "Count", required = false)
    public String count;
    @ElementList(name = "Data",type = PagingOfTag.Tag.class, required = false) public List<PagingOfTag.Tag> data;

    /**
     * Tag is Serializable like its parent, so a parsed page can be stored or passed along as a
     * whole.
     */
    public static class Tag implements Serializable{
        @Element(name = "ID",required = false)
        public String iD;
        @Element(name = "No",required = false)
        public String no;
    }
}
