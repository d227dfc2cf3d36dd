/*
 * Maps a first-immune record read from an FI element into optional string fields. The class is
 * Serializable, so an instance can be passed in an Intent extra or a Bundle.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FI")
public class FirstImmuneResult implements Serializable {
    @Element(required = false, name = "Animal")
    public String animal;

    /**
     * The explicit XML name keeps the mapping to the AnimalType element independent of this
     * field's capitalised Java name.
     */
    @Element(required = false, name = "AnimalType")
    public String AnimalType;

    @Element(required = false, name = "Apc")
    public String apc;

    @Element(required = false, name = "ID")
    public String iD;

    @Element(required = false, name = "TagCount")
    public String tagCount;

    @Element(required = false, name = "TimeStamp")
    public String timestamp;

    @Element(required = false, name = "Xdr")
    public String xdr;
}
