/*
 * Server reply shape with result, code, message and a list of notices; UpdateVersionResponse
 * builds on it, while BaseResponse is a separate reply type.
 */
package com.calmeria.xdrinfo.params;

import java.util.List;

public class BasicResponse	{
	private int Result;

	/** 通知内容 */
	private List<MessageBean> InfoList;

	private int Code;

	/** 提示消息 */
	private String Message;
 
	public int getCode() {
		return Code;
	}

	public List<MessageBean> getInfoList() {
		return InfoList;
	}

	public String getMessage() {
		return Message;
	}
 
	public int getResult() {
		return Result;
	}

	public void setCode(int code) {
		Code = code;
	}

	public void setInfoList(List<MessageBean> infoList) {
		InfoList = infoList;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setResult(int result) {
		Result = result;
	}

}
