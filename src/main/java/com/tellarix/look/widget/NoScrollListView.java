/*
 * Changes only how tall the list measures; width and everything else stay ListView's own.
 */
package com.tellarix.look.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** ListView measured to the full height of its items, for use inside a ScrollView. */
public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 still fits a MeasureSpec's size field yet is too large to limit,
        // so AT_MOST lets the list report all its items' height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
