/*
 * Serializable holder for a Result code, a Message, a Token and a list of EditXdrReponse entries,
 * each pairing an XdrId with an ImgName, with getters, setters and a toString.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;
import java.util.List;

public class EditRegionXdrReponseBean implements Serializable {
    private int Result;
    private List<EditXdrReponse> List;
    private String Message;
    private String Token;


    public List<EditXdrReponse> getList() {
        return List;
    }

    public String getMessage() {
        return Message;
    }

    public int getResult() {
        return Result;
    }

    public String getToken() {
        return Token;
    }

    public void setList(List<EditXdrReponse> list) {
        // There is no this. here, and the left side still resolves to the field List because the
        // parameter is spelled list in lower case. Renaming the parameter to List would turn this
        // into a self-assignment and leave the field unchanged.
        List = list;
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

    @Override
    public String toString() {
        return "EditRegionXdrReponseBean{" +
                "Result=" + Result +
                ", List=" + List +
                ", Message='" + Message + '\'' +
                ", Token='" + Token + '\'' +
                '}';
    }
}
