/*
 * Holds one immune record as a plain Serializable bean, with a getter and setter for each field
 * and no logic of its own. The fields with wrapper types (id, animalOwnerType, immuneId,
 * uploadTimes, errorUpload, immuneCount) can be null to mark a missing value. The primitive long
 * and int fields default to 0 when unset. The full constructor is the only way to set every field
 * at once; the shorter constructors leave every field except id at its default.
 */
package com.calmeria.epidemic.db.dbutil;

import java.io.Serializable;

public class TImmune implements Serializable {
    /**
     * Nullable, unlike epcId, animalOwnerId and animalId, which are primitive and default to 0.
     */
    private Long id;
    private long epcId;
    private long animalOwnerId;
    private Integer animalOwnerType;
    private long animalId;
    private int days;
    private long immuneDate;
    private Integer immuneId;
    /**
     * An Integer, so it is null rather than 0 when never set; unboxing it in arithmetic then
     * throws NullPointerException.
     */
    private Integer uploadTimes;
    /**
     * A Boolean with three states: true, false, or null when never set. Callers that unbox it must
     * handle null.
     */
    private Boolean errorUpload;
    private int immuneType;
    private int curLiveStore;
    private int isSelfWrite;
    private Long immuneCount;

    public TImmune() {
    }

    public long getAnimalId() {
        return animalId;
    }

    public long getAnimalOwnerId() {
        return animalOwnerId;
    }

    public Integer getAnimalOwnerType() {
        return animalOwnerType;
    }

    public int getCurLiveStore() {
        return curLiveStore;
    }

    public int getDays() {
        return days;
    }

    public long getEpcId() {
        return epcId;
    }

    public Boolean getErrorUpload() {
        return errorUpload;
    }

    public Long getId() {
        return id;
    }

    public Long getImmuneCount() {
        return immuneCount;
    }

    public long getImmuneDate() {
        return immuneDate;
    }

    public Integer getImmuneId() {
        return immuneId;
    }

    public int getImmuneType() {
        return immuneType;
    }

    public int getIsSelfWrite() {
        return isSelfWrite;
    }

    public Integer getUploadTimes() {
        return uploadTimes;
    }

    public void setAnimalId(long animalId) {
        this.animalId = animalId;
    }

    public void setAnimalOwnerId(long animalOwnerId) {
        this.animalOwnerId = animalOwnerId;
    }

    public void setAnimalOwnerType(Integer animalOwnerType) {
        this.animalOwnerType = animalOwnerType;
    }

    public void setCurLiveStore(int curLiveStore) {
        this.curLiveStore = curLiveStore;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEpcId(long epcId) {
        this.epcId = epcId;
    }

    public void setErrorUpload(Boolean errorUpload) {
        this.errorUpload = errorUpload;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImmuneCount(Long immuneCount) {
        this.immuneCount = immuneCount;
    }

    public void setImmuneDate(long immuneDate) {
        this.immuneDate = immuneDate;
    }

    public void setImmuneId(Integer immuneId) {
        this.immuneId = immuneId;
    }

    public void setImmuneType(int immuneType) {
        this.immuneType = immuneType;
    }

    public void setIsSelfWrite(int isSelfWrite) {
        this.isSelfWrite = isSelfWrite;
    }

    public void setUploadTimes(Integer uploadTimes) {
        this.uploadTimes = uploadTimes;
    }

    public TImmune(Long id) {
        this.id = id;
    }

    /**
     * The parameters end with isSelfWrite and then curLiveStore, the reverse of the field
     * declarations and of toString. Callers must pass these two in parameter order, and because
     * both are int, swapping them still compiles without warning.
     */
    public TImmune(Long id, long epcId, long animalOwnerId, Integer animalOwnerType, long animalId, int days,
                   long immuneDate, Integer immuneId, Integer uploadTimes, Boolean errorUpload, int immuneType,
                   int isSelfWrite, int curLiveStore, Long immuneCount) {
        this.id = id;
        this.epcId = epcId;
        this.animalOwnerId = animalOwnerId;
        this.animalOwnerType = animalOwnerType;
        this.animalId = animalId;
        this.days = days;
        this.immuneDate = immuneDate;
        this.immuneId = immuneId;
        this.uploadTimes = uploadTimes;
        this.errorUpload = errorUpload;
        this.immuneType = immuneType;
        this.curLiveStore = curLiveStore;
        this.isSelfWrite = isSelfWrite;
        this.immuneCount = immuneCount;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in field order; any wrapper field that is null prints as null.
        return "TImmune{" +
                "id=" + id +
                ", epcId=" + epcId +
                ", animalOwnerId=" + animalOwnerId +
                ", animalOwnerType=" + animalOwnerType +
                ", animalId=" + animalId +
                ", days=" + days +
                ", immuneDate=" + immuneDate +
                ", immuneId=" + immuneId +
                ", immuneType=" + immuneType +
                ", uploadTimes=" + uploadTimes +
                ", errorUpload=" + errorUpload +
                ", isSelfWrite=" + isSelfWrite +
                ", curLiveStore=" + curLiveStore +
                ", immuneCount=" + immuneCount +
                '}';
    }
}
