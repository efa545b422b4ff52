/*
 * Builds a bottom sheet of three full-width rows in code and shows it as soon as the constructor
 * runs. initView makes the rows with createItem and itemParams. Every row dismisses the sheet, and
 * the first two then call the matching method of the callback. initView then creates and shows the
 * dialog and anchors it to the bottom of the window. No layout file is used, and all sizes go
 * through dp2px.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanor.caigou.R;

/**
 * 底部弹出的选图对话框：从相册选择 / 拍照 / 取消，创建即显示
 */
public class BaseLangSelectPicDialog {
    private final Activity activity;
    private final BaseLangSelectPicInterface selectPicInterface;
    private Dialog dialog;

    public BaseLangSelectPicDialog(Activity activity, BaseLangSelectPicInterface selectPicInterface) {
        this.activity = activity;
        this.selectPicInterface = selectPicInterface;
        initView();
    }

    private void initView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(activity, R.color.lang_colorBackGroud));

        TextView album = createItem("从相册选择");
        album.setOnClickListener(v -> {
            // The sheet is dismissed before the callback runs, so any screen or dialog the
            // callback opens appears with the sheet already gone. A null callback only closes the
            // sheet.
            dismiss();
            if (selectPicInterface != null) {
                selectPicInterface.executeBtn1();
            }
        });
        TextView camera = createItem("拍照");
        camera.setOnClickListener(v -> {
            dismiss();
            if (selectPicInterface != null) {
                selectPicInterface.executeBtn2();
            }
        });
        TextView cancel = createItem("取消");
        cancel.setOnClickListener(v -> dismiss());

        // Gaps between rows are top margins: none above the first row, 1 dp above the second
        // (where the root's background shows as a line), and 8 dp above the cancel row.
        int divider = dp2px(1);
        root.addView(album, itemParams(0));
        root.addView(camera, itemParams(divider));
        root.addView(cancel, itemParams(dp2px(8)));

        // For a finishing activity no Dialog is created, so dialog stays null and dismiss does
        // nothing.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, R.style.dialog_lhp);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The decor view's default padding is removed so that the MATCH_PARENT width reaches the
        // screen edges. The height wraps the three rows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private TextView createItem(String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(ContextCompat.getColor(activity, R.color.lang_colorBlack));
        item.setBackgroundColor(ContextCompat.getColor(activity, R.color.lang_colorWhite));
        return item;
    }

    /**
     * Every row is 50 dp tall and as wide as the sheet; only the top margin varies.
     */
    private LinearLayout.LayoutParams itemParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(50));
        params.topMargin = topMargin;
        return params;
    }

    private int dp2px(float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The isShowing check stops a second tap, or a tap after the sheet has closed, from dismissing
     * it again.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
