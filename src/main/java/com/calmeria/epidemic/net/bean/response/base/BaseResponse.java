/*
 * Holds the message, integer result code and token that the response classes below inherit, each
 * behind a plain getter and setter.
 */
package com.calmeria.epidemic.net.bean.response.base;

public class BaseResponse {
    private String Message;
    /**
     * Reads as 0 until set, since an int field cannot be null.
     */
    private int Result;
    private String Token;

    public String getMessage() {
        return Message;
    }

    public int getResult() {
        return Result;
    }

    public String getToken() {
        return Token;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setToken(String token) {
        Token = token;
    }
}
