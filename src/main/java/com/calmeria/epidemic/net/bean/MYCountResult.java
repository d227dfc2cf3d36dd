/*
 * Maps the MYCountRes XML reply onto Java objects through Simple XML: an optional Xdr block, an
 * optional Apc block, and a Count list of MYCount rows. Every element is optional, so a missing
 * one leaves its field null instead of failing the parse. All counts arrive as strings and must be
 * parsed before any arithmetic. The outer class and its three nested types are all Serializable,
 * so a parsed result can be serialized in one piece.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name ="MYCountRes")
public class MYCountResult implements Serializable {
    @Element(name = "Xdr",required = false)
    public Xdr xdr;
    @Element(name ="Apc",required = false)
    public Apc apc;

    /**
     * The rows sit inside a Count wrapper element; if the reply has no wrapper, the field stays
     * null rather than becoming an empty list, so check for null before iterating.
     */
    @ElementList(name = "Count", type = MYCount.class, required = false)
    public List<MYCount> count;


    /**
     * One row per animal; the Bi, Fi and Si prefixes each come as a pair of a count and an animal
     * count, all kept as unparsed strings.
     */
    public static class MYCount implements Serializable {
        @Element(name = "Animal", required = false)
        public String animal;
        @Element(name ="AnimalID",required =false)
        public String animalID;//动物类别编码
        @Element(name ="BiCount",required =false)
        public String biCount;//耳标数
        @Element(name ="FiCount",required =false)
        public String fiCount;//首免数
        @Element(name ="SiCount",required =false)
        public String siCount;//二免数
        @Element(name ="SiAnimalCount",required =false)
        public String siAnimalCount;//二免动物类别数
        @Element(name ="BiAnimalCount",required =false)
        public String biAnimalCount;
        @Element(name ="FiAnimalCount",required =false)
        public String fiAnimalCount;

    }

    /**
     * Xdr and Apc share the element names Name, ID and Region; only their enclosing Xdr or Apc
     * element tells them apart.
     */
    public static class Xdr implements Serializable {
        @Element(name = "Name",required = false)
        public String name;
        @Element(name = "ID",required = false)
        public String iD;
        @Element(name = "Iden",required = false)
        public String iden;
        @Element(name = "Region",required = false)
        public String region;
        @Element(name = "Phone",required = false)
        public String phone;
        @Element(name = "Animal",required = false)
        public String animal;
        @Element(name = "Type",required = false)
        public String type;

    }
    public static class Apc implements Serializable {
        @Element(name = "ID",required = false)
        public String iD;
        @Element(name = "Name",required = false)
        public String name;
        @Element(name = "Region",required = false)
        public String region;

    }
}
