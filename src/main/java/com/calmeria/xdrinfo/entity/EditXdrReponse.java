/*
 * One entry of the List in EditRegionXdrReponseBean, filled by Gson from the EditXdrEx reply;
 * XdrId is an int here, while GetRegionXdrs keeps it as a long.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;

public class EditXdrReponse implements Serializable {
	private int XdrId;
	private String ImgName;
	public String getImgName() {
		return ImgName;
	}
	public int getXdrId() {
		return XdrId;
	}
	public void setImgName(String imgName) {
		ImgName = imgName;
	}
	public void setXdrId(int xdrId) {
		XdrId = xdrId;
	}
	@Override
	public String toString() {
		return "EditXdrReponse{" +
				"XdrId=" + XdrId +
				", ImgName='" + ImgName + '\'' +
				'}';
	}
}
