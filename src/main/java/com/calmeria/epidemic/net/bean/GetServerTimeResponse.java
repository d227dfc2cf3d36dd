/*
 * Reads the server time reply, in which Data holds the time as unparsed text and Error holds a
 * numeric code. Both blocks are optional, so a missing one stays null.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetServerTimeResponse")
public class GetServerTimeResponse {

    @Element(required = false, name = "Error")
    public Error error;

    @Element(required = false, name = "Data")
    public Data data;

    public static class Error {
        @Element(required = false, name = "Code")
        public int code;
    }

    public static class Data {
        @Element(required = false, name = "Time")
        public String time;
    }
}
