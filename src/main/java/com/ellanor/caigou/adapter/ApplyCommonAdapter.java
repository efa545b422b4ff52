/*
 * Single-choice list of CoreSystemBean options, each row showing the bean's value next to a
 * checkbox. Tapping a row stores its position and refreshes every row so that only that row is
 * checked. It then sends an empty message with what 0 to the optional Handler. Callers read the
 * choice through getSelPostion, which stays -1 until a row is tapped.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CoreSystemBean;

import java.util.List;

public class ApplyCommonAdapter extends BaseLangAdapter<CoreSystemBean> {

    /**
     * -1 means nothing is selected; no row position equals it, so every box starts unchecked.
     */
    private int selPostion = -1;
    private Handler handler;

    public ApplyCommonAdapter(Activity activity, List<CoreSystemBean> list, Handler handler) {
        super(activity, R.layout.listview_apply_item, list);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int postion, CoreSystemBean bean) {


        RelativeLayout reasonItem = holder.getView(R.id.rl_reason_item);
        TextView itemText = holder.getView(R.id.tv_apply_itme);
        CheckBox checkBox = holder.getView(R.id.rb_apply_item);


        // The checked state is set in both branches, so a row never keeps a check that belongs to
        // another position.
        if (selPostion == postion) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        itemText.setText(bean.getValue());


        reasonItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPostion = postion;

                // Rebinding all rows clears the check on the previously chosen row; without this
                // the old row would stay checked next to the new one.
                notifyDataSetChanged();


                // The Handler is optional; with null the selection is stored but nobody is told.
                if(handler != null){
                    handler.sendEmptyMessage(0);
                }

            }
        });
    }


    public int getSelPostion(){
        return selPostion;
    }
}
