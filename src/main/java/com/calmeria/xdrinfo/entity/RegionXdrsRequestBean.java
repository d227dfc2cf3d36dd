/*
 * Collects filter values, namely IdList, paging Index, Type, RegionId, Name and Tel, together with
 * a Token. It has no toString, so logging it prints only the default class name and hash code.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;
import java.util.List;

public class RegionXdrsRequestBean implements Serializable {
	private List<Integer> IdList;
	/**
	 * Primitive ints default to 0, so an unset Index, Type or RegionId reads as 0.
	 */
	private int Index;
	private int Type;
	private int RegionId;
	private String Token;
	private String Name;
	private String Tel;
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
