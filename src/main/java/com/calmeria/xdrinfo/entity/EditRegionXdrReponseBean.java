/*
 * Carries the reply of the EditXdrEx call, built in EditRegionXdrInfoResonseData.getResult by
 * Gson, which matches JSON keys to these field names exactly.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;
import java.util.List;

public class EditRegionXdrReponseBean implements Serializable {
	/**
	 * Being a primitive, Result reads 0 both when the reply sends 0 and when it omits the key.
	 */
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
