package com.calmeria.epidemic.db;

/**
 * Ear-tag immunisation of schema 3 and older (row of TEARTAG_IMMUNE); read only by the 3-to-4 migration.
 */
public class TEartagImmune implements java.io.Serializable {

    private Long id;
    private long timestamp;

    public TEartagImmune() {
    }

    public TEartagImmune(Long id) {
        this.id = id;
    }

    public TEartagImmune(Long id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
