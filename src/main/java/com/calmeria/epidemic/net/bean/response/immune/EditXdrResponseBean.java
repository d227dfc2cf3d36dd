/*
 * Extends EditXdrReponse with an integer immune id and a list of integer ear tag ids. The id reads
 * as 0 and the list as null until their setters run.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import com.calmeria.epidemic.entity.EditXdrReponse;

import java.util.List;

public class EditXdrResponseBean extends EditXdrReponse {
    private int ImmuneId;
    private List<Integer> EarTagIds;

    public List<Integer> getEarTagIds() {
        return EarTagIds;
    }

    public int getImmuneId() {
        return ImmuneId;
    }

    public void setEarTagIds(List<Integer> earTagIds) {
        EarTagIds = earTagIds;
    }

    public void setImmuneId(int immuneId) {
        ImmuneId = immuneId;
    }
}
