/*
 * Hosts the app's main screen: four bottom tabs, each backed by a fragment stored under a string
 * tag, plus a queue of pop-up dialogs. Each btnNClick method creates the tab's fragment, or
 * refreshes the one it already has, checks the matching radio button and calls setFragmentVisiable
 * to show only that tag. The presenter sends its results back through update as string flags, and
 * several are chained: a user-info result leads to an auth request, whose result builds the
 * real-name dialog. showDialog queues dialogs with DialogManager and is gated by shared boolean
 * flags. The static goWhere lets other code pick the tab opened on the next onResume.
 */
package com.tornelix.caigou;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.example.test.andlang.widget.NavRadioButton;
import com.tornelix.caigou.eventbus.EventMsg;
import com.tornelix.caigou.model.MainModel;
import com.tornelix.caigou.model.api.ActivityBean;
import com.tornelix.caigou.model.api.AuthDialogBean;
import com.tornelix.caigou.model.api.UpdateInfoBean;
import com.tornelix.caigou.model.api.UserBean;
import com.tornelix.caigou.myinterface.MainI;
import com.tornelix.caigou.myinterface.dialog.DialogManager;
import com.tornelix.caigou.myinterface.dialog.DialogParam;
import com.tornelix.caigou.presenter.MainPresenter;
import com.tornelix.caigou.ui.checkorder.CheckOrderActivity;
import com.tornelix.caigou.ui.home.CartFragment;
import com.tornelix.caigou.ui.home.ClazzFragment;
import com.tornelix.caigou.ui.home.HomeFragment;
import com.tornelix.caigou.ui.home.MineFragment;
import com.tornelix.caigou.ui.login.LoginActivity;
import com.tornelix.caigou.ui.updater.bean.AppInfo;
import com.tornelix.caigou.ui.updater.ui.ShowAppInfoDialog;
import com.tornelix.caigou.ui.widget.dialog.ActivityDialog;
import com.tornelix.caigou.ui.widget.dialog.CommonDelDialog;
import com.tornelix.caigou.ui.widget.dialog.GotoRealNameDialog;
import com.tornelix.caigou.util.CGUtil;
import com.tornelix.caigou.util.UserInfoUtils;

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
 * 主页
 */
public class MainActivity extends BaseLangActivity<MainPresenter> implements MainI {

    /**
     * The four bound tab buttons; setStatusBar unchecks all four and then checks the one passed
     * in, so at most one stays checked.
     */
    @BindView(R.id.rb_home_index1)
    NavRadioButton rbIndex1;
    @BindView(R.id.rb_home_index2)
    NavRadioButton  rbIndex2;
    @BindView(R.id.rb_home_index4)
    NavRadioButton rbIndex4;
    @BindView(R.id.rb_home_index5)
    NavRadioButton rbIndex5;
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    /**
     * These layouts are routed in onClick to the same tab methods as the radio buttons.
     */
    @BindView(R.id.rl_zs)
    RelativeLayout rl_zs;
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    @BindView(R.id.rl_me)
    RelativeLayout rl_me;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown compares
     * against it with a 2000 ms window.
     */
    private long  mkeyTime;
    /**
     * Static, so other code can set it before this activity resumes; onResume acts on it once and
     * resets it to -1, and onStart only reopens the home tab while it is below GO_DONGTAI, that is
     * -1 or GO_SHOUYE.
     */
    public static int goWhere = -1;
    public static final int GO_SHOUYE = 0;
    public static final int GO_DONGTAI = 1;
    public static final int GO_XIAOXI = 2;
    public static final int GO_CAR = 3;
    public static final int GO_WODE = 4;

    /**
     * Request codes for startResult; onActivityResult maps each one back to a tab method, but only
     * when the result is RESULT_OK.
     */
    public static final int REQ_DT_LOGIN = 100;
    public static final int LOGIN_REQUEST_XIAOXI = 200;
    public static final int LOGIN_REQUEST_CAR = 202;
    public static final int LOGIN_REQUEST_HOME = 203;
    public static final int LOGIN_REQUEST_WODE = 201;
    public static final int LOGIN_REQUEST = 300;

