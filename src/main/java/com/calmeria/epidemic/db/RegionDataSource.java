package com.calmeria.epidemic.db;

import android.content.Context;

/**
 * Region code lookup for scanned ear tags: the scan head reports a region serial (TREGION.REGION_ID, the
 * server's region id), the ear-tag number carries the region's code (TREGION.REGION_CODE).
 */
public class RegionDataSource {

    private final Context context;

    public RegionDataSource(Context context) {
        this.context = context;
    }

    /** The region code of a serial, or null when no region has it. */
    public String queryRegionCode(String regionSerial) {
        TRegionDao dao = DBUtil.queryRegionDao();
        // An empty table is filled from the shipped asset on the first lookup.
        if (dao.count() == 0) {
            DBUtil.copyDataBase(context);
        }
        // A null or non-numeric serial throws NumberFormatException.
        TRegion region = dao.load(Long.valueOf(regionSerial));
        return region == null ? null : region.getRegion_code();
    }
}
