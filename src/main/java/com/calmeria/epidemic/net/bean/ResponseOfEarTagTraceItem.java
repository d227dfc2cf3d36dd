/*
 * Parses an ear-tag trace reply into a string Count and a Data list of EarTagTraceItem entries,
 * which is null when absent.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class ResponseOfEarTagTraceItem {

    @Element(name = "Count", required = false)
    public String count;

    @ElementList(name = "Data", type = EarTagTraceItem.class, required = false) public List<EarTagTraceItem> data;


}