    /**
     * Fragment-manager tags for the tabs; onSaveInstanceState also stores them as
     * lastVisibleFragment, and setMoreLayout reads them back. KEY_XIAOXI has no fragment field
     * here, and setFragmentVisiable removes any fragment with that tag when another tab is shown.
     */
    public static final String KEY_SHOUYE = "shouye";
    public static final String KEY_DONGTAI = "dongtai";
    public static final String KEY_XIAOXI = "xiaoxi";
    public static final String KEY_CAR = "car";
    public static final String KEY_WODE = "wode";


    /**
     * Assigned in initView; the tab methods call it without a null check, so they rely on initView
     * having run, while setFragmentVisiable fetches it again if it is null.
     */
    public FragmentManager fManager;
    /**
     * Tag of the tab chosen last; onStart treats null the same as KEY_SHOUYE.
     */
    public String currentF;

    /**
     * Each tab method puts its newly created fragment here under that fragment's tag.
     */
    private Map<String, BaseLangFragment> fragments = new HashMap<>();
    private HomeFragment homeF;
    private ClazzFragment dongtaiF;
    private CartFragment carF;
    private MineFragment wodeF;

    /**
     * Built once by initActivityInfo and given the handler below, which drives its countdown text.
     */
    private ActivityDialog activityDialog;
    ActivityBean activityBean;
    UpdateInfoBean uBean;
    UserBean  userBean;
    AuthDialogBean userAuth;
    private GotoRealNameDialog realNameDialog;
    String authGiveIntegral ;
    /**
     * Set after the activity dialog has been added to DialogManager, so each branch of showDialog
     * adds that dialog at most once per activity instance.
     */
    private boolean isShowDialog;
    int forceFlg;

    /**
     * 倒计时
     */
    public Long countDonw,endCountDonw;

    /**
     * 活动广告图
     */
    List<Integer> imgUrl = new ArrayList<>();
    /**
     * Number of times the real-name dialog has been queued; showDialog queues it only while this
     * is below 1, and onStart resets it to 0 when logged out.
     */
    int authDialogShowFlag = 0;
    /**
     * Gates for the logged-in branch of showDialog; authPerFlag becomes true when the getAuthUser
     * result arrives or gotoRealNameDialog sees status "1".
     */
    boolean zqFlag,authPerFlag;
    /**
     * Set by initActivityInfo; both branches of showDialog wait for it.
     */
    boolean activityFlag;
    int vipTipsFlag=0;

    /**
     * Assigned in the constructor, so it always holds the most recently constructed instance.
     */
    private static MainActivity mainActivity;
    /**
     * Last profile fetched through reqHomeUserInfo; the RongIM provider in initData returns it
     * only when the requested id matches.
     */
    private UserInfo userInfo;
    /**
     * Read from the launching intent; when the update-check result arrives it chooses between the
     * home tab and rbIndex5.
     */
    private boolean isMine;


    /**
     * Created on the first positive isCanShowDialog result and shown again on later ones.
     */
    private CommonDelDialog commonDelDialog;

    public MainActivity() {
        mainActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMoreLayout(savedInstanceState);
    }

