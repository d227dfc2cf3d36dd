/*
 * Maps the device-binding reply into an optional Error code and optional Data with a scan type and
 * member code.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 绑定设备接口
 */

@Root(name = "PostDeviceRegistrationInfoResponse")
public class PostDeviceRegistrationInfoResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {
        /**
         * Reads as 0 when the reply leaves ScanType out.
         */
        @Element(name = "ScanType", required = false)
        public int scanType;
        @Element(name = "MemberCode", required = false)
        public String memberCode;
    }
}
