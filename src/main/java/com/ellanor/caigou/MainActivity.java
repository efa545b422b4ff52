/*
 * Hosts five bottom-tab fragments in one container and coordinates the startup requests and pop-up
 * dialogs around them. Each tab switch goes through btn1Click to btn5Click, which mark the nav
 * button, create or refresh the fragment by its tag and then call setFragmentVisiable. Clicks,
 * login results, the static goWhere field and clickBottomItem all lead into these methods.
 * Presenter results come back through update as a string key and fill shared fields and flags.
 * showDialog reads those flags before queueing the activity and real-name dialogs in
 * DialogManager, and a Handler ticks the activity dialog's countdown once per second.
 */
package com.ellanor.caigou;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPVerify;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.example.test.andlang.util.imageload.GlideUtils;
import com.example.test.andlang.widget.NavRadioButton;
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.AuthDialogBean;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.myinterface.MainI;
import com.ellanor.caigou.myinterface.dialog.DialogManager;
import com.ellanor.caigou.myinterface.dialog.DialogParam;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.checkorder.CheckOrderActivity;
import com.ellanor.caigou.ui.home.CartFragment;
import com.ellanor.caigou.ui.home.ClazzFragment;
import com.ellanor.caigou.ui.home.HomeFragment;
import com.ellanor.caigou.ui.home.IntegralShopFragment;
import com.ellanor.caigou.ui.home.MineFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.ellanor.caigou.ui.updater.bean.AppInfo;
import com.ellanor.caigou.ui.updater.ui.ShowAppInfoDialog;
import com.ellanor.caigou.ui.widget.dialog.ActivityDialog;
import com.ellanor.caigou.ui.widget.dialog.CommonDelDialog;
import com.ellanor.caigou.ui.widget.dialog.GotoRealNameDialog;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.UserInfoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is a MainPresenter whose model is read back inside update. clickBottomItem and
 * setStatusBar(int) are the MainI entry points.
 */
public class MainActivity extends BaseLangActivity<MainPresenter> implements MainI {
    /**
     * 首页
     */
    public static final String KEY_SHOUYE = "shouye";
    /**
     * 动态
     */
    public static final String KEY_DONGTAI = "dongtai";
    /**
     * 消息
     */
    public static final String KEY_XIAOXI = "xiaoxi";
    /**
     * 购物车
     */
    public static final String KEY_CAR = "car";
    /**
     * 我的
     */
    public static final String KEY_WODE = "wode";
    /**
     * 首页
     */
    public static final int GO_SHOUYE = 0;
    /**
     * 动态
     */
    public static final int GO_DONGTAI = 1;
    /**
     * 消息
     */
    public static final int GO_XIAOXI = 2;
    /**
     * 购物车
     */
    public static final int GO_CAR = 3;
    /**
     * 我的
     */
    public static final int GO_WODE = 4;

    /**
     * Static, so other code can set it before this activity resumes; onResume opens that tab and
     * resets the field to -1. onStart opens home only while the value is below GO_DONGTAI; for
     * example, goWhere = 3 skips home there, and onResume then calls btn4Click.
     */
    public static int goWhere = -1;
    /**
     * Request codes for results handled in onActivityResult, where RESULT_OK maps each code to a
     * tab; btn4Click is the only place here that starts an activity with one of them
     * (LOGIN_REQUEST_CAR).
     */
    public static final int REQ_DT_LOGIN = 100;
    public static final int LOGIN_REQUEST_WODE = 201;
    public static final int LOGIN_REQUEST_CAR = 202;
    public static final int LOGIN_REQUEST_HOME = 203;
    public static final int LOGIN_REQUEST_XIAOXI = 200;
    public static final int LOGIN_REQUEST = 300;

    /**
     * setStatusBar(NavRadioButton) unchecks all five buttons and then checks one, so after a tab
     * switch only the selected button stays checked.
     */
    @BindView(R.id.rb_home_index1)
    NavRadioButton rbIndex1;
    @BindView(R.id.rb_home_index2)
    NavRadioButton rbIndex2;
    @BindView(R.id.rb_home_index3)
    NavRadioButton rbIndex3;
    @BindView(R.id.rb_home_index4)
    NavRadioButton rbIndex4;
    @BindView(R.id.rb_home_index5)
    NavRadioButton rbIndex5;

    private Map<String, BaseLangFragment> fragments = new HashMap<>();
    /**
     * Tab fragments use the KEY_* constants as FragmentManager tags. A field is null until its tab
     * is first opened; setMoreLayout refills the fields from those tags after recreation, and
     * xiaoxiF is set back to null whenever another tab is shown.
     */
    private HomeFragment homeF;
    private ClazzFragment dongtaiF;
    private IntegralShopFragment xiaoxiF;
    private CartFragment carF;
    private MineFragment wodeF;

