/*
 * Serializable flat record of names, types, a date value, an ear-tag number and three ids, with
 * getters, setters and a toString that lists every field.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;

public class QueryImmuneInfoBean implements Serializable {

    /**
     * Field names mix lower camel case with leading capitals (AnimalId, AnimalOwnerId, EpcId), so
     * anything that maps fields by name must match these exact spellings.
     */
    private String xdrName;
    private int xdrType;
    private String animalType;
    private String epcName;
    /**
     * immuneDate is a raw long, and this class fixes no unit for it. Callers must agree on what
     * the number counts before they format it.
     */
    private long immuneDate;
    /**
     * eartag_num is a long, so any leading zeros a tag number had as text are lost: 0123 is held
     * as 123.
     */
    private long eartag_num;
    /**
     * AnimalId and EpcId are int while AnimalOwnerId is long, so the three ids do not share one
     * width.
     */
    private int AnimalId;
    private long AnimalOwnerId;
    private int EpcId;

    public int getAnimalId() {
        return AnimalId;
    }

    public long getAnimalOwnerId() {
        return AnimalOwnerId;
    }

    public String getAnimalType() {
        return animalType;
    }

    public long getEartag_num() {
        return eartag_num;
    }

    public int getEpcId() {
        return EpcId;
    }

    public String getEpcName() {
        return epcName;
    }

    public long getImmuneDate() {
        return immuneDate;
    }

    public String getXdrName() {
        return xdrName;
    }

    public int getXdrType() {
        return xdrType;
    }

    public void setAnimalId(int animalId) {
        AnimalId = animalId;
    }

    public void setAnimalOwnerId(long animalOwnerId) {
        AnimalOwnerId = animalOwnerId;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public void setEartag_num(long eartag_num) {
        this.eartag_num = eartag_num;
    }

    public void setEpcId(int epcId) {
        EpcId = epcId;
    }

    public void setEpcName(String epcName) {
        this.epcName = epcName;
    }

    public void setImmuneDate(long immuneDate) {
        this.immuneDate = immuneDate;
    }

    public void setXdrName(String xdrName) {
        this.xdrName = xdrName;
    }

    public void setXdrType(int xdrType) {
        this.xdrType = xdrType;
    }

    @Override
    public String toString() {
        return "QueryImmuneInfoBean{" +
                "xdrName='" + xdrName + '\'' +
                ", xdrType=" + xdrType +
                ", animalType='" + animalType + '\'' +
                ", epcName='" + epcName + '\'' +
                ", immuneDate=" + immuneDate +
                ", eartag_num=" + eartag_num +
                ", AnimalId=" + AnimalId +
                ", AnimalOwnerId=" + AnimalOwnerId +
                ", EpcId=" + EpcId +
                '}';
    }
}
