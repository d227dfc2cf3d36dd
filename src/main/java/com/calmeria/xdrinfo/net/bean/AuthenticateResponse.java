/*
 * Simple XML mapping of the AuthenticateResponse reply; Data and Error are both optional, so a
 * reply carrying only one of them still parses.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AuthenticateResponse")
public class AuthenticateResponse {

    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "Error", required = false)
    public Error error;

    public static class Data {

        @Element(name = "Name", required = true)
        public String name;

        @Element(name = "Avatar", required = false)
        public String avatar;

        /**
         * Read as a long, so the Account value must be numeric, even though AuthenticateRequest
         * sends its account as a string.
         */
        @Element(name = "Account", required = false)
        public long account;

        @Element(name = "RegionID", required = false)
        public int regionID;

        @Element(name = "AgencyID", required = false)
        public int agencyID;

        @Element(name = "AgencyName", required = true)
        public String agencyName;

    }

    public static class Error {

        @Element(name = "Code", required = false)
        public int code;

    }

}
