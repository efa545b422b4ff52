/*
 * Stand-in for the youth Banner library (com.youth.banner, 1.4.x API), which Maven Central does not serve.
 */
package com.youth.banner.listener;

/**
 * Stand-in for the youth Banner library's click listener (1.4.x API): told the position of the
 * page that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
