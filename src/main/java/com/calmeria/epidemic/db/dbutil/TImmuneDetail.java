/*
 * Holds one vaccination detail record: ear tag, vaccine identity, batch, dose and unit, producer
 * details, contact, note, dates and a link to an immune record by id. It is a mutable bean with no
 * logic beyond field access and toString. TImmuneDetailDao fills and reads it field by field, and
 * the 18-argument constructor takes the values in that DAO's column order. Being Serializable, it
 * can be written with Java object serialization.
 */
package com.calmeria.epidemic.db.dbutil;

import java.io.Serializable;

/**
 * 免疫信息明细
 */
public class TImmuneDetail implements Serializable {

    /**
     * Null on a new detail until TImmuneDetailDao.updateKeyAfterInsert stores the inserted row id
     * here.
     */
    private Long id;

    /**
     * Links this detail to an immune record by id. When it is null, the DAO leaves IMMUNE_ID as
     * NULL.
     */
    private Long immuneId;
    /**
     * 耳标id
     */
    private Long earTagId;

    /**
     * Text form of the ear tag, stored in its own column EAR_TAG_NUM independently of earTagId;
     * nothing here keeps the two in step.
     */
    private String earTagNum;
    /**
     * 疫苗id
     */

    private Long vaccineId;
    /**
     * 批次号:  BATCH
     */

    private String batch;
    /**
     * 免疫用量:  CAPCITY
     */

    private Double capcity;

    /**
     * 疫苗单位:  UNIT: 疫苗用量  单位
     */

    private String unit;
    /**
     * 疫苗生产企业:  PRODUCER: 免疫  疫苗生产企业
     */

    private String vaccineProducer;

    /**
     * 疫苗名称:  NAME: 免疫  疫苗名称
     */

    private String vaccineName;

    /**
     * 疫苗代码:  CODE: 免疫  疫苗代码
     */

    private String vaccineCode;

    /**
     * 疫苗备案号:  RECORD_NUM: 免疫  疫苗备案号
     */

    private String vaccineRecordNum;

    /**
     * 联系人:  CONTACT: 免疫  联系人
     */

    private String contact;

    /**
     * 备注信息:  NOTE: 免疫  备注
     */

    private String note;

    /**
     * 免疫日期:  IMMUNE_DATE
     */

    private long immuneDate;

    /**
     * 反馈日期:  FEEDBACK_DATE
     */

    private String feedbackDate;

    /**
     * 处理原因:  REASON: 处理原因
     */

    private String reason;

    /**
     * 疫苗生产企业:  PRODUCERYES
     */

    private String vaccineProducerYes;

    /**
     * The accessors only return or replace their field; none of them validates its input.
     */
    public String getBatch() {
        return this.batch;
    }

    public Double getCapcity() {
        return this.capcity;
    }

    public String getContact() {
        return this.contact;
    }

    public Long getEarTagId() {
        return this.earTagId;
    }

    public String getEarTagNum() {
        return this.earTagNum;
    }

    public String getFeedbackDate() {
        return this.feedbackDate;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * immuneDate is a primitive long, so a detail that never had it set reports 0, and the DAO
     * writes that 0 to the table.
     */
    public long getImmuneDate() {
        return this.immuneDate;
    }

    public Long getImmuneId() {
        return this.immuneId;
    }

    public String getNote() {
        return this.note;
    }

    public String getReason() {
        return this.reason;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getVaccineCode() {
        return this.vaccineCode;
    }

    public Long getVaccineId() {
        return this.vaccineId;
    }

    public String getVaccineName() {
        return this.vaccineName;
    }

    public String getVaccineProducer() {
        return this.vaccineProducer;
    }

    public String getVaccineProducerYes() {
        return this.vaccineProducerYes;
    }

    public String getVaccineRecordNum() {
        return this.vaccineRecordNum;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCapcity(Double capcity) {
        this.capcity = capcity;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setEarTagId(Long earTagId) {
        this.earTagId = earTagId;
    }

    public void setEarTagNum(String earTagNum) {
        this.earTagNum = earTagNum;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes a primitive long, so null cannot be passed here, unlike the Long parameter of the full
     * constructor.
     */
    public void setImmuneDate(long immuneDate) {
        this.immuneDate = immuneDate;
    }

    public void setImmuneId(Long immuneId) {
        this.immuneId = immuneId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVaccineCode(String vaccineCode) {
        this.vaccineCode = vaccineCode;
    }

    public void setVaccineId(Long vaccineId) {
        this.vaccineId = vaccineId;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public void setVaccineProducer(String vaccineProducer) {
        this.vaccineProducer = vaccineProducer;
    }

    public void setVaccineProducerYes(String vaccineProducerYes) {
        this.vaccineProducerYes = vaccineProducerYes;
    }

    public void setVaccineRecordNum(String vaccineRecordNum) {
        this.vaccineRecordNum = vaccineRecordNum;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields and wraps String values in single quotes; a null field prints
        // as null, without quotes.
        return "TImmuneDetail{" +
                "id=" + id +
                ", immuneId=" + immuneId +
                ", earTagId=" + earTagId +
                ", earTagNum='" + earTagNum + '\'' +
                ", vaccineId=" + vaccineId +
                ", batch='" + batch + '\'' +
                ", capcity=" + capcity +
                ", unit='" + unit + '\'' +
                ", vaccineName='" + vaccineName + '\'' +
                ", vaccineProducer='" + vaccineProducer + '\'' +
                ", vaccineProducerYes='" + vaccineProducerYes + '\'' +
                ", vaccineCode='" + vaccineCode + '\'' +
                ", vaccineRecordNum='" + vaccineRecordNum + '\'' +
                ", contact='" + contact + '\'' +
                ", note='" + note + '\'' +
                ", immuneDate=" + immuneDate +
                ", feedbackDate='" + feedbackDate + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }

    /**
     * Leaves every field at its default: object fields are null and immuneDate is 0.
     */
    public TImmuneDetail() {
    }

    /**
     * Sets only the key; all other fields keep their defaults.
     */
    public TImmuneDetail(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow the TIMMUNE_DETAIL column order that TImmuneDetailDao.readEntity
     * passes, not the order of the field declarations. immuneDate arrives as a Long but is stored
     * in a primitive field, so passing null throws NullPointerException when it is unboxed.
     */
    public TImmuneDetail(Long id, Long immuneId, Long earTagId, String earTagNum, Long vaccineId, String batch, Double capcity, String unit, String vaccineProducer, String vaccineName, String vaccineCode, String vaccineRecordNum, String contact, String note, Long immuneDate, String feedbackDate, String reason, String vaccineProducerYes) {
        this.id = id;
        this.immuneId = immuneId;
        this.earTagId = earTagId;
        this.earTagNum = earTagNum;
        this.vaccineId = vaccineId;
        this.batch = batch;
        this.capcity = capcity;
        this.unit = unit;
        this.vaccineProducer = vaccineProducer;
        this.vaccineCode = vaccineCode;
        this.vaccineName = vaccineName;
        this.vaccineRecordNum = vaccineRecordNum;
        this.contact = contact;
        this.note = note;
        this.immuneDate = immuneDate;
        this.feedbackDate = feedbackDate;
        this.reason = reason;
        this.vaccineProducerYes = vaccineProducerYes;
    }
}
