/*
 * Holds one ear tag manufacturer that Gson reads from JSON and that is also stored locally. id is
 * the local row key, while manufactureId and manufactureName are filled from the JSON keys Id and
 * Name.
 */
package com.calmeria.epidemic.db.dbutil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TEarTagManufacture implements Serializable {
    private long id;
    @SerializedName("Id")
    private long manufactureId;
    @SerializedName("Name")
    private String manufactureName;

    public long getId() {
        return id;
    }

    public long getManufactureId() {
        return manufactureId;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setManufactureId(long manufactureId) {
        this.manufactureId = manufactureId;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public TEarTagManufacture() {
    }

    /**
     * Reuses the manufacturer id as the local id; for example, new TEarTagManufacture(7, "A")
     * gives id 7 and manufactureId 7.
     */
    public TEarTagManufacture(long manufactureId, String manufactureName) {
        this.manufactureId = manufactureId;
        this.manufactureName = manufactureName;
        this.id = manufactureId;
    }

    /**
     * Sets the local id separately from manufactureId; the DAO uses this form when it rebuilds a
     * row, so the stored _id is kept.
     */
    public TEarTagManufacture(long id, long manufactureId, String manufactureName) {
        this.manufactureId = manufactureId;
        this.manufactureName = manufactureName;
        this.id = id;
    }
}
