/*
 * Request bean adding a List of GetRegionXdrs records to the BaseRequest fields.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import com.calmeria.epidemic.entity.GetRegionXdrs;
import com.calmeria.epidemic.net.bean.request.base.BaseRequest;

public class UpdateXdrInfoBean extends BaseRequest {
    private java.util.List<GetRegionXdrs> List;

    public java.util.List<GetRegionXdrs> getList() {
        return List;
    }

    public void setList(java.util.List<GetRegionXdrs> list) {
        List = list;
    }
}
