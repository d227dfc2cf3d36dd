/*
 * One entry of ManagerMenuList's Menu list, holding its Name, Order, Id and GroupId plus a nested
 * SubMenu list that stays null until it is set.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单列表信息解析类
 * 
 */
public class Menu implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<SubMenu> SubMenu;
	private String Name;
	/**
	 * Nothing in this class sorts by Order; a list of menus keeps whatever order it was given.
	 */
	private int Order;
	private String Id;
	private int GroupId;

	public int getGroupId() {
		return GroupId;
	}

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public int getOrder() {
		return Order;
	}

	public List<SubMenu> getSubMenu() {
		return SubMenu;
	}

	public void setGroupId(int groupId) {
		GroupId = groupId;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOrder(int order) {
		Order = order;
	}

	public void setSubMenu(List<SubMenu> list) {
		SubMenu = list;
	}

	@Override
	public String toString() {
		return "Menu [SubMenu=" + SubMenu + ", Name=" + Name + ", Order=" + Order + ", Id=" + Id + ", GroupId="
				+ GroupId + "]";
	}

}
