/*
 * Shows the user's addresses in a list, or an empty-state panel when there are none. initData asks
 * the presenter for the list. update copies the model's list into the adapter's backing list on
 * "reqAddrList", and reloads after "reqDelAddr". onActivityResult reloads when an add or edit
 * screen returns RESULT_OK. AddrAdapter calls back through AddrOper for deleting a row and for
 * choosing one.
 */
package com.ellanor.caigou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.AddrAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 收货地址: lists, adds, edits and deletes the user's delivery addresses. Opened with
 * "isSelect" true (from the settle and confirm-order screens) a tap on an address returns it
 * under "AddrBean" with RESULT_OK.
 */
public class AddrListActivity extends BaseLangActivity<MinePresenter> implements AddrAdapter.AddrOper {

    /**
     * Request code of AddrEditActivity, for adding here and for editing from AddrAdapter (which
     * uses 100 as well). A RESULT_OK return reloads the list.
     */
    public static final int REQ_EDIT_ADDR = 100;

    @BindView(R.id.lv_addr)
    RecyclerView lv_addr;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;

    private AddrAdapter addrAdapter;
    /**
     * The backing list handed to AddrAdapter. It is cleared and refilled in place on each load and
     * never replaced, so the adapter keeps seeing current data.
     */
    private List<AddrBean> addrBeanList = new ArrayList<>();
    private boolean isSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr_list;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "收货地址");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isSelect = intent.getBooleanExtra("isSelect", false);
        }
        // Both panels stay hidden until the first answer decides which one to show.
        lv_addr.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.GONE);
        showWaitDialog();
        presenter.reqAddrList();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqAddrList".equals(arg)) {
            dismissWaitDialog();
            addrBeanList.clear();
            // A null list from the model is treated as empty.
            if (presenter.model.getAddrBeanList() != null) {
                addrBeanList.addAll(presenter.model.getAddrBeanList());
            }
            if (addrBeanList.isEmpty()) {
                layoutNoData.setVisibility(View.VISIBLE);
                lv_addr.setVisibility(View.GONE);
                contentTips.setText("暂无收货地址哦～");
                return;
            }
            layoutNoData.setVisibility(View.GONE);
            lv_addr.setVisibility(View.VISIBLE);
            // The adapter and layout manager are set up on the first non-empty load; later loads
            // only notify. If the first load is empty, the adapter stays unset until addresses
            // arrive.
            if (addrAdapter == null) {
                addrAdapter = new AddrAdapter(this, addrBeanList, this);
                lv_addr.setLayoutManager(new LinearLayoutManager(this));
                lv_addr.setAdapter(addrAdapter);
            } else {
                addrAdapter.notifyDataSetChanged();
            }
        } else if ("reqDelAddr".equals(arg)) {
            ToastUtil.show(this, "删除成功");
            presenter.reqAddrList();
        }
    }

    //新增收货地址
    @OnClick(R.id.tv_add_addr)
    public void addAddr() {
        Intent intent = new Intent(this, AddrEditActivity.class);
        // Uses the same request code as edits started from AddrAdapter, so one check in
        // onActivityResult covers both.
        ActivityUtil.getInstance().startResult(this, intent, REQ_EDIT_ADDR);
    }

    /**
     * Called by AddrAdapter with the row's id. The delete is sent only after the user confirms;
     * cancelling does nothing.
     */
    @Override
    public void delAddrById(Long id) {
        new ConfirmDialog(this, "确定删除该收货地址吗？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                showWaitDialog();
                presenter.reqDelAddr(id);
            }

            @Override
            public void executeCancel() {

            }
        });
    }

    @Override
    public void jumpToConfirmPage(AddrBean addr) {
        // Outside select mode a tap on a row does nothing; editing goes through the row's edit
        // controls.
        if (isSelect) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddrBean", addr);
            intent.putExtras(bundle);
            // The chosen bean goes back in a Bundle under "AddrBean" and this screen closes.
            ActivityUtil.getInstance().exitResult(this, intent, Activity.RESULT_OK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK under REQ_EDIT_ADDR reloads; backing out of the edit screen leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_EDIT_ADDR) {
            showWaitDialog();
            presenter.reqAddrList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
