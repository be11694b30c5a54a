package com.youth.banner.listener;

/**
 * Stand-in for Banner's OnBannerListener: told the position of the page that was clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
