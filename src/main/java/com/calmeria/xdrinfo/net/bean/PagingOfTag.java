/*
 * Paged tag lookup result: a string Count and a Data list of Tag entries, each holding a number
 * and an ID as strings. Serializable throughout, so a page can be passed on as one object.
 */
package com.calmeria.xdrinfo.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfTag")
public class PagingOfTag implements Serializable{

    /**
     * 总页数
     */
    @Element(name = "Count", required = false)
    public String count;

    //-----------------------------Data类------------------------------------//

    @ElementList(name = "Data", type = Tag.class, required = false)
    public List<Tag> data;

    /**
     * Both fields stay null when their elements are absent.
     */
    public static class Tag implements Serializable{

        /**
         * 标识号
         */
        @Element(name = "No", required = false)
        public String no;

        /**
         * ID
         */
        @Element(name = "ID", required = false)
        public String iD;

    }
}
