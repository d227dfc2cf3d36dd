/*
 * Pairs a list of TEartagNew entries with an eps name as an event payload. getTeartags returns the
 * list that was passed to the constructor.
 */
package com.calmeria.epidemic.event;

import com.calmeria.epidemic.db.dbutil.TEartagNew;

import java.util.List;

public class EarTagSelection {
    private List<TEartagNew> tearts;
    private String epsName;

    public EarTagSelection(List<TEartagNew> tearts, String epsName) {
        this.tearts = tearts;
        this.epsName = epsName;
    }

    public String getEpsName() {
        return epsName;
    }

    public List<TEartagNew> getTeartags() {
        return tearts;
    }
}
