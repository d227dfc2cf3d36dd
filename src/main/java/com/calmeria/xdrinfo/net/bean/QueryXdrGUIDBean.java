/*
 * Serialized by Gson with the keys Action and GUID; Action is fixed to QueryXDRByGUID, so callers
 * only set the GUID.
 */
package com.calmeria.xdrinfo.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 按二维码（GUID）查询一位责任人的请求 bean
 */
public class QueryXdrGUIDBean {
    @SerializedName("Action")
    private String action = "QueryXDRByGUID";
    @SerializedName("GUID")
    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
