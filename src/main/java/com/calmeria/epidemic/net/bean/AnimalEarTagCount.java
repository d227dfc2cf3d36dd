/*
 * Maps one AnimalEarTagCount XML element to an animal value and its count, both kept as text.
 * Simple XML fails the read if either child is missing.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AnimalEarTagCount")
public class AnimalEarTagCount {
    @Element(required = true, name = "Animal")
    public String animal;

    @Element(required = true, name = "Count")
    public String count;
}
