/*
 * Holds the bind-check reply code; Code is required, so a reply without it fails to parse.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 检查设备是否可以绑定
 */
@Root(name = "PostDeviceScanRegistrationStatusResponse")
public class PostDeviceScanRegistrationStatusResponse {
    @Element(name = "Code")
    public int code;
}
