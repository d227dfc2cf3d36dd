/*
 * Serializable set of request values: Name and Tel strings, Index, Type, RegionId, a list of
 * integer ids and a Token, with only getters and setters.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;
import java.util.List;

public class RegionXdrsRequestBean implements Serializable {
    private String Name;
    private String Tel;
    /**
     * Index, Type and RegionId are primitives that default to 0 when never set, so zero cannot be
     * told apart from unset.
     */
    private int Index;
    private int Type;
    private int RegionId;
    /**
     * IdList stays null until setIdList is called, and getIdList then returns null rather than an
     * empty list.
     */
    private List<Integer> IdList;
    /**
     * No toString is defined, so printing an instance shows only the class name and hash code from
     * Object.
     */
    private String Token;

    public List<Integer> getIdList() {
    	return IdList;
    }

    public int getIndex() {
    	return Index;
    }

    public String getName() {
    	return Name;
    }

    public int getRegionId() {
    	return RegionId;
    }

    public String getTel() {
    	return Tel;
    }

    public String getToken() {
    	return Token;
    }

    public int getType() {
    	return Type;
    }

    public void setIdList(List<Integer> idList) {
    	IdList = idList;
    }

    public void setIndex(int index) {
    	Index = index;
    }

    public void setName(String name) {
    	Name = name;
    }

    public void setRegionId(int regionId) {
    	RegionId = regionId;
    }

    public void setTel(String tel) {
    	Tel = tel;
    }

    public void setToken(String token) {
    	Token = token;
    }

    public void setType(int type) {
    	Type = type;
    }
}
