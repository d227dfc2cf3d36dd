/*
 * Gson request body asking the server to send a code: Action starts as SendCode and the
 * constructor fills Phone, serialized under the keys Action and Phone.
 */
package daltavex.calmeria.mobile.xmodel;

import com.google.gson.annotations.SerializedName;

public class SmsCodeBean {

    public SmsCodeBean(String phone) {
        Phone = phone;
    }

    @SerializedName("Action")
    private String Action = "SendCode";

    @SerializedName("Phone")
    private String Phone;

    public String getAction() {
        return Action;
    }

    public String getPhone() {
        return Phone;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

}
