/*
 * Request bean that adds a list of SynAnimalOwnerBean entries to the common BaseRequest fields.
 */
package com.calmeria.xdrinfo.net.bean.request.immune;

import com.calmeria.xdrinfo.net.bean.request.base.BaseRequest;

import java.util.List;

public class SynAnimalOwner extends BaseRequest {

    /**
     * The field is named List, the same as java.util.List; Java keeps type and variable names
     * apart, so this compiles.
     */
    private List<SynAnimalOwnerBean> List;

    public List<SynAnimalOwnerBean> getList() {
        return List;
    }

    public void setList(List<SynAnimalOwnerBean> list) {
        List = list;
    }

}
