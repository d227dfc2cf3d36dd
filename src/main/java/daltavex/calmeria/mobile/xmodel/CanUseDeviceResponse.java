/*
 * Maps the device-permission reply into an optional Error code and optional Data with member code,
 * account, SIM card serial, phone number and scan type.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CanUseDeviceResponse")
public class CanUseDeviceResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {
        @Element(name = "MemberCode", required = false)
        public String memberCode;
        @Element(name = "Account", required = false)
        public String account;
        @Element(name = "PhoneCardSerial", required = false)
        public String phoneCardSerial;
        @Element(name = "PhoneNumber", required = false)
        public String phoneNumber;
        /**
         * A primitive int, so it stays 0 when the reply has no ScanType element.
         */
        @Element(name = "ScanType", required = false)
        public int scanType;
    }
}
