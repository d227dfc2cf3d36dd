/*
 * Id, name and group id with getters only; the fields are set through reflection-based
 * deserialization, and GroupId stays 0 when it is not filled.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;

/**
 * 子菜单信息解析类
 */
public class SubMenu implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Name;
	private int GroupId;

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public int getGroupId() {
		return GroupId;
	}
}
