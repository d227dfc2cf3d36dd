package com.calmeria.epidemic.db;

/**
 * Serializable holder of owner, eps and animal details; all fields travel together when
 * serialized.
 */
public class TEartagAssign implements java.io.Serializable {

    private Long id;
    private long animalownerid;
    private String animalownername;
    private long animalownerType;
    private String animalownerIdno;
    private String animalownerTel;
    private long animalownerRegionid;
    private String animalownerRegionname;
    private long epsid;
    private String epsname;
    private long animalid;
    private String animalname;
    /**
     * Plain int, unlike the other numeric fields, which are long.
     */
    private int days;
    /**
     * Held as a raw long rather than a Date as in the other entities; no unit conversion is done
     * here.
     */
    private long timestamp;

    public TEartagAssign() {
    }

    public long getAnimalid() {
        return animalid;
    }

    public String getAnimalname() {
        return animalname;
    }

    public String getAnimalownerIdno() {
        return animalownerIdno;
    }

    public long getAnimalownerRegionid() {
        return animalownerRegionid;
    }

    public String getAnimalownerRegionname() {
        return animalownerRegionname;
    }

    public String getAnimalownerTel() {
        return animalownerTel;
    }

    public long getAnimalownerType() {
        return animalownerType;
    }

    public long getAnimalownerid() {
        return animalownerid;
    }

    public String getAnimalownername() {
        return animalownername;
    }

    public int getDays() {
        return days;
    }

    public long getEpsid() {
        return epsid;
    }

    public String getEpsname() {
        return epsname;
    }

    public Long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAnimalid(long animalid) {
        this.animalid = animalid;
    }

    public void setAnimalname(String animalname) {
        this.animalname = animalname;
    }

    public void setAnimalownerIdno(String animalownerIdno) {
        this.animalownerIdno = animalownerIdno;
    }

    public void setAnimalownerRegionid(long animalownerRegionid) {
        this.animalownerRegionid = animalownerRegionid;
    }

    public void setAnimalownerRegionname(String animalownerRegionname) {
        this.animalownerRegionname = animalownerRegionname;
    }

    public void setAnimalownerTel(String animalownerTel) {
        this.animalownerTel = animalownerTel;
    }

    public void setAnimalownerType(long animalownerType) {
        this.animalownerType = animalownerType;
    }

    public void setAnimalownerid(long animalownerid) {
        this.animalownerid = animalownerid;
    }

    public void setAnimalownername(String animalownername) {
        this.animalownername = animalownername;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEpsid(long epsid) {
        this.epsid = epsid;
    }

    public void setEpsname(String epsname) {
        this.epsname = epsname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public TEartagAssign(Long id) {
        this.id = id;
    }

    /**
     * Fourteen arguments in field declaration order; the string and long parameters alternate, so
     * two swapped strings or two swapped longs still compile but land in the wrong fields.
     */
    public TEartagAssign(Long id, long animalownerid, String animalownername, long animalownerType, String animalownerIdno, String animalownerTel, long animalownerRegionid, String animalownerRegionname, long epsid, String epsname, long animalid, String animalname, int days, long timestamp) {
        this.id = id;
        this.animalownerid = animalownerid;
        this.animalownername = animalownername;
        this.animalownerType = animalownerType;
        this.animalownerIdno = animalownerIdno;
        this.animalownerTel = animalownerTel;
        this.animalownerRegionid = animalownerRegionid;
        this.animalownerRegionname = animalownerRegionname;
        this.epsid = epsid;
        this.epsname = epsname;
        this.animalid = animalid;
        this.animalname = animalname;
        this.days = days;
        this.timestamp = timestamp;
    }

}
