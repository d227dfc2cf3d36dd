/*
 * Maps the reply key "Data" onto an update-version payload, on top of the result, code, message
 * and notice fields from BasicResponse.
 */
package com.calmeria.xdrinfo.net.bean.response;

import com.google.gson.annotations.SerializedName;

import com.calmeria.xdrinfo.net.bean.UpdateVerInfo;
import com.calmeria.xdrinfo.params.BasicResponse;

public class UpdateVersionResponse extends BasicResponse {

	@SerializedName("Data")
	private UpdateVerInfo updateVerInfo;

	public UpdateVerInfo getUpdateVerInfo() {
		return updateVerInfo;
	}
}
