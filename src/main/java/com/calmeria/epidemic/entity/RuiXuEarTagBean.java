package com.calmeria.epidemic.entity;

/**
 * An ear tag read by the SmartAHC ear-tag pliers.
 */
public class RuiXuEarTagBean {
    private String eartag;

    public String getEartag() {
        return eartag;
    }

    public void setEartag(String eartag) {
        this.eartag = eartag;
    }

    @Override
    public String toString() {
        // Shows "eartag=null" when no tag has been set.
        return "RuiXuEarTagBean [eartag=" + eartag + "]";
    }
}
