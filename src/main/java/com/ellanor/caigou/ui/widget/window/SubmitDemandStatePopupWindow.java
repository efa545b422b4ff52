/*
 * Shows a full-screen popup on a semi-transparent backdrop, reporting a submission as successful
 * when the type argument is 1 and as failed for any other value. All setup happens in the
 * constructor, so the caller only has to show the window.
 */
package com.ellanor.caigou.ui.widget.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellanor.caigou.R;

public class SubmitDemandStatePopupWindow extends PopupWindow {

    private View mMenuView;
    private Integer type;
    /**
     * type must not be null: comparing it with 1 unboxes the Integer, which throws
     * NullPointerException on null.
     */
    public SubmitDemandStatePopupWindow(final Activity context, Integer type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_submit_state, null);

        ImageView showImg = (ImageView) mMenuView.findViewById(R.id.show_img);
        TextView showText = (TextView) mMenuView.findViewById(R.id.show_text);

        // Only exactly 1 counts as success; 0, 2 or a negative value all get the failure image and
        // text.
        if(type == 1){
            showImg.setImageResource(R.mipmap.img_submit_success);
            showText.setText("提交成功");
        }else{
            showImg.setImageResource(R.mipmap.img_submit_fail);
            showText.setText("提交失败");
        }
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);



        // 绑定控件，必须绑定否则控件拿不到
        ButterKnife.bind(this,mMenuView);

    }

}
