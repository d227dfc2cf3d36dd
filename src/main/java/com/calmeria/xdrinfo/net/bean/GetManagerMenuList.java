/*
 * Fetches menu data for one user. The userId goes into paramsMap before BasicParams.setVariable
 * runs, and getParams URL-encodes strParams; getResult posts that to PullResource and has JsonUtil
 * parse the reply into a ManagerMenuList.
 */
package com.calmeria.xdrinfo.net.bean;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.entity.ManagerMenuList;
import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.JsonUtil;

import java.io.IOException;
import java.net.URLEncoder;

public class GetManagerMenuList extends BasicParams {
	public GetManagerMenuList(String userId) {
		setVariable(userId);
	}

	private void setVariable(String userId) {
		paramsMap.put("userId", userId);
		super.setVariable();
	}

	@Override
	public String getParams() {
		return URLEncoder.encode(strParams);
	}

	public ManagerMenuList getResult() throws IOException {
		String result = HttpRequestServers.postRequest(AppConfig.serviceUrl + "/PullResource", getParams());
		Log.e("GetManagerMenuList", result);
		// The anonymous TypeToken subclass captures ManagerMenuList as the target type that
		// JsonUtil receives.
		ManagerMenuList value = JsonUtil.fromJson(result, new TypeToken<ManagerMenuList>() {
		});
		return value;
	}
}
