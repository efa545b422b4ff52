/*
 * Shows a fixed warning layout that takes no caller callback. Tapping its icon dismisses it, and
 * setCanotBackPress stops the back key from doing so.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ellanor.caigou.R;

public class ZqWarnDialog extends Dialog {

    public ZqWarnDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zq_warn);

        ImageView ri_img_icon = (ImageView) findViewById(R.id.ri_img_icon);


        // Dismissing is the icon's only effect.
        ri_img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key's release consumes the event Dialog cancels on;
                // the press itself and every other key are left unhandled.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
            }
        });
    }
}
