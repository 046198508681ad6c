/* Stand-in for the app's EaseUI fork (com.hyphenate.easeui.widget.slidelayout.SlideManager): keeps at most one SlideLayout of a list open. */
package com.hyphenate.easeui.widget.slidelayout;

public class SlideManager {
    private SlideLayout opened;

    public void onChange(SlideLayout layout, boolean open) {
        if (open) {
            opened = layout;
        } else if (opened == layout) {
            opened = null;
        }
    }

    /** Closes the open row unless it is layout; true when one was closed. */
    public boolean closeAll(SlideLayout layout) {
        if (opened == null || opened == layout) {
            return false;
        }
        SlideLayout other = opened;
        opened = null;
        other.close();
        return true;
    }
}
