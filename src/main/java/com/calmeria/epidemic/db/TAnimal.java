/*
 * Plain data object for one TANIMAL row, written and read by TAnimalDao: id is the row key and
 * stays null for a new row so the database assigns one, while the other seven values map one to
 * one onto the table's columns. Being Serializable, an instance can be passed whole to anything
 * that takes serialized objects.
 */
package com.calmeria.epidemic.db;

/**
 * Animal kind from GetBaseData types 1 and 9 (row of TANIMAL); the flags are 0 or 1.
 */
public class TAnimal implements java.io.Serializable {

    /**
     * Boxed Long so null can mean "not inserted yet"; TAnimalDao binds it only when non-null and
     * writes the assigned row id back after an insert.
     */
    private Long id;
    private long sid;
    private String name;
    private long nostart;
    private long hasTag;
    private long isissue;
    private long isbatchimmune;
    private long isuse;

    public TAnimal() {
    }

    /**
     * Sets only the key; every long field stays 0 and name stays null.
     */
    public TAnimal(Long id) {
        this.id = id;
    }

    /**
     * Argument order is the table's column order, which is the order TAnimalDao.readEntity passes
     * cursor values in.
     */
    public TAnimal(Long id, long sid, String name, long nostart, long hasTag, long isissue, long isbatchimmune, long isuse) {
        this.id = id;
        this.sid = sid;
        this.name = name;
        this.nostart = nostart;
        this.hasTag = hasTag;
        this.isissue = isissue;
        this.isbatchimmune = isbatchimmune;
        this.isuse = isuse;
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

    public long getNostart() {
        return nostart;
    }

    public void setNostart(long nostart) {
        this.nostart = nostart;
    }

    public long getHasTag() {
        return hasTag;
    }

    public void setHasTag(long hasTag) {
        this.hasTag = hasTag;
    }

    public long getIsissue() {
        return isissue;
    }

    public void setIsissue(long isissue) {
        this.isissue = isissue;
    }

    public long getIsbatchimmune() {
        return isbatchimmune;
    }

    public void setIsbatchimmune(long isbatchimmune) {
        this.isbatchimmune = isbatchimmune;
    }

    public long getIsuse() {
        return isuse;
    }

    public void setIsuse(long isuse) {
        this.isuse = isuse;
    }

}
