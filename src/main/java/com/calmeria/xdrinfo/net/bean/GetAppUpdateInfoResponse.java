/*
 * Simple XML mapping of the update-info reply; Data holds Version and URI strings, and Error holds
 * a numeric Code. Every element is optional, so an empty root parses with data and error both
 * null.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppUpdateInfoResponse")
public class GetAppUpdateInfoResponse {

    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "Error", required = false)
    public Error error;

    public static class Data {

        @Element(name = "Version", required = false)
        public String version;

        @Element(name = "URI", required = false)
        public String uri;

    }

    public static class Error {

        @Element(name = "Code", required = false)
        public int code;

    }

}
