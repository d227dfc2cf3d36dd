package com.calmeria.epidemic.db;

/**
 * Vaccine given to one ear tag in an old ear-tag immunisation (row of TEARTAG_IMMUNE_VACCINE);
 * eartagNum is not stored.
 */
public class TEartagImmuneVaccine implements java.io.Serializable {

    private Long id;
    private long immuneid;
    private long eartagid;
    private long vaccineid;
    private String batch;
    private double amount;
    private String unit;
    private transient String eartagNum;

    public String getEartagNum() {
        return eartagNum;
    }

    public void setEartagNum(String eartagNum) {
        this.eartagNum = eartagNum;
    }

    public TEartagImmuneVaccine() {
    }

    public TEartagImmuneVaccine(Long id) {
        this.id = id;
    }

    public TEartagImmuneVaccine(Long id, long immuneid, long eartagid, long vaccineid, String batch, double amount, String unit) {
        this.id = id;
        this.immuneid = immuneid;
        this.eartagid = eartagid;
        this.vaccineid = vaccineid;
        this.batch = batch;
        this.amount = amount;
        this.unit = unit;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getImmuneid() {
        return immuneid;
    }

    public void setImmuneid(long immuneid) {
        this.immuneid = immuneid;
    }

    public long getEartagid() {
        return eartagid;
    }

    public void setEartagid(long eartagid) {
        this.eartagid = eartagid;
    }

    public long getVaccineid() {
        return vaccineid;
    }

    public void setVaccineid(long vaccineid) {
        this.vaccineid = vaccineid;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
