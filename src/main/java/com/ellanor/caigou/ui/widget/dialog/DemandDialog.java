/*
 * Shows a one-button dialog after a demand order is added. Tapping the button closes it and then
 * either calls ActivityUtil's exit on the home flow or opens DemandManagerActivity with the type
 * string as the clickType extra. The context must be an Activity, since the constructor casts it.
 * setCanotBackPress stops the back key from closing the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.mine.DemandManagerActivity;

/**
 * 添加要货单弹框
 * */
public class DemandDialog  extends Dialog implements View.OnClickListener {

    private Activity context;

    /**
     * Passed through unchanged as the clickType extra.
     */
    private String type;

    /**
     * Selects the confirm branch: true exits the current activity, false opens the demand manager.
     */
    private boolean isHome;

    public DemandDialog(@NonNull Context context, String type, boolean isHome) {
        super(context, R.style.MyDialog);
        this.context = (Activity) context;
        this.type = type;
        this.isHome = isHome;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_demand);
        TextView lrt_updating =  findViewById(R.id.lrt_updating);
        lrt_updating.setOnClickListener(this);
    }

    //点击确定，退出当前页面或跳转到要货单管理页面
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lrt_updating:
                // The dialog is closed before either navigation branch runs.
                dismiss();
                if(isHome){
                    ActivityUtil.getInstance().exit(context);
                }else {
                    //添加要货单
                    Intent intent = new Intent(context, DemandManagerActivity.class);
                    intent.putExtra("clickType",type);
                    ActivityUtil.getInstance().start(context,intent);
                }
                break;
        }
    }

    /**
     * Returns true only for the back key's ACTION_UP, so other keys and the back key-down pass on.
     * A Dialog handles back on the key's release, so consuming that event keeps it open.
     */
    public void setCanotBackPress() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                } else {
                    return true;
                }
            }
        });
    }
}
