/*
 * Requests base data by app code, device ID and a Types string; all three are required, so none
 * may be null when written.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取基础资料-轻量级
 */
@Root(name = "GetBaseDataRequest")
public class GetBaseDataRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
    @Element(name = "Types", required = true)
    public String types;
}
