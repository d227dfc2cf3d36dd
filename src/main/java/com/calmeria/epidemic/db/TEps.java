/*
 * Holds one TEPS row for TEpsDao: id is the nullable key, null until an insert assigns one, and
 * name may be null. sid, region and UserId are primitives, so an unset one is 0 and is written as
 * 0 to its NOT NULL column.
 */
package com.calmeria.epidemic.db;

/**
 * Prevention person (EPS) of a user, from GetUserBaseData type 4 (row of TEPS).
 */
public class TEps implements java.io.Serializable {

    private Long id;
    private long sid;
    private String name;
    private long region;
    /**
     * The capitalised field name is also the greenDAO property name in TEpsDao, while its column
     * is USER_ID.
     */
    private long UserId;

    public TEps() {
    }

    public TEps(Long id) {
        this.id = id;
    }

    public TEps(Long id, long sid, String name, long region, long UserId) {
        this.id = id;
        this.sid = sid;
        this.name = name;
        this.region = region;
        this.UserId = UserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRegion() {
        return region;
    }

    public void setRegion(long region) {
        this.region = region;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

}
