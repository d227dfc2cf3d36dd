/*
 * Sends an AddEarTag call. The constructor wraps the given request string under the key "request",
 * getParams URL-encodes the inherited strParams, and getResult posts it to AppConfig.serviceUrl
 * plus "/AddEarTag" and maps the JSON reply to AddEarTagResponse.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.immune.AddEarTagResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 免疫平台，添加耳标
 */
public class AddEarTagRequest extends BasicParams {

	private final String TAG = AddEarTagRequest.class.getName();

	/**
	 * TODO 设置参数
	 *
	 */
	public AddEarTagRequest(String request) {
		// Each instance gets its own map before the single entry is put.
		paramsMap = new HashMap<String, String>();

		setVariable(request);

	}

	/**
	 * TODO 设置参数
	 *
	 */
	private void setVariable(String request) {
		//网络请求数据
		paramsMap.put("request", request);
		super.setVariable();
	}

	/**
	 * 获取参数
	 *
	 */
	@Override
	public String getParams() {
		return URLEncoder.encode(strParams);
	}

	/**
	 * 返回结果
	 */
	public AddEarTagResponse getResult() throws IOException {
		String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/AddEarTag", getParams());
		AddEarTagResponse retValue = null;
		// A null or empty reply leaves retValue null; an IOException from the post propagates to
		// the caller.
		if (!TextUtils.isEmpty(result))
			retValue = JsonUtil.fromJson(result, new TypeToken<AddEarTagResponse>() {
			});
		Log.e(TAG, "result = " + result);
		return retValue;
	}
}
