/*
 * Drives an identity-verification screen where the user uploads front and back ID photos and
 * enters a legal name, ID number and phone. Users whose stored user_type is not 2 also enter a
 * corporate account and branch bank. Every server call goes through the presenter, whose model
 * keeps the result and then calls update() with a string tag, which routes the result to the right
 * UI refresh. The auth status from reqAuthInfo decides the tip banner, which fields are locked,
 * the delete icons and what tapping a photo does. A tapped photo is taken or picked through the
 * handler and onActivityResult, uploaded on an executor thread, and its URL stored by side.
 * Requesting an SMS code sends all the entered data and starts a 60-second countdown on the same
 * handler.
 */
package com.ellanor.caigou.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.BandCardNameAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.ScanCardBean;
import com.ellanor.caigou.model.api.UserInfoAuthBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.dialog.LookImageDialog;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class UserSecurityInfoActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Only checked in onActivityResult: a RESULT_OK answer for this code closes the screen through
     * ActivityUtil with RESULT_OK.
     */
    private final static int REQ_REGIST = 0x01f4;
    /**
     * Countdown button; the handler disables it and shows the seconds left, then re-enables it
     * when the count reaches 0.
     */
    @BindView(R.id.get_code)
    TextView get_code;//获取验证码

    @BindView(R.id.img_front_card)
    ImageView img_front_card;

    @BindView(R.id.img_reverse_card)
    ImageView img_reverse_card;

    //法人信息
    @BindView(R.id.et_dgzh_dispensable)
    CleanableEditText et_dgzh_dispensable;

    @BindView(R.id.et_zhmc_dispensable)
    CleanableEditText et_zhmc_dispensable;

    @BindView(R.id.et_legal_name)
    CleanableEditText et_legal_name;

    @BindView(R.id.et_legal_ids)
    CleanableEditText et_legal_ids;

    @BindView(R.id.mobile)
    CleanableEditText mobile;

    @BindView(R.id.sms_phone_code)
    CleanableEditText sms_phone_code;

    @BindView(R.id.ll_dgzh)
    LinearLayout ll_dgzh;

    @BindView(R.id.ll_zhxx)
    LinearLayout ll_zhxx;

    @BindView(R.id.ed_zhh)
    TextView ed_zhh;

    @BindView(R.id.del_front_picture)
    ImageView del_front_picture;

    @BindView(R.id.del_reverse_picture)
    ImageView del_reverse_picture;

    @BindView(R.id.bind_phone)
    TextView bind_phone;

    @BindView(R.id.top_tips)
    LinearLayout top_tips;

    @BindView(R.id.icon_top_tips)
    ImageView icon_top_tips;

    @BindView(R.id.tv_tips_str)
    TextView tv_tips_str;

    @BindView(R.id.lr_bottom)
    RelativeLayout lr_bottom;

    //验证码
    @BindView(R.id.ll_sms_code)
    LinearLayout ll_sms_code;

    //SwipeRefreshLayout
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;



    /**
     * Set when an upload starts and cleared in updateInfoImgs; while it is set, tapping either
     * photo only shows a "uploading, please wait" toast.
     */
    private boolean isUpImg;
    /**
     * File to upload; set in onActivityResult, read by uploadImageRunnable on the executor thread
     * and cleared there after the upload call.
     */
    private File imageCache;
    /**
     * Camera output location set in startCemara, or the file Uri of a gallery pick;
     * onActivityResult and the crop intent both read it.
     */
    private Uri imageUri;
    /**
     * Branch-name dropdown; it is dismissed on every text change and before each new lookup result
     * is shown.
     */
    private PopupWindow mPopWindow;

    private final int REQUESTCODE_TAKE = 100; // 相机拍照
    private final int REQUESTCODE_PICK = 101; // 从相册选择
    private final int CROP_PHOTO = 103; // 裁剪图片
    private LookImageDialog lookFrontImageDialog;
    private LookImageDialog lookReverseImageDialog;
    /**
     * Server auth status: 1 and 2 lock editing, 3 is shown as review not passed, and any other
     * value is treated as not yet submitted.
     */
    private Integer status;
    /**
     * Side of the pending upload, 1 for front and 2 for back; set when a photo is tapped and read
     * when the upload result arrives, so it always holds the last side tapped.
     */
    private int upimgType;
    private String strFrontCardUrl;//正面照
    private String strReverseCardUrl;//反面照
    /**
     * Replaced from preferences in initData; the value 2 hides the corporate account section and
     * skips its checks and request parameters.
     */
    private int userType = 2;
    private List<BankCardBean> bankCardBean;
    /**
     * Both set true for status 1 or 2 and false otherwise, and checked in clickFront and clickBack
     * before the picker opens.
     */
    private boolean frontFlag = false;
    private boolean reverseFaceFlag = false;
    /**
     * Branch chosen from the dropdown or loaded from the server; the name lets the text watcher
     * spot its own setText calls, and the code is needed before a code request can be sent.
     */
    private String nowBandName;
    private String nowBandCode;
    /**
     * Value 1 means the phone is already bound; null and other values count as not bound.
     */
    private Integer bindPhoneFlg;

    private int isInit = 0;

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_security_info;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Read again on every initData; a value of 2 hides both corporate rows at once.
        userType = PreferencesUtil.getInt(this,"user_type");
        if(userType == 2){
            ll_dgzh.setVisibility(View.GONE);
            ll_zhxx.setVisibility(View.GONE);
        }
        et_zhmc_dispensable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the old suggestions before a new lookup may start.
                if(mPopWindow!= null) {
                    mPopWindow.dismiss();
                }
                String bandName = et_zhmc_dispensable.getText().toString().trim();
                // A selection from the dropdown or initInfo sets nowBandName first and then the
                // same text, so this early return keeps the chosen branch code. Example: picking
                // "A" sets nowBandName to "A", and the setText("A") that follows returns here.
                if (!BaseLangUtil.isEmpty(nowBandName) && nowBandName.equals(bandName)) {
                    return;
                }
                // A manual edit drops the chosen branch, so getMobileCode rejects the form until a
                // branch is picked from the list again.
                nowBandName = null;
                nowBandCode = null;
                ed_zhh.setVisibility(View.GONE);
                // Looks up branches by the typed name; the result comes back as the
                // "reqBankCardName" tag.
                if(!BaseLangUtil.isEmpty(et_zhmc_dispensable.getText().toString())){
                    presenter.reqBankCardName("", bandName);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates whether the bind button can be pressed after each phone edit.
                changeButtonState();
            }

        });
        sms_phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field needs the same check, because the button needs both fields
                // filled.
                changeButtonState();
            }

        });
    }

    /**
     * 刷新认证数据
     */
    protected void onStart() {
        super.onStart();
        // Refetches status and form data each time the screen becomes visible, including on return
        // from the camera or gallery.
        presenter.reqAuthInfo();
    }

    /**
     * Enables the bind button only when both the trimmed phone and the trimmed code are non-empty.
     * Example: phone filled and code "  " gives a disabled button with the grey background.
     */
    public void changeButtonState() {
        String bindPhone = mobile.getText().toString().trim();
        String codePhone = sms_phone_code.getText().toString().trim();
        if(StringUtils.isNotEmpty(bindPhone) && StringUtils.isNotEmpty(codePhone)){
            bind_phone.setBackground(this.getDrawable(R.drawable.bg_userinfo_btn_xs25));
            bind_phone.setEnabled(true);
        }else{
            bind_phone.setBackground(this.getDrawable(R.drawable.bg_userinfo_btn_eaeaea25));
            bind_phone.setEnabled(false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each tag is tested by its own if, so one call handles only the block that matches arg.
        if("uploadImage".equals(arg)){
            updateInfoImgs();
        }

        // Status and bind flag are stored before the helpers run, since each helper reads them;
        // setAllUserInfoModify runs after initInfo so its delete-icon visibility wins.
        if("reqAuthInfo".equals(arg)){
            UserInfoAuthBean userInfoAuthBean = presenter.model.getUserInfoAuthBean();
            if(userInfoAuthBean == null){
                return;
            }
            status = userInfoAuthBean.getStatus();

            // Reads user_type from preferences again rather than the field; if such a user has
            // neither card name nor card id, status becomes 0 and the form shows as editable and
            // not yet submitted.
            if(PreferencesUtil.getInt(UserSecurityInfoActivity.this,"user_type") == 2){
                if(StringUtils.isEmpty(userInfoAuthBean.getCardName()) && StringUtils.isEmpty(userInfoAuthBean.getCardId())){
                    status = 0;
                }
            }

            bindPhoneFlg = userInfoAuthBean.getBindPhoneFlg();

            initShowImg(userInfoAuthBean);

            setTopTipsAndBtn(userInfoAuthBean.getFailReason());

            initInfo(userInfoAuthBean);

            setAllUserInfoModify();
        }

        if("reqUserInfoPhoneCode".equals(arg)){
            ToastUtil.show(UserSecurityInfoActivity.this, "获取验证码成功");
        }

        if("reqAutoScanCard".equals(arg)) {
            ScanCardBean scanCardBean = presenter.model.getScanCardBean();
            if (scanCardBean == null) {
                return;
            }

            // Recognition results fill only empty fields, so text the user already typed is not
            // overwritten.
            if(StringUtils.isEmpty(et_legal_name.getText().toString())
                    && StringUtils.isNotEmpty(scanCardBean.getName())){
                et_legal_name.setText(scanCardBean.getName());
            }
            if(StringUtils.isEmpty(et_legal_ids.getText().toString())
                    && StringUtils.isNotEmpty(scanCardBean.getIdnumber())){
                et_legal_ids.setText(scanCardBean.getIdnumber());
            }
        }

        if("getUserInfoBindPhoneCode".equals(arg)){
            ToastUtil.show(UserSecurityInfoActivity.this, "绑定成功");
            // After a successful bind, reloads auth info so the bind flag, banner and locked
            // fields update.
            presenter.reqAuthInfo();
        }

        if("reqBankCardName".equals(arg)){
            bankCardBean = presenter.model.getBankCard();
            if(mPopWindow!= null) {
                mPopWindow.dismiss();
            }
            // The dropdown appears only when the lookup returned at least one branch.
            if(bankCardBean.size() > 0){
                showPopupWindow();
            }
        }
    }
    private void initShowImg(UserInfoAuthBean userInfoAuth) {
        // Pull-to-refresh works only for status 3; each pull waits 2000 ms, then requests
        // reqNewUserInfo and stops the spinner, and each status-3 response installs the listener
        // again.
        if(status == 3){
            sw_refresh.setEnabled(true);//设置可用
            sw_refresh.setOnRefreshListener(()->{
                new Handler().postDelayed(()->{
                    presenter.reqNewUserInfo();
                    sw_refresh.setRefreshing(false);
                },2000);
            });
        }else{
            sw_refresh.setEnabled(false);
        }
        // Preview dialogs are built once, with the URLs of the first status 1 or 2 response;
        // because of the null checks, later responses do not replace them.
        if(status == 1 || status == 2){
            if(lookFrontImageDialog == null){
                lookFrontImageDialog = new LookImageDialog(UserSecurityInfoActivity.this,userInfoAuth.getLegalIdsFrontUrl());
            }
            if(lookReverseImageDialog == null){
                lookReverseImageDialog = new LookImageDialog(UserSecurityInfoActivity.this,userInfoAuth.getLegalIdsBackUrl());
            }
        }
    }

    /**
     * Rebuilds the name list and the name-to-code map from the latest lookup. If two branches
     * share a name, the list shows both but the map keeps the code of the later one, so either row
     * gives that code.
     */
    public void initBandData(){
        bandList.clear();
        cradMap.clear();
        for (BankCardBean card:bankCardBean) {
            bandList.add(card.getBranchBankName());
            cradMap.put(card.getBranchBankName(),card.getBranchBankCode());
        }
    }

    /**
     * 支行名称下拉列表
     */
    private void showPopupWindow() {
        // Rows must be rebuilt before the adapter is created, because the adapter takes bandList.
        initBandData();
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_choose_zhmc, null);
        // Measures the content with unspecified size specs before the window is built.
        contentView.measure(0, 0);
        final int[] location = new int[2];
        et_zhmc_dispensable.getLocationOnScreen(location);
        // A row click stores the name before calling setText, so the text watcher returns early
        // and keeps the code just set; it then shows the code and closes this window.
        BandCardNameAdapter adapter = new BandCardNameAdapter(bandList, new BandCardNameAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                nowBandName = bandList.get(pos);
                nowBandCode = cradMap.get(bandList.get(pos));
                et_zhmc_dispensable.setText(bandList.get(pos));
                ed_zhh.setText(nowBandCode);
                ed_zhh.setVisibility(View.VISIBLE);
                mPopWindow.dismiss();
            }
        });

        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.rv_zhmc);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        mPopWindow = new PopupWindow(contentView);// 创建PopupWindow对象
        // As wide as the name field and a fixed 400 px tall.
        mPopWindow.setWidth(et_zhmc_dispensable.getWidth());
        mPopWindow.setHeight(400);
        mPopWindow.setOutsideTouchable(true);// 设置点击窗口外边窗口消失
        // Placed directly above the field: y is the field's top minus 400. Example: a field whose
        // top is at 900 gets a popup spanning 500 to 900.
        mPopWindow.showAtLocation(et_zhmc_dispensable, Gravity.NO_GRAVITY, location[0], location[1] - mPopWindow.getHeight());
    }
    private void setAllUserInfoModify() {
        // Hides both delete icons first and shows them again only for status 3; this undoes the
        // icons initInfo showed for other statuses.
        del_front_picture.setVisibility(View.INVISIBLE);
        del_reverse_picture.setVisibility(View.INVISIBLE);
        if(status == 3){
            del_front_picture.setVisibility(View.VISIBLE);
            del_reverse_picture.setVisibility(View.VISIBLE);
            // Shows the bottom area for status 3; for status 1 or 2 it is hidden only when the
            // phone is bound, and for other statuses this method leaves it unchanged.
            lr_bottom.setVisibility(View.VISIBLE);
        }
        if(status == 1 || status == 2){
            // These flags also block the photo picker in clickFront and clickBack.
            frontFlag = true;
            reverseFaceFlag = true;
            //审核中或已通过时不能编辑
            et_dgzh_dispensable.setCursorVisible(false);
            et_dgzh_dispensable.setFocusable(false);
            et_dgzh_dispensable.setFocusableInTouchMode(false);

            et_zhmc_dispensable.setCursorVisible(false);
            et_zhmc_dispensable.setFocusable(false);
            et_zhmc_dispensable.setFocusableInTouchMode(false);

            et_legal_name.setCursorVisible(false);
            et_legal_name.setFocusable(false);
            et_legal_name.setFocusableInTouchMode(false);

            et_legal_ids.setCursorVisible(false);
            et_legal_ids.setFocusable(false);
            et_legal_ids.setFocusableInTouchMode(false);

            // The phone field and the SMS area are locked only after binding, so a locked status 1
            // or 2 form can still bind a phone.
            if(bindPhoneFlg != null && bindPhoneFlg == 1){
                lr_bottom.setVisibility(View.GONE);
                ll_sms_code.setVisibility(View.GONE);

                mobile.setCursorVisible(false);
                mobile.setFocusable(false);
                mobile.setFocusableInTouchMode(false);
            }
        }else{
            // Unlocks the four info fields; the phone field's focus state is not changed in this
            // branch.
            frontFlag = false;
            reverseFaceFlag = false;

            et_dgzh_dispensable.setCursorVisible(true);
            et_dgzh_dispensable.setFocusable(true);
            et_dgzh_dispensable.setFocusableInTouchMode(true);

            et_zhmc_dispensable.setCursorVisible(true);
            et_zhmc_dispensable.setFocusable(true);
            et_zhmc_dispensable.setFocusableInTouchMode(true);

            et_legal_name.setCursorVisible(true);
            et_legal_name.setFocusable(true);
            et_legal_name.setFocusableInTouchMode(true);

            et_legal_ids.setCursorVisible(true);
            et_legal_ids.setFocusable(true);
            et_legal_ids.setFocusableInTouchMode(true);
        }
    }

    /**
     * Picks colours, icon and message for the banner from status. Status 2 without a bound phone
     * looks like status 1 but shows the "bind phone" message. For status 3, textRes stays 0 and is
     * not used, because the text is built from failReason.
     */
    private void setTopTipsAndBtn(String failReason){
        int bgColor;
        int textColor;
        int imgRes;
        int textRes = 0;
        if(status == 1){
            bgColor = Color.parseColor("#1A10AEFF");
            textColor = Color.parseColor("#10AEFF");
            imgRes = R.mipmap.icon_wait_confirm;
            textRes = R.string.userauth_wait_confirm;
        }else if(status == 2){
            bgColor = Color.parseColor("#1A07C160");
            textColor = Color.parseColor("#07C160");
            imgRes = R.mipmap.icon_info_success;
            textRes = R.string.userauth_success;
            // bindPhoneFlg is set before this method is called, in update.
            if(bindPhoneFlg == null || bindPhoneFlg != 1){
                bgColor = Color.parseColor("#1A10AEFF");
                textColor = Color.parseColor("#10AEFF");
                imgRes = R.mipmap.icon_wait_confirm;
                textRes = R.string.userauth_wait_bindphone;
            }
        }else if(status == 3){
            bgColor = Color.parseColor("#1AFA5151");
            textColor = Color.parseColor("#FA5151");
            imgRes = R.mipmap.icon_info_error;
        }
        else{
            bgColor = Color.parseColor("#1AFFC300");
            textColor = Color.parseColor("#FFC300");
            imgRes = R.mipmap.icon_wait_submit;
            textRes = R.string.userauth_wait_tips;
        }
        top_tips.setBackgroundColor(bgColor);
        icon_top_tips.setImageResource(imgRes);
        tv_tips_str.setTextColor(textColor);

        String tipStr;
        if(status == 3){
            // Example: failReason "X" gives "审核未通过,X"; an empty reason gives only the prefix.
            if(StringUtils.isNotEmpty(failReason)){
                tipStr = "审核未通过,"+failReason;
            }else{
                tipStr = "审核未通过";
            }
            tv_tips_str.setText(tipStr);
        }else{
            tv_tips_str.setText(textRes);
        }
    }

    private void initInfo(UserInfoAuthBean userInfoAuth) {
        // Each value is copied only when the server sent a non-empty one, so empty fields keep
        // what is on screen. Stored photo URLs count as uploaded in getMobileCode.
        if(StringUtils.isNotEmpty(userInfoAuth.getLegalIdsFrontUrl())){
            strFrontCardUrl = userInfoAuth.getLegalIdsFrontUrl();
            ImageLoadUtils.doLoadImageUrl(img_front_card,strFrontCardUrl);
            del_front_picture.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isNotEmpty(userInfoAuth.getLegalIdsBackUrl())){
            strReverseCardUrl = userInfoAuth.getLegalIdsBackUrl();
            ImageLoadUtils.doLoadImageUrl(img_reverse_card,strReverseCardUrl);
            del_reverse_picture.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isNotEmpty(userInfoAuth.getAccountNo())) {
            et_dgzh_dispensable.setText(userInfoAuth.getAccountNo());
        }
        if(StringUtils.isNotEmpty(userInfoAuth.getBranchBankName())) {
            // The name is stored before setText so the watcher returns early and keeps
            // nowBandCode.
            nowBandName = userInfoAuth.getBranchBankName();
            et_zhmc_dispensable.setText(nowBandName);
            nowBandCode = userInfoAuth.getBranchBankCode();
            if(StringUtils.isNotEmpty(nowBandCode)) {
                ed_zhh.setText(nowBandCode);
                ed_zhh.setVisibility(View.VISIBLE);
            }
        }
        if(StringUtils.isNotEmpty(userInfoAuth.getCardName())) {
            et_legal_name.setText(userInfoAuth.getCardName());
        }
        if(StringUtils.isNotEmpty(userInfoAuth.getCardId())) {
            et_legal_ids.setText(userInfoAuth.getCardId());
        }
        if(StringUtils.isNotEmpty(userInfoAuth.getPhone())){
            mobile.setText(userInfoAuth.getPhone());
        }
    }

    /**
     * Sends the stored front-photo URL for recognition; nothing is sent while it is empty, and the
     * result comes back as "reqAutoScanCard".
     */
    public void autoScanCard() {
        if(BaseLangUtil.isEmpty(strFrontCardUrl)){
            return;
        }
        presenter.reqAutoScanCard(strFrontCardUrl);
    }

    private void updateInfoImgs() {
        // Runs on the UI thread because the upload result may arrive on a worker thread; the
        // isUpImg reset below runs at once on the calling thread, not inside this block.
        this.runOnUiThread(()->{
            String upImgUrl = presenter.model.getUpImgUrl();

            if (!BaseLangUtil.isEmpty(upImgUrl)) {
                // The URL goes to the side chosen at tap time; only a new front photo starts
                // recognition.
                if (upimgType == 1) {
                    strFrontCardUrl = upImgUrl;
                    ImageLoadUtils.doLoadImageUrl(img_front_card, strFrontCardUrl);
                    del_front_picture.setVisibility(View.VISIBLE);
                    autoScanCard();
                } else if (upimgType == 2) {
                    strReverseCardUrl = upImgUrl;
                    ImageLoadUtils.doLoadImageUrl(img_reverse_card, upImgUrl);
                    del_reverse_picture.setVisibility(View.VISIBLE);
                }
            }
        });
        isUpImg = false;
    }

    @OnClick(R.id.look_home_page)
    public void goHomePage(){
        // Opens the home screen with index 0.
        CGJumpUtil.goHomeActivity(UserSecurityInfoActivity.this, 0);
    }


    /**
     * 获取验证码
     */
    @OnClick(R.id.get_code)
    public void getMobileCode(){
        // Checks in order: front photo, back photo, corporate fields when user_type is not 2,
        // name, ID number and phone. The first one missing shows a toast and stops the request.
        String accountNo = et_dgzh_dispensable.getText().toString().trim();
        String accountName = et_zhmc_dispensable.getText().toString().trim();
        String legalName = et_legal_name.getText().toString().trim();
        String legalIds = et_legal_ids.getText().toString().trim();
        String bindPhone = mobile.getText().toString().trim();

        if(StringUtils.isEmpty(strFrontCardUrl)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请上传身份证正面照");
            return;
        }
        if(StringUtils.isEmpty(strReverseCardUrl)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请上传身份证反面照");
            return;
        }
        if(userType != 2){
            if (StringUtils.isEmpty(accountNo)) {
                ToastUtil.show(UserSecurityInfoActivity.this, "请输入企业对公信息");
                return;
            }
            if (StringUtils.isEmpty(accountName)) {
                ToastUtil.show(UserSecurityInfoActivity.this, "请输入支行名称");
                return;
            }
            // nowBandCode is set only by a dropdown pick or by server data, so a typed-in branch
            // name alone fails this check.
            if(StringUtils.isEmpty(nowBandCode)){
                ToastUtil.show(UserSecurityInfoActivity.this, "请输入支行号不能为空");
                return;
            }
        }

        if(StringUtils.isEmpty(legalName)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请输入姓名");
            return;
        }
        if(StringUtils.isEmpty(legalIds)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请输入身份证号");
            return;
        }

        if(StringUtils.isEmpty(bindPhone)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请输入手机号");
            return;
        }
        // Name and ID number are each sent under two keys; corporate fields are added only for
        // users whose type is not 2.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("legalIdsFrontUrl", strFrontCardUrl);
        params.put("legalIdsBackUrl", strReverseCardUrl);
        params.put("legalName", legalName);
        params.put("legalIds", legalIds);
        params.put("realName", legalName);
        params.put("identityCardNo", legalIds);
        params.put("phone", bindPhone);
        if(userType != 2) {
            params.put("accountNo", accountNo);
            params.put("branchBankName", accountName);
            params.put("branchBankCode", nowBandCode);
        }
        presenter.reqUserInfoPhoneCode(params);

        // Starts the countdown right after the request is sent, whatever the server answers; its
        // first message disables the button.
        ExecutorServiceUtil.getInstence().execute(timeTask);
    }

    /**
     * 绑定手机号
     */
    @OnClick(R.id.bind_phone)
    public void bindPhone(){

        // Needs both phone and code; success comes back as "getUserInfoBindPhoneCode".
        String bindPhone = mobile.getText().toString().trim();
        String codePhone = sms_phone_code.getText().toString().trim();
        if(StringUtils.isEmpty(bindPhone)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请输入手机号");
            return;
        }
        if(StringUtils.isEmpty(codePhone)) {
            ToastUtil.show(UserSecurityInfoActivity.this, "请输入验证码");
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", bindPhone);
        params.put("code", codePhone);
        presenter.getUserInfoBindPhoneCode(params);
    }

    @OnClick(R.id.del_front_picture)
    public void clearFrontCardImg(){
        // Clearing the URL makes getMobileCode ask for the front photo again.
        strFrontCardUrl = "";
        img_front_card.setImageResource(R.mipmap.add_icon_frontcard);
        del_front_picture.setVisibility(View.GONE);
    }

    @OnClick(R.id.del_reverse_picture)
    public void clearCardImg(){
        // Clearing the URL makes getMobileCode ask for the back photo again.
        strReverseCardUrl = "";
        img_reverse_card.setImageResource(R.mipmap.add_icon_backcard);
        del_reverse_picture.setVisibility(View.GONE);
    }


    @OnClick({R.id.img_front_card})
    public void clickFront(){
        // For status 1 or 2, shows the dialog built in initShowImg; otherwise opens the picker if
        // editing is allowed and no upload is running.
        if(status != null && (status == 1 || status == 2)){
            lookFrontImageDialog.show();
        }else{
            if(frontFlag){
                return;
            }
            //隐藏自带输入键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            if (isUpImg) {
                ToastUtil.show(this, "图片上传中，请稍后");
                return;
            }
            // The side is stored before the chooser opens; the chooser gets the handler and both
            // request codes, and the handler's cases for those codes start the camera or the
            // gallery.
            upimgType = 1;
            new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK).showAtLocation(img_front_card, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//拍照或选择照片
        }

    }

    @OnClick({R.id.img_reverse_card})
    public void clickBack(){
        if(status != null && (status == 1 || status == 2)){
            lookReverseImageDialog.show();
        }else{
            if(reverseFaceFlag){
                return;
            }
            //隐藏自带输入键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            if (isUpImg) {
                ToastUtil.show(this, "图片上传中，请稍后");
                return;
            }
            // Same flow as the front photo, but marks the upload for the back side.
            upimgType = 2;
            new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK).showAtLocation(img_reverse_card, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//拍照或选择照片
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This check and the switch below are separate, so one result can be handled by both.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_REGIST) {
                ActivityUtil.getInstance().exitResult(UserSecurityInfoActivity.this, null, RESULT_OK);
            }
        }

        switch (requestCode) {
            case REQUESTCODE_TAKE:
                if (resultCode == RESULT_OK) {
                    try {
                        // Turns the camera output Uri from startCemara into a File; if that
                        // throws, imageCache keeps its old value, which is null after an earlier
                        // upload ran.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        // The wait dialog appears before the upload starts on the executor.
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:
                if (resultCode == RESULT_OK) {
                    try {
                        // Resolves the picked content Uri to a file path and then to a file Uri,
                        // replacing imageUri before the File is read.
                        Uri uri_temp = ImageUtil.getUri(data, getContentResolver());
                        if (uri_temp != null) {
                            String path = CGUtil.getFilePathFromContentUri(uri_temp, getContentResolver());
                            imageUri = FileUtil.file2Uri(this,new File(path));
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop intent writes its output back to imageUri, so the same Uri is
                        // read again here.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectPhoto() {
        // Opens the system picker on external images; the result returns under REQUESTCODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//图片位置
        startActivityForResult(intent, REQUESTCODE_PICK);
    }
    private void startCemara() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every photo goes to the same cache Uri (the first CACHE_FILE_NAME entry), which
        // onActivityResult reads back through imageUri.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        //拍照
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }


    /**
     * 上传图片
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor thread and reads imageCache at run time; clearing it afterwards
            // means a later run without a new file has nothing queued.
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache, "3");
            imageCache = null;
        }
    };
    private void uploadFileInThreadByOkHttp(String url, File temp, String account) {
        // Set on the worker thread before compressing, so a photo tap during the upload shows the
        // wait toast.
        isUpImg = true;
        //压缩图片
        File imageDir = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                Constants.imageDir), temp.getName());
        // Writes a compressed copy into the app's image cache folder under the original file name,
        // and uploads that copy instead of the source.
        String imagePath = BitmapUtil.compressImage(temp.getAbsolutePath(), imageDir.getAbsolutePath(), 100);
        File file = new File(imagePath);
        presenter.uploadImage(this, file, url, false, account);
    }



    /**
     * Volatile because onDestroy writes it on the main thread while timeTask reads it in its loop
     * on an executor thread.
     */
    private volatile boolean destroyed;

    /**
     * Counts t from 60 down to 0 inclusive, sending one message per second. That makes 61 messages
     * over about 61 seconds. An interrupted sleep only logs and the count goes on, so the
     * countdown runs to 0 unless the screen is destroyed first.
     */
    private Runnable timeTask = new  Runnable() {
        @Override
        public void run() {
            int t = 60;
            while (t >= 0 && !destroyed) {
                try {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = t;
                    // arg1 carries the seconds left; the handler shows values 60 down to 1 as "Ns"
                    // and resets the button at 0.
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                t--;
            }
        }
    };

    /**
     * 下拉列表数据
     */
    private List<String> bandList = new ArrayList<>();

    /**
     * 下拉列表支行号
     */
    private Map<String,String> cradMap = new HashMap<>();

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper; it
     * handles the countdown (what 1) and the chooser codes 100, 101 and 103.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check guards against a message arriving when the view is no longer
                    // bound.
                    if(get_code != null) {
                        if (msg.arg1 > 0) {
                            get_code.setEnabled(false);
                            get_code.setBackgroundResource(R.drawable.bg_userinfo_btn_eaeaea25);
                            get_code.setText(msg.arg1 + "s");
                        } else {
                            get_code.setText("获取验证码");
                            get_code.setBackgroundResource(R.drawable.bg_userinfo_btn_xs25);
                            get_code.setEnabled(true);
                            //重新请求详情，查看修改结果
                            presenter.reqAuthInfo();
                        }
                    }
                    break;
                case REQUESTCODE_TAKE:
                    // Missing camera permissions are requested under code 100, and doNext starts
                    // the camera once they are granted.
                    if (PermissionsCheckerUtil.lacksPermissions(UserSecurityInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(UserSecurityInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
                    } else {
                        startCemara();//开始拍照
                    }
                    break;
                case REQUESTCODE_PICK:
                    // Missing storage permission is requested under code 200, and doNext opens the
                    // gallery once it is granted.
                    if (PermissionsCheckerUtil.lacksPermissions(UserSecurityInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(UserSecurityInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Requests a square 300 by 300 crop of imageUri, written back to the same Uri;
                    // the result is handled under CROP_PHOTO.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, such as from a cancelled request, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {// sd card
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults[0] == 0) {
                selectPhoto();//开始选择照片
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == 100) {
            // Both granted starts the camera; if only index 1 is granted, the camera-permission
            // toast shows, if only index 0 is granted, the storage toast shows, and if neither,
            // both are asked for.
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                startCemara();
            } else if (grantResults[1] == 0) {
                ToastUtil.show(this, "请开启拍照权限");
            } else if (grantResults[0] == 0) {
                ToastUtil.show(this, "请开启SD卡读写权限");
            } else {
                ToastUtil.show(this, "请开启拍照和SD卡读写权限");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop first, then drops queued messages so no message reaches the
        // views after destruction.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
