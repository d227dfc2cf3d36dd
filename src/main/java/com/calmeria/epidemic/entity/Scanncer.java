package com.calmeria.epidemic.entity;

/**
 * 扫描方式信息解析类: one scanner of the epidemic menu, the same entry as the owners module's.
 */
public class Scanncer extends com.calmeria.xdrinfo.entity.Scanncer {
	/**
	 * Adds no state; fields and getters come from the owners module's class.
	 */
	private static final long serialVersionUID = 1L;
}
