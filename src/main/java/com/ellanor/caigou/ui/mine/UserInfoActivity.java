/*
 * Shows a buyer's enterprise certification form, loads what was submitted before, and sends new or
 * corrected details and two photos to the server through MinePresenter. initData starts a
 * reqNewUserInfo request, and the presenter's notifications come back through update, keyed by the
 * strings "reqNewUserInfo", "uploadImage" and "reqSaveNewUserInfo". The integer state taken from
 * the loaded bean then decides the submit bar text, whether fields and photo slots are locked,
 * pull-to-refresh and the photo viewers. A photo goes from SelectPicPopupWindow through the
 * handler (permission check, then camera or album) to onActivityResult, which resolves a file and
 * uploads it on an executor thread; upImgType, set when a slot was tapped, tells updateImg which
 * slot gets the returned url. The submit button is enabled only while all five text values and
 * both image urls are non-empty.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellanor.caigou.enums.DataBuriedPointEnum;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserAuthInfoBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.setting.UserSecurityInfoActivity;
import com.ellanor.caigou.ui.widget.dialog.LookImageDialog;
import com.ellanor.caigou.ui.widget.dialog.PowersDescDialog;
import com.ellanor.caigou.ui.widget.dialog.UserInfoNextDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class UserInfoActivity extends BaseLangActivity<MinePresenter> {
    /**
     * Request code checked in onActivityResult: a RESULT_OK reply to it closes this screen with
     * RESULT_OK through ActivityUtil.exitResult.
     */
    private static final int REQ_REGIST = 500;
    @BindView(R.id.rl_submit_info)
    LinearLayout rl_submit_info;
    @BindView(R.id.top_tips)
    LinearLayout top_tips;
    /**
     * True in the locked states 1 and 4, as set by setAllUserInfoModify; clickArea, uploadImg and
     * uploadShopFaceImg return at once while their flag is set.
     */
    private boolean addrFlag,shopFaceFlag,yyzzFlag;

    @BindView(R.id.tv_wait_comfirm)
            TextView tv_wait_comfirm;
    @BindView(R.id.tv_tips_str)
            TextView tv_tips_str;
    @BindView(R.id.edit_enterprise_name)
    CleanableEditText edit_enterprise_name;
    @BindView(R.id.edit_unicredit)
    CleanableEditText edit_unicredit;
    @BindView(R.id.edit_legal_name)
    CleanableEditText edit_legal_name;
    @BindView(R.id.detail_addr)
    CleanableEditText detail_addr;
    @BindView(R.id.choose_addr)
    TextView choose_addr;

    @BindView(R.id.img_clear_text)
    ImageView img_clear_text;

    @BindView(R.id.del_picture)
    ImageView del_picture;

    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.shop_face_img)
    ImageView shop_face_img;//门面图片
    @BindView(R.id.del_shop_face_img)
    ImageView del_shop_face_img;//门面图片


    @BindView(R.id.show_upload_img)
    ImageView show_upload_img;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.icon_top_tips)
    ImageView icon_top_tips;

    /**
     * Created on the first photo tap and shared by both photo slots; it gets the handler and the
     * two request codes, which come back as handler message codes.
     */
    SelectPicPopupWindow menuWindow; // 图片选择弹出框

    // 请求识别码
    private final int REQUESTCODE_TAKE = 100;//拍照
    /**
     * These codes serve both as handler message what values and as startActivityForResult request
     * codes, so onActivityResult switches on the same numbers the handler used.
     */
    private final int REQUESTCODE_PICK = 101;//相册
    private final int CROP_PHOTO = 103;//剪切图片
    // 调用照相机返回图片文件本地备份
    private File imageCache;
    /**
     * Photo location shared across steps: startCemara sets it before the camera starts, the album
     * branch of onActivityResult rebuilds it from the picked file, and the crop step reads and
     * overwrites it.
     */
    private Uri imageUri;
    /**
     * 1 means the business licence slot and 2 the shop front slot; it is set on tap and read in
     * updateImg when the upload result arrives, so it must not change between picking a photo and
     * its upload finishing, or the url lands in the other slot.
     */
    private int upImgType;
    /**
     * Set true when an upload starts in uploadFileInThreadByOkHttp and back to false in updateImg.
     */
    private boolean isUpImg;

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private SelectAddressDialog dialog;

    // 营业执照照片
    private String yyzzImg = "",shopFaceImg="";

    /**
     * Form mode after update: 0 first submission, 1 and 4 locked (4 waiting for approval), 2
     * resubmission; it stays 0 until the first response, so the form starts editable.
     */
    private Integer state=0;

    private LookImageDialog lookManageImageDialog;
    private LookImageDialog lookShopFrontImageDialog;

    /**
     * These four hold values that no field on this screen edits; update copies three of them from
     * the bean, and submitUserInfo sends all four back unchanged.
     */
    private String establishingDateStr;//成立日期
    private String expLicenseStr;//营业期限
    private String address="";//住所
    private String capital="";//注册资本

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // update later reads the results of every request through presenter.model, which is the
        // MineModel created here.
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The title depends on the stored user_type (2 gets the personal title, any other value
        // the enterprise one); the right-hand customer service button only sends a buried-point
        // record of type buryPointHandleType_31.
        initTitleBar(true,PreferencesUtil.getInt(this,"user_type")==2?"我的信息":"企业信息", 14, "联系客服", v -> {
            presenter.saveBuyerPointInfo(null,DataBuriedPointEnum.buryPointHandleType_31.getType(),"");
        });
        // The clear icon stays hidden until the detail address has text.
        img_clear_text.setVisibility(View.INVISIBLE);

        // The three plain fields only re-evaluate the submit button; detail_addr uses textWatcher,
        // which also shows or hides its clear icon.
        edit_enterprise_name.addTextChangedListener(btnShow);
        edit_unicredit.addTextChangedListener(btnShow);
        edit_legal_name.addTextChangedListener(btnShow);
        detail_addr.addTextChangedListener(textWatcher);

        // The answer arrives in update as "reqNewUserInfo"; until then state is 0 and no viewer
        // dialogs exist.
        presenter.reqNewUserInfo();
    }

    @OnClick(R.id.go_home_page)
    public void goHomePage(){
        CGJumpUtil.goHomeActivity(this, 0);
    }
    /**
     * Shared watcher that recomputes the submit button after each edit of the three plain fields.
     */
    TextWatcher btnShow = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeButtonState();
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text counts as empty, so "  " hides the icon.
            if (s.toString().trim().length() > 0) {
                img_clear_text.setVisibility(View.VISIBLE);
            } else {
                img_clear_text.setVisibility(View.INVISIBLE);
            }
            changeButtonState();
        }
    };

    /**
     * Enables submit only when all seven values are non-empty after trimming; for example a filled
     * form with shopFaceImg == "" stays grey and disabled. userPasswd holds the credit code text.
     * The same check runs from every watcher, the area callback, and each image set or clear.
     */
    public void changeButtonState() {
        String userName = edit_enterprise_name.getText().toString().trim();
        String userPasswd = edit_unicredit.getText().toString().trim();
        String legalName = edit_legal_name.getText().toString().trim();
        String detailAddr = detail_addr.getText().toString().trim();
        String area = choose_addr.getText().toString().trim();

        if (StringUtils.isNotEmpty(userName) && StringUtils.isNotEmpty(userPasswd) &&
                StringUtils.isNotEmpty(legalName) && StringUtils.isNotEmpty(detailAddr) &&
                StringUtils.isNotEmpty(yyzzImg) && StringUtils.isNotEmpty(shopFaceImg) && StringUtils.isNotEmpty(area)) {
            submit.setBackground(getDrawable(R.drawable.bg_userinfo_btn_xs25));
            submit.setEnabled(true);
        } else {
            submit.setBackground(getDrawable(R.drawable.bg_userinfo_btn_eaeaea25));
            submit.setEnabled(false);
        }
    }

    /**
     * Presenter notifications arrive here tagged by a string; any other tag is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            updateImg();
        } else if("reqNewUserInfo".equals(arg)){
            UserAuthInfoBean bean=presenter.model.getUserAuthInfoBean();
            if(bean==null){
                return;
            }
            // The form shows what was submitted: no status yet is the first-time form (0), and the
            // bean's 0 (待审核) is the waiting state (4). Images and area come before the texts,
            // whose watchers check them.
            state = bean.getStatus() == null ? 0 : bean.getStatus() == 0 ? 4 : bean.getStatus();
            // For state 0 nothing is copied, so a first-time form keeps what the user typed.
            if(state!=0){
                yyzzImg = bean.getManageImgUrl();
                shopFaceImg = bean.getShopFrontImgUrl();
                ImageLoadUtils.doLoadImageUrl(show_upload_img, yyzzImg);
                ImageLoadUtils.doLoadImageUrl(shop_face_img, shopFaceImg);
                // The area shows as province, city and area joined by dashes, e.g. "P-C-A";
                // changeButtonState and submitUserInfo check this same text.
                choose_addr.setText(bean.getManageProvince()+"-"+bean.getManageCity()+"-"+bean.getManageArea());
                myprovice = bean.getManageProvince(); mycity = bean.getManageCity(); myarea = bean.getManageArea();
                myProviceCode = bean.getManageProvinceCode(); myCityCode = bean.getManageCityCode(); myAreaCode = bean.getManageAreaCode();
                establishingDateStr = bean.getEstablishingDateStr(); expLicenseStr = bean.getExpLicenseStr(); capital = bean.getCapital();
                // Integer.valueOf(1).equals leaves the switch off for a null flag or any value
                // other than 1.
                switch_button.setChecked(Integer.valueOf(1).equals(bean.getIsDefaultAddressFlg()));
                edit_enterprise_name.setText(bean.getCompanyName());
                edit_unicredit.setText(bean.getUniCredit());
                edit_legal_name.setText(bean.getLegalName());
                detail_addr.setText(bean.getManageAdrDetail());
            }
            // Button, locking and refresh setup all read the state just set, so they must come
            // after it.
            setBtnStatus();
            // 禁止修改信息
            setAllUserInfoModify();
            // 重新加载
            initLoadingAndLookImg(bean);

        }else if("reqSaveNewUserInfo".equals(arg)){
            ToastUtil.show(this,"提交成功");
            // Reloads after a save so the form follows whatever status the server now reports.
            presenter.reqNewUserInfo();
        }
    }

    /**
     * Pull-to-refresh is only on while waiting (state 4). The reload fires after a 2000 ms delay,
     * and the spinner stops at that moment, not when the response arrives. The locked states (1
     * and 4) get the image viewers, built once with the urls known then.
     */
    private void initLoadingAndLookImg(UserAuthInfoBean bean){
        if(state==4){
            sw_refresh.setEnabled(true);
            sw_refresh.setOnRefreshListener(() -> {//刷新
                // The Handler is created on the main thread inside the refresh callback, so the
                // delayed request and setRefreshing both run there.
                new Handler().postDelayed(() -> {
                    presenter.reqNewUserInfo();
                    sw_refresh.setRefreshing(false);
                },2000);
            });
        }else{
            sw_refresh.setEnabled(false);
        }
        // In the locked states a tap on an image opens it in these viewers.
        if(state==1||state==4){
            if(lookManageImageDialog==null){
                lookManageImageDialog = new LookImageDialog(this, bean.getManageImgUrl());
            }
            if(lookShopFrontImageDialog==null){
                lookShopFrontImageDialog = new LookImageDialog(this, bean.getShopFrontImgUrl());
            }
        }
    }

    /**
     * Delete icons start hidden in every state and come back only for state 2; in state 0 they
     * appear once updateImg receives an upload. States 1 and 4 block the area and photo handlers
     * via the flags and make the four text fields unfocusable; every other state reverses each of
     * these settings.
     */
    private void setAllUserInfoModify(){
        del_picture.setVisibility(View.INVISIBLE);//营业执照图片上的删除按钮
        img_clear_text.setVisibility(View.INVISIBLE);//经营地址右边的删除按钮
        del_shop_face_img.setVisibility(View.INVISIBLE);//门面图片右边的删除按钮
        if(state==2){/*再次提交*/
            del_picture.setVisibility(View.VISIBLE);
            img_clear_text.setVisibility(View.VISIBLE);
            del_shop_face_img.setVisibility(View.VISIBLE);
        }

        if(state==1||state==4){//无法修改
            addrFlag = true;
            shopFaceFlag=true;
            yyzzFlag=true;

            edit_enterprise_name.setCursorVisible(false);
            edit_enterprise_name.setFocusable(false);
            edit_enterprise_name.setFocusableInTouchMode(false);

            edit_unicredit.setCursorVisible(false);
            edit_unicredit.setFocusable(false);
            edit_unicredit.setFocusableInTouchMode(false);

            edit_legal_name.setCursorVisible(false);
            edit_legal_name.setFocusable(false);
            edit_legal_name.setFocusableInTouchMode(false);

            detail_addr.setCursorVisible(false);
            detail_addr.setFocusable(false);
            detail_addr.setFocusableInTouchMode(false);

            switch_button.setEnabled(false);

        }else{
            addrFlag=false;
            shopFaceFlag=false;
            yyzzFlag=false;

            edit_enterprise_name.setCursorVisible(true);
            edit_enterprise_name.setFocusable(true);
            edit_enterprise_name.setFocusableInTouchMode(true);

            edit_unicredit.setCursorVisible(true);
            edit_unicredit.setFocusable(true);
            edit_unicredit.setFocusableInTouchMode(true);

            edit_legal_name.setCursorVisible(true);
            edit_legal_name.setFocusable(true);
            edit_legal_name.setFocusableInTouchMode(true);

            detail_addr.setCursorVisible(true);
            detail_addr.setFocusable(true);
            detail_addr.setFocusableInTouchMode(true);

            switch_button.setEnabled(true);
        }
    }

    /**
     * Both the submit bar and the waiting text are hidden first, so a state with no branch below,
     * such as 3, shows neither.
     */
    private void setBtnStatus(){
        rl_submit_info.setVisibility(View.GONE);
        tv_wait_comfirm.setVisibility(View.GONE);
        // 权限状态-------------------------------------------------------
        if(state==0){
            rl_submit_info.setVisibility(View.VISIBLE);
            submit.setText("提交信息");
        }
        // In state 1 the button opens account binding rather than submitting; its enabled state is
        // left as changeButtonState set it from the loaded values.
        if(state==1){
            rl_submit_info.setVisibility(View.VISIBLE);
            submit.setText("前去绑定");
            submit.setBackgroundResource(R.drawable.bg_userinfo_btn_xs25);
        }
        if(state==2){
            rl_submit_info.setVisibility(View.VISIBLE);
            submit.setText("重新提交");
        }
        // Waiting replaces the submit bar with a notice, so nothing can be submitted in this
        // state.
        if(state==4){
            tv_wait_comfirm.setVisibility(View.VISIBLE);
        }
    }

    private void updateImg() {
        // View changes are posted to the UI thread; an empty url leaves both slots untouched.
        runOnUiThread(() -> {
            String upImgUrl = presenter.model.getUpImgUrl();
            if (BaseLangUtil.isEmpty(upImgUrl)) return;
            if(upImgType==1){
                yyzzImg = upImgUrl;//营业执照的图片
                del_picture.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(show_upload_img, yyzzImg);
                // 调通识别接口
                changeButtonState();
                // Once the licence url is stored it is sent for recognition, after the button
                // check.
                autoScanLicense();
            }
            // Shop front uploads are only stored and shown, with no recognition request.
            if(upImgType==2){
                shopFaceImg = upImgUrl;//门面图片
                del_shop_face_img.setVisibility(View.VISIBLE);
                ImageLoadUtils.doLoadImageUrl(shop_face_img, shopFaceImg);
                changeButtonState();
            }
        });
        // This runs straight away, before the posted block, so the flag clears even when the url
        // turns out empty.
        isUpImg = false;
    }

    // 调用营业执照识别接口
    public void autoScanLicense(){
        // No recognition request is made without a licence url.
        if(BaseLangUtil.isEmpty(yyzzImg)) return;
        presenter.reqAutoScanLicense(yyzzImg);

    }

    /**
     * 选择地址
     */
    @OnClick(R.id.choose_addr)
    public void clickArea() {
        // Locked states ignore the tap.
        if (addrFlag) return;
        // The address dialog is built once and reused with the same callbacks: setAreaString feeds
        // the visible text and the button check, and setResult stores the names and codes that
        // submitUserInfo reads.
        if (dialog == null) {
            dialog = new SelectAddressDialog(this, false, new SelectAddressInterface() {
                @Override
                public void setAreaString(String myaddress) {
                    choose_addr.setText(myaddress);
                    changeButtonState();
                }

                @Override
                public void setResult(String provice, String city, String area,String provicejson,String cityjson,String areajson) {
                    myprovice = provice;
                    mycity=city;
                    myarea=area;
                    
                    myProviceCode=provicejson;
                    myCityCode=cityjson;
                    myAreaCode=areajson;
                }

            });
        }
        dialog.showDialog();
    }

    /**
     * 删除经营地址文字
     */
    @OnClick(R.id.img_clear_text)
    public void clearDetailAddr() {
        // Setting empty text fires textWatcher, which also re-checks and disables submit.
        detail_addr.setText("");
        img_clear_text.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.del_picture)
    public void clearYyzzImg() {
        // An empty string marks the slot as missing; the placeholder image returns and submit is
        // re-checked.
        yyzzImg = "";
        show_upload_img.setImageResource(R.mipmap.bg_yyzz_img);
        del_picture.setVisibility(View.INVISIBLE);
        changeButtonState();
    }

    @OnClick(R.id.del_shop_face_img)
    public void clearShopFaceImg() {
        shopFaceImg = "";
        shop_face_img.setImageResource(R.mipmap.icon_userinfo_mmz);
        del_shop_face_img.setVisibility(View.INVISIBLE);
        changeButtonState();
    }


    @OnClick(R.id.show_upload_img)//营业执照部分
    public void uploadImg() {
        // Locked states only preview the photo; the viewer exists because update built it for
        // these same states when it set state to 1 or 4.
        if(state==1||state==4){// 查看图片
            lookManageImageDialog.show();
            return;
        }

        if (yyzzFlag) return;//营业执照部分
        if (menuWindow == null) {//营业执照部分
            menuWindow = new SelectPicPopupWindow(UserInfoActivity.this, handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
        }
        // Marks the licence slot before the popup opens so updateImg stores the uploaded url here.
        upImgType=1;
        menuWindow.showAtLocation(show_upload_img, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//营业执照部分
    }

    @OnClick(R.id.shop_face_img)//门面图片部分
    public void uploadShopFaceImg() {
        if(state==1||state==4){// 查看图片
            lookShopFrontImageDialog.show();
            return;
        }

        if (shopFaceFlag) return;//门面部分
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        if (menuWindow == null) {//门面部分
            menuWindow = new SelectPicPopupWindow(UserInfoActivity.this, handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
        }
        // Marks the shop front slot for updateImg before the shared popup opens.
        upImgType=2;
        menuWindow.showAtLocation(shop_face_img, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//门面部分
    }

    @OnClick(R.id.submit)
    public void submitInfo() {
        // State 1 opens UserSecurityInfoActivity instead of submitting; every other state first
        // asks for confirmation in UserInfoNextDialog.
        if(state!=null&&state==1){
            Intent intent=new Intent(this,UserSecurityInfoActivity.class);
            ActivityUtil.getInstance().start(this,intent);
            return;
        }

        new UserInfoNextDialog(UserInfoActivity.this, () -> {
            submitUserInfo();
        }).show();
    }

    private  String myprovice="",mycity="",myarea="";
    private  String myProviceCode,myCityCode,myAreaCode;

    /**
     * Records buried-point type 33, then checks fields in a fixed order and stops at the first
     * missing one with a toast, so one problem is reported per tap.
     */
    private void submitUserInfo() {
        presenter.saveBuyerPointInfo(null,DataBuriedPointEnum.buryPointHandleType_33.getType(),"");
        String strEnterpriseName      = edit_enterprise_name.getText().toString().trim();
        String strCredt = edit_unicredit.getText().toString().trim();
        String strLegalName     = edit_legal_name.getText().toString().trim();
        String strBirthday      = choose_addr.getText().toString().trim();
        String myAddr      = detail_addr.getText().toString().trim();

        if (StringUtils.isEmpty(yyzzImg)) {
            ToastUtil.show(this, "请先上传营业执照");
            return;
        }
        if (StringUtils.isEmpty(shopFaceImg)) {
            ToastUtil.show(this, "请先上传门面照片");
            return;
        }
        if (StringUtils.isEmpty(strEnterpriseName)) {
            ToastUtil.show(this, "请先填写企业名称");
            return;
        }
        if (StringUtils.isEmpty(strCredt)) {
            ToastUtil.show(this, "请先填写统一社会信用代码");
            return;
        }
        if (StringUtils.isEmpty(strLegalName)) {
            ToastUtil.show(this, "请先填写法定代表人");
            return;
        }

        // This check fails only when the area text and all six stored names and codes are empty;
        // any one of them being set lets it pass.
        if(StringUtils.isEmpty(strBirthday) && StringUtils.isEmpty(myprovice) &&
                StringUtils.isEmpty(mycity) && StringUtils.isEmpty(myarea) &&
                StringUtils.isEmpty(myProviceCode)&&StringUtils.isEmpty(myCityCode)&&StringUtils.isEmpty(myAreaCode)
               ){
            ToastUtil.show(this, "请先填写经营地址");
            return;
        }

        if (StringUtils.isEmpty(myAddr)) {
            ToastUtil.show(this, "请先填写详细地址");
            return;
        }

        // 保存信息
        Map<String, Object> map = new HashMap<>();
        // Only the codes of province, city and area go to the server, not their names or the
        // joined text.
        map.put("businessLicenseUrl", yyzzImg);
        map.put("companyName", strEnterpriseName);
        map.put("uniCredit", strCredt);
        map.put("legalName", strLegalName);

        map.put("manageCityCode", myCityCode);
        map.put("manageAreaCode", myAreaCode);
        map.put("manageProvinceCode", myProviceCode);
        map.put("manageAdrDetail", myAddr);
        // The default-address switch is sent as 1 or 0.
        map.put("isDefaultAddressFlg", switch_button.isChecked()?1:0);
        map.put("shopFrontImgUrl", shopFaceImg);

        // These four pass through the values loaded with the bean; for a first submission they are
        // still null or empty.
        map.put("registeredCapital", capital);
        map.put("establishingDateStr", establishingDateStr);
        map.put("expLicenseStr", expLicenseStr);
        map.put("domicile", address);
        // The result comes back in update as "reqSaveNewUserInfo".
        presenter.reqSaveNewUserInfo(map);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the explanation dialog is dismissed; the camera or album does not open here after a
        // grant.
        if (powersDescDialog != null)
            powersDescDialog.dismiss();
    }


    private PowersDescDialog powersDescDialog = null;
    /**
     * Receives the choice from SelectPicPopupWindow: if the needed permission is missing it shows
     * PowersDescDialog and requests it, otherwise it launches the camera or album directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE://拍照
                    if (PermissionsCheckerUtil.lacksPermissions(UserInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        powersDescDialog = new PowersDescDialog(UserInfoActivity.this, 1);
                        powersDescDialog.show();
                        // 请求拍照权限
                        ActivityCompat.requestPermissions(UserInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
                    }else{
                        startCemara();//TAKE_PHOTO
                    }
                    break;
                case REQUESTCODE_PICK://相册
                    //打开本地相册
                    if (PermissionsCheckerUtil.lacksPermissions(UserInfoActivity.this,PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        powersDescDialog = new PowersDescDialog(UserInfoActivity.this, 2);
                        powersDescDialog.show();
                        // 请求读取手机储存
                        ActivityCompat.requestPermissions(UserInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    }else{
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO://裁剪图片
                    // Asks a crop activity to cut imageUri to a square 300 by 300 image and write
                    // it back to the same uri, so the CROP_PHOTO result reads the cropped file
                    // from imageUri.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO); // 设置裁剪参数显示图片
                    break;
                default:
                    break;
            }
        }
    };

    // 返回请求成功处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_REGIST) {
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        }

        // Each photo source ends the same way: resolve imageCache, show the wait dialog, and run
        // uploadImageRunnable off the UI thread.
        switch (requestCode) {
            case REQUESTCODE_TAKE: // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // If this throws, imageCache keeps its earlier value and the null check
                        // below decides whether to upload.
                        imageCache=FileUtil.getFileFromUri(this, imageUri);//往上保存传递照片是切换获取文件方式
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(imageCache!=null){
                        showWaitDialog();
                        //上传文件到服务器
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:
                if (resultCode == RESULT_OK) {
                    try {
                        // 获得图片的uri
                        Uri originalUri = ImageUtil.getUri(data,getContentResolver());
                        // No uri in the reply ends the handling without an upload.
                        if(originalUri==null) return;
                        String path =  CGUtil.getFilePathFromContentUri(originalUri,getContentResolver());
                        // The picked content uri is turned into a file path and back into a uri,
                        // so imageUri names a file just as in the camera case.
                        imageUri = FileUtil.file2Uri(this,new File(path));
                        imageCache=FileUtil.getFileFromUri(this, imageUri);//往上保存传递照片是切换获取文件方式
                        if(imageCache!=null){
                            showWaitDialog();
                            //上传文件到服务器
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:

                if (resultCode == RESULT_OK) {
                    try {
                        // The cropped image is read from imageUri, where the crop intent wrote it.
                        imageCache=FileUtil.getFileFromUri(this, imageUri);//往上保存传递照片是切换获取文件方式
                        if(imageCache==null){
                            return;
                        }
                        showWaitDialog();
                        //上传文件到服务器
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    Runnable uploadImageRunnable = new Runnable() {
        // Runs on the executor thread and reads the shared imageCache field at that moment rather
        // than a value captured when it was scheduled.
        @Override
        public void run() {
            //上传文件到服务器
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache,"3");
            // Cleared after the upload call returns, so a later result whose file lookup throws
            // finds null and skips the upload.
            imageCache = null;
        }
    };

    /**
     * 本地相册
     */
    private void selectPhoto() {
        // Opens the system image picker; its reply goes to the REQUESTCODE_PICK branch of
        // onActivityResult.
        Intent photoIntent = new Intent(Intent.ACTION_PICK, null);
        photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(photoIntent, REQUESTCODE_PICK);
    }

    /**
     * 调用相机
     */
    private void startCemara() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 设置相机返回照片保存路径
        imageUri = PicSelUtil.getImageCacheUri(UserInfoActivity.this, PicSelUtil.CACHE_FILE_NAME[0]);
        // The camera writes the photo to this uri, so onActivityResult reads the file from
        // imageUri rather than from the returned data.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(getImageByCamera, REQUESTCODE_TAKE);
    }

    /**
     * 后台上传图片到服务器
     *
     * @param memberLogin 请求地址
     *
     */
    private void uploadFileInThreadByOkHttp(final String memberLogin, final File imageCache,String type) {
        // Compresses into the app's own image cache directory under the same file name and uploads
        // that copy with type "3"; updateImg later reads the uploaded url from presenter.model.
        isUpImg = true;
        // 压缩保存图片
        String path = BitmapUtil.compressImage(imageCache.getAbsolutePath(), new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), imageCache.getName()).getAbsolutePath(), 100);
        File file = new File(path);
        // 执行上传图片请求
        presenter.uploadImage(this, file, memberLogin,false,type);
    }
}
