/*
 * Collects the SearchEarTagResult entries of one search page, together with a string Count. A
 * missing Data element leaves the list null.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class PagingOfSearchEarTagResult {

    @Element(name = "Count", required = false)
    public String count;

    @ElementList(name = "Data", type = SearchEarTagResult.class, required = false) public List<SearchEarTagResult> data;

}
