/*
 * Lists the entries from MinePresenter's account request and controls the path to ApplyZqActivity.
 * initData requests the list and shows a warning dialog. The presenter answers through update with
 * either reqAccountList or reqUserZpInfo. reqAccountList fills a ListView. reqUserZpInfo checks
 * profile completion and authentication before opening ApplyZqActivity with the applicant's data.
 * Both click handlers first require a completed user profile.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MineZqAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ApplyZqBean;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.setting.UserSecurityInfoActivity;
import com.ellanor.caigou.ui.widget.dialog.ZqWarnDialog;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.List;
import java.util.Observable;

public class MyZqActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_shop)
    ListView lv_shop;
    @BindView(R.id.lt_go_apply)
    TextView lt_go_apply;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;
    /**
     * Created on the first non-empty account result and reused for later ones.
     */
    private MineZqAdapter mineZqAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_zq;
    }

    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        initTitleBar(true, "我的账期信息");
        showWaitDialog();
        presenter.reqAccountList(false);
        // The warning dialog is shown on every entry into this screen, alongside the wait dialog.
        showDialog();
    }

    /**
     * Created on the first showDialog call and reused for later calls.
     */
    private ZqWarnDialog zqWarnDialog;
    public void showDialog(){
        if(zqWarnDialog == null){
            zqWarnDialog = new ZqWarnDialog(this);
        }
        zqWarnDialog.show();
        // Outside touches no longer cancel the dialog; how the back key behaves is not changed
        // here.
        zqWarnDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 65% of the screen width. For example, a screen 1080 px wide gives 1080*65/100 =
        // 702 px, while the height already set on the window is kept.
        int width = dm.widthPixels*65/100;
        int hight = zqWarnDialog.getWindow().getAttributes().height;
        zqWarnDialog.getWindow().setLayout(width, hight);
    }

    @Override
    public void update(Observable observable, Object date) {
        if ("reqAccountList".equals(date)) {
            // Both the list and the empty panel are hidden first, so exactly one of them is shown
            // once the result is checked.
            lv_shop.setVisibility(View.INVISIBLE);
            layoutNoData.setVisibility(View.INVISIBLE);
            List<MineZqBean> mineZqBeanList = presenter.model.getMineZqBeanList();
            // A null or empty list shows the no-data panel and leaves the list hidden.
            if (mineZqBeanList == null || mineZqBeanList.size() < 1) {
                layoutNoData.setVisibility(View.VISIBLE);
                contentTips.setText("暂无账期信息哦～");
                return;
            }
            lv_shop.setVisibility(View.VISIBLE);
            if (mineZqAdapter == null) {
                // The adapter receives the model's list as the getter returns it. Later results
                // only call notifyDataSetChanged on it.
                mineZqAdapter = new MineZqAdapter(
                        MyZqActivity.this,
                        presenter.model.getMineZqBeanList(),presenter);
                lv_shop.setAdapter(mineZqAdapter);
            } else {
                mineZqAdapter.notifyDataSetChanged();
            }
        } else if ("reqUserZpInfo".equals(date)) {
            ApplyZqBean applyZqBean = presenter.model.getApplyZqBean();

            // A null bean ends the flow without any feedback.
            if (applyZqBean != null) {
                // Even after applyInvoice's own check, an incomplete profile here sends the user
                // to UserInfoActivity instead of to the application.
                boolean isFinishUserInfo = GoodsInfoUtils.getUserInfoStatus(MyZqActivity.this);
                if (!isFinishUserInfo) {
                    ToastUtil.show(this,"亲，请先完善信息");
                    Intent intent = new Intent(MyZqActivity.this, UserInfoActivity.class);
                    ActivityUtil.getInstance().start(MyZqActivity.this, intent);
                    return;
                }
                // User type 2 without a bound phone (flag 0) must finish authentication first.
                // Other user types skip this check.
                if(applyZqBean.getUserType() == 2 && applyZqBean.getBindPhoneFlg() == 0 ){
                    ToastUtil.show(this,"请先完成认证");
                    Intent intent = new Intent(MyZqActivity.this, UserSecurityInfoActivity.class);
                    ActivityUtil.getInstance().start(MyZqActivity.this, intent);
                    return;
                }

                Intent intent = new Intent(MyZqActivity.this, ApplyZqActivity.class);
                // Any user type other than 2 is passed on as 1.
                intent.putExtra("userType",applyZqBean.getUserType() == 2 ? 2:1);
                intent.putExtra("ocrImageFrontUrl",applyZqBean.getOcrImageFrontUrl());//ocr识别图片的正面
                intent.putExtra("ocrImageReverseUrl",applyZqBean.getOcrImageReverseUrl());//识别图片的反面
                intent.putExtra("ocrImageHumanUrl",applyZqBean.getOcrImageHumanUrl());//手持识别图片
                intent.putExtra("userNumber",applyZqBean.getUserNumber());//企业用户编号
                intent.putExtra("userName",applyZqBean.getUserName());//用户名称
                intent.putExtra("realPersonFlg",applyZqBean.getRealPersonFlg());//是否人脸识别
                intent.putExtra("invoiceTitle",applyZqBean.getInvoiceTitle());//发票抬头
                intent.putExtra("invoiceNumber",applyZqBean.getInvoiceNumber());//纳税号
                intent.putExtra("invoiceAddress",applyZqBean.getInvoiceAddress());//地址
                intent.putExtra("invoiceBank",applyZqBean.getInvoiceBank());//所属银行
                intent.putExtra("invoiceAccountNumber",applyZqBean.getInvoiceAccountNumber());//账号
                intent.putExtra("invoiceMobile",applyZqBean.getInvoiceMobile());//发票联系电话
                ActivityUtil.getInstance().start(MyZqActivity.this, intent);
            }
        }
    }

    @OnClick(R.id.lt_go_apply)
    public void applyInvoice() {
        boolean isFinishUserInfo = GoodsInfoUtils.getUserInfoStatus(MyZqActivity.this);
        if (!isFinishUserInfo) {
            ToastUtil.show(this,"亲，请先完善信息");
            return;
        }
        // The profile check runs before the repeat-click guard. Only a call that passes both sends
        // reqUserZpInfo, whose result is handled in update.
        if (ButtonUtil.isFastDoubleClick4(R.id.lt_go_apply)) {
            return;
        }
        presenter.reqUserZpInfo();
    }
    @OnClick(R.id.li_record_list)
    public void applyRecond() {
        // Opens the record list directly with no server request, but only after the same profile
        // check.
        boolean isFinishUserInfo = GoodsInfoUtils.getUserInfoStatus(MyZqActivity.this);
        if (!isFinishUserInfo) {
            ToastUtil.show(this,"亲，请先完善信息");
            return;
        }
        Intent intent = new Intent(MyZqActivity.this, ApplyRecordActivity.class);
        ActivityUtil.getInstance().start(MyZqActivity.this, intent);
    }
}
