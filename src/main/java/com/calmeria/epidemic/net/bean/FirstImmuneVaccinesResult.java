/*
 * Maps the ArrayOfImV reply, in which Count is kept as text and Data wraps the ImV entries. Either
 * child may be absent, which leaves its field null.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfImV")
public class FirstImmuneVaccinesResult {
    @Element(required = false, name = "Count")
    public String count;

    @ElementList(required = false, type = ImV.class, name = "Data")
    public List<ImV> data;
}
