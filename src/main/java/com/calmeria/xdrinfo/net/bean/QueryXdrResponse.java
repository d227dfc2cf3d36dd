/*
 * Gson reply that carries a TAnimalOwnerNew list under Data and a record total under Total, plus
 * the BasicResponse fields.
 */
package com.calmeria.xdrinfo.net.bean;

import com.google.gson.annotations.SerializedName;

import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.xdrinfo.params.BasicResponse;

import java.util.List;

public class QueryXdrResponse extends BasicResponse {
    @SerializedName("Total")
    private int totalCount;//查询到的记录总数
    @SerializedName("Data")
    private List<TAnimalOwnerNew> xdrList;

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Null when Data is absent from the JSON.
     */
    public List<TAnimalOwnerNew> getXdrList() {
        return xdrList;
    }

    @Override
    public String toString() {
        // Prints the list through each element's own toString.
        return "QueryXdrResponse{" +
                "xdrList=" + xdrList +
                ", totalCount=" + totalCount +
                '}';
    }
}
