/*
 * Inflates the parameter layout, puts a linear list with a GoodsCanshuInfoAdapter over the given
 * parameters into dialog_data, and wraps the view in a Dialog, which the constructor shows at
 * once. showDialog and hiddleDialog only show or dismiss that one Dialog. The list keeps the
 * parameters given at construction.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GoodsCanshuInfoAdapter;
import com.ellanor.caigou.model.api.GoodsparameterVo;

import java.util.List;

/**
 * 商品参数弹窗：底部弹出，一行一个参数（标题、内容），构造时就显示，
 * 关闭后可用 showDialog 再次显示。
 */
public class GoodsCanshuDialog {

    RecyclerView dialog_data;

    private Activity activity;
    private List<GoodsparameterVo> params;
    private Dialog overdialog;

    public GoodsCanshuDialog(Activity activity, List<GoodsparameterVo> params) {
        this.activity = activity;
        this.params = params;
        initView();
        showDialog();
    }

    private void initView() {
        View view = View.inflate(activity, R.layout.dialog_goods_canshu, null);
        ButterKnife.bind(this, view);
        dialog_data.setLayoutManager(new LinearLayoutManager(activity));
        dialog_data.setAdapter(new GoodsCanshuInfoAdapter(params));
        overdialog = new Dialog(activity, R.style.dialog_lhp);
        overdialog.setContentView(view);
    }

    public void showDialog() {
        if (overdialog != null) {
            // The window settings are applied after show on each call, making the dialog full
            // width, as tall as its content and pinned to the bottom with no decor padding.
            overdialog.show();
            Window win = overdialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        }
    }

    //确定：关闭弹窗
    public void hiddleDialog() {
        if (overdialog != null) {
            // Dismissing keeps the Dialog object, so showDialog can open it again later.
            overdialog.dismiss();
        }
    }
}
