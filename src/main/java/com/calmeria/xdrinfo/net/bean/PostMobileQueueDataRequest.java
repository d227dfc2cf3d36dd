/*
 * Builds an upload request for queued mobile data, which Simple XML writes as
 * PostMobileQueueDataRequest with an app code, a data type ID, a device ID and a Data block. Data
 * carries a BatchImmune record, with animals and their per-disease immune counts, and an
 * EartagImmune record, with eartags and their vaccine entries. The wrapper classes ImmuneEntity,
 * Diseases, EartagEntities and Immune only scope the item classes; each list is written as a
 * wrapper element holding item elements. Null optional fields are left out on write, while
 * primitive fields always write their value, 0 included.
 */
package com.calmeria.xdrinfo.net.bean;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PostMobileQueueDataRequest")
public class PostMobileQueueDataRequest {

    @Element(name = "AppCode", required = false)
    public String appCode;

    @Element(name = "DataTypeID", required = false)
    public String dataTypeID;

    @Element(name = "DeviceID", required = false)
    public String deviceID;

    /**
     * Either block may stay null; only the non-null ones appear in the output.
     */
    @Element(name = "Data", required = false)
    public Data data;

    public static class Data {

        @Element(name = "BatchImmune", required = false)
        public BatchImmune batchImmune;

        public static class BatchImmune {

            @Element(name = "FeedingTypeID", required = false)
            public long feedingTypeID;

            @Element(name = "IDCard", required = false)
            public String idCard;

            /**
             * Written as an ImmuneEntity wrapper containing one element per Animal.
             */
            @ElementList(name = "ImmuneEntity", required = false)
            public List<ImmuneEntity.Animal> immuneEntity;

            public static class ImmuneEntity {
                @ElementList(name = "Animal", required = false)
                public List<Animal> animal;

                public static class Animal {

                    /**
                     * ID and TotalCount are XML attributes on each animal element, not child
                     * elements. A null boxed id leaves out the attribute, while totalCount is
                     * always written.
                     */
                    @Attribute(name = "ID", required = false)
                    public Long id;
                    @Attribute(name = "TotalCount", required = false)
                    public long totalCount;

                    /**
                     * The per-animal list of diseases, each with its immune count and an operate
                     * ID.
                     */
                    @ElementList(name = "Diseases", required = false)
                    public List<Diseases.Disease> diseases;

                    public static class Diseases {
                        @ElementList(name = "Disease", required = false)
                        public List<Disease> disease;

                        public static class Disease {
                            @Element(name = "DiseaseID", required = false)
                            public long diseaseID;

                            @Element(name = "ImmuneCount", required = false)
                            public long immuneCount;

                            @Element(name = "OperateID", required = false)
                            public long operateID;
                        }

                    }
                }
            }

            @Element(name = "FarmerName", required = false)
            public String farmerName;

            /**
             * A boxed Long so the plan ID is left out entirely when null; a primitive would always
             * send 0.
             */
            @Element(name = "ImmunePlanID", required = false)
            public Long immunePlanID;

            /**
             * Sent as a plain string; this class applies no time format.
             */
            @Element(name = "ImmuneTime", required = false)
            public String immuneTime;

            /**
             * A primitive long, so an unset value is sent as 0, as with regionID and userID.
             */
            @Element(name = "PerventionPeopleID", required = false)
            public long perventionPeopleID;

            @Element(name = "RecordNumber", required = false)
            public String recordNumber;

            @Element(name = "RegionID", required = false)
            public long regionID;

            @Element(name = "Telphone", required = false)
            public String telphone;

            @Element(name = "UserID", required = false)
            public long userID;
        }

        @Element(name = "EartagImmune", required = false)
        public EartagImmune eartagImmune;

        public static class EartagImmune {

            @Element(name = "AgeInDays", required = false)
            public long ageInDays;

            /**
             * Written as an attribute of the EartagImmune element; being a boxed Integer, it is
             * left out when null.
             */
            @Attribute(name = "bImmune", required = false)
            public Integer bImmune;

            /**
             * Set on its own, like eartagCount; this class does not derive either count from the
             * size of eartagEntities.
             */
            @Element(name = "AnimalCount", required = false)
            public int animalCount;

            @Element(name = "AnimalTypeID", required = false)
            public long animalTypeID;

            @Element(name = "EartagCount", required = false)
            public int eartagCount;

            /**
             * Written as an EartagEntities wrapper holding one element per Eartag.
             */
            @ElementList(name = "EartagEntities", required = false)
            public List<EartagEntities.Eartag> eartagEntities;

            public static class EartagEntities {

                @ElementList(name = "EartagEntities", required = false)
                public List<Eartag> eartag;

                @Element(name = "Eartag")
                public static class Eartag {

                    /**
                     * The Java field named type is written under the element name Mode.
                     */
                    @Element(name = "Mode", required = false)
                    public String type;

                    @Element(name = "Client", required = false)
                    public String client;

                    /**
                     * The element name is the upper-case NO.
                     */
                    @Element(name = "NO", required = false )
                    public String no;

                    /**
                     * The per-eartag vaccine list, each entry carrying batch, count, ID and unit
                     * as strings.
                     */
                    @ElementList(name = "Immune", required = false)
                    public List<Immune.Vaccine> immune;

                    public static class Immune {

                        @ElementList(name = "Immune", required = false )
                        public List<Vaccine> vaccine;

                        public static class Vaccine {

                            @Element(name = "VaccineBatch", required = false)
                            public String vaccineBatch;

                            @Element(name = "VaccineCount", required = false)
                            public String vaccineCount;

                            @Element(name = "VaccineID", required = false)
                            public String vaccineID;

                            @Element(name = "VaccineUnit", required = false)
                            public String vaccineUnit;

                        }

                    }
                }

            }

            /**
             * EartagImmune repeats the farmer, feeding type, region and contact fields of
             * BatchImmune in its own instance, so each block is filled on its own.
             */
            @Element(name = "FarmerName", required = false)
            public String farmerName;

            @Element(name = "FeedingTypeID", required = false)
            public long feedingTypeID;

            @Element(name = "IDCard", required = false)
            public String iDCard;

            @Element(name = "PerventionPeopleID", required = false)
            public long perventionPeopleID;

            @Element(name = "RecordNumber", required = false)
            public String recordNumber;

            @Element(name = "RegionID", required = false)
            public long regionID;

            @Element(name = "Telphone", required = false)
            public String telphone;

            /**
             * Named Time here, whereas BatchImmune uses ImmuneTime.
             */
            @Element(name = "Time", required = false)
            public String time;

            @Element(name = "UserID", required = false)
            public long userID;
        }
    }


}
