package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for Banner's Transformer: the page animations Banner.setBannerAnimation takes. Default is
 * the plain ViewPager slide.
 */
public final class Transformer {
    /**
     * Default is an instance that leaves pages untouched; the library's Transformer fields are
     * transformer classes, which setBannerAnimation instantiates.
     */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };

    private Transformer() {
    }
}
