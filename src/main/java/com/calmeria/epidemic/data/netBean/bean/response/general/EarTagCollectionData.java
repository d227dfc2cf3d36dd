/*
 * Holds a list response of ear-tag records as public fields with no accessors: an int Result, a
 * Message, an int Count and a Data list of nested DataBean rows. Each row keeps its values as
 * Strings plus one boolean, and the two toString overrides nest, so printing the outer object
 * prints each row through a standard List's toString.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import java.util.List;

public class EarTagCollectionData {

    public int Result;
    public String Message;
    /**
     * Count is stored apart from Data, and nothing here keeps it equal to Data.size().
     */
    public int Count;
    public List<DataBean> Data;

    @Override
    public String toString() {
        return "EarTagCollectionData{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Count=" + Count +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean {
        public String ID;
        public String AnimalName;
        public String row;
        public String OutUserName;
        public String TransType;
        public String OutUser;
        public String TotalNumber;
        public String OutObj;
        public String InUserName;
        public String inRegionID;
        public String InUser;
        public String StockSerialID;
        public String AnimalID;
        /**
         * RangeStart, RangeEnd and TotalNumber are text, so comparing them as Strings puts "9"
         * after "10"; numeric order or arithmetic needs parsing first.
         */
        public String RangeStart;
        public String SignStatus;
        public String FactoryName;
        public String Prefix;
        public String RangeEnd;
        public String CreateOn;
        public String IsSignFor;
        public String SendDate;
        public String RegionName;
        /**
         * The only non-String field in the row: a primitive boolean, false until set, printed bare
         * in toString.
         */
        public boolean stutas;

        /**
         * Quotes every String field, so a null prints as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", AnimalName='" + AnimalName + '\'' +
                    ", row='" + row + '\'' +
                    ", OutUserName='" + OutUserName + '\'' +
                    ", TransType='" + TransType + '\'' +
                    ", OutUser='" + OutUser + '\'' +
                    ", TotalNumber='" + TotalNumber + '\'' +
                    ", OutObj='" + OutObj + '\'' +
                    ", InUserName='" + InUserName + '\'' +
                    ", inRegionID='" + inRegionID + '\'' +
                    ", InUser='" + InUser + '\'' +
                    ", StockSerialID='" + StockSerialID + '\'' +
                    ", AnimalID='" + AnimalID + '\'' +
                    ", RangeStart='" + RangeStart + '\'' +
                    ", SignStatus='" + SignStatus + '\'' +
                    ", FactoryName='" + FactoryName + '\'' +
                    ", Prefix='" + Prefix + '\'' +
                    ", RangeEnd='" + RangeEnd + '\'' +
                    ", CreateOn='" + CreateOn + '\'' +
                    ", IsSignFor='" + IsSignFor + '\'' +
                    ", SendDate='" + SendDate + '\'' +
                    ", RegionName='" + RegionName + '\'' +
                    ", stutas=" + stutas +
                    '}';
        }
    }
}
