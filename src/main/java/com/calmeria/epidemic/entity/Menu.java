/*
 * Serializable menu entry holding a Name, an Order number, a string Id, an int GroupId and a
 * nested list of SubMenu entries; it stores and prints these values and does nothing else.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 基础菜单显示
 */
public class Menu implements Serializable {
    /**
     * Uses the same fixed serialVersionUID as ManagerMenuList, which holds these entries in a
     * list, so both keep stable serialization ids.
     */
    private static final long serialVersionUID = 1L;
    private List<SubMenu> SubMenu;
    private String Name;
    /**
     * Order is only stored here; no method sorts by it, so any ordering by this value is up to the
     * caller.
     */
    private int Order;
    /**
     * equals and hashCode are not overridden, so two entries with the same Id still compare as
     * unequal and count as distinct keys in hash collections.
     */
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

    public void setSubMenu(List<SubMenu> subMenu) {
        SubMenu = subMenu;
    }

    @Override
    public String toString() {
        // Nested SubMenu entries print through their own toString, so a deep menu yields a long
        // string.
        return "Menu [SubMenu=" + SubMenu + ", Name=" + Name + ", Order=" + Order + ", Id=" + Id + ", GroupId="
                + GroupId + "]";
    }

}
