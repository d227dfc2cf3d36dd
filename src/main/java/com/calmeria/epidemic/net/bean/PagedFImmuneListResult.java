/*
 * Wraps one page of PagedCountFIResult rows under the PagingOfPagedCountFI root. Count stays an
 * unparsed string, and Data stays null, not empty, when the reply omits it.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PagingOfPagedCountFI")
public class PagedFImmuneListResult{


    @Element(name = "Count", required = false)
    public String count;
    @ElementList(name = "Data",type = PagedCountFIResult.class,required = false)
    public List<PagedCountFIResult> data;


}
