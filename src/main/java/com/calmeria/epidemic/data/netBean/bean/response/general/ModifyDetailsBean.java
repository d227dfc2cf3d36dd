/*
 * Holds a response made of a numeric Result, a Message and a Data object. Data pairs one
 * ImmuneInfoBean summary with a list of ImmuneDetailBean rows. The classes carry no logic: each
 * private field is reached through its getter and setter, so values come either from a
 * reflection-based mapper filling the fields or from callers using the setters. Field names start
 * with capitals and there are no mapping annotations, so a mapper that binds by field name needs
 * the keys spelled exactly the same. The toString methods chain downward, so printing the outer
 * object shows the whole tree.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import java.util.List;

/**
 * Nothing is validated here. A missing Data leaves the field null and a missing Result leaves it
 * 0, so callers must check both before descending into Data.
 */
public class ModifyDetailsBean {

    /**
     * Stored as a plain int, so an absent value and a real 0 cannot be told apart after mapping.
     */
    private int Result;
    /**
     * A single object, not a list: this response carries one summary together with its detail
     * rows.
     */
    private DataBean Data;
    /**
     * Null when the key is absent; nothing here supplies a default text.
     */
    private String Message;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public String toString() {
        // Concatenating Data calls DataBean.toString, which prints ImmuneInfo and each list
        // element in turn. A null at any level prints as the text null rather than throwing.
        return "ModifyDetailsBean{" +
                "Result=" + Result +
                ", Data=" + Data +
                ", Message='" + Message + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be constructed on its own with no enclosing ModifyDetailsBean
     * instance.
     */
    public static class DataBean {

        /**
         * The summary for this response; it stays null if the source sends none.
         */
        private ImmuneInfoBean ImmuneInfo;
        /**
         * Rows that go with the summary above. The getter returns the stored list itself, not a
         * copy, so changes a caller makes through it show up in this object.
         */
        private List<ImmuneDetailBean> ImmuneDetail;

        public ImmuneInfoBean getImmuneInfo() {
            return ImmuneInfo;
        }

        public void setImmuneInfo(ImmuneInfoBean ImmuneInfo) {
            this.ImmuneInfo = ImmuneInfo;
        }

        public List<ImmuneDetailBean> getImmuneDetail() {
            return ImmuneDetail;
        }

        public void setImmuneDetail(List<ImmuneDetailBean> ImmuneDetail) {
            this.ImmuneDetail = ImmuneDetail;
        }

        @Override
        public String toString() {
            // Standard List implementations print each ImmuneDetailBean through its own toString
            // inside square brackets, for example [ImmuneDetailBean{...}, ImmuneDetailBean{...}]
            // for two rows. A null list prints as null.
            return "DataBean{" +
                    "ImmuneInfo=" + ImmuneInfo +
                    ", ImmuneDetail=" + ImmuneDetail +
                    '}';
        }

        /**
         * Flat summary record of ids, counters and audit fields. Created, Modified and
         * FeedBackTime are Strings that this class never parses, so any date handling happens in
         * callers.
         */
        public static class ImmuneInfoBean {

            private String DisplayName;
            /**
             * Type, Status, ImmuneType and similar codes are plain ints with no meaning assigned
             * here. Each defaults to 0 when its key is absent.
             */
            private int Type;
            private String XdrType;
            /**
             * CanEdit is an int, not a boolean, so callers compare numbers rather than test truth.
             */
            private int CanEdit;
            private String UserName;
            /**
             * SelfWriteType is a String while IsSelfWrite below is an int. The two are stored
             * independently and nothing here keeps them consistent.
             */
            private String SelfWriteType;
            private String AnimalName;
            /**
             * Each ImmuneDetailBean also has an ImmuneId field, which gives callers a value to
             * compare detail rows against this summary.
             */
            private int ImmuneId;
            private int UserId;
            private int XdrId;
            private int AnimalId;
            private int Days;
            /**
             * Immuned is kept as raw text, unlike the numeric fields around it.
             */
            private String Immuned;
            private int Status;
            private int Count;
            private int CreatedBy;
            /**
             * Raw text with no format check, so any string the source sends is stored as is.
             */
            private String Created;
            private int ModifiedBy;
            private String Modified;
            private int ImmuneType;
            private int EarFactory;
            /**
             * Remark and NotImmunedReason are free text and may be null or empty; callers must
             * handle both.
             */
            private String Remark;
            private int PreLiveStock;
            private int IsSelfWrite;
            private String FeedBackTime;
            private String NotImmunedReason;

            public String getDisplayName() {
                return DisplayName;
            }

            public void setDisplayName(String DisplayName) {
                this.DisplayName = DisplayName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getXdrType() {
                return XdrType;
            }

            public void setXdrType(String XdrType) {
                this.XdrType = XdrType;
            }

            public int getCanEdit() {
                return CanEdit;
            }

            public void setCanEdit(int CanEdit) {
                this.CanEdit = CanEdit;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getSelfWriteType() {
                return SelfWriteType;
            }

            public void setSelfWriteType(String SelfWriteType) {
                this.SelfWriteType = SelfWriteType;
            }

            public String getAnimalName() {
                return AnimalName;
            }

            public void setAnimalName(String AnimalName) {
                this.AnimalName = AnimalName;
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

            @Override
            public String toString() {
                // Strings print inside single quotes and ints print bare. An empty String
                // therefore shows as '' while an absent int shows as 0.
                return "ImmuneInfoBean{" +
                        "DisplayName='" + DisplayName + '\'' +
                        ", Type=" + Type +
                        ", XdrType='" + XdrType + '\'' +
                        ", CanEdit=" + CanEdit +
                        ", UserName='" + UserName + '\'' +
                        ", SelfWriteType='" + SelfWriteType + '\'' +
                        ", AnimalName='" + AnimalName + '\'' +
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
                        '}';
            }
        }

        /**
         * One detail row. All vaccine facts are Strings, including Capacity, Number and
         * ImmuneQuantity, so any arithmetic on them needs parsing by the caller and may fail on
         * non-numeric text.
         */
        public static class ImmuneDetailBean {
            /**
             * This is the only lowercase field in the class, so a name-based mapper looks for a
             * key spelled date, not Date.
             */
            private String date;
            /**
             * ImmDetailId, ImmuneId, EarTagId and VaccineId are ints that default to 0 when
             * absent, so 0 cannot be told from a missing id.
             */
            private int ImmDetailId;
            private int ImmuneId;
            private int EarTagId;
            private int VaccineId;
            private String Batch;
            private String Capacity;
            private String Number;
            private String VaccineName;
            private String VaccineCode;
            /**
             * A String rather than an int or boolean, so callers compare its text.
             */
            private String IsEarTagAnimal;
            private String ImmuneQuantity;
            private String VaccineFactory;
            private String Specification;
            private String CapacityUnit;
            private String VaccineStyle;
            private String VaccinePzwh;
            private String VaccineTel;
            /**
             * A numeric flag held as an int; it is 0 when absent.
             */
            private int IsWriteOff;

            public int getImmDetailId() {
                return ImmDetailId;
            }

            public void setImmDetailId(int ImmDetailId) {
                this.ImmDetailId = ImmDetailId;
            }

            public int getImmuneId() {
                return ImmuneId;
            }

            public void setImmuneId(int ImmuneId) {
                this.ImmuneId = ImmuneId;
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

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getVaccineName() {
                return VaccineName;
            }

            public void setVaccineName(String VaccineName) {
                this.VaccineName = VaccineName;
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

            /**
             * Returns the String field under an Object return type, so callers need a cast or
             * toString to use it as text. The setter still takes a String.
             */
            public Object getCapacityUnit() {
                return CapacityUnit;
            }

            public void setCapacityUnit(String CapacityUnit) {
                this.CapacityUnit = CapacityUnit;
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

            public int getIsWriteOff() {
                return IsWriteOff;
            }

            public void setIsWriteOff(int IsWriteOff) {
                this.IsWriteOff = IsWriteOff;
            }

            @Override
            public String toString() {
                // Unit is printed here even though its field is declared below; an instance method
                // may use fields declared later in the class body. Fields from VaccineFactory
                // onward print without quotes, unlike the earlier String fields.
                return "ImmuneDetailBean{" +
                        "ImmDetailId=" + ImmDetailId +
                        ", ImmuneId=" + ImmuneId +
                        ", EarTagId=" + EarTagId +
                        ", VaccineId=" + VaccineId +
                        ", Batch='" + Batch + '\'' +
                        ", Capacity='" + Capacity + '\'' +
                        ", Unit='" + Unit + '\'' +
                        ", VaccineCode='" + VaccineCode + '\'' +
                        ", IsEarTagAnimal='" + IsEarTagAnimal + '\'' +
                        ", ImmuneQuantity='" + ImmuneQuantity + '\'' +
                        ", VaccineFactory=" + VaccineFactory +
                        ", Specification=" + Specification +
                        ", CapacityUnit=" + CapacityUnit +
                        ", VaccineStyle=" + VaccineStyle +
                        ", VaccinePzwh=" + VaccinePzwh +
                        ", VaccineTel=" + VaccineTel +
                        ", IsWriteOff=" + IsWriteOff +
                        ", Number='" + Number + '\'' +
                        ", VaccineName='" + VaccineName + '\'' +
                        '}';
            }

            /**
             * Declared after the methods. Its position has no effect on how the field is stored or
             * mapped.
             */
            private String Unit;

            public String getUnit() {
                return Unit;
            }

            /**
             * The parameter name differs in case from the field, so the assignment reaches the
             * field without this.
             */
            public void setUnit(String unit) {
                Unit = unit;
            }
        }
    }
}
