/*
 * Holds a three-level tree of ear-tag data as plain Serializable objects. The outer bean carries a
 * Result code, a Message and a list of DataBean groups. Each DataBean describes one range (prefix,
 * start, end, total, check time) and owns a list of EarTag entries, and each EarTag owns a list of
 * EarTagInfoBean records with many numeric and text fields. DataBean and EarTag keep selection
 * flags that callers flip with toggle or set directly, and DataBean exposes its EarTags by count
 * and index through getChildrenCount and getChildItem. Flags at different levels are independent,
 * and lists are stored and returned by reference, so callers share them with the bean.
 */
package com.calmeria.epidemic.data.netBean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response wrapper. Java serialization of an instance also walks Data and every nested
 * bean, so it succeeds only if each List held along the way is itself serializable.
 */
public class NewEarTagBean implements Serializable {
    /**
     * Stays 0 until setResult is called, so an unset result and a result of 0 read the same.
     */
    private int Result;
    private String Message;
    /**
     * Null until setData is called, since there is no default empty list, so callers that iterate
     * getData must check for null first.
     */
    private List<DataBean> Data;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up here too.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // Data is rendered through List.toString, which calls DataBean.toString on each element
        // and from there every nested toString, so printing a large response gives a very long
        // string.
        return "NewEarTagBean{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * One ear-tag range group with its child EarTag entries, plus two flags that start false on
     * every new instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Selection flag for the group, read by both getChecked and isChecked and changed by
         * setChecked and toggle; it has no link to the flags of the EarTags below it.
         */
        private boolean isChecked = false;
        /**
         * Separate flag, false by default; only isAddType and setAddType touch it.
         */
        private boolean addType = false;
        private String CheckTime;
        private String Prefix;
        private String RangeStart;
        private String RangeEnd;
        private int TotalNumber;

        /**
         * Null until setEarTags runs; getChildrenCount, getChildItem and addChildrenItem all
         * dereference it and throw NullPointerException while it is null.
         */
        private List<EarTag> EarTags;

        /**
         * Reads the same field as isChecked, so both accessors always agree.
         */
        public boolean getChecked(){
            return isChecked;
        }
        /**
         * Returns the live size of EarTags, so it reflects items added with addChildrenItem at
         * once; for example, after setEarTags with two items and one addChildrenItem call it
         * returns 3.
         */
        public int getChildrenCount() {
            return EarTags.size();
        }

        /**
         * Plain index lookup into EarTags; position must lie in 0 to getChildrenCount() - 1,
         * otherwise List.get throws IndexOutOfBoundsException.
         */
        public EarTag getChildItem(int position){
            return EarTags.get(position);
        }


