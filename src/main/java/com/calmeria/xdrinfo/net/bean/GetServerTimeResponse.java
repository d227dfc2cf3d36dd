/*
 * Simple XML mapping of the server-time reply; Data holds Time as an unparsed string and Error a
 * numeric Code, both optional, so a reply with neither leaves both fields null.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetServerTimeResponse")
public class GetServerTimeResponse {

    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "Error", required = false)
    public Error error;

    public static class Data {

        @Element(name = "Time", required = false)
        public String time;

    }

    public static class Error {

        @Element(name = "Code", required = false)
        public int code;

    }

}
