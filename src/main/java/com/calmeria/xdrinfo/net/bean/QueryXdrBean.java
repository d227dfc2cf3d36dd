/*
 * Query for a list of records, serialized with Gson to the JSON keys in the annotations, with
 * paging, type, name, region and phone filters. action starts as QueryXDRList, so a new bean sends
 * that action unless setAction replaces it. Unset int and long fields go out as 0, and unset
 * strings are left out because Gson skips nulls by default.
 */
package com.calmeria.xdrinfo.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 查询责任人列表的bean:服务器根据这个bean查询对应的责任人列表
 */

public class QueryXdrBean {
    @SerializedName("Action")
    private String action = "QueryXDRList";
    /**
     * The JSON keys differ from the Java names: pageCount is sent as Rows and pageNo as Index.
     */
    @SerializedName("Rows")
    private int pageCount;
    @SerializedName("Index")
    private int pageNo;//第几页
    @SerializedName("XDRType")
    private int type;//类型
    @SerializedName("GUID")
    private String guid;
    @SerializedName("Name")
    private String name;//姓名
    /**
     * A long, so 0 is sent when no region is set.
     */
    @SerializedName("RegionId")
    private long regionId;//责任人所属行政区
    @SerializedName("Phone")
    private String phone;//责任人手机

    public String getAction() {
        return action;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getPhone() {
        return phone;
    }

    public long getRegionId() {
        return regionId;
    }

    public int getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
