/*
 * Adds a list of QueryEartagBean entries to the base response. The field is protected, so a
 * subclass can read or replace it directly.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.util.List;

public class QueryEartagResponse extends BaseResponse {
    protected java.util.List<QueryEartagBean> List;

    public List<QueryEartagBean> getList() {
        return List;
    }

    public void setList(List<QueryEartagBean> list) {
        List = list;
    }
}
