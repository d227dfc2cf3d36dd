package com.calmeria.epidemic.db;

/**
 * Row of TDATA_QUEUE_STATE holding a numeric state for a module and ref pair.
 */
public class TDataQueueState {

    /**
     * Null until inserted; filled from the row id by the DAO.
     */
    private Long id;
    private long module;
    private long ref;
    private long state;
    private java.util.Date timestamp;

    public TDataQueueState() {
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

    public long getState() {
        return state;
    }

    public java.util.Date getTimestamp() {
        return timestamp;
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

    public void setState(long state) {
        this.state = state;
    }

    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    public TDataQueueState(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows column order 0 to 4 as read by readEntity.
     */
    public TDataQueueState(Long id, long module, long ref, long state, java.util.Date timestamp) {
        this.id = id;
        this.module = module;
        this.ref = ref;
        this.state = state;
        this.timestamp = timestamp;
    }

}
