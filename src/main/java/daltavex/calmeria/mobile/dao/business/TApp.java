/*
 * Plain data holder for one app record, with a nullable Long id, three string fields, a boolean
 * flag and a Date timestamp, filled through its constructors or setters.
 */
package daltavex.calmeria.mobile.dao.business;

import java.util.Date;

public class TApp {

    /**
     * A Long so that it can be null before the record has a key.
     */
    private Long id;
    private String virtualid;
    private String version;
    private String platform;
    /**
     * A primitive, so it defaults to false when the object is built with the no-argument or
     * id-only constructor.
     */
    private boolean isfirst;
    /**
     * Stored by reference, so a caller that changes the Date it passed in or got back also changes
     * this field.
     */
    private Date timestamp;

    public TApp() {
    }

    public TApp(Long id) {
        this.id = id;
    }

    public TApp(Long id, String virtualid, String version, String platform, boolean isfirst, Date timestamp) {
        this.id = id;
        this.virtualid = virtualid;
        this.version = version;
        this.platform = platform;
        this.isfirst = isfirst;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVirtualid() {
        return virtualid;
    }

    public void setVirtualid(String virtualid) {
        this.virtualid = virtualid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(boolean isfirst) {
        this.isfirst = isfirst;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

}