    /**
     * Alternative click areas; onClick sends each one to the same btnNClick as the matching
     * rb_home_index button.
     */
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    @BindView(R.id.rl_zs)
    RelativeLayout rl_zs;
    @BindView(R.id.rl_tj)
    RelativeLayout rl_tj;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_me)
    RelativeLayout rl_me;

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.integralGif)
    ImageView integralGif;
    @BindView(R.id.svip_tips)
    TextView svip_tips;

    /**
     * activityBean comes from the "getActivityInfo" result and uBean from the "reqUpdateApp"
     * result.
     */
    ActivityBean activityBean;
    UpdateInfoBean uBean;

    UserBean userBean;

    /**
     * Read from the launch intent extra "isMine"; after the update check it makes update click
     * rbIndex5 instead of rbIndex1.
     */
    private boolean isMine;

    /**
     * Both countdowns lose 1000 on each handler tick posted 1000 ms apart, so they are counted in
     * milliseconds; the start countdown runs first and the end countdown runs once it reaches zero
     * or below.
     */
    public Long countDonw;
    private ActivityDialog activityDialog;
    public Long endCountDonw;

    private GotoRealNameDialog realNameDialog;

    AuthDialogBean userAuth;

    /**
     * activityFlag is set by initActivityInfo and authPerFlag by the "getAuthUser" result;
     * showDialog needs them before it queues anything.
     */
    boolean activityFlag;
    boolean zqFlag;
    private UserInfo userInfo;
    /**
     * Holds drawable resource ids. initActivityInfo rebuilds the list on each activity result.
     */
    List<Integer> imgUrl = new ArrayList();
    boolean authPerFlag;

    /**
     * KEY_* of the last tab selected, or null before the first switch; onStart uses it to decide
     * whether to reopen home and whether to show the VIP tip.
     */
    public String currentF;

    /**
     * Counts how many times the real-name dialog was queued; showDialog queues it only while the
     * count is below 1. The count returns to 0 in onStart when logged out and in unRemind.
     */
    int authDialogShowFlag = 0;
    /**
     * Keeps the activity dialog from being queued twice; nothing in this class sets it back to
     * false.
     */
    private boolean isShowDialog;

    /**
     * Assigned in initView; setFragmentVisiable assigns it itself if it is still null.
     */
    public FragmentManager fManager;

    private static MainActivity mainActivity;

    /**
     * Each new instance overwrites the static reference, so getMainActivity returns the most
     * recently constructed MainActivity until it is destroyed.
     */
    public MainActivity() {
        mainActivity = this;
    }

    /**
     * Sets vipTipsFlag to 1, and onStart, btn5Click, setVipTips and initGlobalVariable all keep
     * the tip hidden after that for this instance.
     */
    @OnClick(R.id.img_close_tips)
    public void colseImgTips() {
        vipTipsFlag = 1;
        uservip_tips.setVisibility(View.GONE);
    }

    @BindView(R.id.uservip_tips)
    LinearLayout uservip_tips;
    /**
     * 0 lets the SVIP tip show. 1 keeps it hidden; it is set by closing the tip, by opening the
     * VIP page, or by initGlobalVariable when the user is not shown the tip.
     */
    int vipTipsFlag = 0;

    /**
     * Copied from the update info; a value of 1 shows the update dialog even when the popup flag
     * is not "1", and marks the dialog with a popup flag.
     */
    int forceFlg;
    String authGiveIntegral;

    /**
     * While true, showDialog does nothing. An EventMsg of type 40 clears it and runs showDialog
     * again.
     */
    private boolean updateDialogShowFlag = false; //是否展示过APP更新弹窗

    private CommonDelDialog commonDelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMoreLayout(savedInstanceState);
    }

    /**
     * Runs only when the activity is recreated. It takes the tab fragments back from the
     * FragmentManager by tag and turns the saved tag into a GO_* index. For example, "car" becomes
     * "3", which calls showRestored(carF); an unknown tag becomes "-1", which matches no case, so
     * nothing is shown.
     */
    private void setMoreLayout(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments"); // 不保存fragment数据
            homeF = (HomeFragment) getSupportFragmentManager().findFragmentByTag(KEY_SHOUYE);
            dongtaiF = (ClazzFragment) getSupportFragmentManager().findFragmentByTag(KEY_DONGTAI);
            xiaoxiF = (IntegralShopFragment) getSupportFragmentManager().findFragmentByTag(KEY_XIAOXI);
            carF = (CartFragment) getSupportFragmentManager().findFragmentByTag(KEY_CAR);
            wodeF = (MineFragment) getSupportFragmentManager().findFragmentByTag(KEY_WODE);
            String lastVisibleFragment = savedInstanceState.getString("lastVisibleFragment");
            if (StringUtils.isNotEmpty(lastVisibleFragment)) {
                switch (lastVisibleFragment) {
                    case KEY_SHOUYE:
                        lastVisibleFragment = String.valueOf(GO_SHOUYE);
                        break;
                    case KEY_DONGTAI:
                        lastVisibleFragment = String.valueOf(GO_DONGTAI);
                        break;
                    case KEY_XIAOXI:
                        lastVisibleFragment = String.valueOf(GO_XIAOXI);
                        break;
                    case KEY_CAR:
                        lastVisibleFragment = String.valueOf(GO_CAR);
                        break;
                    case KEY_WODE:
                        lastVisibleFragment = String.valueOf(GO_WODE);
                        break;
                    default:
                        lastVisibleFragment = String.valueOf(-1);
                        break;
                }
                // Every branch above stores a numeric string, so this parse cannot fail.
                switch (Integer.valueOf(lastVisibleFragment)) {
                    case GO_SHOUYE:
                        showRestored(homeF);
                        break;
                    case GO_DONGTAI:
                        showRestored(dongtaiF);
                        break;
                    case GO_XIAOXI:
                        showRestored(xiaoxiF);
                        break;
                    case GO_CAR:
                        showRestored(carF);
                        break;
                    case GO_WODE:
                        showRestored(wodeF);
                        break;
                }
            }
        }
    }

    /**
     * Builds one transaction that shows the given fragment and hides each other non-null tab
     * fragment; if shown is null, every fragment that was found gets hidden.
     */
    private void showRestored(Fragment shown) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().addToBackStack(null);
        Fragment[] all = {homeF, dongtaiF, xiaoxiF, carF, wodeF};
        for (Fragment f : all) {
            if (f != null) {
                if (f == shown) ft.show(f); else ft.hide(f);
            }
        }
        // commitAllowingStateLoss does not throw when the state has already been saved, which this
        // restore path can meet.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown ticks, so the handler stops updating activityDialog after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {

        GlideUtils.loadLocalGif(this,integralGif,R.drawable.icon_home_integralgif);

        initLoading();

        ActivityUtil.getInstance().finishBeforActivity();
        // btn1Click and the other tab methods use this manager, so initView must run before the
        // first tab switch.
        fManager = getSupportFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Connects the chat client, sets up the identity-verification SDK and registers the
        // provider that RongIM asks for names and avatars.
        CGUtil.ryConnect(this);
        // 实名认证
        RPVerify.init(this);
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            /**
             * 获取用户信息。
             *
             * @param userId 用户 Id。
             * @return 用户信息，（注：由开发者提供用户信息）。
             */
            @Override
            public UserInfo getUserInfo(String userId) {
                // Returns the cached userInfo only when it belongs to the requested id, otherwise
                // null. A mismatch triggers an async fetch, and the "reqHomeUserInfo" branch then
                // pushes the result into the RongIM cache.
                if (userInfo == null || !userId.equals(userInfo.getUserId())) {
                    presenter.reqHomeUserInfo(userId);
                    return null;
                }
                return userInfo;
            }
        }, true);// 设置用户信息的提供者，供 RongIM 调用，以获取用户名称和头像信息。
        Intent intent = getIntent();
        if (intent != null) {
            isMine = intent.getBooleanExtra("isMine", false);
        }
    }

    @Override
    protected void onStart() {
        // When logged out, the real-name counter and the dialog queue are reset, so a later login
        // starts fresh. Home is reopened only when home is current or no tab has been chosen yet,
        // and only when goWhere is -1 or 0. Because btn1Click refreshes an existing homeF and
        // fires the presenter requests again, this happens on every start while home is current.
        super.onStart();
        if (!CGUtil.isLogin(this)) {
            authDialogShowFlag = 0;
            DialogManager.getInstance().clear();
        }
        if ((currentF == null || KEY_SHOUYE.equals(currentF)) && goWhere < GO_DONGTAI) {
            Log.d("mainAvtivity", "onStart: >>>>是进入首页了");
            btn1Click();
        }
        // The tip reappears on start for the home and wode tabs unless it was dismissed.
        if (vipTipsFlag == 0 && (currentF == null || KEY_SHOUYE.equals(currentF) || KEY_WODE.equals(currentF))) {
            uservip_tips.setVisibility(View.VISIBLE); //svip气泡提示
        } else {
            uservip_tips.setVisibility(View.GONE);
        }
    }

    /**
     * The logged-out path needs only activityFlag and no open update dialog. The logged-in path
     * also needs zqFlag and authPerFlag. The activity dialog is queued once, and only when
     * availableStatus == 1, with priority 2. The real-name dialog is queued with priority 1 when
     * the user has no auth state, has not had it queued yet, and the dialog exists.
     */
    private void showDialog() {
        if (!CGUtil.isLogin(this) && activityFlag && !updateDialogShowFlag) {
            if (!isShowDialog && activityBean != null && activityBean.getAvailableStatus() == 1) {
                DialogManager.getInstance().add(new DialogParam.Builder().dialog(activityDialog).priority(2).build());
                isShowDialog = true;
            }

            //显示队列里最高优先级的对话框
            DialogManager.getInstance().show();
        }

        if (CGUtil.isLogin(this) && activityFlag && zqFlag && authPerFlag && !updateDialogShowFlag) {
            if (!isShowDialog && activityBean != null && activityBean.getAvailableStatus() == 1 && activityDialog != null) {
                DialogManager.getInstance().add(new DialogParam.Builder().dialog(activityDialog).priority(2).build());
                isShowDialog = true;
            }
            if (!UserInfoUtils.getUserAuthState(this) && authDialogShowFlag < 1 && realNameDialog != null) {
                DialogManager.getInstance().add(new DialogParam.Builder().dialog(realNameDialog).priority(1).build());
                authDialogShowFlag = authDialogShowFlag + 1;
            }

            //显示队列里最高优先级的对话框
            DialogManager.getInstance().show();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqUserInfo".equals(arg)) {
            // A null bean stops here, so no preferences are written and getAuthUser is not
            // requested for this round.
            userBean = presenter.model.getUserBean();
            if (userBean == null) {
                return;
            }
            initGlobalVariable();
        } else if ("getAuthUser".equals(arg)) {
            // authPerFlag is set even when userAuth is null, so showDialog is not blocked forever.
            // Only status "0" leads to building the real-name dialog.
            userAuth = presenter.model.getUserAuthNum();
            authPerFlag = true;
            if (userAuth != null && StringUtils.equals(userAuth.getStatus(), "0")) {
                gotoRealNameDialog();
            }
            showDialog();
        } else if ("reqUpdateApp".equals(arg)) {
            // The update dialog shows only when the server version number is above the installed
            // version code, the download URL is non-empty, and either forceFlg is 1 or the popup
            // flag is "1". For example, server 120, installed 118, forceFlg 0 and popup flag "1"
            // gives a dialog whose popup flag is false.
            uBean = presenter.model.getVersion();
            if (uBean != null) {
                String url = uBean.getDownAddress();
                String info = uBean.getVersionDescription();
                forceFlg = uBean.getForceFlg();
                String jjjj = uBean.getPopupFlg();
                if (uBean.getVersionNum() > VersionUtil.getVersionCode(this) && !url.isEmpty() && (forceFlg == 1 || "1".equals(jjjj))) {
                    updateDialogShowFlag = true;
                    AppInfo device = new AppInfo();
                    device.setTitle("");
                    device.setContent(info);
                    device.setUrl(url);
                    device.setPopupFlag(uBean.getForceFlg() == 1);
                    device.setVersionCode(uBean.getVersion());
                    ShowAppInfoDialog.show(this, device);
                }
            }
            // Runs before the tab click but queues nothing while updateDialogShowFlag is true.
            showDialog();
            // performClick goes through onClick, so the initial tab is selected the same way as a
            // user tap.
            if (isMine) {
                rbIndex5.performClick();
            } else {
                rbIndex1.performClick();
            }
        } else if ("reqHomeUserInfo".equals(arg)) {
            // Caches the fetched user under the string form of its id and pushes it to RongIM, so
            // the provider can return it the next time that id is requested.
            UserBean _userBean = presenter.model.getUserHomeBean();
            String name = _userBean.getNickName();
            userInfo = new UserInfo("" + _userBean.getUserId(), name, Uri.parse(_userBean.getAvatar()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else if ("getActivityInfo".equals(arg)) {
            // ACTIVITYING is stored as true only when both the available and activity statuses are
            // 1. The return skips the dismissal below; a null bean or a finishing activity falls
            // through to it.
            activityBean = presenter.model.getActivityBean();
            if(!isFinishing()){
                if (activityBean != null) {
                    PreferencesUtil.putBoolean(this, "ACTIVITYING", activityBean.getAvailableStatus() == 1 && activityBean.getActivityStatus() == 1);
                    PreferencesUtil.putString(this, "ACTIVITY_TITLE", activityBean.getTitle());
                    presenter.get18ActivityInfo();
                    initActivityInfo();
                    return;
                }
            }
            if (activityDialog != null) activityDialog.dismiss();
        } else if ("getPeriodTipsStatus".equals(arg)) {
            // nothing to do for this notification
        } else if ("reqSysAddrByKey".equals(arg)) {
            // The address-version result starts the full address request.
            presenter.reqAllAddr();
        } else if ("reqUserVipCommonInfo".equals(arg)) {
            // The proportion is read from preferences at the moment this result arrives.
            String proportion = PreferencesUtil.getString(this,"SVIP_PROPORTION");
            svip_tips.setText("升级超级会员享受"+proportion+"倍积分");
        }else if ("isCanShowDialog".equals(arg)) {
            // Only a flag of 1 shows the dialog. The dialog is built once and reused; its action
            // opens CheckOrderActivity.
            Integer flag = presenter.model.getCheckDialogFlag();
            if (flag != null && flag == 1) {
                if (null == commonDelDialog) {
                    commonDelDialog = new CommonDelDialog(MainActivity.this, "核销提醒",
                            "你还有未核销的订单/账单，请核对！",
                            "去核销", () -> {
                        Intent intent=new Intent(MainActivity.this, CheckOrderActivity.class);
                        ActivityUtil.getInstance().start(MainActivity.this, intent);
                    });
                }
                commonDelDialog.show();
            }
        }
    }

    /**
     * Copies both countdowns, rebuilds imgUrl and sets activityFlag. The dialog is created once
     * and receives the handler that drives its countdown. For example, availableStatus 1 with
     * showRaffleFlg 1 gives the entry icon and the lottery icon; any other status leaves the list
     * empty and dismisses an existing dialog.
     */
    private void initActivityInfo() {
        countDonw = activityBean.getStartCountDown();
        endCountDonw = activityBean.getEndCountDown();
        imgUrl.clear();
        activityFlag = true;
        if (activityBean.getAvailableStatus() == 1) {
            if (activityDialog == null) activityDialog = new ActivityDialog(this, activityBean, handler);
            showDialog();
            imgUrl.add(R.mipmap.icon_activity_entry);
        }
        if (activityBean.getAvailableStatus() != 1 && activityDialog != null) activityDialog.dismiss();

        if (activityBean.getAvailableStatus() == 1 && activityBean.getShowRaffleFlg() == 1) {
            imgUrl.add(R.mipmap.icon_luck_draw);
        }
    }

    @Override
    protected void onPause() {
        // onResume registers again, so EventBus messages reach this activity only while it is
        // resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Open dialogs are dismissed only when the activity is paused without finishing.
        if(!isFinishing()) {
            ActivityDialog dialog = activityDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            GotoRealNameDialog realDialog = realNameDialog;
            if (realDialog != null && realDialog.isShowing()) {
                realDialog.dismiss();
            }
        }

        super.onPause();
    }

    /**
     * Copies user fields into preferences for other screens. The chat client reconnects only when
     * the user is authenticated and the stored token differs from the new one. It then requests
     * getAuthUser, whose result arrives as "getAuthUser" in update.
     */
    private void initGlobalVariable() {
        PreferencesUtil.putInt(this, "user_type", userBean.getUserType());
        PreferencesUtil.putLong(this, "userId", userBean.getUserId());
        PreferencesUtil.putInt(this, "bindPhoneFlg", userBean.getBindPhoneFlg());
        PreferencesUtil.putInt(this, "companyInfoStatus", userBean.getCompanyInfoStatus());
        PreferencesUtil.putInt(this, "realNameFlg", userBean.getRealNameFlg());

        PreferencesUtil.putInt(this, "user_personality_recommend", userBean.getPersonalityRecommendFlag());
        Log.d("个性化推荐状态", "update: "+userBean.getPersonalityRecommendFlag());

        PreferencesUtil.putInt(this, "userinfoStatus", userBean.getStatus());
        String token = PreferencesUtil.getString(this, "RongYunToken");
        if (UserInfoUtils.getUserAuthState(this) && !token.equals(userBean.getToken())) {
            PreferencesUtil.putString(this, "RongYunToken", userBean.getToken());
            CGUtil.ryConnect(this);
        }
        this.authGiveIntegral = userBean.getAuthGiveIntegral();

        presenter.getAuthUser();

        // A null or 0 vipFlag keeps the tip visible unless it was dismissed; any other case sets
        // vipTipsFlag to 1, so later tab switches keep the tip hidden too.
        if (userBean != null && (userBean.getVipFlag() == null || userBean.getVipFlag() == 0) && vipTipsFlag == 0) {
            uservip_tips.setVisibility(View.VISIBLE); //svip气泡提示
        } else {
            vipTipsFlag = 1;
            uservip_tips.setVisibility(View.GONE);
        }
    }

    /**
     * Status "1" hides an existing dialog and runs showDialog again. Any other status builds the
     * dialog once. update calls this only for status "0", which takes the second path.
     */
    private void gotoRealNameDialog() {
        if (StringUtils.equals(userAuth.getStatus(), "1")) {
            GotoRealNameDialog dialog = realNameDialog;
            if (dialog != null) {
                dialog.hide();
            }
            authPerFlag = true;
            showDialog();
            return;
        }

        if (realNameDialog == null) {
            realNameDialog = new GotoRealNameDialog(this, userAuth);
        }
    }

    /**
     * If homeF is null, a fragment already held under the tag is reused (for example after
     * recreation); otherwise a new one is added. If homeF is already set, it is refreshed. Every
     * call then sends the startup requests, whose results reach update.
     */
    public void btn1Click() {
        currentF = KEY_SHOUYE;
        setStatusBar(rbIndex1);
        if (this.homeF == null) {
            if (fManager.findFragmentByTag(KEY_SHOUYE) == null) {
                this.homeF = new HomeFragment();
                Bundle bundle = new Bundle();
                this.homeF.setArguments(bundle);
                fragments.put(KEY_SHOUYE, this.homeF);

                fManager.beginTransaction().add(R.id.mContainer, this.homeF, KEY_SHOUYE)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            } else {
                this.homeF = (HomeFragment) fManager.findFragmentByTag(KEY_SHOUYE);
            }
        } else {
            this.homeF.refreshData();
        }

        if(CGUtil.isLogin(this)){
            presenter.reqUserInfo();
        }else {
            // When logged out, personalised recommendation is stored as 1 (on).
            PreferencesUtil.putInt(this, "user_personality_recommend", 1);
        }
        presenter.getActivityInfo();
        presenter.reqUserVipCommonInfo();
        presenter.reqSysConfigByKey();
        presenter.reqSysAddrByKey("address_version");
        setFragmentVisiable(KEY_SHOUYE);
    }

    /**
     * Unlike the home tab, this adds a new fragment whenever the field is null, without first
     * looking for one by tag.
     */
    public void btn2Click() {
        currentF = KEY_DONGTAI;
        uservip_tips.setVisibility(View.GONE);
        setStatusBar(rbIndex2);
        if (this.dongtaiF == null) {
            this.dongtaiF = new ClazzFragment();
            Bundle bundle = new Bundle();
            this.dongtaiF.setArguments(bundle);
            fragments.put(KEY_DONGTAI, this.dongtaiF);

            fManager.beginTransaction().add(R.id.mContainer, this.dongtaiF, KEY_DONGTAI)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            this.dongtaiF.refreshData();
        }
        setFragmentVisiable(KEY_DONGTAI);
    }

    /**
     * There is no refresh branch, because setFragmentVisiable removes this fragment whenever
     * another tab is shown, so each visit builds a new one.
     */
    public void btn3Click() {
        currentF = KEY_XIAOXI;
        uservip_tips.setVisibility(View.GONE);
        setStatusBar(rbIndex3);
        if (this.xiaoxiF == null) {
            this.xiaoxiF = new IntegralShopFragment();
            Bundle bundle = new Bundle();
            this.xiaoxiF.setArguments(bundle);
            fragments.put(KEY_XIAOXI, this.xiaoxiF);

            fManager.beginTransaction().add(R.id.mContainer, this.xiaoxiF, KEY_XIAOXI)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
        setFragmentVisiable(KEY_XIAOXI);
    }


    /**
     * When logged out, the tab stays unselected and currentF is unchanged. A successful login
     * returns LOGIN_REQUEST_CAR, and onActivityResult then calls this method again.
     */
    public void btn4Click() {
        uservip_tips.setVisibility(View.GONE);
        if(!CGUtil.isLogin(this)) {
            rbIndex4.setChecked(false);
            Intent logIntent = new Intent(this, LoginActivity.class);
            logIntent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, logIntent, LOGIN_REQUEST_CAR);
            return;
        }
        currentF = KEY_CAR;
        setStatusBar(rbIndex4);
        if (this.carF == null) {
            this.carF = new CartFragment();
            Bundle bundle = new Bundle();
            this.carF.setArguments(bundle);
            fragments.put(KEY_CAR, this.carF);

            fManager.beginTransaction().add(R.id.mContainer, this.carF, KEY_CAR)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            this.carF.refreshData();
        }
        setFragmentVisiable(KEY_CAR);
    }

    public void btn5Click() {
        currentF = KEY_WODE;
        setStatusBar(rbIndex5);
        // The tip is hidden when a loaded user has vipFlag null or 1, or when it was dismissed.
        // For example, userBean null with vipTipsFlag 0 shows it.
        if (userBean != null && (userBean.getVipFlag() == null || userBean.getVipFlag() == 1) || vipTipsFlag == 1) {
            uservip_tips.setVisibility(View.GONE);
        } else {
            uservip_tips.setVisibility(View.VISIBLE);
        }
        if (CGUtil.isLogin(this)) {
            // The result arrives as "isCanShowDialog" and may show the reminder dialog.
            presenter.isCanShowDialog();
        }
        if (this.wodeF == null) {
            this.wodeF = new MineFragment();
            Bundle bundle = new Bundle();
            this.wodeF.setArguments(bundle);
            fragments.put(KEY_WODE, this.wodeF);

            fManager.beginTransaction().add(R.id.mContainer, this.wodeF, KEY_WODE)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            this.wodeF.refreshData();
        }
        setFragmentVisiable(KEY_WODE);
    }

    /**
     * The status bar view is hidden for every tab. Tabs other than home also hide the activity
     * dialog and get the style from BaseLangUtil.
     */
    private void setStatusBar(NavRadioButton navRadioButton) {
        mStatusBar.setVisibility(View.GONE);
        if (navRadioButton != rbIndex1) {
            ActivityDialog dialog = activityDialog;
            if (dialog != null) {
                dialog.hide();
            }
            BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);
        }
        rbIndex1.setChecked(false);
        rbIndex2.setChecked(false);
        rbIndex3.setChecked(false);
        rbIndex4.setChecked(false);
        rbIndex5.setChecked(false);
        navRadioButton.setChecked(true);
    }

    /**
     * Every tab switch hides each tab fragment found by its tag, restored ones included, and then
     * shows the target by tag. Each hide and show is its own back-stack transaction committed with
     * state loss allowed.
     */
    public void setFragmentVisiable(String flagName) {
        if (fManager == null) {
            fManager = getSupportFragmentManager();
        }
        // Leaving this tab removes its fragment and clears the field, so btn3Click builds a new
        // one next time.
        if (!flagName.equals(KEY_XIAOXI) && this.xiaoxiF != null) {
            Fragment f1 = fManager.findFragmentByTag(KEY_XIAOXI);
            if (f1 != null) {
                fManager.beginTransaction().remove(f1).addToBackStack(null).commitAllowingStateLoss();
            }
            this.xiaoxiF = null;
        }

        for (String key : new String[]{KEY_SHOUYE, KEY_DONGTAI, KEY_XIAOXI, KEY_CAR, KEY_WODE}) {
            Fragment f1 = fManager.findFragmentByTag(key);
            if (f1 != null) {
                fManager.beginTransaction().hide(f1).addToBackStack(null).commitAllowingStateLoss();
            }
        }
        Fragment fragment = fManager.findFragmentByTag(flagName);
        if (fragment != null) {
            fManager.beginTransaction().show(fragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @OnClick({
            R.id.rl_tj, R.id.rl_zx, R.id.rl_zs
            , R.id.rl_me, R.id.rl_car
            , R.id.rb_home_index1, R.id.rb_home_index2, R.id.rb_home_index3, R.id.rb_home_index4, R.id.rb_home_index5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_home_index1:
            case R.id.rl_zx:
                btn1Click();
                break;
            case R.id.rb_home_index2:
            case R.id.rl_zs:
                btn2Click();
                break;
            case R.id.rb_home_index3:
            case R.id.rl_tj:
                btn3Click();
                break;
            case R.id.rb_home_index4:
            case R.id.rl_car:
                btn4Click();
                break;
            case R.id.rb_home_index5:
            case R.id.rl_me:
                btn5Click();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the tag of the first visible fragment in getFragments order. A fragment with a non-tab
     * tag maps to -1 in setMoreLayout, and a null tag is skipped there as empty.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            outState.putString("lastVisibleFragment", visibleFragment.getTag());
        }
    }

    private Fragment getVisibleFragment() {
        List<Fragment> fragments = fManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onStart, so home is selected again here even when setMoreLayout showed
        // another saved tab; onResume can still switch tabs if goWhere is set.
        btn1Click();
        savedInstanceState.remove("android:support:fragments");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The MainI version only changes the background; the NavRadioButton overload hides the same
     * view on each tab switch.
     */
    @Override
    public void setStatusBar(@DrawableRes int drawableRes) {
        mStatusBar.setBackgroundResource(drawableRes);
    }

    /**
     * Time of the last back press that showed the exit toast.
     */
    private long mkeyTime; // 双击 返回键退出应用

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the last one shows the toast and records the time; a
        // press within 2000 ms closes all activities. For example, presses at 10000 and 11500 are
        // 1500 apart, so the second one exits. Either way, super is not called for back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mkeyTime) > 2000) {
                mkeyTime = System.currentTimeMillis();
                ToastUtil.show(this, R.string.tip_exit);
            } else {
                ActivityUtil.getInstance().finishAllActivity();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results switch tabs; code 2000 also opens the wode tab.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_DT_LOGIN) {
                btn2Click();
            } else if (requestCode == LOGIN_REQUEST_XIAOXI) {
                btn3Click();
            } else if (requestCode == LOGIN_REQUEST_HOME || requestCode == LOGIN_REQUEST) {
                btn1Click();
            }else if (requestCode == LOGIN_REQUEST_CAR) {
                btn4Click();
            }else if (requestCode == LOGIN_REQUEST_WODE||requestCode==2000) {
                btn5Click();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // goWhere is used once: it opens the matching tab, hides the activity dialog for any
        // target other than home, and is then reset to -1.
        if (MainActivity.goWhere != -1) {
            if (MainActivity.goWhere == GO_SHOUYE) {
                btn1Click();
            } else if (MainActivity.goWhere == GO_DONGTAI) {
                btn2Click();
            } else if (MainActivity.goWhere == GO_XIAOXI) {
                btn3Click();
            }  else if (MainActivity.goWhere == GO_CAR) {
                btn4Click();
            } else if (MainActivity.goWhere == GO_WODE) {
                btn5Click();
            }
            if (MainActivity.goWhere != GO_SHOUYE && activityDialog != null) {
                activityDialog.hide();
            }
            MainActivity.goWhere = -1;
        }
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
            Log.d("EventBus", "initData: 消息注册");
        }
    }


    @Override
    public void clickBottomItem(int realIndex) {
        // Indices follow the GO_* order; any other value is ignored.
        switch (realIndex) {
            case 0:
                btn1Click();
                break;
            case 1:
                btn2Click();
                break;
            case 2:
                btn3Click();
                break;
            case 3:
                btn4Click();
                break;
            case 4:
                btn5Click();
                break;
        }
    }

    @OnClick(R.id.svip_tips)
    public void toSvipPage(){
        // The event is recorded before the login check, so it is logged even when the user is not
        // logged in.
        presenter.saveBuyerPointInfo(null, DataBuriedPointEnum.buryPointHandleType_18.getType(), "");
        if(CGJumpUtil.getUserIsLogin(this,true)){
            vipTipsFlag = 1;
            Intent logIntent = new Intent(this, UserVipCenterActivity.class);
            ActivityUtil.getInstance().start(this, logIntent);
        }
    }

        /**
         * With no Looper given, the handler runs on the thread that creates it, here the main
         * thread. Each what == 0 message shows the start countdown, then the end countdown, and
         * once both are used up it clears the time display. For example, countDonw = 2500 shows
         * 2500, 1500 and 500, and reaches -500 on the third tick; the next tick moves to
         * endCountDonw.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (countDonw != null && countDonw > 0) {
                        activityDialog.setTimeInfo("距开始", CGUtil.getCountdown2Day(countDonw), CGUtil.getCountdown2Hour(countDonw),
                                CGUtil.getCountdown2Minute(countDonw), CGUtil.getCountdown2second(countDonw));
                        countDonw -= 1000;
                        this.sendEmptyMessageDelayed(0, 1000);
                    } else if (endCountDonw != null && endCountDonw > 0) {
                        activityDialog.setTimeInfo("距结束", CGUtil.getCountdown2Day(endCountDonw), CGUtil.getCountdown2Hour(endCountDonw),
                                CGUtil.getCountdown2Minute(endCountDonw), CGUtil.getCountdown2second(endCountDonw));
                        endCountDonw -= 1000;
                        this.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        activityDialog.setTimeInfoDiss();
                    }
                }
            }
        };
    /**
     * Returns null before any instance is built and after the latest one is destroyed.
     */
    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msgEvent) {
        // Type 40 lifts the update-dialog block and gives showDialog another chance; other types
        // are ignored.
        switch (msgEvent.getType()) {
            case 40:
                updateDialogShowFlag = false;
                showDialog();
                break;
        }
    }

    public void setVipTips(int style){
        // Style 2 or a dismissed tip hides it; any other style shows it.
        if (style == 2 || vipTipsFlag == 1) uservip_tips.setVisibility(View.GONE);
        else uservip_tips.setVisibility(View.VISIBLE);
    }

    public String getCurrentF(){
        return currentF;
    }

    /**
     * Called on log-out: drops the dialogs queued for the user who left, so that the real-name
     * reminder can be queued again after the next login.
     */
    public void unRemind() {
        authDialogShowFlag = 0;
        DialogManager.getInstance().clear();
    }
}
