/*
 * Holds one vaccine upload record as eighteen private String fields, each behind a getter/setter
 * pair that stores the value as given. Ids, days and counts are text here, so values moving to or
 * from beans that type them as int or long need an explicit conversion. Unlike the immune request
 * beans, this class does not implement Serializable.
 */
package com.calmeria.epidemic.data.netBean.bean.response;

public class UpLoadVaccineBean{
    /**
     * Action is free text; this class defines no allowed values.
     */
    private String Action;
    /**
     * AnimalId is an int in EditXdrBean but a String here: String.valueOf(5) gives "5" and
     * Integer.parseInt("5") gives 5, while parsing null or non-numeric text throws
     * NumberFormatException.
     */
    private String AnimalId;
    private String Batch;
    private String Capacity;
    /**
     * CapacityUnit, Unit and Specification are stored independently; nothing here keeps them
     * consistent with Capacity.
     */
    private String CapacityUnit;
    private String Days;
    private String ImmuneId;
    private String PreLiveStock;
    private String Remark;
    private String Specification;
    private String Unit;
    private String VaccineCode;
    /**
     * Named VaccineFactory here but Factory in ImmuneDetail, so fields do not match by name
     * one-to-one across these beans.
     */
    private String VaccineFactory;
    /**
     * VaccineId is text here but a long in ImmuneDetail, so copying it needs Long.parseLong or
     * String.valueOf.
     */
    private String VaccineId;
    private String VaccineName;
    private String VaccinePzwh;
    private String VaccineStyle;
    private String VaccineTel;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getAnimalId() {
        return AnimalId;
    }

    public void setAnimalId(String animalId) {
        AnimalId = animalId;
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

    public String getCapacityUnit() {
        return CapacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        CapacityUnit = capacityUnit;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getImmuneId() {
        return ImmuneId;
    }

    public void setImmuneId(String immuneId) {
        ImmuneId = immuneId;
    }

    public String getPreLiveStock() {
        return PreLiveStock;
    }

    public void setPreLiveStock(String preLiveStock) {
        PreLiveStock = preLiveStock;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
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

    public String getVaccineFactory() {
        return VaccineFactory;
    }

    public void setVaccineFactory(String vaccineFactory) {
        VaccineFactory = vaccineFactory;
    }

    public String getVaccineId() {
        return VaccineId;
    }

    public void setVaccineId(String vaccineId) {
        VaccineId = vaccineId;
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

    public String getVaccineStyle() {
        return VaccineStyle;
    }

    public void setVaccineStyle(String vaccineStyle) {
        VaccineStyle = vaccineStyle;
    }

    public String getVaccineTel() {
        return VaccineTel;
    }

    public void setVaccineTel(String vaccineTel) {
        VaccineTel = vaccineTel;
    }
}
