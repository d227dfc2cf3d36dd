/*
 * Reads the update info reply, in which Data carries a download URI and a version string and Error
 * carries a numeric code. Either block may be absent.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetAppUpdateInfoResponse")
public class GetAppUpdateInfoResponse {
    @Element(required = false, name = "Data")
    public Data data;

    @Element(required = false, name = "Error")
    public Error error;

    public static class Error {
        /**
         * An absent Code leaves 0, which cannot be told apart from a code of 0 actually sent by
         * the server.
         */
        @Element(required = false, name = "Code")
        public int code;
    }

    public static class Data {

        @Element(required = false, name = "URI")
        public String uri;

        @Element(required = false, name = "Version")
        public String version;
    }

}
