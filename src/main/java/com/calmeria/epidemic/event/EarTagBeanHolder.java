/*
 * Wraps a list of NewEarTagBean data items as an event object and hands back the same list
 * reference it received.
 */
package com.calmeria.epidemic.event;

import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;

import java.util.List;

public class EarTagBeanHolder {
    private List<NewEarTagBean.DataBean> items;

    public EarTagBeanHolder(List<NewEarTagBean.DataBean> items) {
        this.items = items;
    }

    public List<NewEarTagBean.DataBean> getItems() {
        return items;
    }
}
