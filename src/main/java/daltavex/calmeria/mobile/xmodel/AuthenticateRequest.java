/*
 * Holds the login request written as an AuthenticateRequest XML element, with app code, account,
 * password and two integer flags; every field is required, so a null string makes Simple XML
 * reject the object when it is written.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 身份驗證
 */
@Root(name = "AuthenticateRequest")
public class AuthenticateRequest {


    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "LogonType", required = true)
    public int loginType = 0;
    @Element(name = "Account", required = true)
    public String account;
    @Element(name = "Password", required = true)
    public String password;
    @Element(name = "IsNotIMEIAuth", required = true)
    public int checkDevice = 1;
}
