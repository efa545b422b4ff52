/*
 * Shows the buyer's account page: profile, audit state, membership card, order-count badges and
 * entry points to other screens. Each onStart calls refreshData. It either resets the views to a
 * signed-out state or fires presenter requests. The presenter answers through update with a string
 * key naming the finished request, and update reads that result from presenter.model and redraws
 * the matching views. The user-info reply also stores account flags in fields and in
 * PreferencesUtil, and the click handlers later forward them as intent extras. Scrolling swaps the
 * large top block for a compact header.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.ObservableScrollView;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.integral.UserIntegralActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.LuckDrawActivity;
import com.ellanor.caigou.ui.mine.MineDemandActivity;
import com.ellanor.caigou.ui.mine.MineInfoActivity;
import com.ellanor.caigou.ui.mine.MyCouponActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.mine.MyGzActivity;
import com.ellanor.caigou.ui.mine.UserInfoActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;
import com.ellanor.caigou.ui.order.MyZdOrderListActivity;
import com.ellanor.caigou.ui.setting.SettingActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.ellanor.caigou.ui.web.HomeShopAboutActivity;
import com.ellanor.caigou.ui.widget.dialog.KefuImgDialog;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.JPushUtils;
import com.ellanor.caigou.util.StatusBarUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the scroll listener so the fragment itself receives offsets from
 * mObservableScrollView, which is registered only after the first layout pass in initView.
 */
