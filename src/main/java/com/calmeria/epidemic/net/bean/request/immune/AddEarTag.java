/*
 * Request bean adding an EarTags list of strings to the common BaseRequest fields.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import com.calmeria.epidemic.net.bean.request.base.BaseRequest;

import java.util.List;

public class AddEarTag extends BaseRequest {
    private List<String> EarTags;

    public List<String> getEarTags() {
        return EarTags;
    }

    public void setEarTags(List<String> earTags) {
        EarTags = earTags;
    }
}
