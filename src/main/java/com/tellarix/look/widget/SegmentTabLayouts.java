package com.tellarix.look.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The tab bar area of the information page; the code only binds it. */
public class SegmentTabLayouts extends FrameLayout {
    /**
     * Adds nothing to FrameLayout; the type exists so the page can bind it.
     */
    public SegmentTabLayouts(Context context) {
        super(context);
    }

    public SegmentTabLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayouts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
