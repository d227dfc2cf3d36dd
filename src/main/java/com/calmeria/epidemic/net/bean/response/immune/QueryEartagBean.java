/*
 * Describes one entry of the list in QueryEartagResponse: an Immuned value kept as a string, a
 * list of ear tag strings and a user name. All are plain fields with no checks.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import java.util.List;

public class QueryEartagBean {
    private String Immuned;
    private java.util.List<String> EarTags;
    private String UserName;

    public List<String> getEarTags() {
        return EarTags;
    }

    public String getImmuned() {
        return Immuned;
    }

    public String getUserName() {
        return UserName;
    }

    public void setEarTags(List<String> earTags) {
        EarTags = earTags;
    }

    public void setImmuned(String immuned) {
        Immuned = immuned;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

}
