/*
 * Parses the PagingOfXdrRes reply into a string Count and a Data list of XdrRes rows, one flat
 * record per entry. Each row mixes person, region, animal, disease, vet and plan fields. All are
 * optional strings, so any of them can be absent without breaking the parse. IDs such as XdrID,
 * RegionID, VetID and AnimalID stay as text and need parsing before numeric use.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfXdrRes")
public class PagingOfXdrRes implements Serializable {

    @Element(name = "Count", required = false)
    public String count;

    @ElementList(name = "Data", type = XdrRes.class, required = false) public List<XdrRes> data;


    @Root(name="XdrRes")
    public static class XdrRes implements Serializable {
        @Element(name = "ID", required = false)
        public String iD;
        @Element(name="Date",required = false)
        public String date;
        @Element(name="Name",required = false)
        public String name;
        @Element(name="MobilePhone",required = false)
        public String mobilePhone;
        @Element(name="LiveStock",required = false)
        public String liveStock;
        @Element(name="Animal",required = false)
        public String animal;
        /**
         * PreCount keeps its capitalized Java name. The annotation's name string, not the field
         * name, decides the XML element, so renaming the field is harmless but changing the string
         * is not.
         */
        @Element(name="PreCount",required = false)
        public String PreCount;
        @Element(name="DiseaseName",required = false)
        public String diseaseName;
        @Element(name="VetName",required = false)
        public String vetName;
        @Element(name="XdrID",required = false)
        public String xdrID;
        @Element(name="IDCard",required = false)
        public String iDCard;
        @Element(name="XdrType",required = false)
        public String xdrType;
        @Element(name="RegionID",required = false)
        public String regionID;
        @Element(name="Region",required = false)
        public String region;
        @Element(name = "VetID",required = false)
        public String vetID;
        @Element(name = "AnimalID",required = false)
        public String animalID;
        @Element(name="PlanName",required = false)
        public String planName;
        /**
         * Row is a string like the rest, so sorting by it requires parsing first; compared as
         * text, "10" comes before "9".
         */
        @Element(name = "Row",required = false)
        public String row;

    }




}
