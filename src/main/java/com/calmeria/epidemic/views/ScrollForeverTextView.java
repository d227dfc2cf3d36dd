/*
 * Keeps a marquee running by always claiming focus, since TextView only scrolls marquee text while
 * it believes it is focused.
 */
package com.calmeria.epidemic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line TextView whose marquee always runs (set ellipsize="marquee" in the layout). */
public class ScrollForeverTextView extends TextView {

    public ScrollForeverTextView(Context context) {
        super(context);
    }

    public ScrollForeverTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollForeverTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores real focus, so the marquee also runs while another view has input.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
