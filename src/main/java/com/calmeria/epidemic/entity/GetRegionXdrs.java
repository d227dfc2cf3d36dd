/*
 * Serializable record of thirteen fields with one getter and one setter each, and a toString that
 * prints every field in declaration order; AnimalOwnerData holds a list of these.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;

public class GetRegionXdrs implements Serializable {
    /**
     * This is a long, unlike the int XdrId of RegionXdr and EditXdrReponse. A cast to int keeps
     * only the low 32 bits, so 4294967297 becomes 1.
     */
    private long XdrId;
    private String Name;
    private int Type;
    private String IdNo;
    /**
     * This is a boxed Long, so it starts as null and stays null until set. getRegionId then
     * returns null, and unboxing that into a long or int throws NullPointerException.
     */
    private Long RegionId;
    private String ShortName;
    private String Tel;
    private String Addr;
    /**
     * Longitude and Latitude are kept as text and never parsed here. Callers that need numbers
     * must parse them and handle empty or malformed strings themselves.
     */
    private String Longitude;
    private String Latitude;
    /**
     * Modified is held as a plain string, with no parsing or format check in this class.
     */
    private String Modified;
    /**
     * ImgName and Img are separate fields, and nothing here links them or checks that one is set
     * when the other is.
     */
    private String ImgName;
    private String Img;

    public String getAddr() {
        return this.Addr;
    }

    public String getIdNo() {
        return this.IdNo;
    }

    public String getImg() {
        return this.Img;
    }

    public String getImgName() {
        return this.ImgName;
    }

    public String getLatitude() {
        return this.Latitude;
    }

    public String getLongitude() {
        return this.Longitude;
    }

    public String getModified() {
        return this.Modified;
    }

    public String getName() {
        return this.Name;
    }

    public Long getRegionId() {
        return this.RegionId;
    }

    public String getShortName() {
        return this.ShortName;
    }

    public String getTel() {
        return this.Tel;
    }

    public int getType() {
        return this.Type;
    }

    public long getXdrId() {
        return this.XdrId;
    }

    public void setAddr(String addr) {
        this.Addr = addr;
    }

    public void setIdNo(String idNo) {
        this.IdNo = idNo;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public void setImgName(String imgName) {
        this.ImgName = imgName;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public void setModified(String modified) {
        this.Modified = modified;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setRegionId(Long regionId) {
        this.RegionId = regionId;
    }

    public void setShortName(String shortName) {
        this.ShortName = shortName;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setXdrId(long xdrId) {
        this.XdrId = xdrId;
    }

    public String toString() {
        // Prints every field, Img included, in full, so a long Img value makes the whole string
        // long.
        return "GetRegionXdrs{XdrId=" + this.XdrId + ", Name='" + this.Name + '\'' + ", Type=" + this.Type + ", IdNo='" + this.IdNo + '\'' + ", RegionId=" + this.RegionId + ", ShortName='" + this.ShortName + '\'' + ", Tel='" + this.Tel + '\'' + ", Addr='" + this.Addr + '\'' + ", Longitude='" + this.Longitude + '\'' + ", Latitude='" + this.Latitude + '\'' + ", Modified='" + this.Modified + '\'' + ", ImgName='" + this.ImgName + '\'' + ", Img='" + this.Img + '\'' + '}';
    }
}
