/*
 * Stand-in for the app's EaseUI fork (com.hyphenate.easeui.widget.slidelayout.SlideLayout): a row whose
 * second child (the menu, e.g. a delete button) is shown when the row is open and hidden when closed;
 * the OnStateChangeListener hears of each change.
 */
package com.hyphenate.easeui.widget.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlideLayout extends FrameLayout {
    private boolean open;
    private OnStateChangeListener listener;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    /** Opens or closes the row (animate is ignored: the stand-in switches at once). */
    public void setOpen(boolean open, boolean animate) {
        if (open && listener != null) {
            listener.closeAll(this);
        }
        this.open = open;
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(open ? View.VISIBLE : View.GONE);
        }
        if (listener != null) {
            listener.onChange(this, open);
        }
    }

    public void close() {
        setOpen(false, true);
    }

    public interface OnStateChangeListener {
        void onChange(SlideLayout layout, boolean open);

        boolean closeAll(SlideLayout layout);
    }
}
