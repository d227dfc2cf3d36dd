/*
 * Carries a list of NewAgainImmuneBean ear-list entries as an event payload. The list is stored
 * and returned exactly as given.
 */
package com.calmeria.epidemic.event;

import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;

import java.util.List;

public class EarListHolder {
    List<NewAgainImmuneBean.DataBean.EarListBean> earLists;

    public EarListHolder(List<NewAgainImmuneBean.DataBean.EarListBean> earLists) {
        this.earLists = earLists;
    }

    public List<NewAgainImmuneBean.DataBean.EarListBean> getEarLists() {
        return earLists;
    }
}
