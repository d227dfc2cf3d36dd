/*
 * Request bean pairing the common BaseRequest fields with a list of GetRegionXdrs records, exposed
 * through plain getList and setList.
 */
package com.calmeria.xdrinfo.net.bean.request.immune;

import com.calmeria.xdrinfo.entity.GetRegionXdrs;
import com.calmeria.xdrinfo.net.bean.request.base.BaseRequest;

import java.util.List;

public class UpdateXdrInfoBean extends BaseRequest {

    private List<GetRegionXdrs> List;

    public List<GetRegionXdrs> getList() {
        return List;
    }

    public void setList(List<GetRegionXdrs> list) {
        List = list;
    }
}
