/*
 * Extends the Rong IM kit's conversation screen in two ways: it announces outgoing text and image
 * sends on the EventBus, and it explains storage permission before a plugin runs. Each send
 * override posts an EventMsg with code 33 and the conversation's target id, then lets the
 * superclass do the actual send. The permission dialog is kept in a field so that the permission
 * result callback can close it.
 */
package com.ellanor.caigou.ui.home;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.ui.widget.dialog.PowersDescDialog;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class MyConversationFragment extends ConversationFragment{

    private PowersDescDialog powersDescDialog = null;

    @Override
    public void onSendToggleClick(View v, String text) {
        // The event is posted before super is called, so it goes out whether or not the send
        // itself later succeeds.
        EventMsg msg = new EventMsg(33, getTargetId());
        EventBus.getDefault().post(msg);
        super.onSendToggleClick(v, text);
    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> selectedImages, boolean origin) {
        EventMsg msg = new EventMsg(33, getTargetId());
        EventBus.getDefault().post(msg);
        super.onImageResult(selectedImages, origin);
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        Log.d("ConversationFragment", "onPluginClicked: >>>>>" + position);
        // When write-storage permission is missing the explanatory dialog is shown, but the plugin
        // click still reaches super in either case.
        if (PermissionsCheckerUtil.lacksPermissions(getActivity(), PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)){
            powersDescDialog = new PowersDescDialog(getActivity(),2);
            powersDescDialog.show();
        }
        super.onPluginClicked(pluginModule, position);
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        super.onVoiceInputToggleTouch(v, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses for any request code; the null check covers the case where no dialog was ever
        // created because permission was already granted.
        if (powersDescDialog!=null) powersDescDialog.dismiss();
    }
}
