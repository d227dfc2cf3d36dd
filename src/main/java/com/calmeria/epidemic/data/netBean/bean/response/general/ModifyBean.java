/*
 * Holds a list response as private fields behind getters and setters: an int Result code, a
 * Message, an int Count and a Data list of nested DataBean rows. Each row stores twenty-seven
 * values, all as Strings, including ids, counts, flags and times, so any numeric or boolean
 * meaning must be parsed by the reader. The outer toString embeds the list's own string form,
 * which with a standard List calls each row's toString.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import java.util.List;

public class ModifyBean {

    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int Result;
    private String Message;
    /**
     * Count is independent of Data; setCount does not touch the list and setData does not update
     * Count.
     */
    private int Count;
    /**
     * getData returns the stored list itself, so edits through it change this bean; it is null
     * unless set.
     */
    private List<DataBean> Data;

    public int getResult() {
        return Result;
    }

    /**
     * The parameter shadows the field of the same name, so this.Result is required; writing Result
     * = Result would assign the parameter to itself and leave the field unchanged. The same holds
     * for every setter in this file.
     */
    public void setResult(int Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Data is appended by string concatenation, which prints null for a null list and otherwise
     * the list's toString, e.g. Data=[DataBean{...}, DataBean{...}].
     */
    @Override
    public String toString() {
        return "ModifyBean{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Count=" + Count +
                ", Data=" + Data +
                '}';
    }

    /**
     * Static nested, so rows can be built without an outer instance, e.g. new
     * ModifyBean.DataBean().
     */
    public static class DataBean {

        /**
         * Every row field is a String even where the name suggests a number or flag, such as Days,
         * Count, IsSelfWrite or CanEdit; compare values with equals, since == checks identity for
         * Strings.
         */
        private String SelfWriteType;
        private String XdrId;
        private String EarFactory;
        private String UserId;
        private String DisplayName;
        private String Modified;
        /**
         * Days is text here but an int in EditXdrBean; Integer.parseInt turns "30" into 30 and
         * throws NumberFormatException on null or non-numeric text.
         */
        private String Days;
        private String NotImmunedReason;
        /**
         * IsSelfWrite is an int in EditXdrBean, so the same value 1 appears here as the text "1".
         */
        private String IsSelfWrite;
        private String ImmuneType;
        /**
         * ImmuneId and AnimalId are text here and in UpLoadVaccineBean, so they copy across
         * without conversion, while EditXdrBean's AnimalId is an int and needs parsing.
         */
        private String ImmuneId;
        private String AnimalId;
        private String UserName;
        private String Status;
        /**
         * This row-level Count is separate from the outer Count and has a different type, String
         * here versus int there.
         */
        private String Count;
        private String Type;
        private String CreatedBy;
        private String ModifiedBy;
        private String AnimalName;
        private String Immuned;
        private String XdrType;
        private String FeedBackTime;
        private String Created;
        private String Remark;
        /**
         * row alone uses a lower-case name; its accessors are getRow and setRow, and toString
         * prints it as row=.
         */
        private String row;
        private String PreLiveStock;
        /**
         * Holds text, not a boolean; this class defines no accepted values for it.
         */
        private String CanEdit;

        public String getSelfWriteType() {
            return SelfWriteType;
        }

        public void setSelfWriteType(String SelfWriteType) {
            this.SelfWriteType = SelfWriteType;
        }

        public String getXdrId() {
            return XdrId;
        }

        public void setXdrId(String XdrId) {
            this.XdrId = XdrId;
        }

        public String getEarFactory() {
            return EarFactory;
        }

        public void setEarFactory(String EarFactory) {
            this.EarFactory = EarFactory;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String DisplayName) {
            this.DisplayName = DisplayName;
        }

        public String getModified() {
            return Modified;
        }

        public void setModified(String Modified) {
            this.Modified = Modified;
        }

        public String getDays() {
            return Days;
        }

        public void setDays(String Days) {
            this.Days = Days;
        }

        public String getNotImmunedReason() {
            return NotImmunedReason;
        }

        public void setNotImmunedReason(String NotImmunedReason) {
            this.NotImmunedReason = NotImmunedReason;
        }

        public String getIsSelfWrite() {
            return IsSelfWrite;
        }

        public void setIsSelfWrite(String IsSelfWrite) {
            this.IsSelfWrite = IsSelfWrite;
        }

        public String getImmuneType() {
            return ImmuneType;
        }

        public void setImmuneType(String ImmuneType) {
            this.ImmuneType = ImmuneType;
        }

        public String getImmuneId() {
            return ImmuneId;
        }

        public void setImmuneId(String ImmuneId) {
            this.ImmuneId = ImmuneId;
        }

        public String getAnimalId() {
            return AnimalId;
        }

        public void setAnimalId(String AnimalId) {
            this.AnimalId = AnimalId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(String ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getAnimalName() {
            return AnimalName;
        }

        public void setAnimalName(String AnimalName) {
            this.AnimalName = AnimalName;
        }

        public String getImmuned() {
            return Immuned;
        }

        public void setImmuned(String Immuned) {
            this.Immuned = Immuned;
        }

        public String getXdrType() {
            return XdrType;
        }

        public void setXdrType(String XdrType) {
            this.XdrType = XdrType;
        }

        public String getFeedBackTime() {
            return FeedBackTime;
        }

        public void setFeedBackTime(String FeedBackTime) {
            this.FeedBackTime = FeedBackTime;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public String getPreLiveStock() {
            return PreLiveStock;
        }

        public void setPreLiveStock(String PreLiveStock) {
            this.PreLiveStock = PreLiveStock;
        }

        public String getCanEdit() {
            return CanEdit;
        }

        public void setCanEdit(String CanEdit) {
            this.CanEdit = CanEdit;
        }

        /**
         * Quotes every field in declaration order, so a null shows as 'null', e.g. Remark='null';
         * a field holding the text "null" prints identically, so the output cannot tell the two
         * apart.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "SelfWriteType='" + SelfWriteType + '\'' +
                    ", XdrId='" + XdrId + '\'' +
                    ", EarFactory='" + EarFactory + '\'' +
                    ", UserId='" + UserId + '\'' +
                    ", DisplayName='" + DisplayName + '\'' +
                    ", Modified='" + Modified + '\'' +
                    ", Days='" + Days + '\'' +
                    ", NotImmunedReason='" + NotImmunedReason + '\'' +
                    ", IsSelfWrite='" + IsSelfWrite + '\'' +
                    ", ImmuneType='" + ImmuneType + '\'' +
                    ", ImmuneId='" + ImmuneId + '\'' +
                    ", AnimalId='" + AnimalId + '\'' +
                    ", UserName='" + UserName + '\'' +
                    ", Status='" + Status + '\'' +
                    ", Count='" + Count + '\'' +
                    ", Type='" + Type + '\'' +
                    ", CreatedBy='" + CreatedBy + '\'' +
                    ", ModifiedBy='" + ModifiedBy + '\'' +
                    ", AnimalName='" + AnimalName + '\'' +
                    ", Immuned='" + Immuned + '\'' +
                    ", XdrType='" + XdrType + '\'' +
                    ", FeedBackTime='" + FeedBackTime + '\'' +
                    ", Created='" + Created + '\'' +
                    ", Remark='" + Remark + '\'' +
                    ", row='" + row + '\'' +
                    ", PreLiveStock='" + PreLiveStock + '\'' +
                    ", CanEdit='" + CanEdit + '\'' +
                    '}';
        }
    }
}
