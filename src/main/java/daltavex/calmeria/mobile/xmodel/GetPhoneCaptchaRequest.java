/*
 * Asks for a phone verification code for a phone number, sending app code, IMEI and MAC alongside;
 * every field is optional and omitted when null.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取手机验证码
 */
@Root(name = "GetPhoneCaptchaRequest")
public class GetPhoneCaptchaRequest {
    @Element(name = "AppCode", required = false)
    public String appCode;
    @Element(name = "IMEI", required = false)
    public String imei;
    @Element(name = "MAC", required = false)
    public String mac;
    @Element(name = "PhoneNumber", required = false)
    public String phoneNumber;

}
