/*
 * Bundles a list of RegionXdr records with a UserId and Token; the class makes no checks, so a
 * null list or token is kept as is and printed by toString as null.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;
import java.util.List;

public class EditRegionXdrRequestBean implements Serializable {
	private List<RegionXdr> List;
	/**
	 * Primitive, so an unset id stays 0.
	 */
	private int UserId;
	private String Token;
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
		return "EditRegionXdrRequestBean{" +
				"UserId=" + UserId +
				", Token='" + Token + '\'' +
				", List=" + List +
				'}';
	}
}
