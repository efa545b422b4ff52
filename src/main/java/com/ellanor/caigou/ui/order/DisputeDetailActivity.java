/*
 * Loads one dispute record by the orderId extra and shows its status, reason, remark, dispute and
 * close times, and first image. initData asks OrderPresenter for the record. When update receives
 * "getZdOrderInfoById", it reads the OrderZQBean from the presenter's model and maps the numeric
 * status and type codes to labels. If the bean is null, the screen keeps whatever the layout
 * shows.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.util.DateUtils;

import java.util.Observable;

/**
 * 争议单详情
 */
public class DisputeDetailActivity extends BaseLangActivity<OrderPresenter> {


    @BindView(R.id.dispute_state)
    TextView dispute_state;
    @BindView(R.id.dispute_time)
    TextView dispute_time;
    @BindView(R.id.dispute_yy)
    TextView dispute_yy;
    @BindView(R.id.dispute_ly)
    TextView dispute_ly;
    @BindView(R.id.dispute_date)
    TextView dispute_date;
    @BindView(R.id.pt_dispute_ly)
    TextView pt_dispute_ly;
    @BindView(R.id.pt_dispute_time)
    TextView pt_dispute_time;
    @BindView(R.id.buyer_dispute_state)
    TextView buyer_dispute_state;
    @BindView(R.id.buyer_dispute_time)
    TextView buyer_dispute_time;
    @BindView(R.id.dispute_img)
    ImageView dispute_img;

    long orderId;
    OrderZQBean orderZQBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispute_detail;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"争议详情");
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            // A missing extra gives 0, and the request is still sent with that id.
            orderId = intent.getLongExtra("orderId",0);
        }
        presenter.getZdOrderInfoById(orderId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("getZdOrderInfoById".equals(arg)){
            // This local reads the bean from the model, not from the field of the same name.
            OrderZQBean orderZQBean = presenter.model.getOrderZQBean();
            if (orderZQBean != null){
                //表示争议状态，0：没有争议，1：争议中，2：争议成功，3：争议失败，4：争议处理
                switch (orderZQBean.getDisputeStatus()){
                    case 0:
                        dispute_state.setText("没有争议");
                        break;
                    case 1:
                        dispute_state.setText("争议中");
                        break;
                    case 2:
                        dispute_state.setText("争议成功");
                        break;
                    case 3:
                        dispute_state.setText("争议失败");
                        break;
                    case 4:
                        dispute_state.setText("争议处理");
                        break;
                    // Status codes outside 0–4 blank the label rather than leaving earlier text.
                    default:
                        dispute_state.setText("");
                        break;
                }
                // The time is written as year/month/day hours:minutes:seconds, and only when
                // formatting gives non-empty text, so an absent time keeps the layout's text.
                if (!BaseLangUtil.isEmpty(DateUtils.dateFormat(orderZQBean.getDisputeTime(),"yyyy/MM/dd HH:mm:ss"))){
                    dispute_time.setText(DateUtils.dateFormat(orderZQBean.getDisputeTime(),"yyyy/MM/dd HH:mm:ss"));
                }
                //争议类型，1:未收到货，2：发票未收到，3：产品质量缺陷，4其他
                switch (orderZQBean.getDisputeType()){
                    case 1:
                        dispute_yy.setText("未收到货");
                        break;
                    case 2:
                        dispute_yy.setText("发票未收到");
                        break;
                    case 3:
                        dispute_yy.setText("产品质量缺陷");
                        break;
                    case 4:
                        dispute_yy.setText("其他");
                        break;
                    // Type codes outside 1–4 blank the reason label.
                    default:
                        dispute_yy.setText("");
                        break;
                }
                // Unlike the two times, the remark is set with no emptiness check.
                dispute_ly.setText(orderZQBean.getDisputeRemark());

                // The close time follows the same rule as the dispute time: it is set only when it
                // formats to non-empty text.
                if (!BaseLangUtil.isEmpty(DateUtils.dateFormat(orderZQBean.getDisputeCloseTime(),"yyyy/MM/dd HH:mm:ss"))){
                    dispute_date.setText(DateUtils.dateFormat(orderZQBean.getDisputeCloseTime(),"yyyy/MM/dd HH:mm:ss"));
                }
                // If the url field is empty, the loop is skipped and dispute_img keeps its layout
                // content.
                if (!BaseLangUtil.isEmpty(orderZQBean.getDisputeImgUrl())){
                    String imgUrl = orderZQBean.getDisputeImgUrl();
                    // The field holds comma-separated urls; empty entries are skipped, so
                    // "a.jpg,,b.jpg" loads a.jpg into dispute_img, the only image view.
                    for (String str:imgUrl.split(",")) {
                        if (!BaseLangUtil.isEmpty(str)){
                            ImageLoadUtils.doLoadImageUrl(dispute_img,str);
                            // The loop stops after the first load, since there is only one image
                            // view to fill.
                            break;
                        }
                    }
                }

            }


        }
    }
}
