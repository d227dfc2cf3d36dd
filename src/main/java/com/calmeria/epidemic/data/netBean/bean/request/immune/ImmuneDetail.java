/*
 * Holds one detail row as a Serializable bean: an ear tag, a numeric vaccine id and text fields
 * for batch, capacity, unit, vaccine code, name, Pzwh, factory, phone, a not-immuned reason and a
 * feedback time. Rows are carried in EditXdrBean's Data list, and the getter/setter pairs store
 * values as given without checks.
 */
package com.calmeria.epidemic.data.netBean.bean.request.immune;

import java.io.Serializable;

public class ImmuneDetail implements Serializable {

        private String EarTag;
        /**
         * The only primitive field, so an unset row reports 0 here while the String fields report
         * null.
         */
        private long VaccineId;
        private String Batch;
        /**
         * Capacity and Unit are text, so any numeric use needs parsing by the reader; nothing here
         * links the two.
         */
        private String Capacity;
        private String Unit;
        private String VaccineCode;
        private String VaccineName;
        private String VaccinePzwh;
        private String Factory;
        private String VaccineTel;
        private String NotImmunedReason;
        /**
         * Kept as a String with no date parsing or format check in this class.
         */
        private String FeedBackTime;

    public String getEarTag() {
        return EarTag;
    }

    public void setEarTag(String earTag) {
        EarTag = earTag;
    }

    public long getVaccineId() {
        return VaccineId;
    }

    public void setVaccineId(long vaccineId) {
        VaccineId = vaccineId;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getVaccineCode() {
        return VaccineCode;
    }

    public void setVaccineCode(String vaccineCode) {
        VaccineCode = vaccineCode;
    }

    public String getVaccineName() {
        return VaccineName;
    }

    public void setVaccineName(String vaccineName) {
        VaccineName = vaccineName;
    }

    public String getVaccinePzwh() {
        return VaccinePzwh;
    }

    public void setVaccinePzwh(String vaccinePzwh) {
        VaccinePzwh = vaccinePzwh;
    }

    public String getFactory() {
        return Factory;
    }

    public void setFactory(String factory) {
        Factory = factory;
    }

    public String getVaccineTel() {
        return VaccineTel;
    }

    public void setVaccineTel(String vaccineTel) {
        VaccineTel = vaccineTel;
    }

    public String getNotImmunedReason() {
        return NotImmunedReason;
    }

    public void setNotImmunedReason(String notImmunedReason) {
        NotImmunedReason = notImmunedReason;
    }

    public String getFeedBackTime() {
        return FeedBackTime;
    }

    public void setFeedBackTime(String feedBackTime) {
        FeedBackTime = feedBackTime;
    }

    /**
     * Lists every field in declaration order; String fields are wrapped in single quotes and nulls
     * print as the word null, e.g. EarTag='null', while VaccineId prints bare, e.g. VaccineId=0. A
     * field holding the text "null" therefore looks the same as an unset one.
     */
    @Override
    public String toString() {
        return "ImmuneDetail{" +
                "EarTag='" + EarTag + '\'' +
                ", VaccineId=" + VaccineId +
                ", Batch='" + Batch + '\'' +
                ", Capacity='" + Capacity + '\'' +
                ", Unit='" + Unit + '\'' +
                ", VaccineCode='" + VaccineCode + '\'' +
                ", VaccineName='" + VaccineName + '\'' +
                ", VaccinePzwh='" + VaccinePzwh + '\'' +
                ", Factory='" + Factory + '\'' +
                ", VaccineTel='" + VaccineTel + '\'' +
                ", NotImmunedReason='" + NotImmunedReason + '\'' +
                ", FeedBackTime='" + FeedBackTime + '\'' +
                '}';
    }
}
