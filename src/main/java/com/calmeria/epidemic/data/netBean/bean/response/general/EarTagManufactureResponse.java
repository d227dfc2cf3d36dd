/*
 * Adds to BaseResponse a manufacturer list that Gson fills from the JSON key List through
 * @SerializedName; with no setter, outside code can only read it.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import com.google.gson.annotations.SerializedName;

import com.calmeria.epidemic.db.dbutil.TEarTagManufacture;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.util.List;

public class EarTagManufactureResponse extends BaseResponse {
    @SerializedName("List")
    private List<TEarTagManufacture> manufactureList;

    public List<TEarTagManufacture> getManufactureList() {
        return manufactureList;
    }
}
