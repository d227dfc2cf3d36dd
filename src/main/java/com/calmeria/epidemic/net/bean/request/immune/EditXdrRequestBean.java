/*
 * Request bean adding a List of EditXdrBean records to the BaseRequest fields.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import com.calmeria.epidemic.data.netBean.bean.request.immune.EditXdrBean;
import com.calmeria.epidemic.net.bean.request.base.BaseRequest;

import java.util.List;

public class EditXdrRequestBean extends BaseRequest {
    /**
     * A field named List does not hide the type name; Java keeps field and type names apart.
     */
    private List<EditXdrBean> List;

    public List<EditXdrBean> getList() {
        return List;
    }

    public void setList(java.util.List<EditXdrBean> list) {
        List = list;
    }
}
