/*
 * Posts a request string to the QueryXdr endpoint and parses the JSON reply into AnimalOwnerData.
 * The string goes into paramsMap under the key request before BasicParams.setVariable runs, and
 * getParams URL-encodes strParams for the post.
 */
package com.calmeria.xdrinfo.net.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.entity.AnimalOwnerData;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class GetRegionXdrsResponseData extends BasicParams {
	public GetRegionXdrsResponseData(String request) {
		setVariable(request);
	}

	private void setVariable(String request) {
		paramsMap.put("request", request);
		super.setVariable();
	}

	@Override
	public String getParams() {
		return URLEncoder.encode(strParams);
	}

	public AnimalOwnerData getResult() throws IOException {
		String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/QueryXdr", getParams());
		Type type = new TypeToken<AnimalOwnerData>() {
		}.getType();
		Log.e("畜主信息", "result = "+result);
		// Gson yields null for an empty reply and throws JsonSyntaxException on malformed JSON;
		// both reach the caller unchanged.
		AnimalOwnerData value = new Gson().fromJson(result, type);
		return value;
	}

}
