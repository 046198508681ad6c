/*
 * Extends ListView so that it claims a touch gesture only when the gesture scrolls mostly
 * vertically. A horizontal or diagonal drag is then left for child views to handle. Every
 * intercepted touch event is passed to a GestureDetector, whose YScrollDetector listener decides
 * whether to take the event.
 */
package com.tellarix.look.ui.view.my.other.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListview extends ListView {

	private GestureDetector mGestureDetector;

	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(new YScrollDetector());
		// Only the two-argument constructor sets the fading edge length to 0. The three-argument
		// constructor leaves the default.
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The parent call still runs so ListView keeps its own touch tracking up to date, but its
		// result is ignored in favour of the detector's.
		super.onInterceptTouchEvent(ev);
		return mGestureDetector.onTouchEvent(ev);
	}


    // Intercepts only scrolls that are mostly vertical.
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {
            // Vertical distance must be more than twice the horizontal distance. For example,
            // dy=30 and dx=10 gives 3, which intercepts. With dx=0 and dy non-zero, float division
            // gives Infinity, which also intercepts, while dx=0 and dy=0 gives NaN, which does
            // not.
            if (Math.abs(distanceY) / Math.abs(distanceX) > 2) {
                return true;
            }
            return false;
        }
    }
}
