/*
 * Maps a GetUserBaseDataResponse XML reply, through Simple XML annotations, into public fields: an
 * Error element with a numeric code and a Data block with EPS entries, menu entries, immunization
 * plans and a timestamp. Every element is optional. A missing element leaves its field at the Java
 * default (null or 0) or at its initializer, so data, error and each list need a null check before
 * use. The holder classes EPS, Menu, Plans and AnimalDiseaseIDs only scope their item classes,
 * because the lists are typed directly by those items.
 */
package com.calmeria.xdrinfo.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetUserBaseDataResponse")
public class GetUserBaseDataResponse {
    /**
     * Null when the reply holds no Data element, so check error as well before reading.
     */
    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "Error", required = false)
    public Error error;

    //-------------error类------------------//

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }


    //-------------data类------------------//

    public static class Data {

        /**
         * Read as a wrapper element named EPS whose children become EPS.Item objects directly, so
         * no EPS object is built for this field.
         */
        @ElementList(name = "EPS", required = false)
        public List<EPS.Item> eps;

        public static class EPS {
            @ElementList(name = "Item", required = false)
            public List<Item> item;

            public static class Item {
                @Element(name = "ID", required = false)
                public long id;

                @Element(name = "Name", required = false)
                public String name;

                /**
                 * Bound as a long, so the Region text must be numeric to parse.
                 */
                @Element(name = "Region", required = false)
                public long region;
            }
        }


        @ElementList(name = "Menu", required = false)
        public List<Menu.Item> menu;

        public static class Menu {
            @ElementList(name = "Item", required = false)
            public List<Item> item;

            public static class Item {

                @Element(name = "MenuList", required = false)
                public String menuList;

            }
        }


        /**
         * Same wrapper pattern: the entries inside the Plans element are read straight into Plan
         * objects.
         */
        @ElementList(name = "Plans", required = false)
        public List<Plans.Plan> plans;


        public static class Plans {
            @ElementList(name = "Plans", required = false)
            public List<Plan> plans;

            public static class Plan {


                @Element(name = "PlanID", required = false)
                public int planID;

                /**
                 * A per-plan list of animal and disease ID pairs, read from an AnimalDiseaseIDs
                 * wrapper.
                 */
                @ElementList(name = "AnimalDiseaseIDs", required = false)
                public List<AnimalDiseaseIDs.Value> animalDiseaseIDs;

                public static class AnimalDiseaseIDs {
                    @ElementList(name = "AnimalDiseaseIDs", required = false)
                    public List<Value> animalDiseaseIDs;

                    public static class Value {
                        @Element(name = "AnimalID", required = false)
                        public int animalID;

                        @Element(name = "DiseaseID", required = false)
                        public int diseaseID;
                    }
                }


                @Element(name = "EndDate", required = false)
                public String endDate;

                /**
                 * Initialized to an empty string because Simple keeps the initializer when an
                 * optional element is absent, so a plan without PlanName, ResName or ResTel yields
                 * "" rather than null.
                 */
                @Element(name = "PlanName", required = false)
                public String planName = "";

                @Element(name = "ResName", required = false)
                public String resName = "";

                @Element(name = "ResTel", required = false)
                public String resTel = "";

                @Element(name = "StartDate", required = false)
                public String startDate;

            }
        }


        /**
         * Kept as raw text; no date parsing happens here.
         */
        @Element(name = "Timestamp", required = false)
        public String timestamp;
    }


}
