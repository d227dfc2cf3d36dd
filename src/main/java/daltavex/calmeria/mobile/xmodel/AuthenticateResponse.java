/*
 * Maps the login reply into an optional Error with a numeric code and optional Data with the
 * user's account, name, avatar, region and agency; an absent part leaves its field null.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 身份驗證應答
 */
@Root(name = "AuthenticateResponse")
public class AuthenticateResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data = null;

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {
        //专属码
        @Element(name = "Account", required = false)
        public long account;
        /**
         * Name and AgencyName are required, so a Data element without either one fails to parse.
         */
        @Element(name = "Name", required = true)
        public String name;
        @Element(name = "Avatar", required = false)
        public String avatar;
        @Element(name = "RegionID", required = false)
        public int regionID;
        @Element(name = "AgencyID", required = false)
        public int agencyID;
        @Element(name = "AgencyName", required = true)
        public String agencyName;
    }
}
