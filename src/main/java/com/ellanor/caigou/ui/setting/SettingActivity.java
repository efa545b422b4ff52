/*
 * Shows a settings screen whose contents depend on whether the user is logged in. onStart resets
 * the views to the logged-out layout; when logged in, it asks the presenter for user info and
 * reveals the account views. The presenter reports back through update with a string tag.
 * "reqGetUserInfo" fills the name, phone, avatar and two status icons from the model's user bean,
 * while "reqLoginOut" reports the push registration, clears local data and returns home. Cache
 * clearing runs on a worker thread that posts to the handler, which refreshes the shown size on
 * the main thread.
 */
package com.ellanor.caigou.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.CacheDataManager;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.MineInfoActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.ui.widget.dialog.LogOutDialog;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.JPushUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class SettingActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Request code sent with the storage permission request in clickQCHC and matched again in
     * doNext.
     */
    public static final int REQUEST_PERMISSION = 0;
    @BindView(R.id.tv_loginout)
    TextView tv_loginout;
    @BindView(R.id.rl_setting_xgmm)
    LinearLayout rl_setting_xgmm;
    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.cache_nums)
    TextView cache_nums;
    @BindView(R.id.unlogining)
    TextView unlogining;

    /**
     * 个人、企业认证标识
     */
    private Integer userInfoFlag, authInfoFlag = userInfoFlag = 0;

    @BindView(R.id.icon_settinginfo) ImageView icon_settinginfo;
    @BindView(R.id.icon_settingauth) ImageView icon_settingauth;

    /**
     * Bound to the thread that creates the activity, so the clearCache worker can post here to
     * touch views. Only message 0 is handled: it shows a toast and rereads the cache size.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x0) {
                Toast.makeText(SettingActivity.this, "清理完成", Toast.LENGTH_SHORT).show();

                try {
                    // getTotalCacheSize is declared to throw; on failure the label keeps its old
                    // text.
                    cache_nums.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initTitleBar(true, "设置");
        initLoading();
    }

    @Override
    public void initPresenter() {
        // update reads presenter.model, so the presenter must exist before any request is sent.
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        try {
            // Shows the cache size once at creation; after a clear, the handler refreshes it.
            cache_nums.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Every start begins from the logged-out layout, so no account data from an earlier visit
        // stays visible. The login branch below undoes these changes, but the status icons stay
        // hidden until update fills them.
        user_name.setVisibility(View.INVISIBLE);
        tv_user_phone.setVisibility(View.INVISIBLE);
        unlogining.setVisibility(View.VISIBLE);
        rl_setting_xgmm.setVisibility(View.GONE);
        icon_settinginfo.setVisibility(View.GONE);
        icon_settingauth.setVisibility(View.GONE);
        // 退出登录 按钮文字改为 去登录
        tv_loginout.setText("去登录");

        // Default avatar; update replaces it only when the bean has a non-empty avatar.
        ImageLoadUtils.doLoadCircleImageUrl(user_head, "https://image.purchase-app.example/shop/purchase/202002172210565298012.png");
        if (CGUtil.isLogin(this)) {
            // The reply arrives later in update with the tag "reqGetUserInfo"; until then the
            // now-visible name and phone keep their previous text.
            presenter.reqGetUserInfo();

            user_name.setVisibility(View.VISIBLE);
            tv_user_phone.setVisibility(View.VISIBLE);
            unlogining.setVisibility(View.INVISIBLE);
            // 如果登录 则显示 修改密码选项
            rl_setting_xgmm.setVisibility(View.VISIBLE);

            // 退出登录文字改为退出
            tv_loginout.setText("退出");


        }
    }

    @Override
    public void update(Observable o, Object object) {

        // The presenter passes the request name as the notification object; calling equals on the
        // literal also copes with a null object.
        if ("reqLoginOut".equals(object)) {

            // Built before clearData runs, so the request carries the push id and user id stored
            // at the moment of logout, with type 2.
            Map<String, Object> mapJpush = new HashMap<String, Object>();
            mapJpush.put("registrationId", PreferencesUtil.getString(SettingActivity.this, "APP_JPUSH_ID"));
            mapJpush.put("type", 2);
            mapJpush.put("userId", PreferencesUtil.getLong(SettingActivity.this, "userId"));
            presenter.reqSaveJpushId(mapJpush);

            // 清空数据
            CGUtil.clearData(this);

            // 返回首页
            CGJumpUtil.goHomeActivity(this, 0);

            // 注销极光推送关联的别名
            JPushUtils.deleteAlias(this);

        } else if("reqGetUserInfo".equals(object)) {
            UserBean userBean = presenter.model.getUserBean();

            // With no bean, the views keep their current text and the status icons stay hidden.
            if(userBean == null) return;

            if(StringUtils.isNotEmpty(userBean.getAvatar())){
                ImageLoadUtils.doLoadCircleImageUrl(user_head, userBean.getAvatar());
            }

            user_name.setText(userBean.getRealName());
            tv_user_phone.setText(userBean.getPhoneNumber());

            // 个人信息认证标识
            userInfoFlag = userBean.getStatus();
            // The icon for the personal status is set before the company flag is worked out.
            showInfoImg();
            // For user type 2, the company flag comes from the real-name flag: realNameFlg 1
            // becomes 2 and anything else becomes 0. Other user types use companyInfoStatus
            // unchanged.
            if (PreferencesUtil.getInt(SettingActivity.this, "user_type") != 2) {
                // 企业信息认证标识
                authInfoFlag = userBean.getCompanyInfoStatus();
            } else {
                // 企业信息认证标识
                authInfoFlag = userBean.getRealNameFlg() == 1 ? 2 : 0;
            }

            // 保存个人智能推荐flag
            int personality_recommend = userBean.getPersonalityRecommendFlag();
            // Saved under "user_personality_recommend" for other screens; nothing in this class
            // reads it back.
            PreferencesUtil.putInt(SettingActivity.this, "user_personality_recommend", personality_recommend);
            showAuthInfoImg();
        }
    }

    /**
     * Maps userInfoFlag to an image. The values 0, 1, 2 and 4 each pick one icon, while 3 or any
     * other value hides the icon again after it was made visible.
     */
    private void showInfoImg() {

        // 显示个人信息认证图标
        icon_settinginfo.setVisibility(View.VISIBLE);
        switch (userInfoFlag) {
            case 0:
                icon_settinginfo.setImageResource(R.mipmap.icon_settingno_judge);
                break;
            case 1:
                icon_settinginfo.setImageResource(R.mipmap.icon_settinginfo_success);
                break;
            case 2:
                icon_settinginfo.setImageResource(R.mipmap.icon_settinginfo_error);
                break;
            case 4:
                icon_settinginfo.setImageResource(R.mipmap.icon_settinginfo_comfirm);
                break;
            default:
                icon_settinginfo.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Same pattern for authInfoFlag, covering 0 to 3. For example, a type-2 user with realNameFlg
     * 1 gets flag 2, which shows icon_settingauth_success; any value outside 0 to 3 hides the
     * icon.
     */
    private void showAuthInfoImg() {

        icon_settingauth.setVisibility(View.VISIBLE);
        switch (authInfoFlag) {
            case 0:
                icon_settingauth.setImageResource(R.mipmap.icon_settingno_auth);
                break;
            case 1:
                icon_settingauth.setImageResource(R.mipmap.icon_settingauth_comfirm);
                break;
            case 2:
                icon_settingauth.setImageResource(R.mipmap.icon_settingauth_success);
                break;
            case 3:
                icon_settingauth.setImageResource(R.mipmap.icon_settingauth_error);
                break;
            default:
                icon_settingauth.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.rl_setting_wdzl)
    public void clickWDZL() {

        // 用户未登录时, 点击无效, 并跳转到登录页
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            // Login opens with activityBack true and request code 200, the same pattern used by
            // clickLoginOut and goCommonSetting. Because the login check comes before the
            // double-click guard, a logged-out tap always reaches login.
            ActivityUtil.getInstance().startResult(this, intent, 200);
            return;
        }

        // The guard is keyed by this view's id; a rapid repeat only shows a toast.
        if (ButtonUtil.isFastDoubleClick(R.id.rl_setting_wdzl)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        Intent intent = new Intent(this, MineInfoActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_feedback)
    public void clickFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_xgmm)
    public void clickXGMM() {
        Intent intent = new Intent(this, UserSecurityListActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_qchc)
    public void clickQCHC() {
        // On API 23 or higher without write permission, the method only requests it and returns.
        // doNext does not start clearing afterwards, so the user must tap again. Below API 23,
        // clearing starts whatever the check says.
        boolean sdCardWritePermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission) {

            // 请求SD卡读写权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return;
        } else {
            // Clearing runs off the main thread; the handler reports when it is done.
            new Thread(new clearCache()).start();
        }
    }

    @OnClick(R.id.rl_setting_yszc)
    public void clickYszc() {

        // 跳转到隐私页面
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://www.purchase-app.example/static/protocol/hide.html?title=隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_about)
    public void clickAbout() {
        Intent intent = new Intent(this, AboutDetailActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.tv_loginout)
    public void clickLoginOut() {

        if (CGUtil.isLogin(this)) {
            // The dialog callback only sends the request; local cleanup waits until update
            // receives "reqLoginOut".
            LogOutDialog dialog = new LogOutDialog(this, () -> {

                presenter.reqLoginOut();

            });
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes 70% of the screen width, e.g. 1080 px gives 1080 * 70 / 100 = 756 px.
            // The height is kept from the window's current attributes.
            dialog.getWindow().setLayout(dm.widthPixels * 70 / 100, dialog.getWindow().getAttributes().height);
        }

        // 未登录时去登录
        if (!CGUtil.isLogin(this)) {
            // This is checked again rather than with else. While the dialog is open the user is
            // still logged in, so login does not open as well.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, 200);
        }
    }

    @OnClick(R.id.rl_setting_common)
    public void goCommonSetting() {

        // startResult returns at once and the user is still logged out, so the check below does
        // not also open common settings.
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, 200);
        }

        if (CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, CommonSettingActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears all caches, waits one second, then posts message 0 only if the new size text starts
     * with "0". Otherwise, or if an exception is thrown, nothing is shown.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SettingActivity.this);
                Thread.sleep(1000);
                if (CacheDataManager.getTotalCacheSize(SettingActivity.this).startsWith("0")) {
                    handler.sendEmptyMessage(0x0);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only a denied first result shows the toast. Empty results do nothing, and a grant does not
     * start clearing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults != null && grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启SD卡读写权限");
                }
            }
        }
    }
}
