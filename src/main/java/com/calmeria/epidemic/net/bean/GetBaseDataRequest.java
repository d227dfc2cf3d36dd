/*
 * Builds the base data request. All four children are required, so the boxed Timestamp must be
 * non-null when the bean is written, and Types travels as a single string.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetBaseDataRequest")
public class GetBaseDataRequest {

    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
    @Element(required = true, name = "Timestamp")
    public Long timestamp;
    @Element(required = true, name = "Types")
    public String types;

}
