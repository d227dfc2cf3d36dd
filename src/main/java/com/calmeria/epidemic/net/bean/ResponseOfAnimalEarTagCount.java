/*
 * Parses an animal ear-tag count reply into a string Count and a Data list of AnimalEarTagCount
 * entries, which is null when the reply omits it.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class ResponseOfAnimalEarTagCount {

    @Element(name = "Count", required = false)
    public String count;

    @ElementList(name = "Data", type = AnimalEarTagCount.class, required = false) public List<AnimalEarTagCount> data;


}
