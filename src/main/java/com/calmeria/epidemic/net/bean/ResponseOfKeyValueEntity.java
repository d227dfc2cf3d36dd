/*
 * Parses a reply of key/value pairs into an int Count and a Data list of KeyValueEntity entries
 * with string keys and int values.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="<ResponseOfKeyValueEntity")
public class ResponseOfKeyValueEntity {


    @Element(name = "Count", required = false)
    public int count;

    @ElementList(name = "Data", type = KeyValueEntity.class,required = false)  public List<KeyValueEntity> data;



    public static class KeyValueEntity{
        @Element(name = "Key",required = false)  public String key;
       /**
        * Value is a primitive int, so a missing element reads as 0 and non-numeric text fails the
        * parse.
        */
       @Element(name = "Value",required = false)  public int value;
    }
}
