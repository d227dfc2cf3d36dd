/*
 * Request bean adding a List of SynAnimalOwnerBean entries, each an XdrId with a Modified value,
 * to the BaseRequest fields.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import com.calmeria.epidemic.net.bean.request.base.BaseRequest;

public class SynAnimalOwner extends BaseRequest {

    private java.util.List<SynAnimalOwnerBean> List;

    public java.util.List<SynAnimalOwnerBean> getList() {
        return List;
    }

    public void setList(java.util.List<SynAnimalOwnerBean> list) {
        List = list;
    }
}
