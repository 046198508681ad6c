/*
 * Builds one child per adapter item, without recycling, and keeps the whole row laid out;
 * scrolling shifts every child by mOffset instead of using the view's scroll position. A data-set
 * change only sets mDataChanged, and the next measure or layout rebuilds the children. onLayout
 * measures each child, sums their widths into mContentWidth and clamps the offset, while drags,
 * flings from the OverScroller and taps all act through mOffset and positionChildren. Gestures are
 * claimed in onInterceptTouchEvent and played out in onTouchEvent.
 */
package com.tellarix.look.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list that lays out all of its adapter's views left to right and scrolls horizontally (drag
 * and fling). A tap on an item that does not handle the click itself calls the
 * OnItemClickListener with that item's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private boolean mDataChanged;
    /**
     * Pixels the content is shifted left, kept between 0 and mContentWidth minus the view width.
     */
    private int mOffset;
    /**
     * Summed width of all children plus left and right padding, known only after onLayout.
     */
    private int mContentWidth;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True once a gesture counts as a horizontal drag; a tap is handled only while it stays false.
     */
    private boolean mDragging;
    private final Rect mHitRect = new Rect();

    /**
     * Both callbacks defer the rebuild to the next measure or layout pass rather than touching
     * children here.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled to the left edge with no fling running.
        mOffset = 0;
        mScroller.forceFinished(true);
        // The item views are made now, so they exist before the first layout pass.
        fillChildren();
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Replaces the children with one view per adapter item, in order. */
    private void fillChildren() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // No convert view is passed, so each rebuild makes every item view again.
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // Items without params default to their natural width and the full height.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adds without requesting layout, since this may run inside onMeasure or onLayout.
                addViewInLayout(child, -1, lp, true);
            }
        }
        mDataChanged = false;
    }

    private void measureChildItem(View child, int heightSpec) {
        LayoutParams lp = child.getLayoutParams();
        // A fixed width is forced; otherwise the item is unconstrained and takes its natural
        // width, since the row may be wider than the view.
        int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padV = getPaddingTop() + getPaddingBottom();
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Wrap the tallest item.
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = child.getLayoutParams();
                // Measured with their fixed height or unconstrained; MATCH_PARENT has nothing to
                // match yet.
                int spec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measureChildItem(child, spec);
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            height = tallest + padV;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        // Width follows the parent whenever it gives one; with no limit only the minimum width is
        // used.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mDataChanged) {
            fillChildren();
        }
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The inner height is now known: a fixed height is exact, MATCH_PARENT fills it
            // exactly and anything else is capped by it.
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            measureChildItem(child, heightSpec);
            x += child.getMeasuredWidth();
        }
        // For widths 100, 120 and 80 with 10px padding each side, x ends at 310 and the content
        // width is 320.
        mContentWidth = x + getPaddingRight();
        // Re-clamps because the content or the view may have shrunk since the offset was set.
        mOffset = clamp(mOffset);
        positionChildren();
    }

    private void positionChildren() {
        int x = getPaddingLeft() - mOffset;
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is laid out, including those off screen; the offset shifts all of them
            // left.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int clamp(int offset) {
        // With content 320 wide in a 200-wide view the offset ranges from 0 to 120; content no
        // wider than the view cannot scroll.
        int max = Math.max(0, mContentWidth - getWidth());
        return Math.max(0, Math.min(offset, max));
    }

    private void scrollByPx(int dx) {
        int next = clamp(mOffset + dx);
        // At either edge the clamped offset does not change, and no relayout happens.
        if (next != mOffset) {
            mOffset = next;
            positionChildren();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // The scroller gives an absolute position, turned here into a step from the current
            // offset.
            scrollByPx(mScroller.getCurrX() - mOffset);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // A touch landing during a fling stops it and counts as a drag at once, so the
                // children do not get it as a tap.
                mDragging = !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Claims the gesture only for movement past the touch slop that is more horizontal
                // than vertical; vertical moves are left to parents and children.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Starting the drag from here avoids a jump by the slop distance on the first
                    // scroll step.
                    mLastX = ev.getX();
                }
                break;
            default:
                break;
        }
        if (mDragging && getParent() != null) {
            // Keeps enclosing scrolling views from taking the drag away.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mScroller.forceFinished(true);
                // Returning true keeps the rest of the gesture coming here when no child took the
                // down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float adx = Math.abs(ev.getX() - mDownX);
                    if (adx > mTouchSlop && adx > Math.abs(ev.getY() - mDownY)) {
                        mDragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                if (mDragging) {
                    // A finger moving left gives a positive step, raising the offset and moving
                    // the content left.
                    scrollByPx((int) (mLastX - ev.getX()));
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in pixels per second, capped at the maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    int vx = (int) mVelocityTracker.getXVelocity();
                    if (Math.abs(vx) > mMinFling) {
                        // Velocity is negated because the offset grows opposite to finger motion;
                        // the fling is bounded to the same range as clamp.
                        mScroller.fling(mOffset, 0, -vx, 0, 0, Math.max(0, mContentWidth - getWidth()), 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else {
                    tapAt((int) ev.getX(), (int) ev.getY());
                }
                // Recycles the tracker so the next gesture starts with a fresh one.
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void tapAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(mHitRect);
            // Hit rects are in this view's coordinates and already include the offset, since the
            // children are laid out shifted.
            if (mHitRect.contains(x, y)) {
                playSoundEffect(android.view.SoundEffectConstants.CLICK);
                // The child index is the adapter position, because fillChildren adds exactly one
                // view per item in order.
                performItemClick(child, i, mAdapter.getItemId(i));
                return;
            }
        }
    }
}
