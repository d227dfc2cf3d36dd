/*
 * Reads a Count and a Data list of Key/Value entries; each key is text and each value an int, so a
 * missing Value reads as 0.
 */
package com.calmeria.xdrinfo.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 等级选择
 */
@Root(name = "<ResponseOfKeyValueEntity")
public class ResponseOfKeyValueEntity {

    @Element(name = "Count", required = false)
    public int count;

    /**
     * The explicit type makes Simple build each entry as a KeyValueEntity.
     */
    @ElementList(name = "Data", required = false, type = KeyValueEntity.class)
    public List<KeyValueEntity> data;

    public static class KeyValueEntity{
        @Element(name = "Key", required = false)
        public String key;

        @Element(name = "Value", required = false)
        public int value;
    }
}
