package com.calmeria.epidemic.db;

/**
 * Serializable, so it can be passed whole, including teivs, inside a Bundle or Intent.
 */
public class TEartag  implements java.io.Serializable {

    private Long id;
    private long eartagassignid;
    private String eartagno;
    private long status;
    /**
     * Not part of the constructors and left null until setTeivs is called; callers must check for
     * null.
     */
    private java.util.ArrayList <TEartagImmuneVaccine> teivs;

    public TEartag() {
    }

    public long getEartagassignid() {
        return eartagassignid;
    }

    public String getEartagno() {
        return eartagno;
    }

    public Long getId() {
        return id;
    }

    public long getStatus() {
        return status;
    }

    public void setEartagassignid(long eartagassignid) {
        this.eartagassignid = eartagassignid;
    }

    public void setEartagno(String eartagno) {
        this.eartagno = eartagno;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public TEartag(Long id) {
        this.id = id;
    }

    /**
     * Does not set teivs, which stays null.
     */
    public TEartag(Long id, long eartagassignid, String eartagno, long status) {
        this.id = id;
        this.eartagassignid = eartagassignid;
        this.eartagno = eartagno;
        this.status = status;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public java.util.ArrayList<TEartagImmuneVaccine> getTeivs() {
        return teivs;
    }

    public void setTeivs(java.util.ArrayList<TEartagImmuneVaccine> teivs) {
        this.teivs = teivs;
    }

}
