/*
 * XML body for authentication, mapped by Simple XML to an AuthenticateRequest root with four
 * elements; each is required, so writing it with any field null throws.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AuthenticateRequest")
public class AuthenticateRequest {

    @Element(name = "AppCode", required = true)
    public String appCode;

    @Element(name = "DeviceID", required = true)
    public String deviceID;

    @Element(name = "Account", required = true)
    public String account;

    @Element(name = "Password", required = true)
    public String password;

}
