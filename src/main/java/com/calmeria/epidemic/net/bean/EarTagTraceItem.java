/*
 * Maps one ear tag trace entry from XML. Every child is optional and kept as raw text, so DateOn
 * and Status are not parsed here, and any missing child leaves its field null.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "EarTagTraceItem")
public class EarTagTraceItem {
    @Element(required = false, name = "Content")
    public String content;

    @Element(required = false, name = "DateOn")
    public String dateOn;

    @Element(required = false, name = "Operator")
    public String operator;

    @Element(required = false, name = "Status")
    public String status;

    @Element(required = false, name = "TagNumber")
    public String tagNumber;

    @Element(required = false, name = "Tool")
    public String tool;
}
