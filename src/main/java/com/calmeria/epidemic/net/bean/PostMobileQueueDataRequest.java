/*
 * Builds the PostMobileQueueDataRequest body that queues a mobile record, serialized with Simple
 * XML. Data has one slot for an EartagImmune record, which lists tagged animals with their
 * vaccines, and one for a BatchImmune record, which lists animals by ID with per-disease counts. A
 * slot left null is omitted from the XML. DataTypeID, DeviceID and AppCode travel beside Data at
 * the top level. Primitive long and int fields are always written, so an unset one goes out as 0,
 * while boxed Long and Integer fields are left out when null.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PostMobileQueueDataRequest")
public class PostMobileQueueDataRequest {



    /**
     * Data is written as its own child element, so both records appear inside a Data element
     * rather than directly under the root.
     */
    @Element(name = "Data", required = false)
    public Data data ;

    @Element(name = "DataTypeID", required = false)
    public String dataTypeID;
    @Element(name = "DeviceID", required = false)
    public String deviceID;
    @Element(name = "AppCode", required = false)
    public String appCode;

    /**
     * Neither record is required; set whichever applies and leave the other null so that it is
     * skipped.
     */
    public static class Data {
        @Element(name = "EartagImmune", required = false)
        public EartagImmune eartagImmune;
        @Element(name = "BatchImmune", required = false)
        public BatchImmune batchImmune;

        public static class EartagImmune{

            /**
             * These IDs are primitive longs, so a field the caller never sets is still written as
             * 0 rather than left out.
             */
            @Element(name = "AnimalTypeID", required = false)
            public long animalTypeID;
            @Element(name = "PerventionPeopleID",required = false)
            public long perventionPeopleID;
            @Element(name = "Time",required = false)
            public String time;
            /**
             * EartagCount and AnimalCount are written exactly as given; nothing in this class
             * compares them with the size of eartagEntities.
             */
            @Element(name = "EartagCount",required = false)
            public int eartagCount;
            @Element(name = "AnimalCount",required = false)
            public int animalCount;
            @Element(name = "AgeInDays",required = false)
            public long ageInDays;
            @Element(name = "FarmerName",required = false)
            public String farmerName;
            @Element(name = "Telphone",required = false)
            public String telphone;
            @Element(name = "IDCard",required = false)
            public String iDCard;
            @Element(name = "FeedingTypeID",required = false)
            public long feedingTypeID;
            @Element(name = "UserID",required = false)
            public long userID;
            @Element(name = "RegionID",required = false)
            public long regionID;
            @Element(name = "RecordNumber",required = false)
            public String recordNumber;
            /**
             * Each entry is an Eartag holding its own NO, Mode, Client and vaccine list. The list
             * is written inside an EartagEntities element and left out when null.
             */
            @ElementList(name = "EartagEntities",required = false)
            public List<EartagEntities.Eartag> eartagEntities;
            /**
             * bImmune is written as an attribute of the EartagImmune element, not as a child
             * element, and is dropped when null because it is a boxed Integer.
             */
            @Attribute(name = "bImmune",required = false)
            public Integer bImmune;

        public static class EartagEntities {
            @ElementList(name = "EartagEntities",required = false)
            public List<Eartag> eartag;
           /**
            * One tagged animal: NO identifies the tag, while Mode and Client are plain strings
            * written only when set.
            */
           @Element(name = "Eartag")
            public static class Eartag{
               @Element(name ="NO",required = false)
                public String no;
               /**
                * The Vaccine entries sit inside an Immune element, each carrying a vaccine ID, a
                * batch and the two dose strings.
                */
               @ElementList(name ="Immune", required = false)
                public List<Immune.Vaccine> immune;
                /**
                 * 类型
                 * */
                @Element(name ="Mode", required = false)
                public String type;

                @Element(name ="Client", required = false)
                public String client;

                public static class Immune {
                    @ElementList(name ="Immune", required = false)
                    public List<Vaccine> vaccine;

                    public static class Vaccine{
                        @Element(name ="VaccineID", required = false)
                        public String vaccineID;
                        @Element(name ="VaccineBatch", required = false)
                        public String vaccineBatch;
                        /**
                         * 疫苗剂量
                         * */
                        @Element(name ="VaccineUnit", required = false)
                        public String vaccineUnit;
                        /**
                         * 免疫剂量
                         * */
                        @Element(name ="VaccineCount", required = false)
                        public String vaccineCount;
                    }

                }
            }

        }
    }
        /**
         * BatchImmune repeats the farmer fields of EartagImmune but names its time field
         * ImmuneTime and its Java ID-card field idCard. The XML names Telphone and IDCard match in
         * both records.
         */
        public static class BatchImmune{
            /**
             * ImmunePlanID is a boxed Long, so unlike the primitive IDs beside it, a null plan is
             * left out of the XML instead of being sent as 0.
             */
            @Element(name = "ImmunePlanID", required = false)
            public Long immunePlanID;
            @Element(name = "PerventionPeopleID",required = false)
            public long perventionPeopleID;
            @Element(name = "ImmuneTime",required = false)
            public String immuneTime;
            @Element(name = "FarmerName",required = false)
            public String farmerName;
            @Element(name = "Telphone",required = false)
            public String telphone;
            @Element(name = "IDCard",required = false)
            public String idCard;
            @Element(name = "FeedingTypeID",required = false)
            public long feedingTypeID;
            @Element(name = "UserID",required = false)
            public long userID;
            @Element(name = "RegionID",required = false)
            public long regionID;
            @Element(name = "RecordNumber",required = false)
            public String recordNumber;
            /**
             * Animals are written inside an ImmuneEntity element; each Animal carries its ID and
             * TotalCount as attributes and its diseases as a nested list.
             */
            @ElementList(name = "ImmuneEntity",required = false)
            public List<ImmuneEntity.Animal> immuneEntity;
            public static class ImmuneEntity {
                @ElementList(name = "Animal",required = false)
                public List<Animal> animal;
                public static class Animal {
                    /**
                     * ID is a boxed Long and is dropped when null, whereas TotalCount is a
                     * primitive and always written, as 0 if unset.
                     */
                    @Attribute(name = "ID",required = false)
                    public Long id;
                    @Attribute(name = "TotalCount",required = false)
                    public long totalCount;
                    @ElementList(name = "Diseases",required = false)
                    public List<Diseases.Disease> diseases;

                    public static class Diseases {
                        @ElementList(name = "Disease",required = false)
                        public List<Disease> disease;

                        /**
                         * Each Disease row carries a disease ID, the number immunized against it
                         * and an operation ID, all longs and all written even when 0.
                         */
                        public static class Disease{
                            @Element(name ="DiseaseID", required = false)
                            public long diseaseID;
                            @Element(name ="ImmuneCount", required = false)
                            public long immuneCount;
                            @Element(name ="OperateID", required = false)
                            public long operateID;
                        }
                    }
                }

            }
        }
    }

}
