/*
 * Reads the user base data reply as an Error code or a Data block. Data holds a timestamp and
 * three lists: EPS items with an ID, name and region; Menu items that each carry a MenuList
 * string; and Plans. Each Plan has an ID, text start and end dates, a name, a responsible person's
 * name and phone, and a list of animal and disease ID pairs. Every child here is optional, so
 * absent numeric members read as 0 and absent lists as null.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetUserBaseDataResponse")
public class GetUserBaseDataResponse {
    @Element(required = false, name = "Data")
    public Data data;

    @Element(required = false, name = "Error")
    public Error error;

    public static class Error {
        @Element(required = false, name = "Code")
        public int code;
    }

    public static class Data {

        @Element(required = false, name = "Timestamp")
        public String timestamp;

        @ElementList(required = false, name = "EPS")
        public List<EPS.Item> eps;

        @ElementList(required = false, name = "Menu")
        public List<Menu.Item> menu;

        @ElementList(required = false, name = "Plans")
        public List<Plans.Plan> plans;

        public static class Plans {

            @ElementList(required = false, name = "Plans")
            public List<Plan> plans;

            public static class Plan {

                /**
                 * An absent PlanID reads as 0.
                 */
                @Element(required = false, name = "PlanID")
                public int planID;

                /**
                 * StartDate and EndDate stay as raw text and are not parsed here.
                 */
                @Element(required = false, name = "StartDate")
                public String startDate;

                @Element(required = false, name = "EndDate")
                public String endDate;

                /**
                 * PlanName, ResTel and ResName are given initial values. When the element is
                 * absent, that initial value is kept instead of null.
                 */
                @Element(required = false, name = "PlanName")
                public String planName = "";

                /**
                 * Each Value pairs an animal ID with a disease ID for this plan, and both read as
                 * 0 when absent.
                 */
                @ElementList(name = "AnimalDiseaseIDs", required = false)
                public List<AnimalDiseaseIDs.Value> animalDiseaseIDs;
                @Element(required = false, name = "ResTel")
                public String resTel = "";
                @Element(required = false, name = "ResName")
                public String resName = "";

                public static class AnimalDiseaseIDs {
                    @ElementList(name = "AnimalDiseaseIDs", required = false)
                    public List<Value> animalDiseaseIDs;

                    public static class Value {
                        @Element(required = false, name = "AnimalID")
                        public int animalID;
                        @Element(required = false, name = "DiseaseID")
                        public int diseaseID;
                    }

                }
            }
        }

        public static class EPS {

            @ElementList(required = false, name = "Item")
            public List<Item> item;

            public static class Item {

                /**
                 * ID and Region are longs, so an absent child gives 0 rather than null.
                 */
                @Element(required = false, name = "ID")
                public long id;

                @Element(required = false, name = "Name")
                public String name;

                @Element(required = false, name = "Region")
                public long region;
            }

        }

        public static class Menu {

            @ElementList(required = false, name = "Item")
            public List<Item> item;

            public static class Item {

                /**
                 * MenuList is one string per item and is left unparsed here.
                 */
                @Element(required = false, name = "MenuList")
                public String menuList;
            }

        }
    }

}
