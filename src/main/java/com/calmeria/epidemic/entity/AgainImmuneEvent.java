/*
 * Bundles a list of NewAgainImmuneBean ear-tag entries with a separate integer count into one
 * plain, non-serializable object that has getters and setters and no other logic.
 */
package com.calmeria.epidemic.entity;

import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;

import java.util.List;

public class AgainImmuneEvent {

    private List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> list;
    private int immuneNum;
    /**
     * Stores the caller's list reference as given, so later edits to that list show through
     * getList. immuneNum is set on its own, and nothing here keeps it equal to the list size.
     */
    public AgainImmuneEvent(List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> list, int immuneNum){
        this.list = list;
        this.immuneNum = immuneNum;
    }

    public int getImmuneNum() {
        return immuneNum;
    }

    public List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> getList() {
        return list;
    }

    public void setImmuneNum(int immuneNum) {
        this.immuneNum = immuneNum;
    }

    public void setList(List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> list) {
        this.list = list;
    }
}
