/*
 * Static helpers for short view effects: a scale pulse, collapsing or expanding a view's height, a
 * small shake, an endless blink, a quarter turn, and fade in or out. The scale and height helpers
 * use ObjectAnimator, which changes real properties; for height this means the layout changes on
 * every frame. The other helpers use view Animations, which change only how the view is drawn and
 * not its bounds or visibility. Where setFillAfter is set, the final frame stays on screen after
 * the animation ends.
 */
package com.tellarix.look.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具类
 */
public class AnimationUtils {
    public static void scale(View view) {
        // The Y and X animators run at the same time, growing the view to 120% and back to its
        // normal size within 800 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        oa.setDuration(800);
        oa.start();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        oa1.setDuration(800);
        oa1.start();

    }

    /**
     * Target for ObjectAnimator's "height" property, which is read and written through getHeight
     * and setHeight by name. It works on the layout-params height, so the view must already have
     * layout params.
     */
    private static class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            this.mTarget = target;
        }

        public int getHeight() {
            return mTarget.getLayoutParams().height;
        }

        public void setHeight(int height) {
            mTarget.getLayoutParams().height = height;
            // Without requestLayout, the new height would not be measured and laid out during the
            // animation.
            mTarget.requestLayout();
        }

    }

    public static void hiddenAnimation(View view, long animTime) {
        // With only an end value, the start value is read from getHeight. That is the
        // layout-params height, not the measured height.
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", 0).setDuration(animTime).start();
    }

    public static void showAnimation(View view, int height, long animTime) {
        ObjectAnimator.ofInt(new ViewWrapper(view), "height", height).setDuration(animTime).start();
    }
    public static void goShake(View v) {
        // Moves the view 5 px left and back. Each run takes 100 ms and a repeat count of 2 gives
        // three reversing runs, about 300 ms in total, after which the view snaps back because
        // fillAfter is not set.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5f, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(2);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(translateAnimation);
    }
    public static void goTwinkle(View v,long time) {
        // Fades between 10% and full opacity forever, with time being the length of one direction;
        // the animation keeps running until it is cleared from the view.
        AlphaAnimation alphaAnimation =new AlphaAnimation(0.1F, 1.0F);
        alphaAnimation.setDuration(time);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setFillAfter(true);
        v.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    public static void rotate(View v) {
        // Turns the view counter-clockwise by 90 degrees around its own centre in 300 ms.
        RotateAnimation rotateAnimation =new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);/// 保持动画执行完毕后的状态
        v.setAnimation(rotateAnimation);
        rotateAnimation.start();

    }

    public static void alpha(View view,long time){
        // The view is only drawn fading in, and fillAfter keeps it fully opaque; its visibility
        // setting is not changed.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(time);
        view.startAnimation(alphaAnimation);
    }
    public static void alphaNull(View view,long time){
        // After the fade, fillAfter keeps the view drawn transparent, but it is still laid out and
        // its visibility setting is unchanged.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(time);
        view.startAnimation(alphaAnimation);
    }
}
