/*
 * Posts the given string under the request key to the QueryXdr endpoint and decodes the JSON reply
 * with Gson into AnimalOwnerData. Construction fills the inherited paramsMap and then calls the
 * parent setVariable. getResult URL-encodes strParams, posts it, logs the raw reply and parses it.
 */
package com.calmeria.epidemic.net.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.entity.AnimalOwnerData;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

/**
 *
 * 获取区域畜主信息
 *
 */
public class GetRegionXdrsResponseData extends BasicParams {

	public GetRegionXdrsResponseData(String regionID) {
		setVariable(regionID);
	}

	private void setVariable(String regionID) {
		paramsMap.put("request", regionID);
		super.setVariable();
	}

	@Override
	public String getParams() {
		// The one-argument URLEncoder.encode uses the platform default charset.
		return URLEncoder.encode(this.strParams);
	}

	public AnimalOwnerData getResult() throws IOException {
		String url = AppConfig.serviceUrl + "/QueryXdr";
		String result = HttpRequestServers.postRequest(url, getParams());
		// The anonymous TypeToken subclass captures AnimalOwnerData as the target type for Gson.
		Type type = new TypeToken<AnimalOwnerData>() {
		}.getType();
		Log.e("畜主信息", "result = "+result);
		// Gson returns null when the reply is empty, and an IOException from the post reaches the
		// caller.
		return new Gson().fromJson(result, type);
	}

}
