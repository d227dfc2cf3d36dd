/*
 * Holds one TUSER row for TUserDao. id is the key column and nullable, so a new instance has a
 * null id until an insert supplies one. The six String fields may be null, while agencyid,
 * regionid and timestamp are primitives that default to 0 and go into NOT NULL columns. Because
 * the class implements Serializable, a whole instance can pass through Java serialization.
 */
package com.calmeria.epidemic.db;

/**
 * Signed-in user of the epidemic and owner modules (row of TUSER; id is the server account id).
 */
public class TUser implements java.io.Serializable {

    private Long id;
    private String account;
    /**
     * Held and returned exactly as set; this class does not transform the value, and TUserDao
     * writes it to the PASSWORD column as is.
     */
    private String password;
    private String name;
    private String avatar;
    private long agencyid;
    private String agencyname;
    private long regionid;
    /**
     * No unit is fixed here; the long is stored unchanged in the TIMESTAMP column.
     */
    private long timestamp;

    public TUser() {
    }

    public TUser(Long id) {
        this.id = id;
    }

    /**
     * TUserDao.readEntity calls this constructor with its arguments in the order of columns 0 to
     * 8.
     */
    public TUser(Long id, String account, String password, String name, String avatar, long agencyid, String agencyname, long regionid, long timestamp) {
        this.id = id;
        this.account = account;
        this.password = password;
        this.name = name;
        this.avatar = avatar;
        this.agencyid = agencyid;
        this.agencyname = agencyname;
        this.regionid = regionid;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAgencyid() {
        return agencyid;
    }

    public void setAgencyid(long agencyid) {
        this.agencyid = agencyid;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public void setAgencyname(String agencyname) {
        this.agencyname = agencyname;
    }

    public long getRegionid() {
        return regionid;
    }

    public void setRegionid(long regionid) {
        this.regionid = regionid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
