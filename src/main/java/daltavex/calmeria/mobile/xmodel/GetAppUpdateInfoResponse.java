/*
 * Maps the update-info reply into an optional Error code and optional Data with the new version
 * and its URI.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取更新应用信息
 */
@Root(name = "GetAppUpdateInfoResponse")
public class GetAppUpdateInfoResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    /**
     * Prints data and error for logging; Error has no toString of its own, so it shows in the
     * default Object form.
     */
    @Override
    public String toString() {
        return "GetAppUpdateInfoResponse{" +
                "data=" + data +
                ", error=" + error +
                '}';
    }

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {
        @Element(name = "Version", required = false)
        public String version;
        @Element(name = "URI", required = false)
        public String uri;

        /**
         * Quotes uri and version so empty strings stay visible apart from null.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "uri='" + uri + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }
}
