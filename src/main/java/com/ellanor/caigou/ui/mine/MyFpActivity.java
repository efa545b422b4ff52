/*
 * Lists the user's saved invoice details and lets them add one; when opened with isSelect, it
 * returns a tapped invoice to the caller. The list reloads on every onStart, after a delete notice
 * and after a successful return from the edit screen. Each "reqInvoiceList" notice copies the
 * model's list into invoiceBeanList and shows either the list or the empty state. The adapter gets
 * the presenter and uses clickFqItem as its tap callback, and more pages load on scroll while the
 * model reports a next page.
 */
package com.ellanor.caigou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.InvoiceAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyFpActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_fp)
    RecyclerView lv_fp;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private InvoiceAdapter fapiaoAdapter;
    List<InvoiceBean> invoiceBeanList = new ArrayList<>();
    /**
     * Set from the "isSelect" extra. When true, a tapped item is sent back as the result;
     * otherwise taps do nothing here.
     */
    private boolean isSelect;
    /**
     * Request code for the edit screen; only results under this code trigger a reload.
     */
    public static final int REQ_EDIT_FP = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fp;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的发票信息");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            isSelect = intent.getBooleanExtra("isSelect",false);
        }
        showWaitDialog();
        imgNoData.setImageResource(R.mipmap.img_fp_nodata);
        // Both views stay hidden until the first list result arrives.
        lv_fp.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so coming back from another screen always
        // fetches the first page again.
        presenter.reqInvoiceList(false);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqInvoiceList".equals(data)) {
            dismissWaitDialog();
            // The model's list fully replaces the shown one. The adapter reads invoiceBeanList
            // directly, so this must stay the same object.
            invoiceBeanList.clear();
            invoiceBeanList.addAll(presenter.model.getInvoiceBeanList());
            if (invoiceBeanList == null || invoiceBeanList.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
                lv_fp.setVisibility(View.GONE);
                contentTips.setText("暂无发票信息哦～");
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            lv_fp.setVisibility(View.VISIBLE);
            if (fapiaoAdapter == null) {
                // clickFqItem is passed as the row tap callback and receives the tapped position.
                fapiaoAdapter = new InvoiceAdapter(this,invoiceBeanList,presenter,this::clickFqItem);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                lv_fp.setLayoutManager(layoutManager);
                lv_fp.setHasFixedSize(true);
                lv_fp.setNestedScrollingEnabled(false);
                lv_fp.setAdapter(fapiaoAdapter);
                lv_fp.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Besides the idle, last-item-visible test, this also requires the model
                        // to report another page, so reaching the end of the final page sends no
                        // request.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 &&
                                presenter.model.isHasNextPage()) {
                            presenter.reqInvoiceList(true);
                        }
                    }
                });
            } else {
                fapiaoAdapter.notifyDataSetChanged();
            }
        }else if ("reqDelInvoice".equals(data)){
            // After a delete, the first page is fetched again with the wait dialog shown.
            ToastUtil.show(this,"删除成功");
            showWaitDialog();
            presenter.reqInvoiceList(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQ_EDIT_FP:
                    showWaitDialog();
                    // onStart also requests the first page if this screen was stopped, so a saved
                    // edit can lead to two reloads.
                    presenter.reqInvoiceList(false);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //新增发票
    @OnClick(R.id.tv_add_fp)
    public void addInvoice(){
        // Opens the editor with REQ_EDIT_FP, so a successful save reloads the list.
        Intent intent = new Intent(this,MyfpEditActivity.class);
        ActivityUtil.getInstance().startResult(this,intent,REQ_EDIT_FP);
    }

    public void clickFqItem(int pos){
        if (fapiaoAdapter == null) {
            return;
        }
        // Positions outside the current list are ignored; with 3 items, pos 3 does nothing.
        if(invoiceBeanList.size() > 0 && invoiceBeanList.size() > pos){
            InvoiceBean bean = invoiceBeanList.get(pos);
            if (isSelect){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean is passed as a Serializable extra under "InvoiceBean", and the screen
                // closes with RESULT_OK.
                bundle.putSerializable("InvoiceBean",bean);
                intent.putExtras(bundle);
                ActivityUtil.getInstance().exitResult(this,intent,Activity.RESULT_OK);
            }
        }
    }
}
