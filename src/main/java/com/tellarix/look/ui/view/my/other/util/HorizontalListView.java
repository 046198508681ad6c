package com.tellarix.look.ui.view.my.other.util;

import android.content.Context;
import android.util.AttributeSet;

/** The horizontal list of the buyer order pages: the same list as the widget one. */
public class HorizontalListView extends com.tellarix.look.widget.HorizontalListView {
    /**
     * Adds nothing: each constructor passes straight to the widget list, so a layout using this
     * class gets the same view.
     */
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
