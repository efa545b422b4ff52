/*
 * Stand-in for the youth Banner library (com.youth.banner, 1.4.x API), which Maven Central does not serve.
 */
package com.youth.banner;

/**
 * Stand-in for the youth Banner library's BannerConfig (1.4.x API), which Maven Central does not
 * serve. Holds the indicator styles and gravities that Banner understands.
 */
public class BannerConfig {
    /** Dots, one per page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** A "current/total" counter. */
    public static final int NUM_INDICATOR = 2;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
