/*
 * Holds one row of the TANIMAL_OWNER table as a plain bean. Its Long id stays null until
 * TAnimalOwnerDao inserts the row and writes back the generated row id. When reading rows,
 * TAnimalOwnerDao builds instances through the full constructor; when binding an insert or update,
 * it reads their values back through the getters.
 */
package daltavex.calmeria.mobile.dao.business;

import java.io.Serializable;

/**
 * Entity mapped to table "TANIMAL_OWNER".
 */
public class TAnimalOwner implements Serializable {

    /**
     * The id is a Long rather than a long so that null can mean the row is not yet inserted. The
     * DAO leaves the key unbound for null, and SQLite assigns one.
     */
    private Long id;
    private long type;
    /**
     * The four String fields must be non-null before saving, because their columns are NOT NULL
     * and the DAO binds them with bindString.
     */
    private String name;
    private String idno;
    private String tel;
    private long regionid;
    private String regionname;
    private long timestamp;

    public TAnimalOwner() {
    }

    public TAnimalOwner(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order 0 to 7 that TAnimalOwnerDao.readEntity reads.
     */
    public TAnimalOwner(Long id, long type, String name, String idno, String tel, long regionid, String regionname, long timestamp) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.idno = idno;
        this.tel = tel;
        this.regionid = regionid;
        this.regionname = regionname;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public long getRegionid() {
        return regionid;
    }

    public void setRegionid(long regionid) {
        this.regionid = regionid;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
