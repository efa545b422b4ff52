/*
 * Shows one points-exchange record. initData sends the recordId extra to the presenter. update,
 * notified under the request name, fills recipient, item, points, optional cash amount, time,
 * number, shipping and refusal text from the loaded goodBean. The state code, through getStateStr,
 * sets the label and icon and opens some sections. A logistics action is added to the title bar
 * for some records, and tapping the item row opens that item's detail page.
 */
package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.order.LogisticsInfoActivity;

import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 积分订单详情
 */
public class IntegralOrderDetailActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.icon_state)
    ImageView icon_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.send_to)
    TextView send_to;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.good_img)
    ImageView good_img;
    @BindView(R.id.good_title)
    TextView good_title;
    @BindView(R.id.goods_num)
    TextView goods_num;

    @BindView(R.id.integral_nums)
    TextView integral_nums;
    @BindView(R.id.layout_goods_price)
    LinearLayout layout_goods_price;
    @BindView(R.id.text_goods_price)
    TextView text_goods_price;
    @BindView(R.id.exchange_time)
    TextView exchange_time;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.wldd_layout)
    LinearLayout wldd_layout;
    @BindView(R.id.wlxx)
    TextView wlxx;
    @BindView(R.id.layout_msg)
    LinearLayout layout_msg;
    @BindView(R.id.remarks_layout)
    LinearLayout remarks_layout;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.rlayout_good)
    RelativeLayout rlayout_good;
    @BindView(R.id.lr_addr)
    RelativeLayout lr_addr;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;


    /**
     * Null until the exchange detail arrives; goIntegralGood checks it before navigating.
     */
    GoodBean goodBean;


    @Override
    public void initView() {
        initTitleBar(true, "订单详情");
    }

    @Override
    public void initPresenter() {
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or zero recordId shows a toast and sends no request; a null intent does
            // nothing at all.
            long recordId = intent.getLongExtra("recordId", 0);
            if (recordId == 0) {
                ToastUtil.show(this, "兑换记录不存在");
                return;
            }
            presenter.reqIntegralExchangeDetail(recordId);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqIntegralExchangeDetail".equals(arg)) {
            goodBean = presenter.model.getGoodBean();
            // The source type must be present because the logistics check below unboxes it; a
            // record without it is reported as missing.
            if (goodBean == null || goodBean.getGoodsSourceType() == null) {
                ToastUtil.show(this, "兑换记录不存在");
                return;
            }
            // Source type 1 with non-empty shippingInfo, or source type 2 in state 5, adds the
            // action; source type 2 in state 3 does not.
            if ((StringUtils.isNotEmpty(goodBean.getShippingInfo()) &&
                    goodBean.getGoodsSourceType() == 1) ||
                    (goodBean.getGoodsSourceType() == 2 &&
                            goodBean.getState() != null && goodBean.getState() == 5)) {
                // Rebuilds the title bar with a right-hand action that opens
                // LogisticsInfoActivity, passing the record id as dataId and type 2.
                initTitleBar(true, "订单详情","物流信息", R.color.xs_color,v->{
                    Intent intent1 = new Intent(IntegralOrderDetailActivity.this,LogisticsInfoActivity.class);
                    intent1.putExtra("dataId",Long.valueOf(goodBean.getId()));
                    intent1.putExtra("type",2);
                    ActivityUtil.getInstance().start(IntegralOrderDetailActivity.this,intent1);
                });

            }
            // getStateStr runs twice here, so its icon and visibility changes are applied twice
            // with the same result.
            tv_state.setText(getStateStr(goodBean.getState()));
            tv_order_state.setText(getStateStr(goodBean.getState()));
            send_to.setText(goodBean.getSendTo());
            mobile.setText(goodBean.getTel());
            addr.setText(goodBean.getAddr());
            good_title.setText(goodBean.getIntegralGoodBrand() + "/" + goodBean.getIntegralGoodName());
            ImageLoadUtils.doLoadByImageLoader(good_img, goodBean.getGoodImgUrl());
            goods_num.setText("*" + goodBean.getGoodCount());
            integral_nums.setText(goodBean.getConsumeIntegral().toString());

            // The cash amount row shows only for a non-null practicalAmount above 0; otherwise it
            // is hidden.
            if (goodBean.getPracticalAmount() != null && goodBean.getPracticalAmount() > 0) {
                layout_goods_price.setVisibility(View.VISIBLE);
                text_goods_price.setText(goodBean.getPracticalAmount().toString());
            } else {
                layout_goods_price.setVisibility(View.GONE);
            }
            exchange_time.setText(goodBean.getExchangeTime());
            tv_order_no.setText(goodBean.getExchangeNo());
            // These two sections are only ever made visible here; getStateStr can also show them
            // for states 2, 4 and 5 even without text.
            if (StringUtils.isNotEmpty(goodBean.getShippingInfo())) {
                wlxx.setText(goodBean.getShippingInfo());
                wldd_layout.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotEmpty(goodBean.getRefusalCause())) {
                msg.setText(goodBean.getRefusalCause());
                layout_msg.setVisibility(View.VISIBLE);
            }
            // A post flag of 0 hides the delivery address block.
            if (goodBean == null || goodBean.getPostFlg().intValue() == 0) {
                lr_addr.setVisibility(View.GONE);
            }
            // Remarks are hidden by default and shown with the notes only when needAddFlg is 1.
            remarks_layout.setVisibility(View.GONE);
            if (goodBean.getNeedAddFlg() != null && goodBean.getNeedAddFlg().intValue() == 1) {
                remarks_layout.setVisibility(View.VISIBLE);
                remarks.setText(goodBean.getNotes());
            }
        }
    }

    /**
     * Maps a state code to its label and icon. A null state, or codes other than 1 to 5,
     * return an empty string and leave the icon unchanged.
     */
    private String getStateStr(Integer state) {
        String stateStr = "";
        if (state == null) return stateStr;
        switch (state) {
            case 1:
                stateStr = "待审核";
                icon_state.setImageResource(R.mipmap.icon_jf_wait);
                break;
            case 2:
            case 4:
                stateStr = "兑换失败";
                icon_state.setImageResource(R.mipmap.icon_jf_fail);
                // States 2 and 4 also open the message block that holds the refusal cause.
                layout_msg.setVisibility(View.VISIBLE);
                break;
            case 3:
                stateStr = "待发货";
                icon_state.setImageResource(R.mipmap.icon_jf_waiting);
                break;
            case 5:
                stateStr = "兑换成功";
                icon_state.setImageResource(R.mipmap.icon_jf_success);
                // State 5 opens the logistics block even when shippingInfo is empty.
                wldd_layout.setVisibility(View.VISIBLE);
                break;
        }
        return stateStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_detail;
    }

    @OnClick(R.id.rlayout_good)
    public void goIntegralGood() {
        // Needs a loaded record with an id; the detail page is then opened by the integral good
        // id, not by the record id.
        if (goodBean == null || goodBean.getId() == null) return;
        Intent intent = new Intent(this, IntegralGoodDetailActivity.class);
        intent.putExtra("goodId", goodBean.getIntegralGoodId());
        ActivityUtil.getInstance().start(this, intent);
    }

}
