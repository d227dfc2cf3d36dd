/*
 * Holds a parsed MYCountRes XML reply: one Apc record, one Xdr record and a list of MYCount rows,
 * where each row gives per-animal totals for the first, second and third rounds. Every field is an
 * optional string, so absent elements stay null and counts need parsing before any arithmetic. The
 * outer class and all nested classes implement Serializable because Java serialization throws
 * NotSerializableException if any referenced field object is not serializable.
 */
package com.calmeria.xdrinfo.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 历史免疫次数--------MYCount
 * 农户信息-----Apc
 * 责任人-----Xdr
 */

@Root(name = "MYCountRes")
public class MYCountResult implements Serializable{

    /**
     * Null when the reply has no Apc element; the same holds for xdr and count.
     */
    @Element(name = "Apc", required = false)
    public Apc apc;


    //-----------------------------Apc类---------------------------------//

    public static class Apc implements Serializable{
        /**
         * 所属行政区
         */
        @Element(name = "Region", required = false)
        public String region ;

        /**
         * 养殖编号
         */
        @Element(name = "Name", required = false)
        public String name ;

        /**
         * 养殖户ID
         */
        @Element(name = "ID", required = false)
        public String iD ;


    }

//-----------------------------Xdr类---------------------------------//

    @Element(name = "Xdr", required = false)
    public Xdr xdr;

    /**
     * Every value is kept as the raw element text, including Region, ID and Animal; no number
     * conversion happens in this class.
     */
    public static class Xdr implements Serializable{
        /**
         * 所属行政区
         */
        @Element(name = "Region", required = false)
        public String region ;

        /**
         * 责任人
         */
        @Element(name = "Name", required = false)
        public String name ;

        /**
         * 责任人ID
         */
        @Element(name = "ID", required = false)
        public String iD ;

        /**
         * 身份证号码
         */
        @Element(name = "Iden", required = false)
        public String iden ;

        /**
         * 联系电话
         */
        @Element(name = "Phone", required = false)
        public String phone ;

        /**
         * 责任人类型
         */
        @Element(name = "Type", required = false)
        public String type ;

        /**
         * 动物标识
         */
        @Element(name = "Animal", required = false)
        public String animal ;

    }
//-----------------------------Count类---------------------------------//

    @ElementList(name = "Count", type = MYCount.class, required = false)
    public List<MYCount> count;

    /**
     * One row per animal. The counts are strings, so an absent element yields null, not zero, and
     * each must be parsed before totals are added or compared.
     */
    public  static  class  MYCount implements Serializable {

        /**
         * 动物标识
         */
        @Element(name = "AnimalID", required = false)
        public String animalID;

        /**
         * 动物名称
         */
        @Element(name = "Animal", required = false)
        public String animal;

        /**
         * 今年1免总头份
         */
        @Element(name = "FiAnimalCount", required = false)
        public String fiAnimalCount;

        /**
         * 今年1免总次份
         */
        @Element(name = "FiCount", required = false)
        public String fiCount;

        /**
         * 今年3免总头份
         */
        @Element(name = "SiAnimalCount", required = false)
        public String siAnimalCount;

        /**
         * 今年3免总次份
         */
        @Element(name = "SiCount", required = false)
        public String siCount;

        /**
         * 今年2免总头份
         */
        @Element(name = "BiAnimalCount", required = false)
        public String biAnimalCount;

        /**
         * 今年2免总次份
         */
        @Element(name = "BiCount", required = false)
        public String biCount;

    }


}
