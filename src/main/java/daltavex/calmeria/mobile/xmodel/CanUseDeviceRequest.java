/*
 * Carries the app code and the device's IMEI and MAC to ask whether this device may be used; all
 * three are optional.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取设备使用权限
 */
@Root(name = "CanUseDeviceRequest")
public class CanUseDeviceRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "IMEI", required = false)
    public String imei;
    @Element(name = "MAC", required = false)
    public String mac;
}
