/*
 * Extends BasicResponse with a Data object mapped to UpdateVerInfo; getUpdateVerInfo returns null
 * when Data is absent.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import com.google.gson.annotations.SerializedName;

import com.calmeria.xdrinfo.params.BasicResponse;

public class UpdateVersionResponse extends BasicResponse {

    @SerializedName("Data")
    private UpdateVerInfo updateVerInfo;

    public UpdateVerInfo getUpdateVerInfo() {
        return updateVerInfo;
    }

}
