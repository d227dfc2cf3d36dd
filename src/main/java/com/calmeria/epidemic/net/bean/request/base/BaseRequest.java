/*
 * Common fields Action, Token, imei and UserId, inherited by request beans that add their own
 * payload list or IDs.
 */
package com.calmeria.epidemic.net.bean.request.base;

public class BaseRequest {
    private String Action;
    private String Token;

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

    private String imei;
    /**
     * UserId is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int    UserId;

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
