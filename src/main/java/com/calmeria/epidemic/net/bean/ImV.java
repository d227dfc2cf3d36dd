/*
 * Maps one vaccine use record inside the ArrayOfImV list: ID, vaccine, batch, amount, unit and
 * type. All are optional strings, so Amount is not parsed as a number here. The class is
 * Serializable, so these records can be passed inside an Intent.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ImV")
public class ImV implements Serializable {

    @Element(required = false, name = "ID")
    public String iD;

    @Element(required = false, name = "Vaccine")
    public String vaccine;

    @Element(required = false, name = "Batch")
    public String batch;

    @Element(required = false, name = "Amount")
    public String amount;

    @Element(required = false, name = "Unit")
    public String unit;

    @Element(required = false, name = "Type")
    public String type;
}
