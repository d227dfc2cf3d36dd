/*
 * Holds a GetRegionXdrs list together with Total, Result, Message and Token, with getters, setters
 * and a toString that prints them all. Total is stored apart from the list, so nothing here makes
 * it match the list size.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;
import java.util.List;

public class AnimalOwnerData implements Serializable {
    private int Total;
    private String Message;
    private int Result;
    /**
     * A field named List obscures the type name wherever a variable could fit. Inside this class,
     * a static member of java.util.List cannot be reached by its simple name, while type positions
     * such as this declaration still resolve to the interface.
     */
    private List<GetRegionXdrs> List;
    private String Token;

    public List<GetRegionXdrs> getList() {
        return this.List;
    }

    public String getMessage() {
        return this.Message;
    }

    public int getResult() {
        return this.Result;
    }

    public String getToken() {
        return this.Token;
    }

    public int getTotal() {
        return this.Total;
    }

    public void setList(List<GetRegionXdrs> list) {
        this.List = list;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    /**
     * Prints Total, List, Result, Message and Token in that order, which differs from the field
     * order. For the standard list classes, the list part is built from each element's own
     * toString, so it grows with the list.
     */
    public String toString() {
        return "AnimalOwnerData{Total=" + this.Total + ", List=" + this.List + ", Result=" + this.Result + ", Message='" + this.Message + '\'' + ", Token='" + this.Token + '\'' + '}';
    }
}
