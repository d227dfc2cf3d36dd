/*
 * Serializable holder for a list of Menu entries, a list of Scanncer entries, a Result code and a
 * Message, with getters, setters and a toString that prints each part.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 菜单json数据的解析
 */
public class ManagerMenuList implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after recompiling,
     * as long as the fields stay compatible.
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

    public void setMenu(List<Menu> menu) {
        // The unqualified Menu on the left is the field, since the parameter is lowercase menu.
        // The same holds for Message, Result and Scanncer in the other setters.
        Menu = menu;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setScanncer(List<Scanncer> scanncer) {
        Scanncer = scanncer;
    }

    @Override
    public String toString() {
        // The Menu and Scanncer lists print through their elements' toString, so each Menu also
        // brings its own SubMenu list into the output.
        return "ManagerMenuList [Menu=" + Menu + ", Scanncer=" + Scanncer + ", Result=" + Result + ", Message="
                + Message + "]";
    }
}
