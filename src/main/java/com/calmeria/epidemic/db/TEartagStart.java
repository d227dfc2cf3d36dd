package com.calmeria.epidemic.db;

/**
 * A 7-digit ear-tag prefix entered for batch issue (row of TEARTAG_START; one row per name).
 */
public class TEartagStart {

    private Long id;
    /**
     * NAME is UNIQUE in the table, so inserting a second row with the same name fails with a
     * constraint error.
     */
    private String name;

    public TEartagStart() {
    }

    public TEartagStart(Long id) {
        this.id = id;
    }

    /**
     * Leaves id null, so insert assigns one.
     */
    public TEartagStart(String name) {
        this.name = name;
    }

    public TEartagStart(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
