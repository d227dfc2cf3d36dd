/*
 * Simple XML mapping of a Tag element with ID and No strings, plus a separately attached list of
 * TEartagImmuneVaccine records.
 */
package com.calmeria.epidemic.net.bean;

import daltavex.calmeria.mobile.dao.business.TEartagImmuneVaccine;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Tag")
public class TagResult implements Serializable {
    @Element(name = "ID", required = false)
    public String iD;

    @Element(name = "No", required = false)
    public String no;

    /**
     * Has no Simple XML annotation, so the serializer skips it; it is filled only through
     * setTeivs.
     */
    private ArrayList<TEartagImmuneVaccine> teivs;

    public ArrayList<TEartagImmuneVaccine> getTeivs() {
        return teivs;
    }

    public void setTeivs(ArrayList<TEartagImmuneVaccine> teivs) {
        this.teivs = teivs;
    }
}
