// Stand-in for youth Banner 1.x (com.youth.banner.Transformer), not served on Maven Central: the page
// transformer classes a banner's setBannerAnimation takes. Only Default (the plain slide) is used.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain slide: pages keep their place, alpha and scale. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
