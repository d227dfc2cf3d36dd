/*
 * Gson model of one entry in the login reply's XDRData list, mapping JSON keys onto renamed
 * fields, such as XDRId to xdrId and Modified to modifyDate. Getters and setters read and write
 * the fields directly with no checks. The class is Serializable, and toString lists every field.
 */
package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class XdrUser implements Serializable{
    /**
     * These name the values 1 and 2 for comparing against xdrType, but the setter accepts any int.
     */
    public static final int XDR_TYPE_1 = 1;
    public static final int XDR_TYPE_2 = 2;

    @SerializedName("GUID")
    private String guid;
    /**
     * RowNo, XDRId and RegionID are longs, so Gson accepts values beyond int range when reading.
     */
    @SerializedName("RowNo")
    private long rowNo;
    @SerializedName("XDRId")
    private long xdrId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("IdNo")
    private String idNo;
    @SerializedName("RegionID")
    private long regionId;
    @SerializedName("XDRType")
    private int xdrType;
    @SerializedName("Address")
    private String address;
    /**
     * Unlike the other keys, these two are lowercase, and Gson matches names exactly, so a key
     * spelled Longitude would not fill this field; the coordinates stay strings.
     */
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    /**
     * The Modified value is kept exactly as received, with no date parsing.
     */
    @SerializedName("Modified")
    private String modifyDate;
    @SerializedName("animal")
    private String animal;

    public String getAddress() {
        return address;
    }

    public String getAnimal() {
        return animal;
    }

    public String getGuid() {
        return guid;
    }
    public String getIdNo() {
        return idNo;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }
    public String getPhone() {
        return phone;
    }

    public long getRegionId() {
        return regionId;
    }

    public long getRowNo() {
        return rowNo;
    }
    public long getXdrId() {
        return xdrId;
    }

    public int getXdrType() {
        return xdrType;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * This setter and the next two take an int and widen it to the long field, e.g.
     * setRegionId(42) stores 42L, so values set through them stay within int range.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public void setXdrId(int xdrId) {
        this.xdrId = xdrId;
    }
    public void setXdrType(int xdrType) {
        this.xdrType = xdrType;
    }

    /**
     * Quotes every string field, so a missing Name prints as name='null', while numeric fields
     * print bare, e.g. rowNo=0 when unset.
     */
    @Override
    public String toString() {
        return "XdrUser{" +
                "guid='" + guid + '\'' +
                ", rowNo=" + rowNo +
                ", xdrId=" + xdrId +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", idNo='" + idNo + '\'' +
                ", regionId=" + regionId +
                ", xdrType=" + xdrType +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", modifyDate='" + modifyDate + '\'' +
                ", animal='" + animal + '\'' +
                '}';
    }
}
