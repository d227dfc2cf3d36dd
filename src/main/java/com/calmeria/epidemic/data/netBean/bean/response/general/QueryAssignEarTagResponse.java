/*
 * Wraps a BaseResponse whose Data object carries an EarList of TEartagNew entries, read through
 * getters only.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

import com.google.gson.annotations.SerializedName;

import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.util.List;

public class QueryAssignEarTagResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A non-static inner class; it has no setter, so getEarTagList returns null when EarList is
     * absent.
     */
    public class Data {
        @SerializedName("EarList")
        List<TEartagNew> earTagList;

        public List<TEartagNew> getEarTagList() {
            return earTagList;
        }
    }
}
