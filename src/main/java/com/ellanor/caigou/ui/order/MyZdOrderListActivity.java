/*
 * Shows a paged list of bills from OrderPresenter under five filter tabs, and lets each row start
 * a payment, an invoice confirmation or a payment application. A tab click restyles the tab bar,
 * stores the tab in mSearchType and calls reqZDOrderList, which turns the tab into a status code
 * for the presenter. The presenter answers through update() with an event string: "reqZDOrderList"
 * refills the shared orderZQBeanList from the model and shows either the RecyclerView or the
 * no-data layout. Rows post Messages carrying a trade id to handler, which starts presenter
 * requests or opens ApplyPaymentActivity. A coupon response opens PayOrderActivity, and its result
 * reloads the all-bills tab.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MyZdOrderListAdapter;
import com.ellanor.caigou.enums.JumpHomeEnum;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyZdOrderListActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * Request code for the PayOrderActivity started from the "reqCanUserCoupon" branch of
     * update(); onActivityResult decides on the result code alone.
     */
    private final int REQ_PAY = 100;
    /**
     * Set by startCemara to the cache file the camera app is told to write into.
     */
    private Uri imageUri;
    private final  int REQUESTCODE_TAKE = 100;
    private final  int REQUESTCODE_PICK = 101;
    private final  int CROP_PHOTO = 103;
    /**
     * Currently selected tab; reqZDOrderList reads it to pick the status code, and update() passes
     * mSearchType == 3 to the adapter.
     */
    private int mSearchType = 1;//0-全部账期，1-待付款，2-待确认发票，3-争议单据,4-待生成账单

    @BindView(R.id.lv_statusBar)
    View mStatusBar;
    @BindView(R.id.tv_all_bills)
    TextView tv_all_bills;
    @BindView(R.id.all_bills_line)
    View all_bills_line;
    @BindView(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @BindView(R.id.wait_pay_line)
    View wait_pay_line;
    @BindView(R.id.tv_wait_confirm_invoice)
    TextView tv_wait_confirm_invoice;
    @BindView(R.id.wait_confirm_invoice_line)
    View wait_confirm_invoice_line;
    @BindView(R.id.tv_dispute_bill)
    TextView tv_dispute_bill;
    @BindView(R.id.dispute_bill_line)
    View dispute_bill_line;
    @BindView(R.id.tv_not_generated)
    TextView tv_not_generated;
    @BindView(R.id.not_generated_line)
    View not_generated_line;
    @BindView(R.id.rv_bills_list)
    RecyclerView rv_bills_list;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    /**
     * Single list instance handed to the adapter, so it is cleared and refilled in place rather
     * than replaced; a new list would leave the adapter showing stale rows.
     */
    List<OrderZQBean> orderZQBeanList;

    MyZdOrderListAdapter myZdOrderListAdapter;


    /**
     * Starting tab from the launching Intent's "chooseType" extra, 1 when absent.
     */
    int chooseType = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_zd_order_list;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "账期账单");
        BaseLangUtil.setStatusBarStyle(this, mStatusBar);
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            chooseType = intent.getIntExtra("chooseType", 1);
        }
        // Both views stay hidden until the first list response decides which one to show.
        layoutNoData.setVisibility(View.GONE);
        rv_bills_list.setVisibility(View.GONE);
        // Values 1 to 4 open the all-bills, wait-pay, confirm-invoice and dispute tabs; any other
        // value sends no request and leaves both views hidden.
        switch (chooseType) {
            case 1:
                clickAllOrders();
                break;
            case 2:
                clickWaitPay();
                break;
            case 3:
                clickWaitConfirmInvoice();
                break;
            case 4:
                clickDisputeBill();
                break;
        }
    }

    /**
     * Trade id from the last row message, written by handler before each presenter call or screen
     * launch.
     */
    long tradeId;
    @Override
    public void update(Observable o, Object arg) {
        // Called by the presenter after each request, with the event name as arg; unknown names
        // are ignored.
        if ("reqZDOrderList".equals(arg)) {
            // Created lazily because no list exists before the first response.
            if (null == orderZQBeanList) {
                orderZQBeanList = new ArrayList<>();
            }
            orderZQBeanList.clear();
            orderZQBeanList.addAll(presenter.model.getOrderZQBeanList());
            // An empty result, including an empty next page after a load-more, replaces the list
            // with the no-data tip.
            if (orderZQBeanList.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                rv_bills_list.setVisibility(View.GONE);
                contentTips.setText("暂无账单信息哦～");
            } else {
                layoutNoData.setVisibility(View.GONE);
                rv_bills_list.setVisibility(View.VISIBLE);
                // The adapter, layout manager and scroll listener are set up once on the first
                // non-empty response; later responses only update the dispute flag and redraw,
                // since the adapter already holds orderZQBeanList.
                if(null == myZdOrderListAdapter) {
                    myZdOrderListAdapter = new MyZdOrderListAdapter(this, orderZQBeanList, handler, presenter, mSearchType == 3);
                    rv_bills_list.setLayoutManager(new LinearLayoutManager(this));
                    rv_bills_list.setAdapter(myZdOrderListAdapter);
                    rv_bills_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // Loads the next page when scrolling stops with the last row fully
                            // visible; with 10 rows, a last completely visible position of 9
                            // equals 10 - 1 and triggers reqZDOrderList(false, true) with no
                            // loading dialog.
                            if ( newState== RecyclerView.SCROLL_STATE_IDLE) {
                                //获取最后一个可见view的位置
                                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                //滑到底部时加载更多
                                if (lastVisibleItemPosition == (layoutManager.getItemCount()-1) ) {
                                    reqZDOrderList(false, true);
                                }
                            }
                        }
                    });
                } else {
                    // The tab may have changed since the adapter was built, so the dispute flag is
                    // refreshed before redrawing.
                    myZdOrderListAdapter.setSearchType(mSearchType == 3);
                    myZdOrderListAdapter.notifyDataSetChanged();
                }
            }
        } else if ("reqCanUserCoupon".equals(arg)) {
            // Coupon and payment data for the trade id sent by handler case 3, copied into extras
            // for PayOrderActivity.
            CanUseCouponBean canUseCouponBean = presenter.model.getCouponInfoBean();

            Intent intent = new Intent(this, PayOrderActivity.class);
            intent.putExtra("hideZQPay", false);
            intent.putExtra("fromZD", true);
            // The flag is forced to true before it is read below, so the "platformSubsidyFlg"
            // extra is always true.
            canUseCouponBean.setPlatformSubsidyFlg(true);
            intent.putExtra("dataId", canUseCouponBean.getDataId());
            intent.putExtra("beforPlatformSubsidyAmount", canUseCouponBean.getBeforPlatformSubsidyAmount());
            intent.putExtra("platformSubsidyAmount", canUseCouponBean.getPlatformSubsidyAmount());
            intent.putExtra("platformSubsidyFlg", canUseCouponBean.isPlatformSubsidyFlg());
            intent.putExtra("afterPlatformSubsidyAmount", canUseCouponBean.getAfterPlatformSubsidyAmount());
            intent.putExtra("reserveFundShowFlg", canUseCouponBean.isReserveFundShowFlg());
            intent.putExtra("withdrawalAmount", canUseCouponBean.getWithdrawalAmount());
            intent.putExtra("payMobile", canUseCouponBean.getPayMobile());
            intent.putExtra("pinganPayFlg", canUseCouponBean.getPinganPayFlg());
            intent.putExtra("minshengPayFlg", canUseCouponBean.getMinshengPayFlg());
            intent.putExtra("mainAccountName", canUseCouponBean.getMainAccountName());
            intent.putExtra("subAccountNo", canUseCouponBean.getSubAccountNo());
            // The payment screen's result comes back in onActivityResult, which reloads the
            // all-bills tab on success.
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
        } else if ("reqConfirmFp".equals(arg)) {
            // After an invoice is confirmed, the view switches to the confirm-invoice tab and
            // reloads its first page.
            clickWaitConfirmInvoice();
        }
    }

    /**
     * Each of the five tab methods follows this pattern: its own label gets xs_color and its
     * underline is shown, the other four labels go to colorBlackText with hidden underlines, then
     * mSearchType is set and the first page is requested with a loading dialog.
     */
    @OnClick(R.id.tv_all_bills)
    public void clickAllOrders() {
        tv_all_bills.setTextColor(getResources().getColor(R.color.xs_color));
        all_bills_line.setVisibility(View.VISIBLE);
        tv_wait_confirm_invoice.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_confirm_invoice_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_dispute_bill.setTextColor(getResources().getColor(R.color.colorBlackText));
        dispute_bill_line.setVisibility(View.INVISIBLE);
        tv_not_generated.setTextColor(getResources().getColor(R.color.colorBlackText));
        not_generated_line.setVisibility(View.INVISIBLE);
        mSearchType = 0;
        reqZDOrderList(true, false);
    }

    @OnClick(R.id.tv_wait_confirm_invoice)
    public void clickWaitConfirmInvoice() {
        tv_wait_confirm_invoice.setTextColor(getResources().getColor(R.color.xs_color));
        wait_confirm_invoice_line.setVisibility(View.VISIBLE);
        tv_all_bills.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_bills_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_dispute_bill.setTextColor(getResources().getColor(R.color.colorBlackText));
        dispute_bill_line.setVisibility(View.INVISIBLE);
        tv_not_generated.setTextColor(getResources().getColor(R.color.colorBlackText));
        not_generated_line.setVisibility(View.INVISIBLE);
        mSearchType = 2;
        reqZDOrderList(true, false);
    }

    @OnClick(R.id.tv_dispute_bill)
    public void clickDisputeBill() {
        tv_dispute_bill.setTextColor(getResources().getColor(R.color.xs_color));
        dispute_bill_line.setVisibility(View.VISIBLE);
        tv_wait_confirm_invoice.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_confirm_invoice_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_all_bills.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_bills_line.setVisibility(View.INVISIBLE);
        tv_not_generated.setTextColor(getResources().getColor(R.color.colorBlackText));
        not_generated_line.setVisibility(View.INVISIBLE);
        mSearchType = 3;
        reqZDOrderList(true, false);
    }

    @OnClick(R.id.tv_wait_pay)
    public void clickWaitPay() {
        tv_wait_pay.setTextColor(getResources().getColor(R.color.xs_color));
        wait_pay_line.setVisibility(View.VISIBLE);
        tv_wait_confirm_invoice.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_confirm_invoice_line.setVisibility(View.INVISIBLE);
        tv_all_bills.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_bills_line.setVisibility(View.INVISIBLE);
        tv_dispute_bill.setTextColor(getResources().getColor(R.color.colorBlackText));
        dispute_bill_line.setVisibility(View.INVISIBLE);
        tv_not_generated.setTextColor(getResources().getColor(R.color.colorBlackText));
        not_generated_line.setVisibility(View.INVISIBLE);
        mSearchType = 1;
        reqZDOrderList(true, false);
    }

    @OnClick(R.id.tv_not_generated)
    public void clickNotGenerated() {
        tv_not_generated.setTextColor(getResources().getColor(R.color.xs_color));
        not_generated_line.setVisibility(View.VISIBLE);
        tv_wait_confirm_invoice.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_confirm_invoice_line.setVisibility(View.INVISIBLE);
        tv_wait_pay.setTextColor(getResources().getColor(R.color.colorBlackText));
        wait_pay_line.setVisibility(View.INVISIBLE);
        tv_dispute_bill.setTextColor(getResources().getColor(R.color.colorBlackText));
        dispute_bill_line.setVisibility(View.INVISIBLE);
        tv_all_bills.setTextColor(getResources().getColor(R.color.colorBlackText));
        all_bills_line.setVisibility(View.INVISIBLE);
        mSearchType = 4;
        reqZDOrderList(true, false);
    }

    /**
     * needLoading shows the wait dialog for tab changes; isLoadMore keeps the current rows and
     * asks the presenter for the next page instead of the first.
     */
    private void reqZDOrderList(boolean needLoading, boolean isLoadMore) {
        if (needLoading) {
            showWaitDialog();
        }
        // Default 10 covers tab 0; for example, the wait-pay tab (1) sends -3 and the dispute tab
        // (3) sends -1.
        int x = 10;
        if (mSearchType == 1) {
            x = -3;
        } else if (mSearchType == 2) {
            x = 5;
        } else if (mSearchType == 3) {
            x = -1;
        } else if (mSearchType == 4) {
            x = -2;
        }
        // The local list is emptied before a first-page request. The next "reqZDOrderList" update
        // refills it from the model; a load-more keeps the rows shown until then.
        if (null != orderZQBeanList && !isLoadMore) {
            orderZQBeanList.clear();
            if (null != myZdOrderListAdapter) {
                myZdOrderListAdapter.notifyDataSetChanged();
            }
        }
        // The response arrives later through update("reqZDOrderList").
        presenter.reqZDOrderList(x, isLoadMore);
    }

    /**
     * Receives row actions from the adapter; msg.obj must be a Long trade id for codes 3, 4 and
     * 12, or the cast fails.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Requests coupon data for the trade as a string with type 2; the answer opens
                // PayOrderActivity via update().
                case 3:
                    tradeId = (long) msg.obj;
                    presenter.reqCanUserCoupon(tradeId + "", 2);
                    break;
                // The presenter reports back with "reqConfirmFp", which reloads the
                // confirm-invoice tab.
                case 4: //确认发票
                    tradeId = (long) msg.obj;
                    presenter.reqConfirmFp(tradeId);
                    break;
                // Opens the payment application screen for the trade with fromType 2, without
                // waiting for a result.
                case 12:
                    tradeId = (long) msg.obj;
                    Intent intent2 = new Intent(MyZdOrderListActivity.this, ApplyPaymentActivity.class);
                    intent2.putExtra("tradeId", tradeId);
                    intent2.putExtra("fromType",2);
                    ActivityUtil.getInstance().start(MyZdOrderListActivity.this, intent2);
                    break;
            }
            // Other codes fall through to the default handling.
            super.handleMessage(msg);
        }
    };

    /**
     * 拍照
     */
    private void startCemara() {
        // The camera app writes the photo to imageUri; the result arrives with REQUESTCODE_TAKE,
        // but onActivityResult does not distinguish request codes.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request returning RESULT_OK or REQ_COME_BACK reloads the all-bills tab from its
        // first page; other result codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            clickAllOrders();
        } else if (resultCode == REQ_COME_BACK) {
            clickAllOrders();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The title bar back button goes to the home screen's mine page instead of just finishing.
     */
    @OnClick(R.id.ll_back)
    public void toMinePage() {
        CGJumpUtil.goHomeActivity(this, JumpHomeEnum.MINE.getValue());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key, opens MainActivity on the mine page before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(MyZdOrderListActivity.this, MainActivity.class);
            intent.putExtra("isMine", true);
            ActivityUtil.getInstance().start2(MyZdOrderListActivity.this, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public request and result codes; REQ_COME_BACK is the result code that onActivityResult also
     * treats as a reason to reload.
     */
    public static final int REQ_ORDER_DETAIL = 0x00c9;
    public static final int REQ_COME_BACK    = 0x012c;
}
