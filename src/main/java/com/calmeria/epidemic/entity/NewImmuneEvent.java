/*
 * Bundles a list of NewEarTagBean ear-tag entries, a list of NewEarTagBean.DataBean entries and a
 * separate count into one plain, non-serializable object with getters and setters.
 */
package com.calmeria.epidemic.entity;

import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;

import java.util.List;

public class NewImmuneEvent {

    private List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> list;
    private int immuneNum;
    private List<NewEarTagBean.DataBean> data;
    /**
     * The parameter order is list, data, count, unlike AgainImmuneEvent's list, count. All three
     * values are stored as given, and immuneNum is not checked against the size of either list.
     */
    public NewImmuneEvent (List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> list, List<NewEarTagBean.DataBean> data, int immuneNum){
        this.list = list;
        this.immuneNum = immuneNum;
        this.data = data;
    }

    public List<NewEarTagBean.DataBean> getData() {
        return data;
    }

    public int getImmuneNum() {
        return immuneNum;
    }

    public List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> getList() {
        return list;
    }

    public void setData(List<NewEarTagBean.DataBean> data) {
        this.data = data;
    }

    public void setImmuneNum(int immuneNum) {
        this.immuneNum = immuneNum;
    }

    public void setList(List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> list) {
        this.list = list;
    }
}
