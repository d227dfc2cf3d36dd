/*
 * Plain holder for the UserId, Token, imei and Action values shared by the request beans that
 * extend it, with no logic beyond getters and setters.
 */
package com.calmeria.xdrinfo.net.bean.request.base;

public class BaseRequest {

    /**
     * UserId is an int, so an id that was never set reads as 0.
     */
    private int UserId;
    private String Token;
    private String imei;
    private String Action;

    public String getAction() {
        return Action;
    }

    public String getImei() {
        return imei;
    }

    public String getToken() {
        return Token;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
