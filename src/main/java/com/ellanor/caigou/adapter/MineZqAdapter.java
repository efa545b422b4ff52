/*
 * Fills listview_minezq_item rows through BaseLangAdapter's convert with a shop's name, settlement
 * terms, main category and invoice option. It also drives paging: binding the second-to-last row
 * asks the MinePresenter for the next page while the presenter reports haveMore.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.List;

public class MineZqAdapter extends BaseLangAdapter<MineZqBean> {
    private MinePresenter presenter;
    public MineZqAdapter(Activity act,
                            List<MineZqBean> datas, MinePresenter presenter) {
        super(act, R.layout.listview_minezq_item, datas);
        this.presenter = presenter;
    }
    @Override
    public void convert(BaseLangViewHolder viewHolder, int position, MineZqBean item) {
        TextView nameView = (TextView) viewHolder.getView(R.id.tv_shop_name);
        TextView JSView = (TextView) viewHolder.getView(R.id.tv_zq_js);
        TextView indView = (TextView) viewHolder.getView(R.id.tv_zq_jy);
        TextView txrView = (TextView) viewHolder.getView(R.id.rt_zq_way);
        //名称
        nameView.setText(item.getShopName());
        //结算
        if(item.getMonthLength() == 0){
            JSView.setText("现结");
        }else{
            JSView.setText(item.getMonthLength() +"月结");
        }
        //主要经营
        if(BaseLangUtil.isEmpty(item.getShopTwoCategoryName())){
            // An empty category still shows the "主要经营：" prefix, so the row keeps its label.
            indView.setText("主要经营：");
        }else{
            indView.setText("主要经营：" + item.getShopTwoCategoryName());
        }
        //发票
        if("1".equals(item.getIsMakeInvoice())){
            txrView.setText("不开票");
        }else{
            txrView.setText("开票");
        }
        // With 10 rows, binding position 8 calls reqAccountList(true). A one-row list never
        // triggers, because no position equals -1. The null check lets the adapter be built
        // without a presenter.
        if(position==getCount()-2){//剩一个的时候Load
            if(presenter!=null&&presenter.haveMore){
                presenter.reqAccountList(true);
            }
        }
    }

}
