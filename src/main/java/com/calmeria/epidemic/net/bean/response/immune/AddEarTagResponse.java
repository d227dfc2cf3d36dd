/*
 * Adds a list of integer ear tag ids to the base response. The getter returns the stored reference
 * itself, or null if nothing was set.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.util.List;

public class AddEarTagResponse extends BaseResponse {
    private List<Integer> EarTagIds;

    public List<Integer> getEarTagIds() {
        return EarTagIds;
    }

    public void setEarTagIds(List<Integer> earTagIds) {
        EarTagIds = earTagIds;
    }
}
