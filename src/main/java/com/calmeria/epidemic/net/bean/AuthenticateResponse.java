/*
 * Reads the login reply from XML, which carries a Data block, an Error block, or both. Each block
 * is optional, so one that is not sent stays null and callers must check which one arrived.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AuthenticateResponse")
public class AuthenticateResponse {
    @Element(required = false, name = "Data")
    public Data data;

    @Element(required = false, name = "Error")
    public Error error;

    public static class Error {
        /**
         * Code is a primitive, so an Error element without a Code child reads as 0.
         */
        @Element(required = false, name = "Code")
        public int code;
    }

    public static class Data {
        @Element(required = false, name = "Account")
        public long account;

        /**
         * AgencyName and Name are required, so a Data element lacking either one makes the whole
         * read fail. The other members instead fall back to 0 or null.
         */
        @Element(required = true, name = "AgencyName")
        public String agencyName;
        @Element(required = false, name = "AgencyID")
        public int agencyID;
        @Element(required = false, name = "Avatar")
        public String avatar;
        @Element(required = false, name = "RegionID")
        public int regionID;
        @Element(required = true, name = "Name")
        public String name;
    }
}
