/*
 * Request body mapped by Gson, where each field is written under the capitalized key in its
 * @SerializedName, so Java names such as anmialId and earProducerId go out as AnimalID and
 * FactoryID. The getters and setters only store and return values.
 */
package com.calmeria.epidemic.data.netBean.bean;

import com.google.gson.annotations.SerializedName;

public class AssignEarTagBean {
    @SerializedName("Action")
    private String action="AddEarTagAssgin";
    @SerializedName("AnimalID")
    private Long anmialId;
    @SerializedName("FactoryID")
    private Long earProducerId;
    @SerializedName("EarTags")
    private String earTags;
    @SerializedName("EPCID")
    private Long epcId;
    @SerializedName("Prefix")
    private String prefix;
    @SerializedName("RangeEnd")
    private String rangeEnd;
    @SerializedName("RangeStart")
    private String rangeStart;
    @SerializedName("UserId")
    private Long userId;
    @SerializedName("XdrId")
    private Long xdrId;

    public String getAction() {
        return action;
    }

    public Long getAnmialId() {
        return anmialId;
    }

    public Long getEarProducerId() {
        return earProducerId;
    }

    public String getEarTags() {
        return earTags;
    }

    public Long getEpcId() {
        return epcId;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRangeEnd() {
        return rangeEnd;
    }

    public String getRangeStart() {
        return rangeStart;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getXdrId() {
        return xdrId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAnmialId(Long anmialId) {
        this.anmialId = anmialId;
    }

    public void setEarProducerId(Long earProducerId) {
        this.earProducerId = earProducerId;
    }

    public void setEarTags(String earTags) {
        this.earTags = earTags;
    }

    public void setEpcId(Long epcId) {
        this.epcId = epcId;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRangeEnd(String rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public void setRangeStart(String rangeStart) {
        this.rangeStart = rangeStart;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setXdrId(Long xdrId) {
        this.xdrId = xdrId;
    }
}
