/*
 * Carries the reply of the QueryXdr call; GetRegionXdrsResponseData.getResult hands the raw JSON
 * to Gson, which fills each field from the JSON key with exactly the same name and case, so
 * renaming a field stops it being read.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;
import java.util.List;

public class AnimalOwnerData implements Serializable {
	private int Total;
	/**
	 * Gson leaves this null when the reply has no List key, so callers must check it before
	 * iterating.
	 */
	private List<GetRegionXdrs> List;
	private int Result;
	private String Message;
	private String Token;
	public List<GetRegionXdrs> getList() {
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
	public int getTotal() {
		return Total;
	}
	public void setList(List<GetRegionXdrs> list) {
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
	public void setTotal(int total) {
		Total = total;
	}
	@Override
	public String toString() {
		return "AnimalOwnerData{" +
				"Total=" + Total +
				", List=" + List +
				", Result=" + Result +
				", Message='" + Message + '\'' +
				", Token='" + Token + '\'' +
				'}';
	}
}