        public String getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(String CheckTime) {
            this.CheckTime = CheckTime;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        public boolean isAddType() {
            return addType;
        }
        public void setAddType(boolean checked) {
           addType = checked;
        }

        public String getPrefix() {
            return Prefix;
        }

        public void setPrefix(String Prefix) {
            this.Prefix = Prefix;
        }

        public String getRangeStart() {
            return RangeStart;
        }

        public void setRangeStart(String RangeStart) {
            this.RangeStart = RangeStart;
        }

        public String getRangeEnd() {
            return RangeEnd;
        }

        public void setRangeEnd(String RangeEnd) {
            this.RangeEnd = RangeEnd;
        }

        public int getTotalNumber() {
            return TotalNumber;
        }

        public void setTotalNumber(int TotalNumber) {
            this.TotalNumber = TotalNumber;
        }

        public List<EarTag> getEarTags() {
            return EarTags;
        }

        public void setEarTags(List<EarTag> EarTags) {
            this.EarTags = EarTags;
        }

        /**
         * Flips the group flag, so false becomes true and true becomes false, and two calls
         * restore the starting value; the flags of the group's EarTags are left unchanged.
         */
        public void toggle() {
            this.isChecked = this.isChecked ? false : true;
        }

        /**
         * Appends to the end of the current EarTags list in place; the list must be non-null and
         * must support add, so a fixed-size or unmodifiable list passed to setEarTags makes this
         * throw UnsupportedOperationException.
         */
        public void addChildrenItem(EarTag earTag){
            this.EarTags.add(earTag);
        }
        @Override
        public String toString() {
            // Includes isChecked and, through the EarTags list, each child's own toString; an
            // unset String field prints as the text null.
            return "DataBean{" +
                    "CheckTime='" + CheckTime + '\'' +
                    ", Prefix='" + Prefix + '\'' +
                    ", RangeStart='" + RangeStart + '\'' +
                    ", RangeEnd='" + RangeEnd + '\'' +
                    ", TotalNumber=" + TotalNumber +
                    ", isChecked=" + isChecked +
                    ", earTags=" + EarTags +
                    '}';
        }

        /**
         * One ear tag inside a group, holding its number, a list of detail records and its own
         * selection flag, which starts false.
         */
        public static class EarTag implements Serializable{

            private String EarTagNum;
            private int RecordID;
            /**
             * Null until setEarTagInfoBeans runs; unlike DataBean there is no add helper here, so
             * callers fill the list they pass in or replace it.
             */
            private List<EarTagInfoBean> earTagInfoBeans;
            private boolean isChecked = false;


            /**
             * Reads the same field as isChecked.
             */
            public boolean getChecked(){
                return isChecked;
            }

            public String getEarTagNum() {
                return EarTagNum;
            }

            public void setEarTagNum(String EarTagNum) {
                this.EarTagNum = EarTagNum;
            }

            public List<EarTagInfoBean> getEarTagInfoBeans() {
                return earTagInfoBeans;
            }

            public void setEarTagInfoBeans(List<EarTagInfoBean> earTagInfoBeans) {
                this.earTagInfoBeans = earTagInfoBeans;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * Flips only this tag's flag; the parent DataBean flag and the detail records' flags
             * stay as they were.
             */
            public void toggle() {
                this.isChecked = this.isChecked ? false : true;
            }

            @Override
            public String toString() {
                return "EarTag{" +
                        "isChecked=" + isChecked +
                        ", earTagNum='" + EarTagNum + '\'' +
                        ", earTagInfoBeans=" + earTagInfoBeans +
                        '}';
            }

            /**
             * One detail record for an ear tag, made of numeric and text fields with plain
             * accessors, plus a selection flag that, unlike the two outer levels, has no toggle
             * method.
             */
            public static class EarTagInfoBean implements Serializable{

                /**
                 * Starts false and only setChecked changes it; toString leaves it out.
                 */
                private boolean isChecked = false;
                private String Number;
                /**
                 * The int fields from here on default to 0 when never set, so a stored 0 cannot be
                 * told apart from a missing value.
                 */
                private int ImmuneId;
                private int UserId;
                private int XdrId;
                private int AnimalId;
                private int Days;
                /**
                 * The String fields default to null when never set, and callers reading them must
                 * allow for that.
                 */
                private String Immuned;
                private int Status;
                private int Count;
                private int CreatedBy;
                private String Created;
                private int ModifiedBy;
                private String Modified;
                private int ImmuneType;
                private int EarFactory;
                private String Remark;
                private int PreLiveStock;
                private int IsSelfWrite;
                private String FeedBackTime;
                private String NotImmunedReason;
                private String Immunedd;
                private int ImmDetailId;
                private int ImmuneId1;
                private int EarTagId;
                private int VaccineId;
                private String Batch;
                private String Capacity;
                private String Unit;
                private String VaccineCode;
                private String IsEarTagAnimal;
                private String ImmuneQuantity;
                private String VaccineFactory;
                private String Specification;
                private String CapacityUnit;
                private String VaccineStyle;
                private String VaccinePzwh;
                private String VaccineTel;
                private String VaccineName;
                private String FeedBackTimeFmt;

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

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

                public String getCapacityUnit() {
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
                    // Lists every field except isChecked in declaration order; String values are
                    // wrapped in single quotes and int values print as numbers, so a fresh
                    // instance starts with Number='null', ImmuneId=0.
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
}
