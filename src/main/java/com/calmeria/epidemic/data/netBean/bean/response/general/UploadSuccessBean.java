/*
 * Holds only the Result code and Message of a reply. A missing Result reads 0 and a missing
 * Message stays null.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

public class UploadSuccessBean {

    private int Result;
    private String Message;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
