/*
 * Uploads error messages with the app code and device ID; the messages go in a Msg list inside an
 * Error element, and any part left null is not written.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 上传错误信息
 */
@Root(name = "PostAccountDebugInfoRequest")
public class PostAccountDebugInfoRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "DeviceID", required = false)
    public String deviceID;
    @Element(name = "Error", required = false)
    public Error error;

    public static class Error {
        @ElementList(name = "Msg", required = false)
        public List<Object> msg;
    }
}
