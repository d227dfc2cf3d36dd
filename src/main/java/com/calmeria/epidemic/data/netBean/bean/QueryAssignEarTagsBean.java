/*
 * Holds the parameters of a request for ear-tag assignment data. Gson's @SerializedName maps each
 * annotated field to the given key, and action starts with a preset value that setAction can
 * replace.
 */
package com.calmeria.epidemic.data.netBean.bean;

import com.google.gson.annotations.SerializedName;

public class QueryAssignEarTagsBean {
    public static final String IMMUNE_TYPE = "1";
    public static final String UN_IMMUNE_TYPE = "0";
    @SerializedName("Action")
    private String action = "QueryEarTagAssginForImmnue";
    @SerializedName("IsUsed")
    private String isUsed;
    @SerializedName("UserID")
    private String userId;
    @SerializedName("XdrId")
    private String xdrId;
    private int SignType;
    @SerializedName("AnimalID")
    private String animalId;

    public int getSignType() {
        return SignType;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setXdrId(String xdrId) {
        this.xdrId = xdrId;
    }

    public void setSignType(int signType) {
        SignType = signType;
    }

    public void setAnimalId(String animalId) {
        this.animalId = animalId;
    }
}
