/*
 * Holds the captcha reply code, which must be present for the reply to parse.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取手机验证码
 */
@Root(name = "GetPhoneCaptchaResponse")
public class GetPhoneCaptchaResponse {
    @Element(name = "Code")
    public int code;
}
