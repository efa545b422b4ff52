/*
 * Shows shipment tracking for one order item. It requests logistics using the orderSn and sku
 * extras. When update receives "reqLogisticsInfo2", it fills the carrier and tracking-number lines
 * and lists the tracking events. The copy view puts the last non-empty tracking number on the
 * clipboard.
 */
package com.ellanor.caigou.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.LogisticsInfoAdapter2;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.LogisticsBean;
import com.ellanor.caigou.model.api.LogisticsDetailBean;
import com.ellanor.caigou.presenter.OrderPresenter;

import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class JuheLogisticsInfoActivity extends BaseLangActivity<OrderPresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleCode)
    TextView titleCode;
    @BindView(R.id.copyCode)
    TextView copyCode;
    @BindView(R.id.layoutLogistics)
    RecyclerView layoutLogistics;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Tracking number for the copy action. It stays an empty string until a reply carries a
     * non-empty number, so copying earlier puts an empty string on the clipboard.
     */
    String orderNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_juhe_logistics_info;
    }

    @Override
    public void initView() {
        initTitleBar(true, "物流信息");
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String  orderSn = intent.getStringExtra("orderSn");
            // A missing sku extra becomes 0; nothing is requested when there is no intent.
            Long dataId = intent.getLongExtra("sku", 0);
            presenter.reqLogisticsInfo2(orderSn,dataId);
        }

        // Reads orderNo at tap time, not at setup, so it picks up the number that update sets
        // later.
        copyCode.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label",this.orderNo);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.show(JuheLogisticsInfoActivity.this,"复制成功");
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqLogisticsInfo2".equals(arg)) {
            LogisticsBean logisticsBean = presenter.model.getLogisticsBean();
            // A null bean leaves the screen unchanged.
            if (logisticsBean == null) return;

            title.setText("物流公司: " + logisticsBean.getInfo().getName());
            titleCode.setText("快递单号: " + logisticsBean.getInfo().getNo());
            // An empty number keeps the previous orderNo.
            if (StringUtils.isNotEmpty(logisticsBean.getInfo().getNo())) {
                this.orderNo = logisticsBean.getInfo().getNo();
            }

            List<LogisticsDetailBean> expressList = logisticsBean.getExpressList();
            // Each reply sets a new adapter and layout manager, replacing the old list.
            LogisticsInfoAdapter2 adapter = new LogisticsInfoAdapter2(this, expressList);
            layoutLogistics.setLayoutManager(new LinearLayoutManager(this));
            layoutLogistics.setAdapter(adapter);
        }
    }
}
