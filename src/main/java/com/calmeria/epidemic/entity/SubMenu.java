package com.calmeria.epidemic.entity;

/**
 * 子菜单信息解析类: one sub-menu of the epidemic menu, the same entry as the owners module's.
 */
public class SubMenu extends com.calmeria.xdrinfo.entity.SubMenu {
	/**
	 * Adds no state; fields and getters come from the owners module's class.
	 */
	private static final long serialVersionUID = 1L;
}
