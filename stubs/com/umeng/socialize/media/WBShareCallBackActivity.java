/*
 * Stand-in for Umeng's Weibo share callback activity: a plain Activity.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng's Weibo share callback activity. A plain Activity: with no Weibo SDK there is
 * no share result to take in, so it closes as soon as it opens.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
