package com.ellanor.caigou;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * @Description: 微博分享activity
 */

public class WBShareActivity extends WBShareCallBackActivity {
}
