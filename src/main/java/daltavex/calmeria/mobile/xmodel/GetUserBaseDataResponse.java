/*
 * Maps the per-user base-data reply into an optional Error and optional Data. Data holds a
 * timestamp and three optional lists: EPS entries with ID, name and region, plans with dates,
 * contact details and animal-disease pairs, and menu items each carrying a MenuList string. Every
 * element is optional, so a missing part reads as null, 0 or the field's preset default.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 获取基础资料-用户
 */
@Root(name = "GetUserBaseDataResponse")
public class GetUserBaseDataResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {

        @Element(name = "Timestamp", required = false)
        public String timestamp;

        /**
         * The list types point at the nested Item and Plan classes, not at the EPS, Plans or Menu
         * classes that enclose them.
         */
        @ElementList(name = "EPS", required = false)
        public List<EPS.Item> eps;

        @ElementList(name = "Plans", required = false)
        public List<Plans.Plan> plans;

        @ElementList(name = "Menu", required = false)
        public List<Menu.Item> menu;

        public static class EPS {
            @ElementList(name = "Item", required = false)
            public List<Item> item;

            public static class Item {
                @Element(name = "ID", required = false)
                public long id;
                @Element(name = "Name", required = false)
                public String name;
                @Element(name = "Region", required = false)
                public long region;
            }
        }

        public static class Plans {
            @ElementList(name = "Plans", required = false)
            public List<Plan> plans;

            public static class Plan {
                @Element(name = "PlanID", required = false)
                public int planID;
                /**
                 * PlanName, ResName and ResTel start as empty strings, so they read as empty
                 * rather than null when the reply leaves them out.
                 */
                @Element(name = "PlanName", required = false)
                public String planName = "";
                /**
                 * Dates stay raw strings; a missing date is null, unlike the text fields preset to
                 * empty.
                 */
                @Element(name = "StartDate", required = false)
                public String startDate;
                @Element(name = "EndDate", required = false)
                public String endDate;
                @Element(name = "ResName", required = false)
                public String resName = "";
                @Element(name = "ResTel", required = false)
                public String resTel = "";

                /**
                 * Each entry pairs an animal ID with a disease ID; an ID missing from an entry
                 * reads as 0.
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
            }
        }

        public static class Menu {
            @ElementList(name = "Item", required = false)
            public List<Item> item;

            public static class Item {
                @Element(name = "MenuList", required = false)
                public String menuList;
            }
        }
    }
}
