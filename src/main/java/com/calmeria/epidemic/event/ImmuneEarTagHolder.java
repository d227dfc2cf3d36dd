/*
 * Bundles NewAgainImmuneBean ear-tag info entries, its data items and a count into one event. All
 * three are fixed at construction and read through getters, and nothing ties count to the size of
 * either list.
 */
package com.calmeria.epidemic.event;

import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;

import java.util.List;

public class ImmuneEarTagHolder {
    private List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfos;
    private List<NewAgainImmuneBean.DataBean> dataItems;
    private int count;

    public ImmuneEarTagHolder(List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfos, List<NewAgainImmuneBean.DataBean> dataItems, int count) {
        this.earTagInfos = earTagInfos;
        this.count = count;
        this.dataItems = dataItems;
    }

    public int getCount() {
        return count;
    }

    public List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> getEarTagInfos() {
        return earTagInfos;
    }

    public List<NewAgainImmuneBean.DataBean> getDataItems() {
        return dataItems;
    }
}
