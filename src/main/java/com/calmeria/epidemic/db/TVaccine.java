/*
 * Plain serializable holder for one vaccine row, with getters and setters only. Each constructor
 * fills either just the id, the name with animalid, or every field; whatever it skips keeps its
 * default, which is null for id and name and 0 for sid and animalid.
 */
package com.calmeria.epidemic.db;

/**
 * Vaccine of an animal kind, from GetBaseData type 2 (row of TVACCINE).
 */
public class TVaccine implements java.io.Serializable {

    /**
     * Boxed so it can stay null, as it does after the (name, animalid) constructor.
     */
    private Long id;
    private long sid;
    private String name;
    private long animalid;

    public TVaccine() {
    }

    public TVaccine(Long id) {
        this.id = id;
    }

    public TVaccine(String name, long animalid) {
        this.name = name;
        this.animalid = animalid;
    }

    public TVaccine(Long id, long sid, String name, long animalid) {
        this.id = id;
        this.sid = sid;
        this.name = name;
        this.animalid = animalid;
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

    public long getAnimalid() {
        return animalid;
    }

    public void setAnimalid(long animalid) {
        this.animalid = animalid;
    }

}
