/*
 * Holds a history response: a Result code, a Message and a list of DataBean groups. Each group
 * names one EarNumber and lists EarTagInfoBean records under it. Each EarTagInfoBean holds in one
 * object both the summary fields and the vaccine detail fields that ModifyDetailsBean keeps in
 * separate classes. Every class here implements Serializable, so a whole response can be written
 * with Java serialization or passed where Serializable is required. None declares
 * serialVersionUID, so the JVM derives one from the class shape, and adding or renaming a field
 * makes previously serialized copies fail to load.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization walks the whole object graph. The List held in Data must itself be a serializable
 * implementation such as ArrayList, or writing this object throws NotSerializableException.
 */
public class QuaryHistoryImmnueBean implements Serializable {

    /**
     * An int, so a missing value reads as 0 and cannot be told from a real 0.
     */
    private int Result;
    /**
     * Null when absent; nothing here supplies a default text.
     */
    private String Message;
    /**
     * Null when absent. An empty list and a missing list are different states, and callers must
     * handle both before iterating.
     */
    private List<DataBean> Data;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // Prints Data through List.toString, so each group and its records appear nested inside
        // this one string, which can grow long for large histories.
        return "QuaryHistoryImmnueBean{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * Static nested and Serializable, so it serializes without pulling in an enclosing instance. A
     * non-static inner class would also need its outer object to be serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Grouping key for the records below. Nothing here checks that it matches the Number
         * inside each EarTagInfoBean.
         */
        private String EarNumber;
        /**
         * The getter returns this stored list, not a copy, so edits made through it change this
         * group.
         */
        private List<EarTagInfoBean> EarTagInfo;

        public String getEarNumber() {
            return EarNumber;
        }

        public void setEarNumber(String EarNumber) {
            this.EarNumber = EarNumber;
        }

        public List<EarTagInfoBean> getEarTagInfo() {
            return EarTagInfo;
        }

        public void setEarTagInfo(List<EarTagInfoBean> EarTagInfo) {
            this.EarTagInfo = EarTagInfo;
        }

        @Override
        public String toString() {
            // Prints EarNumber quoted, then the record list through each record's own toString.
            return "DataBean{" +
                    "EarNumber='" + EarNumber + '\'' +
                    ", EarTagInfo=" + EarTagInfo +
                    '}';
        }

        /**
         * One flat record. Its summary fields and detail fields live side by side, so one object
         * answers both kinds of question without a second lookup.
         */
        public static class EarTagInfoBean implements Serializable {

            /**
             * Number is a String, so leading zeros or letters in it survive mapping unchanged.
             */
            private String Number;
            /**
             * ImmuneId, UserId, XdrId and AnimalId are ints that read 0 when absent, so 0 cannot
             * be told from a missing id.
             */
            private int ImmuneId;
            private int UserId;
            private int XdrId;
            private int AnimalId;
            /**
             * Days, Status, Count and the other numeric codes carry no meaning assigned in this
             * class; callers interpret them.
             */
            private int Days;
            private String Immuned;
            private int Status;
            private int Count;
            private int CreatedBy;
            /**
             * Created, Modified and FeedBackTime are kept as raw Strings that this class never
             * parses.
             */
            private String Created;
            private int ModifiedBy;
            private String Modified;
            private int ImmuneType;
            private int EarFactory;
            /**
             * Remark and NotImmunedReason are free text and may be null or empty.
             */
            private String Remark;
            private int PreLiveStock;
            private int IsSelfWrite;
            private String FeedBackTime;
            private String NotImmunedReason;
            /**
             * Separate from Immuned above. A name-based mapper fills each from its own key, and
             * nothing here keeps the two equal.
             */
            private String Immunedd;
            /**
             * The detail-side ids ImmDetailId, EarTagId and VaccineId sit beside the summary ids
             * as plain ints in the same object.
             */
            private int ImmDetailId;
            /**
             * Separate from ImmuneId and stored independently. Both are ints and default to 0 when
             * their keys are absent.
             */
            private int ImmuneId1;
            private int EarTagId;
            private int VaccineId;
            /**
             * Batch, Capacity and ImmuneQuantity are Strings, so numeric use needs parsing by the
             * caller.
             */
            private String Batch;
            private String Capacity;
            /**
             * CapacityUnit and Unit are both declared String here, and getCapacityUnit below
             * returns String.
             */
            private String CapacityUnit;
            private String Unit;
            private String VaccineCode;
            private String IsEarTagAnimal;
            private String ImmuneQuantity;
            private String VaccineFactory;
            private String Specification;
            private String VaccineStyle;
            private String VaccinePzwh;
            private String VaccineTel;
            private String VaccineName;
            /**
             * Text companion to FeedBackTime. Both are stored as given, and neither is derived
             * from the other here.
             */
            private String FeedBackTimeFmt;

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public int getImmuneId() {
                return ImmuneId;
            }

