/*
 * Simple XML mapping of a TagTraceRes response holding one TagTrace record, two lists of ImTrace
 * records under Fis and Sis, and one XdrResult record. Every element is optional, so a missing
 * part leaves its field null rather than failing the read. The nested classes are Serializable
 * too, so the whole tree can be serialized along with the outer object.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "TagTraceRes")
public class TagTraceResult implements Serializable {
    @Element(name = "TagTrace", required = false)
    public TagTrace tagTrace;

    /**
     * Fis and Sis share the ImTrace type and differ only in the wrapper element they are read
     * from.
     */
    @ElementList(name = "Fis", required = false, type = ImTrace.class)
    public List<ImTrace> fis;

    @ElementList(name = "Sis", required = false, type = ImTrace.class)
    public List<ImTrace> sis;

    @Element(name = "Xdr", required = false)
    public XdrResult xdr;

    public static class TagTrace implements Serializable {
        @Element(name = "Tag", required = false)
        public String tag;

        @Element(name = "Region", required = false)
        public String region;

        @Element(name = "Ap", required = false)
        public String ap;

        @Element(name = "Timestamp", required = false)
        public String timestamp;
    }

    public static class ImTrace implements Serializable {
        @Element(name = "ID", required = false)
        public String iD;

        @Element(name = "Region", required = false)
        public String region;

        @Element(name = "Apc", required = false)
        public String apc;

        @Element(name = "Timestamp", required = false)
        public String timestamp;

        @ElementList(name = "Vaccines", required = false, type = ImV.class)
        public List<ImV> vaccines;
    }

    public static class XdrResult implements Serializable {
        @Element(name = "ID", required = false)
        public String iD;

        @Element(name = "Name", required = false)
        public String name;

        @Element(name = "Iden", required = false)
        public String iden;

        @Element(name = "Type", required = false)
        public String type;

        @Element(name = "Region", required = false)
        public String region;

        @Element(name = "Phone", required = false)
        public String phone;
    }
}
