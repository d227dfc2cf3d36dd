/*
 * Pairs an int XdrId, 0 when unset, with a Modified string; one entry of the SynAnimalOwner list.
 */
package com.calmeria.epidemic.net.bean.request.immune;

public class SynAnimalOwnerBean {

    private String Modified;
    private int    XdrId;

    public String getModified() {
        return Modified;
    }

    public int getXdrId() {
        return XdrId;
    }

    public void setModified(String modified) {
        Modified = modified;
    }

    public void setXdrId(int xdrId) {
        XdrId = xdrId;
    }
}
