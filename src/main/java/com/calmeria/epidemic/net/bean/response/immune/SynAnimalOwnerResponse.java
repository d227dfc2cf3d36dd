/*
 * Adds two lists to the base response, GetRegionXdrs records and integer ids, each returned by
 * reference through its getter. A toString prints both lists.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import com.calmeria.epidemic.entity.GetRegionXdrs;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.util.List;

/**
 * 同步XDR表和耳标管理数据
 */
public class SynAnimalOwnerResponse extends BaseResponse {

    /**
     * 更新了的{@link com.calmeria.epidemic.entity.GetRegionXdrs}
     */
    private java.util.List<GetRegionXdrs> List;

    /**
     * 更新了的IdList
     */
    private java.util.List<Integer> IdList;

    public List<Integer> getIdList() {
        return IdList;
    }

    public java.util.List<GetRegionXdrs> getList() {
        return List;
    }

    public void setIdList(List<Integer> idList) {
        IdList = idList;
    }

    public void setList(java.util.List<GetRegionXdrs> list) {
        List = list;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' own toString, and the inherited message, result
        // and token are left out.
        return "SynAnimalOwnerResponse{" +
                "List=" + List +
                ", IdList=" + IdList +
                '}';
    }
}
