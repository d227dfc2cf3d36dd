/*
 * Uploads log messages with the app code and device ID, placing them in a Msg list inside a Log
 * element; fields left null are not written.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 上传日志信息
 */
@Root(name = "PostAccountLogInfoRequest")
public class PostAccountLogInfoRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "DeviceID", required = false)
    public String deviceID;
    @Element(name = "Log", required = false)
    public Log log;

    public static class Log {
        @ElementList(name = "Msg", required = false)
        public List<Object> msg;
    }

}
