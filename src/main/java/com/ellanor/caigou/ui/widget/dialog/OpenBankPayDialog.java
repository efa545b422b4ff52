/*
 * Wraps a platform Dialog, rather than extending one, to show three strings with cancel, next and
 * copy actions. The constructor stores its arguments and calls initView, which inflates the
 * layout, binds the fields and click handlers with ButterKnife, fills the text and shows the
 * dialog, so creating an instance displays it at once. showDialog anchors the window to the bottom
 * at full width. nextOne dismisses and then calls Next.clickNext, and copyText puts the
 * subAccountNo text on the clipboard.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;

public class OpenBankPayDialog {
    private Activity context;

    /**
     * Fields are assigned before initView runs because initView reads title, content, companyName
     * and next's host context.
     */
    public OpenBankPayDialog(Activity context, String title, String content, String companyName, Next next) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.companyName = companyName;
        this.next = next;
        initView();
    }

    private Dialog overdialog;

    @BindView(R.id.mainAccountName)
    TextView mainAccountName;
    @BindView(R.id.subAccountNo)
    TextView subAccountNo;
    @BindView(R.id.showTitle)
    TextView showTitle;
    private String title, content, companyName;
    private Next next;
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_open_pay_info, null);
        // Binding must happen before the text views are used below; it also wires the @OnClick
        // methods to views in this layout.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        // title goes to mainAccountName, content to subAccountNo and companyName to showTitle.
        mainAccountName.setText(title);
        subAccountNo.setText(content);
        showTitle.setText(companyName);
        showDialog();
    }

    /**
     * Window attributes are set after show(), giving a bottom-aligned window at full width with
     * height wrapping its content and no decor padding.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window window = overdialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
    }
    @OnClick(R.id.iv_dialog_over_cancel)
    public void hiddleDialog(){
        // Cancel closes the dialog without calling the Next callback.
        overdialog.dismiss();
    }
    @OnClick(R.id.tv_dialog_over_next)
    public void nextOne(){
        // The dialog is closed before clickNext runs.
        overdialog.dismiss();
        next.clickNext();
    }

    public interface Next {
        void clickNext();
    }
    @OnClick(R.id.tv_copy)
    public void copyText(){
        // 获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Simple text", subAccountNo.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // Confirms the copy; the copied value is whatever subAccountNo currently displays, which
        // is content unless changed later.
        ToastUtil.show(context,"复制成功");
    }
}
