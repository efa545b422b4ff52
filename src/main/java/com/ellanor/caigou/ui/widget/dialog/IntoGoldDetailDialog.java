/*
 * Shows a modal dialog with a payee account number and a remittance-note instruction built from
 * the account name, with buttons to copy the number, open a help screen, or close. The constructor
 * stores both strings and the hosting Activity. onCreate inflates the layout, fills in the texts
 * and wires each button, so the values must be supplied before the dialog is first shown. The
 * clipboard access, the help launch and the toast all use the Activity captured at construction.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.home.CourseActivity;

public class IntoGoldDetailDialog extends Dialog {
    private Activity activity;
    private String acctNo;
    private String acctName;

    public IntoGoldDetailDialog(@NonNull Context context,String acctNo,String acctName) {
        super(context, R.style.MyDialog);
        this.acctNo = acctNo;
        this.acctName = acctName;
        // The context must be an Activity, or this cast throws ClassCastException. It is kept for
        // starting the course screen, reaching the clipboard service and showing the toast.
        activity = (Activity) context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.into_gold_detail_dialog);
        TextView accNo = findViewById(R.id.accNo);
        TextView lttk_name = findViewById(R.id.lt_bzfy);
        TextView submit = findViewById(R.id.submit);
        TextView copy = findViewById(R.id.copy);
        TextView findHelp  = findViewById(R.id.find_help);
        ImageView close  = findViewById(R.id.close);

        accNo.setText(acctNo);
        // Wraps acctName in double quotes inside the instruction, so a name of Li appears as "Li".
        // A null name is rendered as the text null by string concatenation.
        lttk_name.setText("汇款时备注附言必须填写"+"\""+acctName+"\""+"，否则汇款失败。");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts CourseActivity from the stored Activity through ActivityUtil, and the
                // dialog stays open behind it.
                Intent videoIt = new Intent(activity,CourseActivity.class);
                ActivityUtil.getInstance().start(activity,videoIt);
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the account number as plain text, replacing the current primary
                // clip.
                ClipData clip = ClipData.newPlainText("simple text", acctNo);
                clipboard.setPrimaryClip(clip);
                ToastUtil.show(activity,"复制成功！");
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
