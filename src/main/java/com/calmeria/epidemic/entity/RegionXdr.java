/*
 * Serializable record of twelve fields with getters, setters and a toString in declaration order;
 * EditRegionXdrRequestBean holds a list of these.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;

public class RegionXdr implements Serializable {
    /**
     * XdrId and RegionId are int here. A GetRegionXdrs record copied in needs a narrowing cast for
     * XdrId and an unboxing for RegionId, and that unboxing throws when its RegionId is null.
     */
    private int XdrId;
    private String Name;
    private int Type;
    private String IdNo;
    /**
     * A primitive int defaults to 0 when never set, so an unset region and region 0 look the same.
     */
    private int RegionId;
    private String ShortName;
    private String Tel;
    private String Addr;
    /**
     * The coordinates stay strings, as in GetRegionXdrs, with no parsing or range check here.
     */
    private String Longitude;
    private String Latitude;
    /**
     * Unlike GetRegionXdrs, this record has no ImgName field, only Img.
     */
    private String Img;
    private String Modified;

    public String getAddr() {
        return Addr;
    }

    public String getIdNo() {
        return IdNo;
    }

    public String getImg() {
        return Img;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getModified() {
        return Modified;
    }

    public String getName() {
        return Name;
    }

    public int getRegionId() {
        return RegionId;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getTel() {
        return Tel;
    }

    public int getType() {
        return Type;
    }

    public int getXdrId() {
        return XdrId;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public void setIdNo(String idNo) {
        IdNo = idNo;
    }

    public void setImg(String img) {
        Img = img;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setModified(String modified) {
        Modified = modified;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setXdrId(int xdrId) {
        XdrId = xdrId;
    }

    @Override
    public String toString() {
        // Prints Img in full along with every other field, so a large Img makes the result long.
        return "RegionXdr{" +
                "XdrId=" + XdrId +
                ", Name='" + Name + '\'' +
                ", Type=" + Type +
                ", IdNo='" + IdNo + '\'' +
                ", RegionId=" + RegionId +
                ", ShortName='" + ShortName + '\'' +
                ", Tel='" + Tel + '\'' +
                ", Addr='" + Addr + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Img='" + Img + '\'' +
                ", Modified='" + Modified + '\'' +
                '}';
    }
}
