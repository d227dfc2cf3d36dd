/*
 * Wraps one page of PagedCountSIResult rows under the PagingOfPagedCountSI root. It keeps Count as
 * a string and leaves Data null when the reply omits it.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfPagedCountSI")
public class PagedSImmuneListResult{


    @Element(name = "Count", required = false)
    public String count;
    @ElementList(name = "Data",type = PagedCountSIResult.class,required = false)
    public List<PagedCountSIResult> data;


}
