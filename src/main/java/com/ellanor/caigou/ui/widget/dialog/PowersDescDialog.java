/*
 * Shows a permission explanation dialog pinned to the top of the window. Its text is chosen by the
 * type number passed in: 1 selects the camera-and-storage text, and 2 the storage-only text.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.R;

public class PowersDescDialog extends Dialog implements View.OnClickListener {


    private Activity context;
    private Integer type = 1;
    private static final String desc1 = "当您在使用APP时，会在修改个人信息，意见反馈，提交需求，聊天消息，注册认证，" +
            "商品咨询，软件更新时访问相机（摄像头）拍摄、储存权限。不授权上诉权限，不影响APP其他功能的使用。";
    private static final String desc2 = "当您在使用APP时，会在修改个人信息，意见反馈，提交需求，聊天消息，注册认证，" +
            "软件更新时访问储存权限。不授权上诉权限，不影响APP其他功能的使用。";

    public PowersDescDialog(@NonNull Activity context,Integer integer) {
        super(context, R.style.MyDialog);
        this.context = context;
        // A null Integer here makes the type checks in onCreate throw when they unbox it.
        type =integer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_powers_desc);
        getWindow().setGravity(Gravity.TOP);
        TextView text_content = (TextView) findViewById(R.id.text_content);
        // Any type other than 1 or 2 leaves the text empty. The two checks are separate ifs, but
        // at most one can match a given value.
        String text_desc = "";
        if(type==1)
            text_desc = desc1;
        if(type==2)
            text_desc = desc2;
        text_content.setText(text_desc);
    }

    @Override
    public void onClick(View v) {

    }
}
