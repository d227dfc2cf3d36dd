/*
 * Holds one row of the TBATCH_IMMUNE_PLAN_DETAIL table as a plain object that
 * TBatchImmunePlanDetailDao reads from cursors and binds into insert and update statements. It
 * links a plan id, an animal disease id, a timestamp and a user id under a nullable row id.
 */
package daltavex.calmeria.mobile.dao.business;

public class TBatchImmunePlanDetail {

    private Long id;
    private long planid;
    private long animaldiseaseid;
    /**
     * Must be set before the entity is saved, because the DAO binds timestamp.getTime() without a
     * null check.
     */
    private java.util.Date timestamp;
    private long UserId;

    public TBatchImmunePlanDetail() {
    }

    public long getAnimaldiseaseid() {
        return animaldiseaseid;
    }

    public Long getId() {
        return id;
    }

    public long getPlanid() {
        return planid;
    }

    public java.util.Date getTimestamp() {
        return timestamp;
    }

    public long getUserId() {
        return UserId;
    }

    public void setAnimaldiseaseid(long animaldiseaseid) {
        this.animaldiseaseid = animaldiseaseid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlanid(long planid) {
        this.planid = planid;
    }

    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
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

}
