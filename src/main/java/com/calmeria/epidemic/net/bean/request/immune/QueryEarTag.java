/*
 * Request bean adding int AnimalId and XdrId filters to the BaseRequest fields; both default to 0
 * when never set.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import com.calmeria.epidemic.net.bean.request.base.BaseRequest;

public class QueryEarTag extends BaseRequest {
    private int AnimalId;
    private int XdrId;

    public int getAnimalId() {
        return AnimalId;
    }

    public int getXdrId() {
        return XdrId;
    }

    public void setAnimalId(int animalId) {
        AnimalId = animalId;
    }

    public void setXdrId(int xdrId) {
        XdrId = xdrId;
    }
}
