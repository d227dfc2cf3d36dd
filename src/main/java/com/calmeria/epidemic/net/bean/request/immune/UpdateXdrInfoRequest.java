/*
 * Sends an EditXdrEx call. The request string is stored under "request", getParams URL-encodes the
 * inherited strParams, and getResult posts to serviceUrl plus "/EditXdrEx" and returns a plain
 * BaseResponse, as AuthRequest does, rather than a dedicated response type.
 */
package com.calmeria.epidemic.net.bean.request.immune;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

public class UpdateXdrInfoRequest extends BasicParams {

	private final String TAG = UpdateXdrInfoRequest.class.getName();

	/**
	 * TODO 设置参数
	 *
	 */
	public UpdateXdrInfoRequest(String request) {
		// A fresh map per instance must exist before setVariable puts into it.
		paramsMap = new HashMap<>();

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
	public BaseResponse getResult() throws IOException {
		String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/EditXdrEx", getParams());
		BaseResponse retValue = null;
		// A null or empty reply returns null with the raw reply still logged; an IOException from
		// the post propagates to the caller.
		if (!TextUtils.isEmpty(result))//判断返回参数不为空
			retValue = JsonUtil.fromJson(result, new TypeToken<BaseResponse>() {
			});
		Log.e(TAG, "result = " + result);
		return retValue;
	}


}
