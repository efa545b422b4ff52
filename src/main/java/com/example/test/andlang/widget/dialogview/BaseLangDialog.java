/*
 * Shows a confirmation dialog with a title and OK/Cancel buttons as soon as it is constructed,
 * with ButterKnife binding the title view and both button clicks. OK runs the supplied callback,
 * if there is one, before dismissing; Cancel only dismisses.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.R;
import com.example.test.andlang.util.BaseLangUtil;

/**
 * @Description: 确认提示框
 */

public class BaseLangDialog {
    private Context context;
    private Dialog overdialog;
    private BaseLangDialogInterface oki;
    @BindView(R.id.lang_dialog_text)
    TextView tvTitle;
    private String title;
    public BaseLangDialog(Context context,String title,BaseLangDialogInterface oki) {
        this.context = context;
        this.oki = oki;
        this.title = title;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.lang_common_dialog, null);
        // Binding must happen before tvTitle is used below, since the field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this,view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        // A null or empty title falls back to the default 是否确认？ prompt.
        if (BaseLangUtil.isEmpty(title)){
            title = "是否确认？";
        }
        tvTitle.setText(title);
        overdialog.setContentView(view);
        overdialog.show();
        // The decor view's padding is cleared after show, so the content can reach the window
        // edges.
        overdialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @OnClick(R.id.dialog_ok_btn)
    public void ok(){
        if (oki != null){
            oki.executeOk();
        }
        cancelDialog();
    }
    @OnClick(R.id.dialog_cancel_btn)
    public void cancel(){
        cancelDialog();
    }
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

}
