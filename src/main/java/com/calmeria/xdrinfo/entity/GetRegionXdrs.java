/*
 * One record in the List of AnimalOwnerData, filled by Gson from the QueryXdr reply by exact
 * field-name match. It mirrors RegionXdr but keeps XdrId as a long and RegionId as a boxed Long,
 * and it adds ImgName. Values copied into a RegionXdr therefore need a cast to int and a null
 * check on RegionId.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;

public class GetRegionXdrs implements Serializable {
	/**
	 * A primitive long, so a missing or null key in the reply leaves it at 0, never null.
	 */
	private long XdrId;
	private String Name;
	private int Type;
	private String IdNo;
	/**
	 * Boxed, so unlike the other numbers it stays null when the key is absent; unboxing it without
	 * a check throws NullPointerException.
	 */
	private Long RegionId;
	private String ShortName;
	private String Tel;
	private String Addr;
	/**
	 * Coordinates arrive as text and are kept unparsed, so any numeric use has to parse them
	 * first.
	 */
	private String Longitude;
	private String Latitude;
	/**
	 * Kept as the raw string the server sends; no date parsing happens here.
	 */
	private String Modified;
	private String ImgName;
	private String Img;

	public String getAddr() {
		return Addr;
	}

	public String getIdNo() {
		return IdNo;
	}

	public String getImg() {
		return Img;
	}

	public String getImgName() {
		return ImgName;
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

	public Long getRegionId() {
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

	public long getXdrId() {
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

	public void setImgName(String imgName) {
		ImgName = imgName;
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

	public void setRegionId(Long regionId) {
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

	public void setXdrId(long xdrId) {
		XdrId = xdrId;
	}

	@Override
	public String toString() {
		return "GetRegionXdrs{" +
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
				", Modified='" + Modified + '\'' +
				", ImgName='" + ImgName + '\'' +
				", Img='" + Img + '\'' +
				'}';
	}
}