public class MineFragment extends BaseLangFragment<MinePresenter> implements ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.mine_login_tips)
    TextView mine_login_tips;
    @BindView(R.id.textMsgNum)
    TextView textMsgNum;
    @BindView(R.id.mine_head_portrait)
    ImageView mine_head_portrait;
    @BindView(R.id.img_city_person)
    ImageView img_city_person;
    @BindView(R.id.img_join_shop)
    ImageView img_join_shop;
    @BindView(R.id.service_phone)
    TextView service_phone;
    @BindView(R.id.mine_title)
    TextView mine_title;
    @BindView(R.id.wait_pay_img)
    ImageView wait_pay_img;
    @BindView(R.id.wait_invoice_img)
    ImageView wait_invoice_img;
    @BindView(R.id.wait_inspect_img)
    ImageView wait_inspect_img;
    @BindView(R.id.receive_goods_img)
    ImageView receive_goods_img;
    @BindView(R.id.wait_receive_img)
    ImageView wait_receive_img;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.pay_auth_img)
    ImageView pay_auth_img;
    @BindView(R.id.follow_shop_img)
    ImageView follow_shop_img;
    @BindView(R.id.demand_manager_img)
    ImageView demand_manager_img;
    @BindView(R.id.collection_good_img)
    ImageView collection_good_img;
    @BindView(R.id.icon_settinginfo)
    ImageView icon_settinginfo;
    @BindView(R.id.tv_mine_coupons)
    TextView tv_mine_coupons;
    @BindView(R.id.icon_pay_nums)
    TextView icon_pay_nums;
    @BindView(R.id.icon_invoice_nums)
    TextView icon_invoice_nums;
    @BindView(R.id.icon_inspect_nums)
    TextView icon_inspect_nums;
    @BindView(R.id.icon_goods_nums)
    TextView icon_goods_nums;
    @BindView(R.id.icon_collection_good_nums)
    TextView icon_collection_good_nums;
    @BindView(R.id.icon_demand_manager_nums)
    TextView icon_demand_manager_nums;
    @BindView(R.id.tv_auth_state)
    TextView tv_auth_state;
    @BindView(R.id.img_icon_svip)
    ImageView img_icon_svip;
    @BindView(R.id.vip_title)
    TextView vip_title;
    @BindView(R.id.vip_content)
    TextView vip_content;
    @BindView(R.id.svip_time)
    TextView svip_time;
    @BindView(R.id.to_up)
    TextView to_up;
    @BindView(R.id.show_name)
    RelativeLayout show_name;
    @BindView(R.id.vip_bg)
    RelativeLayout vip_bg;

    @BindView(R.id.ll_all_order)
    LinearLayout ll_all_order;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    /**
     * Last user record read from the model; it stays null until the first reqGetUserInfo reply, so
     * goSetting checks it before reading the phone number.
     */
    UserBean userBean;
    /**
     * These four flags are copied from the last user-info reply and stay 0 until it arrives;
     * clickMinePayAuth forwards them as extras.
     */
    private int bindPhoneFlg;
    private int realNameFlg;
    private int companyInfoStatus;
    /**
     * The value 2 selects the personal display (real name first, label 我的信息); any other value,
     * including the default 0, is treated as a company.
     */
    private int userType;
    @BindView(R.id.ll_top_layout)
    LinearLayout ll_top_layout;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    @BindView(R.id.sv_main_content)
    ObservableScrollView mObservableScrollView;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.ll_header_content)
    LinearLayout ll_header_content;
    @BindView(R.id.tv_vip_tips)
    TextView tv_vip_tips;
    /**
     * Built only once, on the first reqServiceWeChatByKey reply, with that reply's value; later
     * replies show the same instance again.
     */
    private KefuImgDialog lookManageImageDialog;
    String serviceImg;

    @Override
    public void initView() {
        // Two helpers with the same class name from different packages: this one for translucency,
        // the next one for the status bar text colour.
        StatusBarUtils.enableTranslucentStatusbar(activity);
        com.example.test.andlang.util.StatusBarUtils.setTextColorStatusBar(activity,true);

        // View heights are 0 before layout, so the measuring waits for a global layout callback.
        ll_top_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measuring and listener registration run for the first
                // layout only, not on every later relayout.
                ll_top_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Part of the top block that lies beyond the compact header; for example, a 600 px
                // top layout and a 150 px header give 450.
                mHeight = ll_top_layout.getHeight() - ll_header_content.getHeight();
                // The scroll listener is attached only after this point, so no scroll callback
                // arrives before the views have been laid out.
                mObservableScrollView.setOnObservableScrollViewListener(MineFragment.this);
            }
        });
        // Starts hidden; onObservableScrollViewListener makes it visible once the top block
        // scrolls past its threshold.
        ll_header_content.setVisibility(View.GONE);
    }

    /**
     * Set once, in the first global layout callback in initView.
     */
    int mHeight;
    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its observer; results come back through update, and
        // their data is read through presenter.model.
        presenter = new MinePresenter(this, activity, MineModel.class);
    }

    @Override
    public void initData() {
        // Set only here, from whatever is cached under KEFU_PHONE at that moment; clickKefu reads
        // the key again when the view is tapped.
        service_phone.setText("客服电话：" + PreferencesUtil.getString(activity, "KEFU_PHONE"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the page is redrawn after returning from login or any other
        // screen.
        refreshData();
        // These are the same cases in which refreshData took its signed-out branch. Because this
        // runs afterwards, it overwrites the prompt text that setSvipInfo(0,0) had just set.
        if (!CGUtil.isLogin(activity) || presenter == null) {
            vip_content.setText("升级超级会员享受"+PreferencesUtil.getString(activity, "SVIP_PROPORTION")+"倍积分");
        }
    }

    /**
     * This is the single callback for presenter results; arg is the finished request's name, and
     * keys not matched below are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("reqGetUserInfo".equals(arg)) { //查询个人信息
            userBean = presenter.model.getUserBean();
            if (userBean != null) {
                // Must be set before setUserInfo, whose switch on userinfoStatus picks the audit
                // label and icon.
                userinfoStatus = userBean.getStatus();
                setUserInfo();
                setRemindNums();

                bindPhoneFlg = userBean.getBindPhoneFlg();
                realNameFlg = userBean.getRealNameFlg();
                companyInfoStatus = userBean.getCompanyInfoStatus();
                userType = userBean.getUserType();

                // Type 2 is a personal account; every other type gets the company label.
                if (userType != 2) {
                    tv_mine.setText("企业信息");
                } else {
                    tv_mine.setText("我的信息");
                }

                // Stores the flags under fixed preference keys; these names must match wherever
                // the values are read back.
                PreferencesUtil.putLong(activity, "userId", userBean.getUserId());
                PreferencesUtil.putInt(activity, "user_type", userBean.getUserType());
                PreferencesUtil.putInt(activity, "bindPhoneFlg", userBean.getBindPhoneFlg());
                PreferencesUtil.putInt(activity, "companyInfoStatus", userBean.getCompanyInfoStatus());
                PreferencesUtil.putInt(activity, "realNameFlg", realNameFlg);
                PreferencesUtil.putInt(activity, "user_personality_recommend", userBean.getPersonalityRecommendFlag());
                Log.d("个性化推荐状态", "update: "+userBean.getPersonalityRecommendFlag());
                PreferencesUtil.putInt(activity,"userinfoStatus",userinfoStatus);
                //融云账号信息同步
                Uri avatarUri = BaseLangUtil.isEmpty(userBean.getAvatar()) ? null : Uri.parse(userBean.getAvatar());
                // Updates RongIM's cached profile for this user id, converted to a string, with
                // the current nickname and avatar.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.getUserId() + "", userBean.getNickName(), avatarUri));
                String rongYunToken = PreferencesUtil.getString(activity, "RongYunToken");
                //融云token不同时保存新token并重新连接
                if (GoodsInfoUtils.getUserInfoStatus(activity) && !rongYunToken.equals(userBean.getToken())) {
                    PreferencesUtil.putString(activity, "RongYunToken", userBean.getToken());
                    CGUtil.ryConnect(activity);
                }
                //极光
                JPushUtils.setUserAlias(activity);

                // Status 1 makes setSvipInfo choose between the ordinary-member and super-member
                // cards from vipFlag.
                setSvipInfo(1,userBean.getVipFlag());
            }
            // Requested after every user-info reply, even when userBean came back null.
            presenter.reqSysConfigByKey();
        } else if ("reqSysAddrByKey".equals(arg)) {
            presenter.reqAllAddr();
        } else if ("reqNoticeNum".equals(arg)) {
            //消息数
            Integer msgNum = presenter.model.getMsgNum();
            // For example, 5 shows "5" and 150 shows "99+"; null or 0 hides the badge but keeps
            // its space.
            if (msgNum != null && msgNum > 0){
                textMsgNum.setVisibility(View.VISIBLE);
                textMsgNum.setText(msgNum.toString());
                if(msgNum > 99){
                    textMsgNum.setText("99+");
                }
            }else{
                textMsgNum.setVisibility(View.INVISIBLE);
            }

        }else if ("reqServiceWeChatByKey".equals(arg)) {
            String serviceWeChat = presenter.model.getServiceWeChat();

            // The dialog is created lazily on the first reply and shown again on each later tap of
            // ll_kefu.
            if(lookManageImageDialog == null){
                lookManageImageDialog = new KefuImgDialog(activity,serviceWeChat);
            }
            lookManageImageDialog.show();
        }
    }

    /**
     * Fills the profile block from userBean; callers must already have checked that it is
     * non-null.
     */
    private void setUserInfo(){
        // Points are optional; when they are null, the previous text stays.
        if(userBean.getTotalPoints()!=null) {
            tv_integral.setText(userBean.getTotalPoints().toString());
        }

        // Without an avatar, a fixed default image is loaded so a previous user's picture does not
        // linger.
        if (!BaseLangUtil.isEmpty(userBean.getAvatar())) {
            ImageLoadUtils.doLoadCircleImageUrl(mine_head_portrait, userBean.getAvatar());
        }else{
            ImageLoadUtils.doLoadCircleImageUrl(mine_head_portrait,"https://image.shop.example/shop/purchase/202002172210565298012.png");
        }
        // Personal accounts prefer the real name and fall back to the company name, while others
        // do the reverse. The large title and the compact header always get the same text.
        if (userBean.getUserType() == 2) { //个人展示姓名
            mine_title.setText(StringUtils.isNotEmpty(userBean.getRealName())?userBean.getRealName() : userBean.getCompanyName());
            tv_header_title.setText(StringUtils.isNotEmpty(userBean.getRealName())?userBean.getRealName() : userBean.getCompanyName());
        } else {
            //公司展示公司名称
            mine_title.setText(StringUtils.isNotEmpty(userBean.getCompanyName())?userBean.getCompanyName():userBean.getRealName());
            tv_header_title.setText(StringUtils.isNotEmpty(userBean.getCompanyName())?userBean.getCompanyName() : userBean.getRealName());
        }
        mine_login_tips.setVisibility(View.GONE);

        // Both badges are reset to GONE first, so a flag that drops from 1 hides its badge again.
        img_city_person.setVisibility(View.GONE);
        img_join_shop.setVisibility(View.GONE);
        if (userBean.getCityPartnerFlg() == 1) {
            img_city_person.setVisibility(View.VISIBLE);
        }
        if (userBean.getFranchisedOutletFlg() == 1) {
            img_join_shop.setVisibility(View.VISIBLE);
        }
        tv_mine_coupons.setText(String.valueOf(userBean.getCouponNum()));

        // These views are hidden in the signed-out branch of refreshData and shown again here.
        ll_view.setVisibility(View.VISIBLE);
        icon_settinginfo.setVisibility(View.VISIBLE);

        String str = null;
        // For example, status 4 shows 审核中 with the confirm icon; 0, 3 and any other value fall to
        // the default 未审核.
        switch (userinfoStatus) {
            case 1:
                str = "已审核";
                icon_settinginfo.setImageResource(R.mipmap.icon_settinginfo_success);
                break;
            case 2:
                str = "审核失败";
                icon_settinginfo.setImageResource(R.mipmap.icon_settinginfo_error);
                break;
            case 4:
                str = "审核中";
                icon_settinginfo.setImageResource(R.mipmap.icon_settinginfo_comfirm);
                break;
            default:
                str = "未审核";
                icon_settinginfo.setImageResource(R.mipmap.icon_settingno_judge);
                break;
        }
        tv_auth_state.setText(str);


    }

    /**
     * Uses INVISIBLE rather than GONE, so the badges keep their space and the icons beside them do
     * not shift.
     */
    private void hideTipsNum() {
        icon_pay_nums.setVisibility(View.INVISIBLE);
        icon_invoice_nums.setVisibility(View.INVISIBLE);
        icon_inspect_nums.setVisibility(View.INVISIBLE);
        icon_goods_nums.setVisibility(View.INVISIBLE);
        icon_collection_good_nums.setVisibility(View.INVISIBLE);
        icon_demand_manager_nums.setVisibility(View.INVISIBLE);
        textMsgNum.setVisibility(View.INVISIBLE);
    }

    /**
     * Each of the six order and collection counters goes through the same badge rule in
     * setTextShow.
     */
    private void setRemindNums() {
        setTextShow(icon_pay_nums, userBean.getToPaidTradeNum());
        setTextShow(icon_invoice_nums, userBean.getToInvoiceTradeNum());
        setTextShow(icon_inspect_nums, userBean.getToAuthTradeNum());
        setTextShow(icon_goods_nums, userBean.getToReceivedTradeNum());
        setTextShow(icon_collection_good_nums, userBean.getCollectGoodsNum());
        setTextShow(icon_demand_manager_nums, userBean.getBuyerDemandNum());
    }

    /**
     * Badge rule: a value below 1 hides the badge, 1 to 99 shows the number, and 100 or more shows
     * "99+" (for example, 100 shows "99+"). The value is unboxed, so it has to be non-null.
     */
    private void setTextShow(TextView textV, Integer value) {
        if (textV == null) return;
        if (value.intValue() < 1) {
            textV.setVisibility(View.INVISIBLE);
        } else if (value.intValue() < 100) {
            textV.setText(value.toString());
            textV.setVisibility(View.VISIBLE);
        } else {
            textV.setText("99+");
            textV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code for every login launch here; the pay-auth screen uses 2000 instead.
     */
    private static final Integer LOGIN_REQUEST = 201;

    @OnClick(R.id.clive_kefu)
    public void clickKefu(){
        // Returns without dialling when no support number is cached.
        if (BaseLangUtil.isEmpty(PreferencesUtil.getString(activity,"KEFU_PHONE"))) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + PreferencesUtil.getString(activity,"KEFU_PHONE")));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(activity,intent);
    }

    /**
     * Signed in with a presenter: shows a wait dialog and fires four requests whose replies arrive
     * in update. Otherwise every profile view is reset to its signed-out default.
     */
    public void refreshData() {
        if (CGUtil.isLogin(activity) && presenter != null) {
            activity.showWaitDialog();
            // Shown again here because the signed-out branch hides the audit label.
            tv_auth_state.setVisibility(View.VISIBLE);
            presenter.reqGetUserInfo();
            presenter.reqNoticeNum();
            // Two configuration lookups by key name; only the address_version one has a matching
            // branch in update.
            presenter.reqSysAddrByKey2("APP_SHOW_PAY_OVER_FLAG");

            presenter.reqSysAddrByKey("address_version");
        } else {
            ImageLoadUtils.doLoadCircleImageUrl(mine_head_portrait,"https://image.shop.example/shop/purchase/202002172210565298012.png");
            mine_login_tips.setVisibility(View.VISIBLE);
            mine_title.setText("登录/注册");
            tv_header_title.setText("登录/注册");
            tv_mine_coupons.setText("0");
            tv_integral.setText("0");
            tv_auth_state.setVisibility(View.INVISIBLE);
            img_city_person.setVisibility(View.GONE);
            img_join_shop.setVisibility(View.GONE);
            icon_settinginfo.setVisibility(View.GONE);
            ll_view.setVisibility(View.INVISIBLE);
            hideTipsNum();
            // Installed only in the signed-out branch and never removed here; after login,
            // goLogin's own check turns later taps into no-ops.
            mine_title.setOnClickListener(view -> {
                goLogin();
            });
            // Status 0 ignores vipFlag and draws the non-member card.
            setSvipInfo(0,0);

        }
    }

    private void goLogin() {
        // Guards against opening login again when the title listener is still attached after
        // sign-in.
        if (CGUtil.isLogin(activity)) return;
        Intent intent = new Intent(activity, LoginActivity.class);
        // Every login launch in this class passes activityBack true.
        intent.putExtra("activityBack", true);
        ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
    }

    @OnClick(R.id.ll_nyso_coupon)
    public void clickMineYhq() {
        // The same login gate is repeated in most handlers: signed-out users get LoginActivity for
        // a result, and signed-in users get the target screen.
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, MyCouponActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }


    @OnClick(R.id.ll_all_order)
    public void clickMineOrder() {
        // searchType 1 lists all orders.
        goMineOrderList(1);
    }

    /**
     * Bound to two views. The phone extra is added only when the user is signed in and a user
     * record has arrived, so SettingActivity may receive none.
     */
    @OnClick({R.id.ll_my_setting,R.id.ll_setting})
    public void goSetting(){
        Intent intent = new Intent(activity, SettingActivity.class);
        if (CGUtil.isLogin(activity)) {
            if(userBean != null){
                intent.putExtra("phone", userBean.getPhoneNumber());
            }
        }
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(value = {R.id.ll_pay_auth,R.id.pay_auth_img})
    public void clickMinePayAuth() {
        // The tracking event is recorded before the login check, so it is also sent for signed-out
        // taps.
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_32.getType(), "");

        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, UserInfoActivity.class);
            intent.putExtra("activityBack", true);
            // Forwards the flags cached from the last user-info reply; before that reply they are
            // all 0.
            intent.putExtra("userType", userType);
            intent.putExtra("bindPhoneFlg", bindPhoneFlg);
            intent.putExtra("realNameFlg", realNameFlg);
            intent.putExtra("companyInfoStatus", companyInfoStatus);
            // Launched for a result with code 2000, which differs from LOGIN_REQUEST.
            ActivityUtil.getInstance().startResult(activity, intent, 2000);
        }
    }

    @OnClick(R.id.ll_follow_shop)
    public void clickMineDemand() {
        // Opens with no login check and passes type 4.
        Intent intent = new Intent(activity, HomeShopAboutActivity.class);
        intent.putExtra("type", 4);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.tv_mine_address)
    public void clickMineAddr() {
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, AddrListActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

    }

    @OnClick(R.id.ll_my_fp)
    public void clickMyFp() {
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, MyFpActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

    }

    @OnClick(R.id.ll_collection_good)
    public void clickMineCollectionGoods() {
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, MyGzActivity.class);
            intent.putExtra("searchType", 1);
            ActivityUtil.getInstance().start(activity, intent);
        }

    }

    @OnClick(R.id.ll_follow_demand)
    public void clickMineFollowShops() {
        // Opens with no login check, unlike most entries here.
        Intent intent = new Intent(activity, MineDemandActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.ll_wait_pay)
    public void clickWaitPay() {
        // The tracking event is sent before goMineOrderList's login check.
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_34.getType(), "");

        goMineOrderList(3);
    }

    @OnClick({R.id.ll_wait_invoice, R.id.wait_invoice_img})
    public void clickWaitInvoice() {
        goMineOrderList(4);
    }

    @OnClick(R.id.ll_wait_inspect)
    public void clickWaitInspect() {
        goMineOrderList(2);
    }

    @OnClick(R.id.ll_wait_receive)
    public void clickWaitReceive() {
        goMineOrderList(5);
    }

    /**
     * searchType follows the tapped entry: 1 for all orders, 2 for inspect, 3 for pay, 4 for
     * invoice and 5 for receive.
     */
    private void goMineOrderList(int searchType) {
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, MyOrderListActivity.class);
            intent.putExtra("searchType", searchType);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    @OnClick(R.id.tv_svip_text)
    public void goSvip(){
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_18.getType(), "");

        // CGJumpUtil.getUserIsLogin performs the login check itself with true as its second
        // argument; the screen opens only when it returns true.
        if(CGJumpUtil.getUserIsLogin(activity,true)) {
            Intent intent = new Intent(activity, UserVipCenterActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    @OnClick({R.id.img_message,R.id.textMsgNum})
    public void goMessage(){
        if(CGJumpUtil.getUserIsLogin(activity,true)){
            Intent ynIntent =new Intent(activity, NewMsgActivity.class);
            ActivityUtil.getInstance().start(activity,ynIntent);
        }
    }

    @OnClick({R.id.ll_kefu})
    public void goKefu(){
        // Only requests the WeChat value; the dialog is shown later from update's
        // reqServiceWeChatByKey branch.
        presenter.reqServiceWeChatByKey();
    }



    /**积分*/
    @OnClick(R.id.ll_zding)
    public void clickMinejifen() {
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, UserIntegralActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    /**
     * Applies the same login gate as goMineOrderList but opens MyZdOrderListActivity with a
     * chooseType extra.
     */
    private void goMineZdOrderList(int chooseType) {
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, MyZdOrderListActivity.class);
            intent.putExtra("chooseType", chooseType);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }
    /**
     * Audit state from the last user-info reply, also saved to preferences; only 1, 2 and 4 have
     * their own labels.
     */
    private int userinfoStatus;
    /**
     * 设置超级会员信息
     */
    private void setSvipInfo(int status,Integer vipFlag){

        if(status==0){
            // Each branch stores isVipFlag, so the member state is kept in preferences as well.
            PreferencesUtil.putBoolean(activity,"isVipFlag",false);
            vip_bg.setBackgroundResource(R.mipmap.bg_user_no_vip);
            img_icon_svip.setVisibility(View.GONE);
            vip_title.setVisibility(View.GONE);
            svip_time.setVisibility(View.GONE);
            tv_vip_tips.setVisibility(View.GONE);
            vip_content.setText("升级超级会员，可享受"+ PreferencesUtil.getString(activity, "SVIP_PROPORTION") +"倍积分");
            vip_content.setTextColor(Color.parseColor("#ffffff"));
            vip_content.setGravity(Gravity.START);
            to_up.setText("去升级");
            to_up.setBackgroundResource(R.mipmap.bg_btn_open_vip);
        }

        if(status == 1 && vipFlag!=null && vipFlag==0){
            PreferencesUtil.putBoolean(activity,"isVipFlag",false);
            vip_bg.setBackgroundResource(R.mipmap.bg_user_no_vip);
            img_icon_svip.setVisibility(View.GONE);
            vip_title.setVisibility(View.VISIBLE);
            vip_title.setText("普通会员");
            tv_vip_tips.setVisibility(View.VISIBLE);
            tv_vip_tips.setText("普通会员");
            tv_vip_tips.setTextColor(Color.parseColor("#FFBC3B"));
            tv_vip_tips.setBackground(getResources().getDrawable(R.drawable.bg_bottom_2d2d2d_7_5dp));
            // Several colour calls follow for the same views; the last call on each view decides,
            // so vip_content ends white here.
            vip_title.setTextColor(Color.parseColor("#ffffbc3b"));
            vip_content.setText("升级超级会员，可享受"+ PreferencesUtil.getString(activity, "SVIP_PROPORTION") +"倍积分");
            vip_content.setTextColor(Color.parseColor("#ffffff"));
            vip_content.setTextColor(Color.parseColor("#ffffbc3b"));
            vip_title.setTextColor(Color.parseColor("#FFBC3B"));
            svip_time.setVisibility(View.GONE);
            to_up.setText("去升级");
            // Centred in this branch, while the other two branches align the text to the start.
            vip_content.setGravity(Gravity.CENTER);
            vip_content.setTextColor(Color.parseColor("#FFFFFF"));

        }
        if(status == 1 && vipFlag!=null && vipFlag==1){
            //超级会员
            PreferencesUtil.putBoolean(activity,"isVipFlag",true);
            vip_bg.setBackgroundResource(R.mipmap.bg_user_svip);
            img_icon_svip.setVisibility(View.VISIBLE);
            vip_title.setVisibility(View.VISIBLE);
            vip_title.setText("超级会员");
            tv_vip_tips.setVisibility(View.VISIBLE);
            tv_vip_tips.setText("超级会员");
            tv_vip_tips.setTextColor(Color.parseColor("#333333"));
            tv_vip_tips.setBackground(getResources().getDrawable(R.drawable.bg_bottom_ffd55f_7_5dp));
            vip_title.setTextColor(Color.parseColor("#333333"));
            svip_time.setVisibility(View.VISIBLE);
            // Reads userBean, so this branch relies on a loaded record; update calls it only after
            // its null check.
            svip_time.setText(userBean.getExpireTime()+"到期");
            svip_time.setTextColor(Color.parseColor("#333333"));
            vip_content.setGravity(Gravity.START);
            to_up.setText("续费");
            vip_content.setText("可用额度:"+userBean.getValidTotalAmount());
            vip_content.setTextColor(Color.parseColor("#333333"));
            to_up.setBackground(getResources().getDrawable(R.drawable.btn_uservip_ffffff_12dp));
            // Only the super-member branch notifies the host activity, through MainActivity's
            // static accessor.
            MainActivity.getMainActivity().setVipTips(2);
        }
    }
    @OnClick(R.id.tv_fill)
    public void updateMyInfo(){
        // Same login gate as the other entries, leading to MineInfoActivity.
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, MineInfoActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }
    @OnClick(R.id.tv_get_yuanbao_num)
    public void updateMyTask(){
        // Same login gate, leading to LuckDrawActivity.
        if (!CGUtil.isLogin(activity)) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(activity, intent, LOGIN_REQUEST);
        } else {
            Intent intent = new Intent(activity, LuckDrawActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldx, int oldy) {

        // t is the vertical scroll offset. The swap happens 30 px before the top block's height: a
        // 400 px block flips once t exceeds 370. INVISIBLE keeps that height stable.
        if(t > ll_top_layout.getHeight() -30){
            ll_top_layout.setVisibility(View.INVISIBLE);
            ll_header_content.setVisibility(View.VISIBLE);
        }else{
            ll_top_layout.setVisibility(View.VISIBLE);
            ll_header_content.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every @BindView id used above.
        return R.layout.fragment_mine;
    }
}
