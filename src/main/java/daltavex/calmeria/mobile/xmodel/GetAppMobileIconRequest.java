/*
 * Asks for the main-screen icon data by app code and device ID; currentDateTime is optional and
 * left out of the XML when null.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取主界面图标信息
 */
@Root(name = "GetAppMobileIconRequest")
public class GetAppMobileIconRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
    @Element(name = "currentDateTime", required = false)
    public String currentDateTime;
}
