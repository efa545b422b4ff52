/*
 * Shows a small dialog from the third_party_finish layout with two tappable views: the icon closes
 * the dialog, and the text view calls CallBack.success.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class ThirdPartyFinishDialog extends Dialog {
    CallBack back;

    public ThirdPartyFinishDialog(@NonNull Context context, CallBack back) {
        super(context);
        this.back = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_party_finish);
        ImageView ri_img_icon = findViewById(R.id.ri_img_icon);
        TextView lrt_updating = findViewById(R.id.lrt_updating);
        ri_img_icon.setOnClickListener(v -> dismiss());
        // This tap does not dismiss the dialog; closing it is left to the callback's implementer.
        lrt_updating.setOnClickListener(v -> back.success());
    }


    public interface CallBack {
        void success();
    }
}
