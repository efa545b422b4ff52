/*
 * Builds and immediately shows a bottom sheet with an account name and number, wrapping a plain
 * Dialog rather than extending one. The constructor inflates dialog_pingan_pay_info and binds the
 * annotated fields and click methods through ButterKnife. It then fills the two text fields and,
 * when isPa is set, swaps in different bank text. Close and next both dismiss the sheet; next then
 * calls back through Next. The copy row puts the shown account number on the clipboard.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;

public class PinganPayInfoDialog {
    private Activity context;
    private String content;
    private String title;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.nextBtn)
    TextView nextBtn;
    @BindView(R.id.mainAccountName)
    TextView mainAccountName;
    @BindView(R.id.subAccountNo)
    TextView subAccountNo;
    @BindView(R.id.showTitle)
    TextView  showTitle;
    @BindView(R.id.ruleLine)
    TextView  ruleLine;
    @BindView(R.id.paLine)
    LinearLayout  paLine;
    @BindView(R.id.paTwoLine)
    LinearLayout  paTwoLine;
    private boolean isPa;
    private Dialog overdialog;
    private Next    next;

    public PinganPayInfoDialog(Activity context, String title,String content,boolean isPa,Next next) {
        this.context = context;
        this.title=title;
        this.content=content;
        this.isPa=isPa;
        this.next=next;
        initView();
    }
    private void initView(){
        View overview =View.inflate(context,R.layout.dialog_pingan_pay_info,null);
        // Binding must happen before the fields below are used; until it runs, every @BindView
        // field is null.
        ButterKnife.bind(this,overview);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(overview);
        mainAccountName.setText(title);
        subAccountNo.setText(content);
        // With isPa true, the title and third rule line are replaced and both lines are set
        // INVISIBLE, which keeps their space in the layout, unlike GONE. With false, the layout's
        // own text stays.
        if(isPa){
            showTitle.setText("民生银行");
            ruleLine.setText("3、到账时间一般为:民生银行1个工作日，其他银行2个工作日（具体到账时间以银行的时间到账时间为准）");
            paLine.setVisibility(View.INVISIBLE);
            paTwoLine.setVisibility(View.INVISIBLE);
        }
        // The sheet is shown from the constructor, so creating an instance is enough to display
        // it.
        showDialog();
    }
    /**
     * 显示弹窗，宽度铺满并停靠在底部
     */
    public void showDialog(){
        Log.d("重启弹窗", "showDialog: 》》》》》》》》》》");
        if(overdialog!=null) {
            // The window attributes are applied after show, so every call to showDialog reapplies
            // them to the live window.
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }
    @OnClick(R.id.img_close)
    public void hiddleDialog(){
        overdialog.dismiss();
    }
    @OnClick(R.id.nextBtn)
    public void nextOne(){
        // Dismissal comes first, then the callback. A null next throws after the sheet has already
        // closed.
        overdialog.dismiss();
        next.clickNext();
    }
    @OnClick(R.id.layout_copy_text)
    public void copyText(){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently in subAccountNo, which initView filled with the constructor's
        // content.
        ClipData mClipData = ClipData.newPlainText("Simple text", subAccountNo.getText().toString());
        cm.setPrimaryClip(mClipData);
        ToastUtil.show(context, "复制成功");
    }
    public interface Next{
        void clickNext();
    }
}
