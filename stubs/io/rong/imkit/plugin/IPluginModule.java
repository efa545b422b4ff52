/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Stand-in for RongCloud IM kit's IPluginModule: one entry of the conversation screen's "+" panel.
 */
public interface IPluginModule {

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment);
}
