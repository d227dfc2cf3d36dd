/*
 * Base for request parameter sets: the constructor seeds deviceId and userId from preferences,
 * subclasses add their own entries, then setVariable joins the map into a query string.
 */
package com.calmeria.xdrinfo.params;

import com.calmeria.xdrinfo.base.AppState;

import java.util.Map;
import java.util.TreeMap;

public abstract class BasicParams {
	
	protected Map<String,String> paramsMap = null;
	protected String strParams = "";
	
	public BasicParams(){
		paramsMap = new TreeMap<String,String>();
		paramsMap.put("deviceId", AppState.getInstance().prefs.getString("App", "DeviceID", ""));
		// A missing user ID is stored as the string "0".
		paramsMap.put("userId", "" + AppState.getInstance().prefs.getLong("App", "UserID", 0L));
	}
	
    protected void setVariable(){
		// TreeMap keeps keys sorted, so with a subclass entry page=1 this builds
		// "deviceId=D&page=1&userId=0"; each call appends onto strParams.
		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			strParams += entry.getKey() + "=" + entry.getValue() + "&";
		}
		// 去掉末尾多余的 "&"
		strParams = strParams.substring(0, strParams.length()-1);
    }
	
	public abstract String getParams();	
}
