/*
 * Holds one owner record in the form exchanged as JSON through Gson: every field carries a
 * SerializedName giving the key it is read from and written to, and the class is Serializable so
 * instances can be passed around whole. Three constructors fill the record fully, with only the
 * owner id, or with everything except the row id. compareTo puts owners of lower type first and,
 * within one type, orders them by the upper-cased pinyin of their names, so a list of these
 * records can be sorted with Collections.sort.
 */
package com.calmeria.epidemic.db.dbutil;

import com.google.gson.annotations.SerializedName;

import com.calmeria.epidemic.util.PinyinHelper;

import java.io.Serializable;

public class TAnimalOwnerNew  implements Serializable,Comparable<TAnimalOwnerNew>{
    //		"RowNo": "",  //ID
    @SerializedName("RowNo")
    private Long id;
    //		"XDRId": "", //业主ID
    @SerializedName("XDRId")
    private long xdrid;
    //		"Name":"", //产权人姓名
    @SerializedName("Name")
    private String name;
    //		"Phone":"", //电话
    @SerializedName("Phone")
    private String tel;
    //		"IdNo":"", //证件号码
    @SerializedName("IdNo")
    private String idno;
    //		"RegionID": "", //所在村
    @SerializedName("RegionID")
    private long regionid;
    //		"RegionName":"", //“所在村”名称
    @SerializedName("RegionName")
    private String regionname;
    //		"XDRType":"", 产权人类型
    @SerializedName("XDRType")
    private int type;
    //		"Address": "", //产权人住址
    @SerializedName("Address")
    private String address;
    //		"longitude": "", //经度
    @SerializedName("longitude")
    private String longitude;
    //		"latitude": "", //纬度
    @SerializedName("latitude")
    private String latitude;
    /**
     * Bound to the JSON key Modified and kept as the raw string, with no date parsing here.
     */
    @SerializedName("Modified")
    private String timestamp;
    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }
    public String getTimestamp()
    {
        return this.timestamp;
    }
    //		"Status": "", //审核状态
    @SerializedName("Status")
    private int status;
    //		"ImgData": "", //照片
    @SerializedName("ImgData")
    private String imgdata;
    @SerializedName("GUID")
    private String guid;
    /**
     * Held as received; it is filled by the long constructors and its accessors but is not part of
     * toString.
     */
    @SerializedName("animal")
    private String animal;

    /**
     * Parameter order differs from field order and several neighbouring Strings (name, idno, tel)
     * share one type, so swapped arguments still compile; id is boxed from a primitive, and status
     * is unboxed into an int, so passing a null status throws NullPointerException.
     */
    public TAnimalOwnerNew(long id, long xdrid, int type, String name, String idno,
                           String tel, long regionid, String regionname, String timestamp,
                           Integer status, String address, String longitude, String latitude,
                           String imgdata, String guid,String animal) {
        this.id = id;
        this.xdrid = xdrid;
        this.type = type;
        this.name = name;
        this.idno = idno;
        this.tel = tel;
        this.regionid = regionid;
        this.regionname = regionname;
        this.timestamp = timestamp;
        this.status = status;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.imgdata = imgdata;
        this.guid = guid;
        this.animal = animal;
    }

    /**
     * Leaves id and every String null and the primitive fields zero; Gson can use this constructor
     * when it builds objects from JSON.
     */
    public TAnimalOwnerNew() {
    }

    public TAnimalOwnerNew(long xdrid) {
        this.xdrid = xdrid;
    }

    /**
     * Same assignments as the full constructor except id, which stays null until setId is called.
     */
    public TAnimalOwnerNew(long xdrid, int type, String name, String idno,
                           String tel, long regionid, String regionname, String timestamp,
                           Integer status, String address,
                           String longitude, String latitude, String imgdata,
                           String guid,String animal) {
        this.xdrid = xdrid;
        this.type = type;
        this.name = name;
        this.idno = idno;
        this.tel = tel;
        this.regionid = regionid;
        this.regionname = regionname;
        this.timestamp = timestamp;
        this.status = status;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.imgdata = imgdata;
        this.guid = guid;
        this.animal = animal;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnimal()
    {
        return this.animal;
    }

    public void setAnimal(String animal)
    {
        this.animal = animal;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Returns Long, which is null for records built by the no-argument, owner-id-only or id-less
     * constructors and not set afterwards.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdno() {
        return this.idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getImgdata() {
        return this.imgdata;
    }

    public void setImgdata(String imgdata) {
        this.imgdata = imgdata;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRegionid() {
        return this.regionid;
    }

    public void setRegionid(long regionid) {
        this.regionid = regionid;
    }

    public String getRegionname() {
        return this.regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when nothing set it.
     */
    public Integer getStatus() {
        return this.status;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException; plain int
     * arguments pick the overload below instead.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getXdrid() {
        return this.xdrid;
    }

    public void setXdrid(long xdrid) {
        this.xdrid = xdrid;
    }

    /**
     * Prints guid first and then the other fields; imgdata is printed in full, however long it is.
     */
    public String toString() {
        return "TAnimalOwnerNew{" +
                "guid='" + guid + '\'' +
                ", id=" + id +
                ", xdrid=" + xdrid +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", idno='" + idno + '\'' +
                ", regionid=" + regionid +
                ", regionname='" + regionname + '\'' +
                ", type=" + type +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", status=" + status +
                ", imgdata='" + imgdata + '\'' +
                '}';
    }

    /**
     * Sorts by type and then by name pinyin. For example, two owners of equal type named with
     * pinyin ZHANG and ZHAO compare at index 3, N (78) minus O (79), giving -1, so ZHANG sorts
     * first.
     */
    @Override
    public int compareTo(TAnimalOwnerNew other) {
        try {
            // Different types are ordered by their difference: type 1 against type 3 gives -2, so
            // type 1 sorts first and names are never compared.
            if (getType() == other.getType()) {
                // Compare by the upper-cased pinyin form of the names
                String firstLetter = PinyinHelper.getInstance()
                        .getPinyin(getName()).toUpperCase();
                String preLetter = PinyinHelper.getInstance()
                        .getPinyin(other.getName()).toUpperCase();
                // Walking to the first differing character and returning the character difference,
                // else the length difference, gives the same result as String.compareTo on the two
                // upper-cased strings.
                for (int index = 0; index < Math.min(firstLetter.length(),
                        preLetter.length()); index++) {
                    if (firstLetter.charAt(index) != preLetter.charAt(index)) {
                        return firstLetter.charAt(index) - preLetter.charAt(index);
                    }
                }
                // Reached only when one pinyin string is a prefix of the other: LI against LIU
                // gives 2 - 3 = -1, so the shorter name sorts first, and equal strings give 0.
                return firstLetter.length() - preLetter.length();
            } else
                return getType() - other.getType();
        } catch (Exception e) {
            // Any exception in the comparison yields -1; for example, a null other throws
            // NullPointerException at other.getType() and ends up here.
            return -1;
        }
    }
}
