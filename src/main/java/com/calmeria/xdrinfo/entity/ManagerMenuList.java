/*
 * Top-level result of the PullResource call, produced in GetManagerMenuList.getResult by JsonUtil
 * from the raw reply; Menu holds the menu entries and Scanncer a second list, with Result and
 * Message beside them.
 */
package com.calmeria.xdrinfo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单列表信息解析类
 * 
 */
public class ManagerMenuList implements Serializable {
	/**
	 * Fixed at 1 so Java serialization still accepts streams written before compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private List<Menu> Menu;
	private List<Scanncer> Scanncer;
	private int Result;
	private String Message;

	public List<Menu> getMenu() {
		return Menu;
	}

	public String getMessage() {
		return Message;
	}

	public int getResult() {
		return Result;
	}

	public List<Scanncer> getScanncer() {
		return Scanncer;
	}

	public void setMenu(List<Menu> list) {
		Menu = list;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setResult(int result) {
		Result = result;
	}

	public void setScanncer(List<Scanncer> list) {
		Scanncer = list;
	}

	@Override
	public String toString() {
		return "ManagerMenuList [Menu=" + Menu + ", Scanncer=" + Scanncer + ", Result=" + Result + ", Message="
				+ Message + "]";
	}

}