    /**
     * On recreation, removes the saved fragment-state key from the bundle, takes the fragments the
     * manager already holds under each tab tag back into the fields (a lookup may return null),
     * and reapplies the tab saved as lastVisibleFragment. With a null bundle it does nothing.
     */
    private void setMoreLayout(Bundle savedInstanceState) {

        if(savedInstanceState != null) {

            savedInstanceState.remove("android:support:fragments");
            homeF=(HomeFragment) getSupportFragmentManager().findFragmentByTag(KEY_SHOUYE);
            dongtaiF=(ClazzFragment) getSupportFragmentManager().findFragmentByTag(KEY_DONGTAI);
            carF = (CartFragment) getSupportFragmentManager().findFragmentByTag(KEY_CAR);
            wodeF = (MineFragment) getSupportFragmentManager().findFragmentByTag(KEY_WODE);
            String lastVisibleFragment = savedInstanceState.getString("lastVisibleFragment");
            if (StringUtils.isNotEmpty(lastVisibleFragment)) {
                switch (lastVisibleFragment) {
                    case KEY_SHOUYE:
                        applyTabVisibility(homeF);
                        break;
                    case KEY_DONGTAI:
                        applyTabVisibility(dongtaiF);
                        break;
                    case KEY_XIAOXI:
                        // No field belongs to KEY_XIAOXI, so passing null hides every non-null tab
                        // fragment.
                        applyTabVisibility(null);
                        break;
                    case KEY_CAR:
                        applyTabVisibility(carF);
                        break;
                    case KEY_WODE:
                        applyTabVisibility(wodeF);
                        break;
                }
            }
        }
    }

