/*
 * Plain serializable holder for one TBATCH_IMMUNE row, read and written by TBatchImmuneDao through
 * its constructors, getters and setters. Only id is boxed, so it alone can be null; the DAO treats
 * null as not yet inserted and fills it in after insert. Every other number is a primitive that
 * defaults to 0 under the no-argument or id-only constructor, while the string fields stay null
 * until set, which the DAO's bindValues does not accept.
 */
package daltavex.calmeria.mobile.dao.business;

import java.io.Serializable;

public class TBatchImmune implements Serializable {

    /**
     * Null until the row is inserted; after that it holds the SQLite _id.
     */
    private Long id;
    /**
     * Stored in column ANIMALOWNERID; like the other long ids here, it defaults to 0 when never
     * set, and the NOT NULL column still accepts that value.
     */
    private long animalownerid;
    /**
     * The string fields map to NOT NULL TEXT columns and must be non-null before the entity is
     * saved.
     */
    private String animalownername;
    private long animalownerType;
    private String animalownerIdno;
    private String animalownerTel;
    private long animalownerRegionid;
    private String animalownerRegionname;
    private long epsid;
    private String epsname;
    private long planid;
    private String planname;
    private long animalid;
    private String animalname;
    private long diseaseid;
    private String diseasename;
    /**
     * The two counts are int here but bound with bindLong and read back with getInt, so they keep
     * their exact value.
     */
    private int totalcount;
    private int immunecount;
    /**
     * A plain long rather than a Date, stored unchanged in the INTEGER TIMESTAMP column.
     */
    private long timestamp;

    /**
     * Leaves id null, every number 0 and every string null.
     */
    public TBatchImmune() {
    }

    /**
     * Sets only the key; the other fields keep their defaults, so the strings must still be set
     * before saving.
     */
    public TBatchImmune(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows column order 0 to 18, which TBatchImmuneDao.readEntity relies on when
     * it passes cursor values by position.
     */
    public TBatchImmune(Long id, long animalownerid, String animalownername, long animalownerType, String animalownerIdno, String animalownerTel, long animalownerRegionid, String animalownerRegionname, long epsid, String epsname, long planid, String planname, long animalid, String animalname, long diseaseid, String diseasename, int totalcount, int immunecount, long timestamp) {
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
        this.planid = planid;
        this.planname = planname;
        this.animalid = animalid;
        this.animalname = animalname;
        this.diseaseid = diseaseid;
        this.diseasename = diseasename;
        this.totalcount = totalcount;
        this.immunecount = immunecount;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAnimalownerid() {
        return animalownerid;
    }

    public void setAnimalownerid(long animalownerid) {
        this.animalownerid = animalownerid;
    }

    public String getAnimalownername() {
        return animalownername;
    }

    public void setAnimalownername(String animalownername) {
        this.animalownername = animalownername;
    }

    public long getAnimalownerType() {
        return animalownerType;
    }

    public void setAnimalownerType(long animalownerType) {
        this.animalownerType = animalownerType;
    }

    public String getAnimalownerIdno() {
        return animalownerIdno;
    }

    public void setAnimalownerIdno(String animalownerIdno) {
        this.animalownerIdno = animalownerIdno;
    }

    public String getAnimalownerTel() {
        return animalownerTel;
    }

    public void setAnimalownerTel(String animalownerTel) {
        this.animalownerTel = animalownerTel;
    }

    public long getAnimalownerRegionid() {
        return animalownerRegionid;
    }

    public void setAnimalownerRegionid(long animalownerRegionid) {
        this.animalownerRegionid = animalownerRegionid;
    }

    public String getAnimalownerRegionname() {
        return animalownerRegionname;
    }

    public void setAnimalownerRegionname(String animalownerRegionname) {
        this.animalownerRegionname = animalownerRegionname;
    }

    public long getEpsid() {
        return epsid;
    }

    public void setEpsid(long epsid) {
        this.epsid = epsid;
    }

    public String getEpsname() {
        return epsname;
    }

    public void setEpsname(String epsname) {
        this.epsname = epsname;
    }

    public long getPlanid() {
        return planid;
    }

    public void setPlanid(long planid) {
        this.planid = planid;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public long getAnimalid() {
        return animalid;
    }

    public void setAnimalid(long animalid) {
        this.animalid = animalid;
    }

    public String getAnimalname() {
        return animalname;
    }

    public void setAnimalname(String animalname) {
        this.animalname = animalname;
    }

    public long getDiseaseid() {
        return diseaseid;
    }

    public void setDiseaseid(long diseaseid) {
        this.diseaseid = diseaseid;
    }

    public String getDiseasename() {
        return diseasename;
    }

    public void setDiseasename(String diseasename) {
        this.diseasename = diseasename;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getImmunecount() {
        return immunecount;
    }

    public void setImmunecount(int immunecount) {
        this.immunecount = immunecount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
