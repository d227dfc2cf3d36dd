/*
 * A single Xdr record, used as one item of EditRegionXdrRequestBean's list; it has the same fields
 * as GetRegionXdrs minus ImgName. Ids are int here, so a long XdrId or a Long RegionId taken from
 * a GetRegionXdrs must be cast, and the Long checked for null, before being set.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;

public class RegionXdr implements Serializable {
	private int XdrId;
	private String Name;
	private int Type;
	private String IdNo;
	/**
	 * Primitive int, so an unset region reads as 0 and cannot show absence the way the boxed Long
	 * in GetRegionXdrs can.
	 */
	private int RegionId;
	private String ShortName;
	private String Tel;
	private String Addr;
	/**
	 * Longitude and Latitude are plain strings, passed along with no parsing or range checks.
	 */
	private String Longitude;
	private String Latitude;
	/**
	 * Img is text like every other field here, so any image content has to be in string form
	 * before it is set.
	 */
	private String Img;
	private String Modified;

	public String getAddr() {
		return Addr;
	}

	public String getIdNo() {
		return IdNo;
	}

	public String getImg() {
		return Img;
	}

	public String getLatitude() {
		return Latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public String getModified() {
		return Modified;
	}

	public String getName() {
		return Name;
	}

	public int getRegionId() {
		return RegionId;
	}

	public String getShortName() {
		return ShortName;
	}

	public String getTel() {
		return Tel;
	}

	public int getType() {
		return Type;
	}

	public int getXdrId() {
		return XdrId;
	}

	public void setAddr(String addr) {
		Addr = addr;
	}

	public void setIdNo(String idNo) {
		IdNo = idNo;
	}

	public void setImg(String img) {
		Img = img;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public void setModified(String modified) {
		Modified = modified;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setRegionId(int regionId) {
		RegionId = regionId;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setXdrId(int xdrId) {
		XdrId = xdrId;
	}

	@Override
	public String toString() {
		return "RegionXdr{" +
				"XdrId=" + XdrId +
				", Name='" + Name + '\'' +
				", Type=" + Type +
				", IdNo='" + IdNo + '\'' +
				", RegionId=" + RegionId +
				", ShortName='" + ShortName + '\'' +
				", Tel='" + Tel + '\'' +
				", Addr='" + Addr + '\'' +
				", Longitude='" + Longitude + '\'' +
				", Latitude='" + Latitude + '\'' +
				", Img='" + Img + '\'' +
				", Modified='" + Modified + '\'' +
				'}';
	}
}
