/*
 * Describes the XML body of a mobile queue upload for the Simple XML framework. The root carries
 * DataTypeID, AppCode and DeviceID plus a Data element, which holds a BatchImmune record, an
 * EartagImmune record, or both. Every mapping is marked required=false, so reading tolerates
 * missing elements and writing skips reference fields left null, while primitive fields are always
 * written, as 0 when unset. Lists are wrapped: each @ElementList writes an element with its own
 * name around its entries, and the field's generic type, not the enclosing holder class, decides
 * what each entry holds.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PostMobileQueueDataRequest")
public class PostMobileQueueDataRequest {

    @Element(name = "DataTypeID", required = false)
    public String dataTypeID;

    @Element(name = "AppCode", required = false)
    public String appCode;

    @Element(name = "DeviceID", required = false)
    public String deviceID;

    /**
     * A null Data leaves out the whole Data element, while the root identifiers are still written
     * when set.
     */
    @Element(name = "Data", required = false)
    public Data data;

    public static class Data{

        @Element(name = "BatchImmune", required = false)
        public BatchImmune batchImmune;

        @Element(name = "EartagImmune", required = false)
        public EartagImmune eartagImmune;

        public static class BatchImmune{
            @Element(name = "FarmerName", required = false)
            public String farmerName;

            /**
             * Primitive longs such as this one cannot be null, so an unset value goes out as 0
             * rather than being omitted.
             */
            @Element(name = "FeedingTypeID", required = false)
            public long feedingTypeID;

            @Element(name = "IDCard", required = false)
            public String idCard;

            /**
             * Written as an ImmuneEntity wrapper whose entries are Animal objects directly,
             * because the list's element type is ImmuneEntity.Animal.
             */
            @ElementList(name = "ImmuneEntity", required = false)
            public List<ImmuneEntity.Animal> immuneEntity;

            /**
             * This is a boxed Long, unlike the other ids, so a null plan id drops the element
             * instead of sending 0.
             */
            @Element(name = "ImmunePlanID", required = false)
            public Long immunePlanID;

            @Element(name = "ImmuneTime", required = false)
            public String immuneTime;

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

            public static class ImmuneEntity{
                @ElementList(name = "Animal", required = false)
                public List<Animal> animal;

                /**
                 * One animal entry: ID and TotalCount are attributes of the entry element, and its
                 * diseases form a nested Diseases wrapper.
                 */
                public static class Animal{
                    @ElementList(name = "Diseases", required = false)
                    public List<Diseases.Disease> diseases;
                    /**
                     * A null ID omits the attribute, but TotalCount is a primitive and always
                     * appears, e.g. TotalCount="0" when unset.
                     */
                    @Attribute(name = "ID", required = false)
                    public Long id;
                    @Attribute(name = "TotalCount", required = false)
                    public long totalCount;

                    public static class Diseases{
                        @ElementList(name = "Disease", required = false)
                        public List<Disease> disease;

                        /**
                         * Each Disease entry writes three numeric child elements, all present as 0
                         * when unset.
                         */
                        public static class Disease{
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
        }

        /**
         * Immunization recorded per ear tag; apart from the tag list it repeats many of
         * BatchImmune's farmer and region fields, with the date in Time instead of ImmuneTime.
         */
        public static class EartagImmune{
            @Element(name = "AgeInDays", required = false)
            public long ageInDays;

            @Element(name = "AnimalCount", required = false)
            public int animalCount;

            @Element(name = "AnimalTypeID", required = false)
            public long animalTypeID;

            /**
             * bImmune is written as an attribute on the EartagImmune element, not as a child, and
             * being an Integer it is dropped when null.
             */
            @Attribute(name = "bImmune", required = false)
            public Integer bImmune;

            @Element(name = "EartagCount", required = false)
            public int eartagCount;

            /**
             * Produces an EartagEntities wrapper of Eartag entries, each holding a tag number NO
             * and an Immune wrapper of Vaccine entries.
             */
            @ElementList(name = "EartagEntities", required = false)
            public List<EartagEntities.Eartag> eartagEntities;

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

            @Element(name = "Time", required = false)
            public String time;

            @Element(name = "UserID", required = false)
            public long userID;

            public static class EartagEntities{
                @ElementList(name = "EartagEntities", required = false)
                public List<Eartag> eartag;

                @Element(name = "Eartag")
                public static class Eartag{
                    @Element(name = "NO", required = false)
                    public String no;

                    @ElementList(name = "Immune", required = false)
                    public List<Immune.Vaccine> immune;

                    public static class Immune{
                        @ElementList(name = "Immune", required = false)
                        public List<Vaccine> vaccine;

                        /**
                         * Every vaccine detail, count included, is a String, so no numeric parsing
                         * or range check happens here.
                         */
                        public static class Vaccine{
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
        }
    }


}
