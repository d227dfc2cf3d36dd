/*
 * Id and name strings with getters only; the private fields get their values through
 * reflection-based deserialization.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;

/**
 * 扫描方式信息解析类
 */
public class Scanncer implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Name;

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}
}
