/*
 * Shows an information dialog styled with MyDialog, whose close_btn view dismisses it. Back still
 * closes the dialog unless the caller invokes setCanotBackPress.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class PayInfoDialog extends Dialog {
    public PayInfoDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_icon_info);
        // The view with id close_btn is the one control in the layout wired to dismiss.
        TextView titleV=(TextView) findViewById(R.id.close_btn);
        titleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Can be called before or after show. Once installed, the Back key-up is swallowed so Back no
     * longer dismisses, while other keys pass through unchanged.
     */
    public void setCanotBackPress(){
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

}
