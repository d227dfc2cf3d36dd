/*
 * Asks whether this device may be bound, sending app code, IMEI and MAC; all are optional and
 * omitted from the XML when null.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 检查设备是否可以绑定
 */
@Root(name = "PostDeviceScanRegistrationStatusRequest")
public class PostDeviceScanRegistrationStatusRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "IMEI", required = false)
    public String imei;
    @Element(name = "MAC", required = false)
    public String mac;
}
