/*
 * Draws a centered row of page indicator bars for a ViewPager, one filled rectangle per adapter
 * page, with the current page's bar wider than the rest. withViewPager registers this view for
 * page-change and adapter-change callbacks, and those callbacks only invalidate. Each onDraw
 * rereads the page count and current item from the pager before painting.
 */
package com.tellarix.look.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tellarix.look.utils.Utils;

public class ViewPageTag extends View implements ViewPager.OnPageChangeListener,ViewPager.OnAdapterChangeListener {
    /**
     * Sizes passed through Utils.dpToPx in the field initialisers below.
     */
    private static final int TAG_INTERVAL = 4;
    private static final int TAG_WIDTH = 4;
    private static final int CURRENT_TAG_WIDTH = 12;


    private static final int TAG_COLOR = Color.parseColor("#FFFFFF");
    private static final int CURRENT_TAG_COLOR = Color.parseColor("#FFFFFF");

    private ViewPager viewPager;

    private int startDrawX;
    private int pageCount;
    private int currentIndex;
    private int tagInterval = Utils.dpToPx(TAG_INTERVAL);
    private int tagWidth = Utils.dpToPx(TAG_WIDTH);
    private int currentTagWidth = Utils.dpToPx(CURRENT_TAG_WIDTH);
    private int tagColor = TAG_COLOR;
    private int currentTagColor = CURRENT_TAG_COLOR;
    private Paint paint;

    public ViewPageTag(Context context) {
        this(context, null);
    }

    public ViewPageTag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    /**
     * Must be called before the view is drawn; until then viewPager is null, pageCount stays 0 and
     * onDraw paints nothing.
     */
    public void withViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        this.viewPager.addOnAdapterChangeListener(this);
    }

    private void initData() {

        if (viewPager == null) {
            return;
        }

        if (viewPager.getAdapter() != null) {
            pageCount = viewPager.getAdapter().getCount();
            currentIndex = viewPager.getCurrentItem();
            // Left edge that centers the row: the total width is every gap plus every narrow bar
            // except one, plus the wide bar. Example in dp, width 100, three pages: (2*(4+4)+12)/2
            // = 14, so the start is 36.
            startDrawX = getWidth() / 2 - ((pageCount - 1) * (tagInterval + tagWidth) + currentTagWidth) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initData();

        // Also covers the case where there is no pager or adapter yet, since pageCount starts at
        // 0.
        if (pageCount <= 0) {
            return;
        }

        int drawX = startDrawX;

        for (int i = 0; i < pageCount; i++) {
            // The current page's bar uses currentTagWidth and currentTagColor; all others use the
            // narrow width and tagColor.
            int currentDrawX = i == currentIndex ? currentTagWidth : tagWidth;

            int stopX = drawX + currentDrawX;

            paint.setColor(i == currentIndex ? currentTagColor : tagColor);

            canvas.drawRect(drawX, 0, stopX, getHeight(), paint);

            // In the example above with page 0 current, the bars span 36-48, 52-56 and 60-64,
            // ending at 36 + 28.
            drawX = stopX + tagInterval;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Redraw only; onDraw reads the new current item itself.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        invalidate();
    }
}
