/*
 * Shows the dialog_update_showing layout in the MyDialog style and can be made to ignore the back
 * key.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.ellanor.caigou.R;

public class UpdateShowingDialog extends Dialog{

    public UpdateShowingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_showing);
    }

    /**
     * Consumes the back key's key-up, on which a dialog normally cancels, so after this call back
     * no longer closes it; all other keys pass through.
     */
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                    return true;
                else
                    return false;
            }
        });
    }
}
