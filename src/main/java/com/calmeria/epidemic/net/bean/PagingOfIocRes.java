/*
 * Parses the PagingOfIocRes reply, a paged list whose IocRes entries each nest three more paged
 * lists: Type, Xdr and Content. Every level repeats the same shape, a string Count plus a Data
 * list. Reading one value therefore means walking data, then the sub-block, then its own data,
 * with a null check at each step, because every element is optional. All classes are Serializable,
 * so a whole parsed tree can be serialized at once.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfIocRes")
public class PagingOfIocRes implements Serializable {
    /**
     * This Count is the outer page's count, separate from the Count inside each nested block.
     */
    @Element(name = "Count", required = false)
    public String count;
    /*
     *包含xdr和IocRes
     * */
    @ElementList(name = "Data",type = IocRes.class, required = false) public List<IocRes> data;

    public static class IocRes implements Serializable{

        /**
         * Each of the three sub-blocks is parsed on its own, so one can be missing while the
         * others are present, leaving only that field null.
         */
        @Element(name = "Type",required = false)
        public Type type;
        @Element(name = "Xdr",required = false)
        public Xdr xdr;
        @Element(name = "Content",required = false)
        public Content content;

        /**
         * Type's entries pair a plan name with its date, both as strings; no date parsing happens
         * here.
         */
        public static class Type implements Serializable{
            @Element(name = "Count", required = false)
            public String count;
            @ElementList(name = "Data",type = QuarantineTypeRes.class, required = false) public List<QuarantineTypeRes> data;
            public static class QuarantineTypeRes implements Serializable{

                @Element(name = "IocPlanName",required = false)
                public String iocPlanName;
                @Element(name = "IocDate",required = false)
                public String iocDate;
            }

        }
        /**
         * This Xdr is a separate nested type from MYCountResult.Xdr: it wraps a paged list of
         * XdrResp entries whose element names all carry an Xdr prefix.
         */
        public static class Xdr implements Serializable{

            @Element(name = "Count", required = false)
            public String count;
            @ElementList(name = "Data",type = XdrResp.class, required = false) public List<XdrResp> data;
            public static class XdrResp implements Serializable{
                @Element(name = "XdrType",required = false)
                public String xdrType;
                @Element(name = "XdrName",required = false)
                public String xdrName;
                @Element(name = "XdrIDCard",required = false)
                public String xdrIDCard;
                @Element(name = "XdrRegion",required = false)
                public String xdrRegion;
                @Element(name = "XdrPhone",required = false)
                public String xdrPhone;
            }
        }
        /**
         * IocCount is kept as a string like every count here, so summing it across entries needs
         * parsing first.
         */
        public static class Content implements Serializable{

            @Element(name = "Count", required = false)
            public String count;
            @ElementList(name = "Data",type = QuarantineContentRes.class, required = false) public List<QuarantineContentRes> data;
            public static class QuarantineContentRes implements Serializable{
                @Element(name = "DiseaseName",required = false)
                public String diseaseName;
                @Element(name = "IocCount",required = false)
                public String iocCount;
                @Element(name = "Animal",required = false)
                public String animal;
                @Element(name = "LiveStock",required = false)
                public String liveStock;
            }
        }

    }
}
