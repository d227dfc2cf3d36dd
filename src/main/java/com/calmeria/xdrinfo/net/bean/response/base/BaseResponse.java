/*
 * Holds the result code, error message and token carried by a server reply, exposed through plain
 * getters and setters, with no checks on any value.
 */
package com.calmeria.xdrinfo.net.bean.response.base;

public class BaseResponse {

    /** 异常内容 */
    private String Message;
    /** 执行结果 */
    private int Result;
    private String Token;

    public String getMessage() {
        return Message;
    }

    public int getResult() {
        return Result;
    }

    public String getToken() { return Token; }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setToken(String token) { this.Token = token; }
}
