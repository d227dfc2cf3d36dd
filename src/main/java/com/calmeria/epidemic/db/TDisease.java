/*
 * Holds one TDISEASE row for TDiseaseDao: id is the nullable primary key, null until an insert
 * assigns one, while sid is a primitive that stays 0 until set and name may be null.
 */
package com.calmeria.epidemic.db;

/**
 * Disease, from GetBaseData type 5 (row of TDISEASE).
 */
public class TDisease implements java.io.Serializable {

    private Long id;
    private long sid;
    private String name;

    public TDisease() {
    }

    public TDisease(Long id) {
        this.id = id;
    }

    public TDisease(Long id, long sid, String name) {
        this.id = id;
        this.sid = sid;
        this.name = name;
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

}
