/*
 * Plain holder for one TBATCH_IMMUNE_PLAN row, filled and read by TBatchImmunePlanDao through the
 * full constructor and the accessors. id is the only field whose null value the DAO accepts; the
 * three Date fields and three strings also start null under the short constructors and must be set
 * before the entity is saved.
 */
package daltavex.calmeria.mobile.dao.business;

public class TBatchImmunePlan {

    private Long id;
    private String planname;
    private String resname;
    private String restel;
    /**
     * The three dates are saved as Date.getTime milliseconds and rebuilt with new Date when
     * loaded.
     */
    private java.util.Date startdate;
    private java.util.Date enddate;
    private java.util.Date timestamp;
    /**
     * The field name is capitalized; the DAO maps it to column USER_ID through getUserId and
     * setUserId.
     */
    private long UserId;

    public TBatchImmunePlan() {
    }

    public TBatchImmunePlan(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches column order 0 to 7, which readEntity relies on.
     */
    public TBatchImmunePlan(Long id, String planname, String resname, String restel, java.util.Date startdate, java.util.Date enddate, java.util.Date timestamp, long UserId) {
        this.id = id;
        this.planname = planname;
        this.resname = resname;
        this.restel = restel;
        this.startdate = startdate;
        this.enddate = enddate;
        this.timestamp = timestamp;
        this.UserId = UserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getResname() {
        return resname;
    }

    public void setResname(String resname) {
        this.resname = resname;
    }

    public String getRestel() {
        return restel;
    }

    public void setRestel(String restel) {
        this.restel = restel;
    }

    public java.util.Date getStartdate() {
        return startdate;
    }

    public void setStartdate(java.util.Date startdate) {
        this.startdate = startdate;
    }

    public java.util.Date getEnddate() {
        return enddate;
    }

    public void setEnddate(java.util.Date enddate) {
        this.enddate = enddate;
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
