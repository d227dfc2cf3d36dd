/*
 * Serializable holder for a UserId, a Token and a list of RegionXdr records, with getters, setters
 * and a toString.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;
import java.util.List;

public class EditRegionXdrRequestBean implements Serializable {

    private int UserId;
    private String Token;
    /**
     * The element type is RegionXdr, whose XdrId and RegionId are int rather than the long and
     * Long used by GetRegionXdrs, so copying records across needs explicit narrowing.
     */
    private List<RegionXdr> List;

    public List<RegionXdr> getList() {
        return List;
    }

    public String getToken() {
        return Token;
    }


    public int getUserId() {
        return UserId;
    }

    public void setList(List<RegionXdr> list) {
        List = list;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // Includes the whole list through RegionXdr.toString, which prints every field of each
        // record, Img included.
        return "EditRegionXdrRequestBean{" +
                "UserId=" + UserId +
                ", Token='" + Token + '\'' +
                ", List=" + List +
                '}';
    }
}
