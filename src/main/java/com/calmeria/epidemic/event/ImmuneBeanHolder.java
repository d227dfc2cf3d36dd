/*
 * Wraps the NewAgainImmuneBean data items as an event object and returns the list it was given.
 */
package com.calmeria.epidemic.event;

import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;

import java.util.List;

public class ImmuneBeanHolder {
    private List<NewAgainImmuneBean.DataBean> items;

    public ImmuneBeanHolder(List<NewAgainImmuneBean.DataBean> items) {
        this.items = items;
    }

    public List<NewAgainImmuneBean.DataBean> getItems() {
        return items;
    }
}
