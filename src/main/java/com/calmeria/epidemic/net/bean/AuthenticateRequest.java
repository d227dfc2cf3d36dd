/*
 * Builds the login request body. All four children are required, so account, app code, device ID
 * and password must each be set before the bean is serialized.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AuthenticateRequest")
public class AuthenticateRequest {
    @Element(required = true, name = "Account")
    public String account;
    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
    @Element(required = true, name = "Password")
    public String password;
}
