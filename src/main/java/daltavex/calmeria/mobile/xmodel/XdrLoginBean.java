/*
 * Gson login body whose Action is XDRLogin. The constructor assigns Phone, replacing its preset
 * value, and Code, so a bean built through it carries the caller's values, even null ones.
 */
package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

public class XdrLoginBean {
    public XdrLoginBean(String phone, String code) {
        Phone = phone;
        Code = code;
    }

    @SerializedName("Action")
    private String Action = "XDRLogin";

    @SerializedName("Phone")
    private String Phone = "10000000000";

    @SerializedName("Code")
    private String Code;

    public String getAction() {
        return Action;
    }

    public String getCode() {
        return Code;
    }

    public String getPhone() {
        return Phone;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }


}
