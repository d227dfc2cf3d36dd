/*
 * Sends the required app code and device ID to ask for the mobile service status.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取移动服务状态
 */
@Root(name = "GetMobileServiceStatusRequest")
public class GetMobileServiceStatusRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
}
