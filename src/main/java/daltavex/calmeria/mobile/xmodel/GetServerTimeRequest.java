/*
 * Sends the required app code and device ID to ask for the server's current time.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取服务器时间
 */
@Root(name = "GetServerTimeRequest")
public class GetServerTimeRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
}
