package com.calmeria.xdrinfo.net.bean.response;

import b.c.a.v.c_2;

import com.calmeria.xdrinfo.net.bean.UpdateVerInfo;
import com.calmeria.xdrinfo.params.BasicResponse;

/**
 * Response payload sits under the JSON key "Data"; base fields come from BasicResponse.
 */
public class UpdateVersionResponse extends BasicResponse {

	@c_2("Data")
	private UpdateVerInfo updateVerInfo;

	public UpdateVerInfo getUpdateVerInfo() {
		return updateVerInfo;
	}
}
