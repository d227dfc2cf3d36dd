package com.calmeria.epidemic.db;

/**
 * A tile of a module home screen (epidemic ImmuneActivityNew, owners XdrHomeActivity); held in memory only.
 * rid (background or icon resource) and enable are set by the screen that shows it.
 */
public class TSystemModule implements java.io.Serializable {

    /**
     * A String, not a database key; no DAO is shown for this class.
     */
    private String id;
    private String name;
    private int groupId;
    private long parent;
    private long sort;
    private int rid;
    private int enable;

    /**
     * All fields start null or 0.
     */
    public TSystemModule() {
    }

    /**
     * rid and enable are not set here and stay 0 until the screen calls their setters. id, name,
     * groupId, parent and sort have no setters, so they are fixed after construction.
     */
    public TSystemModule(String id, String name, int groupId, long parent, long sort) {
        this.id = id;
        this.name = name;
        this.groupId = groupId;
        this.parent = parent;
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGroupId() {
        return groupId;
    }

    public long getParent() {
        return parent;
    }

    public long getSort() {
        return sort;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    /**
     * An int flag; its values are decided by the screen that sets it.
     */
    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
