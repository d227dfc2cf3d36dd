/*
 * Holds one TREGION row for TRegionDao. Unlike the other entities here, the key region_id is a
 * primitive long that the caller supplies, so it is 0 until set and never null. The three text
 * fields may be null, while level and parent id are primitives stored in NOT NULL columns.
 */
package com.calmeria.epidemic.db;

/**
 * Administrative region (row of TREGION): level 1 province, 2 city, 3 county, 4 town; region_id is the
 * server's region id, region_code the administrative code whose first six digits stand in ear-tag numbers. Rows come from assets/region.csv (DBUtil.copyDataBase).
 */
public class TRegion {

    private long region_id;
    private String region_code;
    private String region_name;
    private String region_shortname;
    private long region_level;
    private long region_parent_id;

    public TRegion() {
    }

    /**
     * This key-only constructor leaves the code and name fields null and level and parent at 0,
     * and that is what a save would write.
     */
    public TRegion(long region_id) {
        this.region_id = region_id;
    }

    /**
     * Argument order matches the TREGION column order that TRegionDao.readEntity passes in.
     */
    public TRegion(long region_id, String region_code, String region_name, String region_shortname, long region_level, long region_parent_id) {
        this.region_id = region_id;
        this.region_code = region_code;
        this.region_name = region_name;
        this.region_shortname = region_shortname;
        this.region_level = region_level;
        this.region_parent_id = region_parent_id;
    }

    public long getRegion_id() {
        return region_id;
    }

    public void setRegion_id(long region_id) {
        this.region_id = region_id;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_shortname() {
        return region_shortname;
    }

    public void setRegion_shortname(String region_shortname) {
        this.region_shortname = region_shortname;
    }

    public long getRegion_level() {
        return region_level;
    }

    public void setRegion_level(long region_level) {
        this.region_level = region_level;
    }

    public long getRegion_parent_id() {
        return region_parent_id;
    }

    public void setRegion_parent_id(long region_parent_id) {
        this.region_parent_id = region_parent_id;
    }

}
