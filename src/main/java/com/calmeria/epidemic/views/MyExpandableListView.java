package com.calmeria.epidemic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** The ear-tag/vaccine list of the immunisation screens. */
public class MyExpandableListView extends ExpandableListView {

    public MyExpandableListView(Context context) {
        super(context);
    }

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Brings a child row into view (its group must be expanded). */
    public void scrollToChild(int groupPosition, int childPosition) {
        // Passing true makes the list expand a collapsed group before selecting the child.
        setSelectedChild(groupPosition, childPosition, true);
    }
}