    /**
     * Builds one transaction that shows only the instance equal to visible and hides the other
     * non-null fields; commitAllowingStateLoss lets the commit go through even after state has
     * been saved, though such a change may not be kept in saved state.
     */
    private void applyTabVisibility(Fragment visible) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack(null);
        for (Fragment f : new Fragment[]{homeF, dongtaiF, carF, wodeF}) {
            if (f != null) {
                if (f == visible) transaction.show(f); else transaction.hide(f);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        initLoading();
        //销毁返回启动页之前的所有activity
        ActivityUtil.getInstance().finishBeforActivity();
        fManager = getSupportFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }


    @Override
    public void initData() {
        CGUtil.ryConnect(this);
        //实人认证初始化
        RPVerify.init(this);
        // RongIM asks this provider for profiles. It returns the cached userInfo only when it
        // belongs to the requested user, otherwise null. On a mismatch it also starts
        // reqHomeUserInfo, and update later puts the fetched profile into the RongIM cache.
        RongIM.setUserInfoProvider((RongIM.UserInfoProvider) userId -> {
            if (userInfo==null || !userId.equals(userInfo.getUserId())){
                presenter.reqHomeUserInfo(userId);
                return null;
            }
            return userInfo;
        }, true);
        // isMine defaults to false when the extra is missing.
        Intent intent = getIntent();
        if (intent != null) {
            isMine = intent.getBooleanExtra("isMine", false);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // When logged out, reset the real-name counter and clear the dialog queue, so after the
        // next login the real-name dialog can be queued again.
        if(!CGUtil.isLogin(this)){
            authDialogShowFlag =0;
            DialogManager.getInstance().clear();
        }
        // Reopens the home tab on every start while home is current or nothing is chosen yet,
        // unless goWhere asks for another tab; for example, goWhere = GO_CAR (3) skips this, and
        // onResume then calls btn4Click.
        if(currentF==null || KEY_SHOUYE.equals(currentF)){
            if(goWhere < GO_DONGTAI) {
                Log.d("mainAvtivity", "onStart: >>>>是进入首页了");
                btn1Click();
            }

        }

    }





    /**
     * Has two branches, for logged out and logged in; both are skipped while an update dialog is
     * pending (updateDialogShowFlag), and both call show even if nothing new was queued. The
     * activity dialog is queued at priority 2 only when availableStatus is 1, and the real-name
     * dialog at priority 1.
     */
    private void showDialog() {

        //弹出活动框
        if(!CGUtil.isLogin(this) && activityFlag && !updateDialogShowFlag){
            if (!isShowDialog){
                if(activityBean!=null && activityBean.getAvailableStatus() ==1) {
                    DialogManager.getInstance().add(
                            new DialogParam.Builder().dialog(activityDialog)
                                    .priority(2)
                                    .build());
                    isShowDialog=true;
                }
            }
            DialogManager.getInstance().show();
        }
        //弹出活动框
        if(CGUtil.isLogin(this) && activityFlag && zqFlag && authPerFlag && !updateDialogShowFlag){
            if (!isShowDialog){
                if(activityBean!=null && activityBean.getAvailableStatus() ==1 && activityDialog!=null) {
                    DialogManager.getInstance().add(
                            new DialogParam.Builder().dialog(activityDialog)
                                    .priority(2)
                                    .build());
                    isShowDialog=true;
                }
            }

            //弹出认证框
            if(!UserInfoUtils.getUserAuthState(this) && authDialogShowFlag <1 ){
                if(realNameDialog!=null) {
                    DialogManager.getInstance().add(
                            new DialogParam.Builder().dialog(realNameDialog)
                                    .priority(1)
                                    .build());
                    authDialogShowFlag +=1;
                }
            }

            DialogManager.getInstance().show();
        }
    }

    @Override
    public void update(Observable o, Object flag) {
        // Dispatches on the flag string passed by the presenter; results are read from
        // presenter.model, so each branch assumes that request has just finished.
        if("reqUserInfo".equals(flag)) {
            userBean = presenter.model.getUserBean();
            // A null user stops the chain here, so the auth request in initGlobalVariable is not
            // made.
            if (userBean !=null){
                initGlobalVariable();
            }else {
                return;
            }
        } else if("getAuthUser".equals(flag)) {
            userAuth =  presenter.model.getUserAuthNum();
            authPerFlag = true;
            if (userAuth!=null){
                // Example: status "0" goes to gotoRealNameDialog, fails its "1" check and builds
                // the dialog, which the showDialog call below then queues.
                if(StringUtils.equals(userAuth.getStatus(),"0")) {
                    gotoRealNameDialog();
                }
            }
            showDialog();
        } else if ("reqUpdateApp".equals(flag)) {
            uBean = presenter.model.getVersion();
            if (uBean!=null) {
                String downAddr = uBean.getDownAddress();
                String description = uBean.getVersionDescription();
                forceFlg = uBean.getForceFlg();
                String popUpFlag = uBean.getPopupFlg();
                // An update dialog appears only when the server's version number is above the
                // installed version code and the download address is not empty, and either
                // forceFlg is 1 or the popup flag is "1". Example: server 12, installed 11,
                // forceFlg 0, popup "1" gives a dialog that is not forced.
                if(uBean.getVersionNum()>VersionUtil.getVersionCode(this)){
                    if(!downAddr.isEmpty() && (forceFlg==1 || "1".equals(popUpFlag))){
                        // While this stays true, showDialog queues nothing; onMessageEvent clears
                        // it when an event of type 40 arrives.
                        updateDialogShowFlag=true;
                        AppInfo info = new AppInfo();
                        info.setTitle("");
                        info.setContent(description);
                        info.setUrl(downAddr);
                        //设置强制更新
                        info.setPopupFlag(uBean.getForceFlg()==1?true:false);
                        info.setVersionCode(uBean.getVersion());
                        ShowAppInfoDialog.show(this, info);
                    }
                }
            }

            // The click is performed on the button, so it goes through onClick to btn5Click or
            // btn1Click.
            showDialog();
            if (isMine){
                rbIndex5.performClick();
            }else {
                rbIndex1.performClick();
            }
        }else if ("reqHomeUserInfo".equals(flag)){
            UserBean userHomeBean = presenter.model.getUserHomeBean();
            String nickName = userHomeBean.getNickName();
            // The numeric user id is turned into a string, so the provider's equals check in
            // initData can match it; refreshing the cache hands RongIM the profile that the
            // provider returned null for.
            userInfo = new UserInfo(userHomeBean.getUserId() + "", nickName, Uri.parse(userHomeBean.getAvatar()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }else if("getActivityInfo".equals(flag)){
            activityBean = presenter.model.getActivityBean();
            if(!isFinishing() && activityBean!=null){
                // ACTIVITYING is stored true only when both availableStatus and activityStatus are
                // 1.
                PreferencesUtil.putBoolean(this,"ACTIVITYING", activityBean.getAvailableStatus() == 1 && activityBean.getActivityStatus() == 1 );
                PreferencesUtil.putString(this,"ACTIVITY_TITLE", activityBean.getTitle());
                presenter.get18ActivityInfo();
                initActivityInfo();
            }else{
                // When the activity is finishing or there is no bean, only an existing dialog is
                // dismissed.
                if(activityDialog!=null) {
                    activityDialog.dismiss();
                }
            }
        }else if ("getPeriodTipsStatus".equals(flag)){
        }else if ("reqSysAddrByKey".equals(flag)){
            // A system-config result leads straight to a request for all addresses.
            presenter.reqAllAddr();
        } else if ("reqUserVipCommonInfo".equals(flag)) {
        } else if ("isCanShowDialog".equals(flag)) {
            Integer checkDialogFlag = presenter.model.getCheckDialogFlag();
            // A flag of 1 shows the reminder; its action opens CheckOrderActivity.
            if (checkDialogFlag!= null && checkDialogFlag==1){
                if(commonDelDialog == null) {
                    commonDelDialog = new CommonDelDialog(this, "核销提醒", "你还有未核销的订单/账单，请核对！", "去核销",
                            ()->{
                                Intent intent = new Intent(this, CheckOrderActivity.class);
                                ActivityUtil.getInstance().start(this, intent);
                            });
                }
                commonDelDialog.show();
            }
        }

    }



    /**
     * 设置活动图标
     */
    private void initActivityInfo() {
        // Copies both countdowns for the handler, then rebuilds the icon list. Example:
        // availableStatus 1 and showRaffleFlg 1 leaves imgUrl with the entry icon and the draw
        // icon; any other availableStatus leaves it empty and dismisses an existing dialog.
        countDonw = activityBean.getStartCountDown();
        endCountDonw = activityBean.getEndCountDown();
        imgUrl.clear();
        activityFlag = true;
        if(activityBean.getAvailableStatus() ==1){
            // Created once; later results reuse the dialog, which keeps the bean it was built
            // with.
            if(activityDialog == null) {
                activityDialog = new ActivityDialog(this, activityBean, handler);
            }
            showDialog();
            imgUrl.add(R.mipmap.icon_activity_entry);
        }
        if(activityBean.getAvailableStatus() != 1 && activityDialog!=null) {
            activityDialog.dismiss();
        }
        if(activityBean.getAvailableStatus() ==1 && activityBean.getShowRaffleFlg()==1) {
            imgUrl.add(R.mipmap.icon_luck_draw);
        }
    }

    /**
     * Drives the dialog countdown with messages of what 0: first the start countdown, then the end
     * countdown, each shown and reduced by 1000 ms, with the next tick posted after 1000 ms.
     * Example: countDonw 3000 shows 3000, 2000 and 1000, then reaches 0 and the end countdown
     * takes over.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                if(countDonw!=null && countDonw > 0L){
                    activityDialog.setTimeInfo("距开始",  CGUtil.getCountdown2Day(countDonw),  CGUtil.getCountdown2Hour(countDonw),  CGUtil.getCountdown2Minute(countDonw),  CGUtil.getCountdown2second(countDonw));
                    countDonw = countDonw-1000;
                    handler.sendEmptyMessageDelayed(0,1000);
                }else if(endCountDonw!=null && endCountDonw >0L){
                    activityDialog.setTimeInfo("距结束",  CGUtil.getCountdown2Day(endCountDonw),  CGUtil.getCountdown2Hour(endCountDonw),  CGUtil.getCountdown2Minute(endCountDonw),  CGUtil.getCountdown2second(endCountDonw));
                    endCountDonw = endCountDonw-1000;
                    handler.sendEmptyMessageDelayed(0,1000);
                }else {
                    // Once both counts are null or not positive, the time display is turned off
                    // and no message is posted, which ends the tick chain.
                    activityDialog.setTimeInfoDiss();
                }
            }
        }
    };

    @Override
    protected void onPause() {
        // Paired with the registration in onResume, so EventMsg events arrive only while the
        // activity is resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only when pausing without finishing are showing dialogs dismissed; DialogManager's queue
        // is left as it is.
        if(!isFinishing()) {
            if (activityDialog != null && activityDialog.isShowing()) {
                activityDialog.dismiss();
            }
            if (realNameDialog != null && realNameDialog.isShowing()) {
                realNameDialog.dismiss();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none run against the dialog after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Saves the user's fields into preferences for other screens, then asks for the auth state,
     * whose result comes back as the getAuthUser flag.
     */
    private void initGlobalVariable() {
        PreferencesUtil.putInt(this, "user_type", userBean.getUserType());
        PreferencesUtil.putLong(this, "userId", userBean.getUserId());
        PreferencesUtil.putInt(this,"bindPhoneFlg", userBean.getBindPhoneFlg());
        PreferencesUtil.putInt(this,"companyInfoStatus", userBean.getCompanyInfoStatus());
        PreferencesUtil.putInt(this,"realNameFlg", userBean.getRealNameFlg());
        PreferencesUtil.putInt(this, "user_personality_recommend", userBean.getPersonalityRecommendFlag());
        Log.d("个性化推荐状态", "update: "+userBean.getPersonalityRecommendFlag());
        PreferencesUtil.putInt(this,"userinfoStatus", userBean.getStatus());

        //融云tocken 更新
        String rongYunToken = PreferencesUtil.getString(this, "RongYunToken");
        // Reconnects to RongYun only when the user's auth state is true and the stored token
        // differs from the server's; the new token is saved first, so the connect call can use it.
        if (UserInfoUtils.getUserAuthState(this)&& !rongYunToken.equals(userBean.getToken())) {
            PreferencesUtil.putString(this, "RongYunToken",  userBean.getToken());
            CGUtil.ryConnect(this);
        }
        authGiveIntegral = userBean.getAuthGiveIntegral();
        presenter.getAuthUser();
    }



    /**
     * Status "1" hides any real-name dialog already built and opens the auth gate; any other
     * status builds the dialog once, for showDialog to queue.
     */
    private void gotoRealNameDialog() {
        if(StringUtils.equals(userAuth.getStatus(),"1")) {
            if (realNameDialog != null) {
                realNameDialog.hide();
            }
            authPerFlag = true;
            showDialog();
        } else {
            if (realNameDialog == null) {
                realNameDialog = new GotoRealNameDialog(this, userAuth);
            }
        }
    }


    /**
     * Home tab: reuses a fragment the manager already holds under KEY_SHOUYE, creates one if there
     * is none, and refreshes it when the field is already set. Every call also asks again for user
     * info (or stores recommend flag 1 when logged out), activity info and system config, so each
     * return to home restarts those chains.
     */
    public void btn1Click(){
        currentF = KEY_SHOUYE;
        setStatusBar(rbIndex1);
        if(homeF==null) {
            Fragment fragment = fManager.findFragmentByTag(KEY_SHOUYE);
            if (fragment == null) {
                homeF = new HomeFragment();
                Bundle bundle = new Bundle();
                homeF.setArguments(bundle);
                fragments.put(KEY_SHOUYE, homeF);
                // Like every tab transaction here, this is added to the back stack and committed
                // even if state has already been saved.
                fManager.beginTransaction().add(R.id.mContainer, homeF, KEY_SHOUYE).addToBackStack(null).commitAllowingStateLoss();
            }else{
                homeF = (HomeFragment) fManager.findFragmentByTag(KEY_SHOUYE);
            }
        }else{
            homeF.refreshData();
        }
        if(CGUtil.isLogin(this)) {
            presenter.reqUserInfo();
        }else{
            PreferencesUtil.putInt(this, "user_personality_recommend", 1);
        }
        presenter.getActivityInfo();
        presenter.reqSysConfigByKey();
        setFragmentVisiable(KEY_SHOUYE);
    }

    public void btn2Click(){
        currentF = KEY_DONGTAI;
        setStatusBar(rbIndex2);
        if(dongtaiF==null) {
            dongtaiF = new ClazzFragment();
            Bundle bundle = new Bundle();
            dongtaiF.setArguments(bundle);
            fragments.put(KEY_DONGTAI, dongtaiF);
            fManager.beginTransaction().add(R.id.mContainer, dongtaiF, KEY_DONGTAI).addToBackStack(null).commitAllowingStateLoss();
        }else{
            dongtaiF.refreshData();
        }
        setFragmentVisiable(KEY_DONGTAI);
    }

    /**
     * Tab index 3 (KEY_XIAOXI) has no body, so clicks, results and goWhere values routed here
     * change nothing.
     */
    public void btn3Click(){
    }

    /**
     * The cart needs a login: when logged out, the button is unchecked and LoginActivity is
     * started for a result, and a RESULT_OK with LOGIN_REQUEST_CAR calls this method again.
     */
    public void btn4Click(){
        if(CGUtil.isLogin(this)){
            currentF = KEY_CAR;
            setStatusBar(rbIndex4);
            if(carF==null) {
                carF = new CartFragment();
                Bundle bundle = new Bundle();
                carF.setArguments(bundle);
                fragments.put(KEY_CAR, carF);
                fManager.beginTransaction().add(R.id.mContainer, carF, KEY_CAR).addToBackStack(null).commitAllowingStateLoss();
            }else{
                carF.refreshData();
            }
            setFragmentVisiable(KEY_CAR);
        }else{
            rbIndex4.setChecked(false);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST_CAR);
        }
    }

    public void btn5Click(){
        currentF = KEY_WODE;
        setStatusBar(rbIndex5);
        if(CGUtil.isLogin(this)) {
            // The answer comes back through update as isCanShowDialog and may open the reminder
            // dialog.
            presenter.isCanShowDialog();
        }

        if(wodeF==null) {
            wodeF = new MineFragment();
            Bundle bundle = new Bundle();
            wodeF.setArguments(bundle);
            fragments.put(KEY_WODE, wodeF);
            fManager.beginTransaction().add(R.id.mContainer, wodeF, KEY_WODE).addToBackStack(null).commitAllowingStateLoss();
        }else{
            wodeF.refreshData();
        }
        setFragmentVisiable(KEY_WODE);
    }


    /**
     * 切换底部选中项并设置状态栏
     */
    private void setStatusBar(NavRadioButton button) {
        // The status bar view is hidden first; for any tab other than home, the activity dialog is
        // also hidden and the base utility restyles the bar.
        mStatusBar.setVisibility(View.GONE);
        if (button != rbIndex1){
            if(activityDialog!=null) {
                activityDialog.hide();
            }
            BaseLangUtil.setStatusBarStyle(this, mStatusBar,true);
        }
        rbIndex1.setChecked(false);
        rbIndex2.setChecked(false);
        rbIndex4.setChecked(false);
        rbIndex5.setChecked(false);

        button.setChecked(true);
    }

    /**
     * Removes a KEY_XIAOXI fragment when switching elsewhere, hides all four tab tags, then shows
     * the requested one, each in its own transaction. Committed transactions run in order, so the
     * final show wins; for example, KEY_CAR hides the cart too and then shows it. A tag with no
     * fragment leaves all four hidden.
     */
    public void setFragmentVisiable(String flag)  {

        if(fManager==null) {
            fManager = getSupportFragmentManager();
        }

        if(!flag.equals(KEY_XIAOXI)) {
            Fragment fragment = fManager.findFragmentByTag(KEY_XIAOXI);
            if (fragment != null) {
                fManager.beginTransaction().remove(fragment).addToBackStack(null).commitAllowingStateLoss();
            }
        }
        for(String mapKey : new String[]{KEY_SHOUYE, KEY_DONGTAI, KEY_CAR, KEY_WODE}) {
            Fragment fragment = fManager.findFragmentByTag(mapKey);
            if (fragment != null) {
                fManager.beginTransaction().hide(fragment).addToBackStack(null).commitAllowingStateLoss();
            }
        }
        Fragment fragment = fManager.findFragmentByTag(flag);
        if (fragment != null) {
            fManager.beginTransaction().show(fragment).addToBackStack(null).commitAllowingStateLoss();
        }

    }

    @OnClick({R.id.rb_home_index1, R.id.rb_home_index2, R.id.rb_home_index3, R.id.rb_home_index4, R.id.rb_home_index5,R.id.rl_zx,R.id.rl_zs,R.id.rl_tj,R.id.rl_me,R.id.rl_car})
    public void onClick(View view) {
        // The extra layouts lead to the same methods as the radio buttons: rl_zs to tab 2, rl_tj
        // to tab 3, rl_zx to tab 1, rl_car to tab 4 and rl_me to tab 5.
        switch (view.getId()) {
            case R.id.rb_home_index1:
                btn1Click();
                break;
            case R.id.rb_home_index2:
                btn2Click();
                break;
            case R.id.rb_home_index3:
                btn3Click();
                break;
            case R.id.rb_home_index4:
                btn4Click();
                break;
            case R.id.rb_home_index5:
                btn5Click();
                break;
            case R.id.rl_zs:btn2Click();
                break;
            case R.id.rl_tj: btn3Click();
                break;
            case R.id.rl_zx: btn1Click();
                break;
            case R.id.rl_car: btn4Click();
                break;
            case R.id.rl_me: btn5Click();
                break;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tag saved here is the one setMoreLayout reads back when the activity is recreated.
        Fragment visibleFragment = getVisibleFragment();
        if(visibleFragment!=null) {
            outState.putString("lastVisibleFragment", visibleFragment.getTag());
        }
    }
    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible;
     * fManager must already be set.
     */
    private Fragment getVisibleFragment() {
        List<Fragment> fragments = fManager.getFragments();
        for(Fragment fragment : fragments){
            if(fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Selects the home tab before the saved fragment-state key is removed from the bundle
        // handed to super.
        btn1Click();
        savedInstanceState.remove("android:support:fragments");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void setStatusBar(int resid) {
        // Implements the MainI callback by setting the status bar view's background.
        mStatusBar.setBackgroundResource(resid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit: a press more than 2000 ms after the recorded one shows a toast and
        // records the time, and a press within 2000 ms finishes all activities. Example: presses
        // at 10000 and 11500 are 1500 apart, so the app exits. Both paths return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //退出全部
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
        // Results other than RESULT_OK are ignored; 300 and 203 both open home, and both the
        // literal 2000 and 201 open tab 5.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_DT_LOGIN:  // 动态
                    btn2Click();
                    break;
                case LOGIN_REQUEST_XIAOXI: // 消息
                    btn3Click();
                    break;
                case LOGIN_REQUEST_HOME://首页
                case LOGIN_REQUEST:
                    btn1Click();
                    break;
                case LOGIN_REQUEST_CAR:
                    btn4Click();
                    break;
                case LOGIN_REQUEST_WODE:  // 我的
                case 2000:
                    btn5Click();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a tab requested through goWhere once, hides the activity dialog unless the
        // request was for home, then resets it to -1 so a later resume does not repeat it.
        if (goWhere!=-1){
            switch (goWhere){
                case GO_SHOUYE:
                    btn1Click();
                    break;
                case GO_DONGTAI:
                    btn2Click();
                    break;
                case GO_XIAOXI:
                    btn3Click();
                    break;
                case GO_CAR:
                    btn4Click();
                    break;
                case GO_WODE:
                    btn5Click();
                    break;
            }
            if (goWhere!=GO_SHOUYE && activityDialog!=null){
                activityDialog.hide();
            }
            goWhere=-1;
        }
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
            Log.d("EventBus", "initData: 消息注册");
        }
    }

    @Override
    public void clickBottomItem(int type) {
        // Values 0 to 4 follow the GO_ constant order; any other value does nothing.
        switch (type){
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns whatever instance was constructed last, which may not be the one on screen.
     */
    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg){
        if (msg.getType()==40){
            updateDialogShowFlag=false;
            showDialog();
        }
    }

    public String getCurrentF() {
        return currentF;
    }
    /**
     * Set when an update dialog is shown and cleared only by onMessageEvent; while true, both
     * branches of showDialog are skipped.
     */
    private boolean updateDialogShowFlag=false;


}
