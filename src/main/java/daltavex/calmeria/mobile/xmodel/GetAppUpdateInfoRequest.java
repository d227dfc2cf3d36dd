/*
 * Carries app code, device ID, account and current version for the update-info request; every
 * field is optional and skipped in the XML when null.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取更新应用信息
 */
@Root(name = "GetAppUpdateInfoRequest")
public class GetAppUpdateInfoRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "DeviceID", required = false)
    public String deviceID;
    @Element(name = "Account", required = false)
    public String account;
    @Element(name = "Version", required = false)
    public String version;
}
