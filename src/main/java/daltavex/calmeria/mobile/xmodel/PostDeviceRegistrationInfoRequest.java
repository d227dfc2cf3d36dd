/*
 * Registers this device against an account by sending the account, password, IMEI, MAC, phone
 * number, SIM card serial and phone captcha. Every field is optional, so null fields are simply
 * omitted from the XML rather than rejected.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 绑定设备接口
 * 通过账号、密码、手机号码、设备MAC码、设备IMEI码 登记到服务器与设备绑定
 */
@Root(name = "PostDeviceRegistrationInfoRequest")
public class PostDeviceRegistrationInfoRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "Account", required = false)
    public String account;
    @Element(name = "Password", required = false)
    public String password;
    @Element(name = "IMEI", required = false)
    public String imei;
    @Element(name = "MAC", required = false)
    public String mac;
    @Element(name = "PhoneNumber", required = false)
    public String phoneNumber;
    @Element(name = "PhoneCardSerial", required = false)
    public String phoneCardSerial;
    @Element(name = "PhoneCaptcha", required = false)
    public String phoneCaptcha;
}
