/*
 * Sends app code and device ID, both required, to ask for the mobile device's status.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取移动设备状态
 */
@Root(name = "GetMobileDeviceStatusRequest")
public class GetMobileDeviceStatusRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
}
