/*
 * Lists the user's invoice entries page by page and hands the chosen one back to the caller as the
 * activity result. On each onStart it asks MinePresenter for the list, and the presenter calls
 * update with "reqInvoiceList". update copies the model's list into invoiceBeanList and builds or
 * refreshes the adapter. Scrolling to the bottom while idle requests more when the model reports a
 * next page. Tapping a row returns RESULT_OK with that InvoiceBean, "no invoice" returns RESULT_OK
 * with no extras, and "add" opens the invoice editor for a result.
 */
package com.ellanor.caigou.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.ellanor.caigou.ui.mine.MyfpEditActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * SelectFpActivity
 * 选择发票信息
 */
public class SelectFpActivity extends BaseLangActivity<MinePresenter> {
  /**
   * Request code used when opening MyfpEditActivity; the list is reloaded by onStart when this
   * screen comes back.
   */
  public static final int REQ_EDIT_FP = 100;
  @BindView(R.id.lv_fp)
  RecyclerView lv_fp;

  /**
   * The adapter holds this same list instance, so it is cleared and refilled in place; replacing
   * the reference would leave the adapter showing stale data.
   */
  List<InvoiceBean> invoiceBeanList = new ArrayList<>();
  private InvoiceAdapter selectInvoiceAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_fp;
  }

  @Override
  public void initView() {
    initTitleBar(true, "我的发票信息");
  }

  @Override
  public void initData() {

  }

  @Override
  public void initPresenter() {
    presenter = new MinePresenter(this, MineModel.class);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every return to the foreground, which also picks up entries added in the editor;
    // passes false, unlike the scroll listener's true.
    presenter.reqInvoiceList(false);
  }

  @Override
  public void update(Observable observable, Object o) {
    // The notified object is the name of the finished request, matched as a string.
    if ("reqInvoiceList".equals(o)) {
      invoiceBeanList.clear();
      invoiceBeanList.addAll(presenter.model.getInvoiceBeanList());
      // With no entries, the list is not set up; an existing adapter is only notified.
      if (invoiceBeanList.size() < 1) {
        if (null != selectInvoiceAdapter) {
          selectInvoiceAdapter.notifyDataSetChanged();
        }
        return;
      }
      // The adapter, layout manager and scroll listener are set up only once; later results just
      // notify, so no duplicate scroll listeners pile up.
      if (null == selectInvoiceAdapter) {
        selectInvoiceAdapter = new InvoiceAdapter(this, invoiceBeanList, presenter, this::clickFqItem);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv_fp.setLayoutManager(manager);
        lv_fp.setHasFixedSize(true);
        lv_fp.setNestedScrollingEnabled(false);
        lv_fp.setAdapter(selectInvoiceAdapter);

        lv_fp.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because the layout manager set above is a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // newState是滑动状态，归为0,
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              // 找到屏幕上最后一个完全显示的条目
              int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
              // 判断所有条目是否最后一个
              if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                //是否有下个分页，true,去请求
                if (presenter.model.isHasNextPage()) {
                  // Runs only when idle with the last row fully visible, e.g. 10 rows and position
                  // 9 fully shown gives 9 == 10 - 1; a partly hidden last row does not load more.
                  presenter.reqInvoiceList(true);
                }
              }
            }
          }
        });
      } else {
        selectInvoiceAdapter.notifyDataSetChanged();
      }
    } else if ("reqDelInvoice".equals(o)) {
      // After a delete the list is reloaded with false, as on onStart.
      ToastUtil.show(this, "删除成功");
      presenter.reqInvoiceList(false);
    }
  }

  @OnClick(R.id.add_invoice)
  public void addInvoice() {
    Intent it = new Intent(this, MyfpEditActivity.class);
    ActivityUtil.getInstance().startResult(this, it, REQ_EDIT_FP);
  }

  @OnClick(R.id.no_invoice)
  public void noInvoice() {
    Intent intent = new Intent();
    // An empty intent with RESULT_OK tells the caller no invoice is wanted, unlike an item pick,
    // which carries an "InvoiceBean" extra.
    ActivityUtil.getInstance().exitResult(this, intent, Activity.RESULT_OK);
  }

  /**
   * Ignored until the adapter exists or when pos is out of range, e.g. 3 entries and pos 3 does
   * nothing.
   */
  public void clickFqItem(int pos) {
    if (null != selectInvoiceAdapter) {
      if (invoiceBeanList.size() > 0) {
        if (invoiceBeanList.size() > pos) {
          InvoiceBean invoiceBean = invoiceBeanList.get(pos);
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          // Passed as Serializable under "InvoiceBean"; the caller must read the same key.
          bundle.putSerializable("InvoiceBean", invoiceBean);
          intent.putExtras(bundle);
          ActivityUtil.getInstance().exitResult(this, intent, Activity.RESULT_OK);
        }
      }
    }

  }

}
