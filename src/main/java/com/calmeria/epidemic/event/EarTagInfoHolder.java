/*
 * Bundles ear-tag info entries, the NewEarTagBean data items and a count into one event object.
 * All three values are set only in the constructor and read through getters, and nothing checks
 * that count matches the size of either list.
 */
package com.calmeria.epidemic.event;

import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;

import java.util.List;

public class EarTagInfoHolder {
    private List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfos;
    private List<NewEarTagBean.DataBean> items;
    private int count;

    public EarTagInfoHolder(List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfos, List<NewEarTagBean.DataBean> items, int count) {
        this.earTagInfos = earTagInfos;
        this.count = count;
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> getEarTagInfos() {
        return earTagInfos;
    }

    public List<NewEarTagBean.DataBean> getItems() {
        return items;
    }
}
