/*
 * Inflates the lang_common_dialog layout, fills in its texts, wires its two buttons and shows the
 * dialog, all from the constructor. Each button closes the dialog first and then calls executeOk
 * or executeCancel on the ConfirmOKI, if one was given. An empty title becomes a default question.
 * Empty button texts leave the labels that the layout defines.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.R;
import com.example.test.andlang.util.BaseLangUtil;

/**
 * 确认/取消对话框（布局 lang_common_dialog），创建即显示
 */
public class ConfirmDialog {
    private final Context context;
    private final ConfirmOKI oki;
    private Dialog dialog;

    public ConfirmDialog(Context context, String title, ConfirmOKI oki) {
        this(context, title, null, null, oki);
    }

    public ConfirmDialog(Context context, String title, String okText, String cancelText, ConfirmOKI oki) {
        this.context = context;
        this.oki = oki;
        initView(title, okText, cancelText);
    }

    private void initView(String title, String okText, String cancelText) {
        View view = View.inflate(context, R.layout.lang_common_dialog, null);
        TextView tvTitle = view.findViewById(R.id.lang_dialog_text);
        View okBtn = view.findViewById(R.id.dialog_ok_btn);
        View cancelBtn = view.findViewById(R.id.dialog_cancel_btn);
        if (tvTitle != null) {
            tvTitle.setText(BaseLangUtil.isEmpty(title) ? "是否确认？" : title);
        }
        // The instanceof test guards the cast, and it skips the relabel when the view is missing
        // or is not a TextView.
        if (okBtn instanceof TextView && !BaseLangUtil.isEmpty(okText)) {
            ((TextView) okBtn).setText(okText);
        }
        if (cancelBtn instanceof TextView && !BaseLangUtil.isEmpty(cancelText)) {
            ((TextView) cancelBtn).setText(cancelText);
        }
        if (okBtn != null) {
            okBtn.setOnClickListener(v -> {
                dismiss();
                if (oki != null) {
                    oki.executeOk();
                }
            });
        }
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(v -> {
                dismiss();
                if (oki != null) {
                    oki.executeCancel();
                }
            });
        }
        // The window keeps its default size and gravity; only the decor padding is cleared.
        dialog = new Dialog(context, R.style.dialog_lhp);
        dialog.setContentView(view);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The guard keeps a closed dialog from being dismissed twice.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
