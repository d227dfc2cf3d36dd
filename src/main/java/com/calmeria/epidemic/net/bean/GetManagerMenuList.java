/*
 * Posts a user ID to the PullResource endpoint and parses the JSON reply into a ManagerMenuList
 * via JsonUtil. The constructor records the ID under the userId key in the inherited paramsMap
 * before calling the parent setVariable. getResult then sends the URL-encoded inherited strParams.
 */
package com.calmeria.epidemic.net.bean;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.xdrinfo.params.BasicParams;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.entity.ManagerMenuList;

import java.io.IOException;
import java.net.URLEncoder;

// 用户获取系统管理各个菜单tab的url
public class GetManagerMenuList extends BasicParams {

    public GetManagerMenuList(String userID) {
        setVariable(userID);
    }

    private void setVariable(String userID) {
        paramsMap.put("userId", userID);
        super.setVariable();
    }

    @Override
    public String getParams() {
        // The one-argument URLEncoder.encode uses the platform default charset.
        return URLEncoder.encode(strParams);
    }

    public ManagerMenuList getResult() throws IOException {
        String url = AppConfig.serviceUrl + "/PullResource";
        // Any IOException from the post propagates unchanged to the caller.
        String result = HttpRequestServers.postRequest(url, getParams());
        Log.e("GetManagerMenuList", result);
        // The anonymous TypeToken subclass carries ManagerMenuList as the target type for
        // JsonUtil.
        return JsonUtil.fromJson(result, new TypeToken<ManagerMenuList>(){});
    }
}