            public void setImmuneId(int ImmuneId) {
                this.ImmuneId = ImmuneId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getXdrId() {
                return XdrId;
            }

            public void setXdrId(int XdrId) {
                this.XdrId = XdrId;
            }

            public int getAnimalId() {
                return AnimalId;
            }

            public void setAnimalId(int AnimalId) {
                this.AnimalId = AnimalId;
            }

            public int getDays() {
                return Days;
            }

            public void setDays(int Days) {
                this.Days = Days;
            }

            public String getImmuned() {
                return Immuned;
            }

            public void setImmuned(String Immuned) {
                this.Immuned = Immuned;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String Created) {
                this.Created = Created;
            }

            public int getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(int ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModified() {
                return Modified;
            }

            public void setModified(String Modified) {
                this.Modified = Modified;
            }

            public int getImmuneType() {
                return ImmuneType;
            }

            public void setImmuneType(int ImmuneType) {
                this.ImmuneType = ImmuneType;
            }

            public int getEarFactory() {
                return EarFactory;
            }

            public void setEarFactory(int EarFactory) {
                this.EarFactory = EarFactory;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public int getPreLiveStock() {
                return PreLiveStock;
            }

            public void setPreLiveStock(int PreLiveStock) {
                this.PreLiveStock = PreLiveStock;
            }

            public int getIsSelfWrite() {
                return IsSelfWrite;
            }

            public void setIsSelfWrite(int IsSelfWrite) {
                this.IsSelfWrite = IsSelfWrite;
            }

            public String getFeedBackTime() {
                return FeedBackTime;
            }

            public void setFeedBackTime(String FeedBackTime) {
                this.FeedBackTime = FeedBackTime;
            }

            public String getNotImmunedReason() {
                return NotImmunedReason;
            }

            public void setNotImmunedReason(String NotImmunedReason) {
                this.NotImmunedReason = NotImmunedReason;
            }

            public String getImmunedd() {
                return Immunedd;
            }

            public void setImmunedd(String Immunedd) {
                this.Immunedd = Immunedd;
            }

            public int getImmDetailId() {
                return ImmDetailId;
            }

            public void setImmDetailId(int ImmDetailId) {
                this.ImmDetailId = ImmDetailId;
            }

            public int getImmuneId1() {
                return ImmuneId1;
            }

            public void setImmuneId1(int ImmuneId1) {
                this.ImmuneId1 = ImmuneId1;
            }

            public int getEarTagId() {
                return EarTagId;
            }

            public void setEarTagId(int EarTagId) {
                this.EarTagId = EarTagId;
            }

            public int getVaccineId() {
                return VaccineId;
            }

            public void setVaccineId(int VaccineId) {
                this.VaccineId = VaccineId;
            }

            public String getBatch() {
                return Batch;
            }

            public void setBatch(String Batch) {
                this.Batch = Batch;
            }

            public String getCapacity() {
                return Capacity;
            }

            public void setCapacity(String Capacity) {
                this.Capacity = Capacity;
            }

            public String getCapacityUnit() {
                return CapacityUnit;
            }

            public void setCapacityUnit(String CapacityUnit) {
                this.CapacityUnit = CapacityUnit;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getVaccineCode() {
                return VaccineCode;
            }

            public void setVaccineCode(String VaccineCode) {
                this.VaccineCode = VaccineCode;
            }

            public String getIsEarTagAnimal() {
                return IsEarTagAnimal;
            }

            public void setIsEarTagAnimal(String IsEarTagAnimal) {
                this.IsEarTagAnimal = IsEarTagAnimal;
            }

            public String getImmuneQuantity() {
                return ImmuneQuantity;
            }

            public void setImmuneQuantity(String ImmuneQuantity) {
                this.ImmuneQuantity = ImmuneQuantity;
            }

            public String getVaccineFactory() {
                return VaccineFactory;
            }

            public void setVaccineFactory(String VaccineFactory) {
                this.VaccineFactory = VaccineFactory;
            }

            public String getSpecification() {
                return Specification;
            }

            public void setSpecification(String Specification) {
                this.Specification = Specification;
            }

            public String getVaccineStyle() {
                return VaccineStyle;
            }

            public void setVaccineStyle(String VaccineStyle) {
                this.VaccineStyle = VaccineStyle;
            }

            public String getVaccinePzwh() {
                return VaccinePzwh;
            }

            public void setVaccinePzwh(String VaccinePzwh) {
                this.VaccinePzwh = VaccinePzwh;
            }

            public String getVaccineTel() {
                return VaccineTel;
            }

            public void setVaccineTel(String VaccineTel) {
                this.VaccineTel = VaccineTel;
            }

            public String getVaccineName() {
                return VaccineName;
            }

            public void setVaccineName(String VaccineName) {
                this.VaccineName = VaccineName;
            }

            public String getFeedBackTimeFmt() {
                return FeedBackTimeFmt;
            }

            public void setFeedBackTimeFmt(String FeedBackTimeFmt) {
                this.FeedBackTimeFmt = FeedBackTimeFmt;
            }

            @Override
            public String toString() {
                // Every String field prints inside single quotes and every int prints bare. For
                // example, an absent Batch and Days print as Batch='null' and Days=0.
                return "EarTagInfoBean{" +
                        "Number='" + Number + '\'' +
                        ", ImmuneId=" + ImmuneId +
                        ", UserId=" + UserId +
                        ", XdrId=" + XdrId +
                        ", AnimalId=" + AnimalId +
                        ", Days=" + Days +
                        ", Immuned='" + Immuned + '\'' +
                        ", Status=" + Status +
                        ", Count=" + Count +
                        ", CreatedBy=" + CreatedBy +
                        ", Created='" + Created + '\'' +
                        ", ModifiedBy=" + ModifiedBy +
                        ", Modified='" + Modified + '\'' +
                        ", ImmuneType=" + ImmuneType +
                        ", EarFactory=" + EarFactory +
                        ", Remark='" + Remark + '\'' +
                        ", PreLiveStock=" + PreLiveStock +
                        ", IsSelfWrite=" + IsSelfWrite +
                        ", FeedBackTime='" + FeedBackTime + '\'' +
                        ", NotImmunedReason='" + NotImmunedReason + '\'' +
                        ", Immunedd='" + Immunedd + '\'' +
                        ", ImmDetailId=" + ImmDetailId +
                        ", ImmuneId1=" + ImmuneId1 +
                        ", EarTagId=" + EarTagId +
                        ", VaccineId=" + VaccineId +
                        ", Batch='" + Batch + '\'' +
                        ", Capacity='" + Capacity + '\'' +
                        ", Unit='" + Unit + '\'' +
                        ", VaccineCode='" + VaccineCode + '\'' +
                        ", IsEarTagAnimal='" + IsEarTagAnimal + '\'' +
                        ", ImmuneQuantity='" + ImmuneQuantity + '\'' +
                        ", VaccineFactory='" + VaccineFactory + '\'' +
                        ", Specification='" + Specification + '\'' +
                        ", CapacityUnit='" + CapacityUnit + '\'' +
                        ", VaccineStyle='" + VaccineStyle + '\'' +
                        ", VaccinePzwh='" + VaccinePzwh + '\'' +
                        ", VaccineTel='" + VaccineTel + '\'' +
                        ", VaccineName='" + VaccineName + '\'' +
                        ", FeedBackTimeFmt='" + FeedBackTimeFmt + '\'' +
                        '}';
            }
        }
    }
}
