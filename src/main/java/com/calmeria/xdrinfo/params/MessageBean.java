/*
 * One notice with a number, title and content, as carried in the InfoList of BasicResponse.
 */
package com.calmeria.xdrinfo.params;

public class MessageBean {
	/** 通知编号 */
	private int InfoId;

	/** 标题 */
	private String Title;

	/** 内容 */
	private String Content;

	public String getContent() {
		return Content;
	}

	public int getInfoId() {
		return InfoId;
	}

	public String getTitle() {
		return Title;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setInfoId(int infoId) {
		InfoId = infoId;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
