/*
 * Carries one ear tag: its number, a nullable numeric tag id and producer id, and a list of immune
 * details. It is read from JSON by Gson and also stored locally. Gson accepts either key spelling
 * for eartagno and eartagId, so JSON that uses EarTagNum or EarTagId fills the same fields.
 */
package com.calmeria.epidemic.db.dbutil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TEartagNew implements Serializable {
    private Long id;
    @SerializedName(value = "eartagno", alternate = "EarTagNum")
    private String eartagno;
    @SerializedName(value = "eartagId", alternate = {"EarTagId"})
    private Integer eartagId;
    private Long producerId;
    /**
     * No constructor sets this list; it stays null until setImmuneDetails is called.
     */
    private List<TImmuneDetail> immuneDetails;

    public Integer getEartagId() {
        return eartagId;
    }

    public String getEartagno() {
        return eartagno;
    }

    public Long getId() {
        return id;
    }

    public List<TImmuneDetail> getImmuneDetails() {
        return immuneDetails;
    }

    public Long getProducerId() {
        return producerId;
    }

    public void setEartagId(Integer eartagId) {
        this.eartagId = eartagId;
    }

    public void setEartagno(String eartagno) {
        this.eartagno = eartagno;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImmuneDetails(List<TImmuneDetail> immuneDetails) {
        this.immuneDetails = immuneDetails;
    }

    public void setProducerId(Long producerId) {
        this.producerId = producerId;
    }

    public TEartagNew() {
    }

    public TEartagNew(Long id) {
        this.id = id;
    }

    /**
     * Leaves immuneDetails null; this is the form the DAO uses when it rebuilds a tag from a row.
     */
    public TEartagNew(Long id, String eartagno, Integer eartagId, Long producerId) {
        this.id = id;
        this.eartagno = eartagno;
        this.eartagId = eartagId;
        this.producerId = producerId;
    }

    @Override
    public String toString() {
        // Includes immuneDetails, so the output grows with the list and prints each element
        // through TImmuneDetail's own toString.
        return "TEartagNew{" +
                "id=" + id +
                ", eartagno='" + eartagno + '\'' +
                ", eartagId=" + eartagId +
                ", producerId=" + producerId +
                ", immuneDetails=" + immuneDetails +
                '}';
    }
}
