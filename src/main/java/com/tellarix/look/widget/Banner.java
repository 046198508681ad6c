/*
 * Builds the carousel from two children stacked in a FrameLayout: the pager fills it and the dot
 * row sits along its bottom. A caller chains the setters and then calls start(), which copies the
 * image list, gives the pager a fresh adapter, builds one dot per image and starts the timer.
 * Setters take effect only at the next start(). The next runnable, posted on this view's own
 * queue, turns one page per delay, while touch, window attach and detach stop or restart that
 * queue, and page changes repaint the dots.
 */
package com.tellarix.look.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager of the images (shown through the image loader) with a row of dots, turning
 * to the next image every delay while auto-play is on (paused while touched). A tap on an image calls
 * OnBannerClick with its index in the image list. Each page's ImageView is tagged "banner_" + index.
 * Style 0 hides the dots (1 shows them); indicator gravity 5 left, 6 centre, 7 right.
 */
public class Banner extends FrameLayout {

    /**
     * Style value that hides the dot row; any other style shows it when there are two or more
     * images.
     */
    private static final int NOT_INDICATOR = 0;
    /**
     * Caller codes for setIndicatorGravity, not Gravity constants; they are only mapped onto
     * Gravity there.
     */
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private int bannerStyle = 1;
    private int indicatorGravity = Gravity.CENTER;
    private boolean autoPlay = true;
    /**
     * Milliseconds between page turns, passed straight to postDelayed.
     */
    private int delayTime = 2000;
    private GlideImageLoader imageLoader;
    private List<?> imageUrls = new ArrayList<>();
    /**
     * The images the adapter and dots work from, filled by start(); changing the list given to
     * setImages afterwards does not change the pager until start() runs again.
     */
    private final List<Object> shown = new ArrayList<>();
    private OnBannerListener listener;
    /**
     * Set by the first start(); until then, attaching to a window or releasing a touch does not
     * begin auto-play.
     */
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps past the last page back to the first: with 3 images, page 2 gives (2 + 1) % 3
            // = 0.
            if (shown.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % shown.size());
            }
            // Reposts itself, so one post keeps the loop running until removeCallbacks clears it.
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Keeps the dots in step with paging, whether the page was swiped or turned by the timer.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // newInstance needs an accessible no-argument constructor; true asks ViewPager to draw
            // pages last to first.
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            // Checked failures to create the transformer surface as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException("no page transformer " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        // Any value other than LEFT or RIGHT, 6 included, centres the dots.
        this.indicatorGravity = gravity == LEFT ? Gravity.START : gravity == RIGHT ? Gravity.END : Gravity.CENTER;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images set so far (called after the setters; calling it again shows a new list). */
    public Banner start() {
        // Clears a pending turn first, so calling start() again never leaves two timers posted.
        stopAutoPlay();
        shown.clear();
        if (imageUrls != null) {
            shown.addAll(imageUrls);
        }
        // A fresh adapter makes the pager drop the old pages and read the new shown list.
        pager.setAdapter(new ImageAdapter());
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity);
        // One image or none gives nothing to page through, so the dots are hidden then as well.
        indicator.setVisibility(bannerStyle == NOT_INDICATOR || shown.size() < 2 ? GONE : VISIBLE);
        for (int i = 0; i < shown.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        // The new dots have no background until selectDot paints them; this paints every dot and
        // lights dot 0.
        selectDot(0);
        started = true;
        startAutoPlay();
        return this;
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets its own circle: the current one opaque white, the rest
            // half-transparent white.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one turn queued, whichever of start, touch or attach called
        // this.
        removeCallbacks(next);
        // The conditions are checked on every call, so a touch release or re-attach before
        // start(), or with one image, posts nothing.
        if (started && autoPlay && shown.size() > 1) {
            postDelayed(next, delayTime);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Restarting posts a full delay from the release, not from the earlier schedule.
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable while off screen; onAttachedToWindow starts it again.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounded to whole pixels: at density 2.75, dp(6) = 16.5 becomes 17.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setTag("banner_" + position);
            if (imageLoader != null) {
                // Without a loader the page stays an empty ImageView.
                imageLoader.displayImage(getContext(), shown.get(position), image);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the index in shown, fixed when the page was made.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when ViewPager drops it from the pages it keeps.
            container.removeView((View) object);
        }
    }
}
