/*
 * Gson reply whose Data object is read into a single TAnimalOwnerNew record, alongside the fields
 * inherited from BasicResponse.
 */
package com.calmeria.xdrinfo.net.bean;

import com.google.gson.annotations.SerializedName;

import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.xdrinfo.params.BasicResponse;

public class QueryXdrGUIDResponse extends BasicResponse {
    @SerializedName("Data")
    private TAnimalOwnerNew xdrInfo;

    public TAnimalOwnerNew getXdrInfo() {
        return xdrInfo;
    }
}
