/*
 * Fetches configuration for a user. The user ID is stored under "userId", getParams URL-encodes
 * the inherited strParams, and getResult posts to AppConfig.serviceUrl plus "/GetConfig" and
 * parses a GetConfigResponse.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.immune.GetConfigResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 免疫平台，获取配置数据
 */

public class GetConfigRequest extends BasicParams {

	private final String TAG = GetConfigRequest.class.getName();

	/**
	 * TODO 设置参数
	 *
	 */
	public GetConfigRequest(String userId) {
		// A new map per instance, created before setVariable writes the userId entry.
		paramsMap = new HashMap<>();

		setVariable(userId);

	}

	/**
	 * TODO 设置参数
	 *
	 */
	private void setVariable(String userId) {
		//网络请求数据
		paramsMap.put("userId", userId);
		super.setVariable();
	}

	/**
	 * 获取参数
	 *
	 */
	@Override
	public String getParams() {
		// The one-argument URLEncoder.encode uses the platform default charset, so a space becomes
		// "+" and non-ASCII text depends on that charset.
		return URLEncoder.encode(strParams);
	}

	/**
	 * 返回结果
	 */
	public GetConfigResponse getResult() throws IOException {
		String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/GetConfig", getParams());
		GetConfigResponse retValue = null;
		if (!TextUtils.isEmpty(result))//判断返回参数不为空
			retValue = JsonUtil.fromJson(result, new TypeToken<GetConfigResponse>() {
			});
		Log.e(TAG, "result = " + result);
		return retValue;
	}
}
