/*
 * Shows the same kind of tracking screen, keyed by the dataId and type extras. It fills carrier
 * and number from the bean's top-level fields and lists the getList() entries. It hides llContent
 * when the bean has neither a carrier nor a number. The copy view copies the last non-empty
 * tracking number.
 */
package com.ellanor.caigou.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.LogisticsInfoAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.LogisticsBean;
import com.ellanor.caigou.model.api.LogisticsDetailBean;
import com.ellanor.caigou.presenter.OrderPresenter;

import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class LogisticsInfoActivity extends BaseLangActivity<OrderPresenter> {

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
     * Starts empty, so copying before any number arrives puts an empty string on the clipboard.
     */
    String orderNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_info;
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
            Long dataId = intent.getLongExtra("dataId", 0);
            // Defaults are dataId 0 and type 1 when the extras are absent; nothing is requested
            // without an intent.
            int type = intent.getIntExtra("type", 1);
            presenter.reqLogisticsInfo(dataId, type);
        }

        copyCode.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", this.orderNo);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.show(LogisticsInfoActivity.this, "复制成功");
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqLogisticsInfo".equals(arg)) {
            LogisticsBean logisticsBean = presenter.model.getLogisticsBean();
            if (logisticsBean == null) return;
            // Hides the content block only when both values are empty; if either is present, the
            // block keeps the visibility the layout gave it. The texts and list below are filled
            // in both cases.
            if(StringUtils.isEmpty(logisticsBean.getCompanyName()) && StringUtils.isEmpty(logisticsBean.getNo())){
                llContent.setVisibility(View.GONE);
            }
            title.setText("物流公司: " + logisticsBean.getCompanyName());
            titleCode.setText("快递单号: " + logisticsBean.getNo());
            // An empty number in this reply keeps the earlier orderNo.
            if (StringUtils.isNotEmpty(logisticsBean.getNo())) {
                this.orderNo = logisticsBean.getNo();
            }

            List<LogisticsDetailBean> list = logisticsBean.getList();
            // Each reply builds a fresh adapter and layout manager over the bean's list.
            LogisticsInfoAdapter adapter = new LogisticsInfoAdapter(this, list);
            layoutLogistics.setLayoutManager(new LinearLayoutManager(this));
            layoutLogistics.setAdapter(adapter);
        }
    }
}
