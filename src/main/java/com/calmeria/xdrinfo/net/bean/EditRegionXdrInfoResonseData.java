/*
 * Posts a request string to the EditXdrEx endpoint and turns the JSON reply into an
 * EditRegionXdrReponseBean. The constructor puts the string into paramsMap under the key request
 * and then calls BasicParams.setVariable; getParams URL-encodes strParams for
 * HttpRequestServers.postRequest.
 */
package com.calmeria.xdrinfo.net.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.entity.EditRegionXdrReponseBean;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class EditRegionXdrInfoResonseData extends BasicParams {
	public EditRegionXdrInfoResonseData(String request) {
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

	public EditRegionXdrReponseBean getResult() throws IOException {
		String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/EditXdrEx", getParams());
		Type type = new TypeToken<EditRegionXdrReponseBean>() {
		}.getType();
		Log.e("畜主信息", "result = "+result);
		// Gson returns null for an empty reply and throws JsonSyntaxException for malformed JSON;
		// neither case is caught here.
		EditRegionXdrReponseBean value = new Gson().fromJson(result, type);
		return value;
	}

}
