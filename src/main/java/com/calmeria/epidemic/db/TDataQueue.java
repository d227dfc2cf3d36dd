package com.calmeria.epidemic.db;

/**
 * Row of TDATA_QUEUE holding a text payload tagged by module and ref.
 */
public class TDataQueue {

    /**
     * Null until inserted; the DAO sets it from the row id.
     */
    private Long id;
    private long module;
    private long ref;
    private String data;
    private java.util.Date timestamp;

    public TDataQueue() {
    }

    public String getData() {
        return data;
    }

    public Long getId() {
        return id;
    }

    public long getModule() {
        return module;
    }

    public long getRef() {
        return ref;
    }

    public java.util.Date getTimestamp() {
        return timestamp;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModule(long module) {
        this.module = module;
    }

    public void setRef(long ref) {
        this.ref = ref;
    }

    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    public TDataQueue(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches column order 0 to 4 used by readEntity.
     */
    public TDataQueue(Long id, long module, long ref, String data, java.util.Date timestamp) {
        this.id = id;
        this.module = module;
        this.ref = ref;
        this.data = data;
        this.timestamp = timestamp;
    }

}
