/*
 * Maps the server-time reply into an optional Error code and optional Data whose time arrives as a
 * raw string, left for the caller to parse.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取服务器时间
 */
@Root(name = "GetServerTimeResponse")
public class GetServerTimeResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {
        @Element(name = "Time", required = false)
        public String time;
    }
}
