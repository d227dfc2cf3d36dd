/*
 * Wraps the base response around a list of EditXdrResponseBean entries. The list is kept in a
 * field named List and returned by reference.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.util.List;

public class EditXdrResponse extends BaseResponse {
    private List<EditXdrResponseBean> List;

    public java.util.List<EditXdrResponseBean> getList() {
        return List;
    }

    public void setList(java.util.List<EditXdrResponseBean> list) {
        List = list;
    }
}
