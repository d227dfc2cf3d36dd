/*
 * Holds the device status code; Status is required, so a reply without it fails to parse.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取移动设备状态
 */
@Root(name = "GetMobileDeviceStatusResponse")
public class GetMobileDeviceStatusResponse {
    @Element(name = "Status")
    public int status;
}
