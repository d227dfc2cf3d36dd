/*
 * Holds a record made of a nullable Long id, a plan id, an animaldiseaseid, a timestamp Date and a
 * user id. It has only constructors, getters and setters, and none of them checks a value.
 */
package com.calmeria.epidemic.db;

public class TBatchImmunePlanDetail {

    /**
     * Boxed, so null can mark a record that has no id yet. With the no-arg constructor, the long
     * fields default to 0 and the Date to null.
     */
    private Long id;
    private long planid;
    private long animaldiseaseid;
    private java.util.Date timestamp;
    private long UserId;

    public TBatchImmunePlanDetail() {
    }

    public TBatchImmunePlanDetail(Long id) {
        this.id = id;
    }

    public TBatchImmunePlanDetail(Long id, long planid, long animaldiseaseid, java.util.Date timestamp, long UserId) {
        this.id = id;
        this.planid = planid;
        this.animaldiseaseid = animaldiseaseid;
        this.timestamp = timestamp;
        this.UserId = UserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPlanid() {
        return planid;
    }

    public void setPlanid(long planid) {
        this.planid = planid;
    }

    public long getAnimaldiseaseid() {
        return animaldiseaseid;
    }

    public void setAnimaldiseaseid(long animaldiseaseid) {
        this.animaldiseaseid = animaldiseaseid;
    }

    public java.util.Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

}
