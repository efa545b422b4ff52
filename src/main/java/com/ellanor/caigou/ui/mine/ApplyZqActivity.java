/*
 * Runs a payment-term (账期) application form. It fills the form from Intent extras or, when an
 * existing record id is passed, from a record fetched through MinePresenter, then lets the user
 * pick a shop, an invoice type and ID-card photos, and submits the fields as a map. Presenter
 * replies arrive in update() as string keys. These fill the form, store uploaded image URLs, or
 * start RPVerify face verification, which loops through state and token requests until the state
 * is "1" and ApplyFinish opens. A photo travels from a handler message to a permission check, then
 * a camera or gallery intent, onActivityResult, and finally a background upload. upimgType and
 * isUpImg carry state between the click handlers and update().
 */
package com.ellanor.caigou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.RealPersonAuthBean;
import com.ellanor.caigou.model.api.ZqRecordBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.search.SearchShopNameActivity;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.ui.widget.window.SelectTypePopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * description:申请账期
 */
public class ApplyZqActivity extends BaseLangActivity<MinePresenter> {
    /**
     * Tapping this field opens the shop search. Its text is display only: submitData sends the
     * shopId and shopName fields, not this text.
     */
    @BindView(R.id.le_shop_name)
    EditText le_shop_name;
    @BindView(R.id.ll_need_info)
    LinearLayout ll_need_info;
    /**
     * Front ID photo slot. It also serves as the anchor view for the invoice-type popup in
     * chooseNeedFp.
     */
    @BindView(R.id.iv_add_frsfz1)
    ImageView iv_add_frsfz1;
    @BindView(R.id.iv_add_frsfz2)
    ImageView iv_add_frsfz2;
    @BindView(R.id.le_fp_head)
    EditText le_fp_head;
    @BindView(R.id.le_fp_number)
    EditText le_fp_number;
    @BindView(R.id.le_fp_address)
    EditText le_fp_address;
    @BindView(R.id.le_fp_khh)
    EditText le_fp_khh;
    @BindView(R.id.le_fp_kfh_number)
    EditText le_fp_kfh_number;
    @BindView(R.id.le_fp_mobile)
    EditText le_fp_mobile;
    /**
     * Filled from extras or from the fetched record. The section that holds it is shown only for
     * personal applications (userType 2).
     */
    @BindView(R.id.le_user_name)
    TextView le_user_name;
    @BindView(R.id.le_user_carid)
    TextView le_user_carid;
    /**
     * Visible only when userType is 2. initData sets it from the extra, and the reqReapplyInfo
     * reply sets it again from the record.
     */
    @BindView(R.id.ll_personal_info)
    LinearLayout ll_personal_info;
    //普通发票，增值税发票
    @BindView(R.id.lt_fp_type)
    TextView lt_fp_type;
    @BindView(R.id.lt_fp_type_icon)
    ImageView lt_fp_type_icon;
    private SelectTypePopupWindow menuWindow;//选择发票类型弹框
    private SelectTypePopupWindow needFpWindow;//选择是否需要发票弹框

    /**
     * The reqReapplyInfo reply overwrites this with the record's user type, so a record can switch
     * the form between personal and enterprise.
     */
    private int userType; //2:个人申请，其他:企业申请
    /**
     * When this is above zero, submitData sends it both as shopUserId and as id, and it calls the
     * update request instead of the save request.
     */
    private long id;//传入是一条账期记录id  0新增 大于0修改
    /**
     * Sent together with userName only for personal applications (userType 2).
     */
    private String userNumber;
    /**
     * Required by submitData. It is set from the extra, from the shop picker result, or from the
     * fetched record.
     */
    private String shopId;
    /**
     * Not read from the Intent. A new application therefore fails the shop check in submitData
     * until the shop picker returns or a fetched record supplies it.
     */
    private String shopName;
    private String userName;
    /**
     * Set from the ocrImageFrontUrl extra and replaced by each successful front upload. The image
     * view shows whatever URL it holds.
     */
    private String legalIdsFrontUrl;
    private String legalIdsBackUrl;
    /**
     * When this is 1 on a personal application, clickFront and clickBack return at once, so the ID
     * photos cannot be replaced.
     */
    private int realPersonFlg;
    /**
     * If a result with this request code comes back RESULT_OK, onActivityResult closes this screen
     * with RESULT_OK as well.
     */
    private static final int REQ_REGIST = 500;

    @Override
    public void initView() {
        // A placeholder title. initData replaces it with the personal or enterprise title once
        // userType is known.
        initTitleBar(true, "申请账期");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // Reads every extra up front. Later branches depend on userType, id and the image URLs set
        // here.
        Intent intent = getIntent();

        if (intent != null) {
            userType = intent.getIntExtra("userType",0);
            id = intent.getLongExtra("id", 0);
            userNumber = intent.getStringExtra("userNumber");
            shopId = intent.getStringExtra("shopId");
            userName = intent.getStringExtra("userName");
            legalIdsFrontUrl = intent.getStringExtra("ocrImageFrontUrl");
            legalIdsBackUrl = intent.getStringExtra("ocrImageReverseUrl");
            realPersonFlg = intent.getIntExtra("realPersonFlg",0);
            //回显发票信息  eg 发票抬头 发票号 开户行等
            String invoiceTitle = intent.getStringExtra("invoiceTitle");
            // Each invoice field is set only when its extra is non-empty, so an absent extra
            // leaves the layout's default text in place.
            if (!BaseLangUtil.isEmpty(invoiceTitle)) {
                le_fp_head.setText(intent.getStringExtra("invoiceTitle"));
            }
            String invoiceNumber = intent.getStringExtra("invoiceNumber");
            if (!BaseLangUtil.isEmpty(invoiceNumber)) {
                le_fp_number.setText(intent.getStringExtra("invoiceNumber"));
            }
            String invoiceAddress = intent.getStringExtra("invoiceAddress");
            if (!BaseLangUtil.isEmpty(invoiceAddress)) {
                le_fp_address.setText(intent.getStringExtra("invoiceAddress"));
            }
            String invoiceBank = intent.getStringExtra("invoiceBank");
            if (!BaseLangUtil.isEmpty(invoiceBank)) {
                le_fp_khh.setText(intent.getStringExtra("invoiceBank"));
            }
            String invoiceAccountNumber = intent.getStringExtra("invoiceAccountNumber");
            if (!BaseLangUtil.isEmpty(invoiceAccountNumber)) {
                le_fp_kfh_number.setText(intent.getStringExtra("invoiceAccountNumber"));
            }
            String invoiceMobile = intent.getStringExtra("invoiceMobile");
            if (!BaseLangUtil.isEmpty(invoiceMobile)) {
                le_fp_mobile.setText(intent.getStringExtra("invoiceMobile"));
            }
        }
        if (userType == 2) {
            initTitleBar(true, "个人申请");
            ll_personal_info.setVisibility(View.VISIBLE);
        } else {
            ll_personal_info.setVisibility(View.GONE);
            initTitleBar(true, "企业申请");
        }
        // For an edit, the remaining fields are filled when the reqReapplyInfo reply reaches
        // update(). That reply also shows the ID images, using the URLs taken from extras above.
        if (id > 0) {
            presenter.reqReapplyInfo(id);
        } else {
            if (userType == 2) {
                le_user_name.setText(userName);
                le_user_carid.setText(userNumber);
                if (!BaseLangUtil.isEmpty(legalIdsFrontUrl)) {
                    ImageLoadUtils.doLoadImageUrl(iv_add_frsfz1, legalIdsFrontUrl);
                }
                if (!BaseLangUtil.isEmpty(legalIdsBackUrl)) {
                    ImageLoadUtils.doLoadImageUrl(iv_add_frsfz2, legalIdsBackUrl);
                }
            }
        }
    }
    /**
     * update方法
     *
     * @param o
     * @param obj uploadImage 上传图片
     */
    @Override
    public void update(Observable o, Object obj) {
        // The upload runs on an executor thread, so the view changes are posted with
        // runOnUiThread. upimgType (1 front, 2 back) decides which URL field and image slot
        // receive the result.
        if ("uploadImage".equals(obj)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty URL leaves both the slot and the stored URL unchanged.
                    String upImgUrl = presenter.model.getUpImgUrl();
                    if (!BaseLangUtil.isEmpty(upImgUrl)) {
                        if (upimgType==1){
                            legalIdsFrontUrl = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_frsfz1, upImgUrl);
                        }else if (upimgType==2){
                            legalIdsBackUrl = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_frsfz2, upImgUrl);
                        }
                    }
                }
            });
            // Cleared right after the runnable is posted, not after it runs. From this point the
            // photo popups can open again.
            isUpImg = false;
        } else if ("reqZpSave".equals(obj)) {
            // A needRealPerson value of 1 means face verification must pass before the flow moves
            // to ApplyFinish. cloudId keeps the record id for later token refreshes and as
            // shopUserId if the user submits again.
            RealPersonAuthBean realPersonAuthBean = presenter.model.getRealPersonAuthBean();
            if (realPersonAuthBean.getNeedRealPerson()==1){
                cloudId = realPersonAuthBean.getId();
                // Held in a local so the listener can pass it to the verification state query.
                long cloudauthId = realPersonAuthBean.getCloudauthId();
                token = realPersonAuthBean.getVerifyToken();
                // 启动人脸认证
                RPVerify.start(ApplyZqActivity.this, realPersonAuthBean.getVerifyToken(), new RPEventListener() {
                    @Override
                    public void onFinish(RPResult rpResult, String s, String s1) {
                        // On a pass, the server's verification state is queried. On a fail, a
                        // fresh token is requested through cloudId. Any other result does nothing,
                        // so the user stays on the form.
                        if (rpResult == RPResult.AUDIT_PASS) {
                            //实名认证通过
                            presenter.reqVerifyState(cloudauthId);
                        } else if (rpResult == RPResult.AUDIT_FAIL) {
                            //认证不通过，重新获取token
                            if (cloudId!=null){
                                presenter.reqVerifyToken(cloudId);
                            }
                        } else {
                            // 未认证
                        }
                    }
                });

            }else {
                // No verification is needed here, so the flow goes straight to the finish screen.
                Intent intent = new Intent(ApplyZqActivity.this, ApplyFinish.class);
                ActivityUtil.getInstance().start(this, intent);
            }
        }else if ("reqReapplyInfo".equals(obj)) {
            // Overwrites the form state from the fetched record: user data, type, shop and id. An
            // edited resubmission then carries the record's own values.
            ZqRecordBean zqRecordBean = presenter.model.getZqRecordBean();
            userNumber = zqRecordBean.getUserNumber();
            userName = zqRecordBean.getUserName();
            userType = Integer.valueOf(zqRecordBean.getUserType());
            le_shop_name.setText(zqRecordBean.getShopName());
            // The shop id is turned into a string, so it passes the isEmpty check in submitData.
            shopId = zqRecordBean.getShopId()+"";
            id = zqRecordBean.getId();
            shopName = zqRecordBean.getShopName();
            if (userType==2){
                initTitleBar(true, "个人申请");
                ll_personal_info.setVisibility(View.VISIBLE);
                le_user_name.setText(zqRecordBean.getUserName());
                le_user_carid.setText(zqRecordBean.getUserNumber());
                // The images come from the URLs received as extras, not from the record.
                if (!BaseLangUtil.isEmpty(legalIdsFrontUrl)) {
                    ImageLoadUtils.doLoadImageUrl(iv_add_frsfz1, legalIdsFrontUrl);
                }
                if (!BaseLangUtil.isEmpty(legalIdsBackUrl)) {
                    ImageLoadUtils.doLoadImageUrl(iv_add_frsfz2, legalIdsBackUrl);
                }
            }else if (userType!=2){
                ll_personal_info.setVisibility(View.GONE);
                initTitleBar(true, "企业申请");
            }

            // Invoice fields are overwritten only where the record has a non-empty value, so any
            // extras prefill stays for the rest.
            if (!BaseLangUtil.isEmpty(zqRecordBean.getInvoiceTitle())) {
                le_fp_head.setText(zqRecordBean.getInvoiceTitle());
            }
            if (!BaseLangUtil.isEmpty(zqRecordBean.getInvoiceNumber())) {
                le_fp_number.setText(zqRecordBean.getInvoiceNumber());
            }
            if (!BaseLangUtil.isEmpty(zqRecordBean.getInvoiceAddress())) {
                le_fp_address.setText(zqRecordBean.getInvoiceAddress());
            }
            if (!BaseLangUtil.isEmpty(zqRecordBean.getInvoiceBank())) {
                le_fp_khh.setText(zqRecordBean.getInvoiceBank());
            }
            if (!BaseLangUtil.isEmpty(zqRecordBean.getInvoiceAccountNumber())) {
                le_fp_kfh_number.setText(zqRecordBean.getInvoiceAccountNumber());
            }
            if (!BaseLangUtil.isEmpty(zqRecordBean.getInvoiceMobile())) {
                le_fp_mobile.setText(zqRecordBean.getInvoiceMobile());
            }
        }else if ("reqVerifyState".equals(obj)){
            //查询实名认证状态
            String verifyStatus = presenter.model.getVerifyStatus();
            // Only the string "1" counts as success. Any other status, including null, leads to a
            // new token request and another verification attempt.
            if ("1".equals(verifyStatus)){
                //实名认证成功
                Intent intent = new Intent(ApplyZqActivity.this, ApplyFinish.class);
                ActivityUtil.getInstance().start(this, intent);
            }else {
                presenter.reqVerifyToken(cloudId);
            }
        }else if ("reqVerifyToken".equals(obj)){
            //重新建token
            RealPersonAuthBean tokenPersonAuthBean = presenter.model.getTokenPersonAuthBean();
            // An empty token ends the loop silently: no verification starts and the form stays
            // open.
            if (!BaseLangUtil.isEmpty(tokenPersonAuthBean.getVerifyToken())){
                // 启动人脸认证
                RPVerify.start(ApplyZqActivity.this, tokenPersonAuthBean.getVerifyToken(), new RPEventListener() {
                    @Override
                    public void onFinish(RPResult rpResult, String s, String s1) {
                        // The state query on pass uses the token bean's cloudauthId. The token
                        // request on fail uses cloudId.
                        if (rpResult == RPResult.AUDIT_PASS) {
                            //实名认证通过
                            presenter.reqVerifyState(tokenPersonAuthBean.getCloudauthId());
                        } else if (rpResult == RPResult.AUDIT_FAIL) {
                            //认证不通过，重新获取token
                            presenter.reqVerifyToken(cloudId);
                        } else {
                            // 未认证
                        }
                    }
                });
            }
        }
    }
    /**
     * The photo file handed to uploadImageRunnable. The runnable sets it back to null after each
     * run.
     */
    private File imageCache;
    /**
     * Null until a save reply asks for face verification. After that it is sent as shopUserId on
     * new submissions and used for token refreshes.
     */
    private Long cloudId;
    String token;
    /**
     * For the camera, the output target chosen in startCemara. For the gallery, the Uri of the
     * picked file. Capture, crop and upload all read it.
     */
    private Uri imageUri;
    /**
     * True from the start of uploadFileInThreadByOkHttp until the uploadImage reply. While it is
     * true, both photo clicks show a wait toast.
     */
    private boolean isUpImg;
    private int upimgType;//1。正面 2 反面
    /**
     * The handler switches on these same values as message codes. The camera permission request
     * code is also 100, but it arrives through a separate callback, so they do not clash.
     */
    private final int REQUESTCODE_TAKE = 100; // 拍照
    private final int REQUESTCODE_PICK = 101; // 本地相册
    private final int CROP_PHOTO = 103; // 裁剪图片
    private final int COMMONLY_FP = 106;//普通发票
    private final int SINGLE_FP = 107;//增值税发票
    /**
     * The shop picker's request code. The storage permission request code is also 200, but they
     * arrive through separate callbacks, so they do not clash.
     */
    private final int RESULT_CODE = 200;//跳转店铺选择

    /**
     * Sent as invoiceType. The handler sets it to 1 for COMMONLY_FP and 2 for SINGLE_FP.
     */
    private int isFpType = 1;//默认1。发票类型：1：普通，2：专票
    /**
     * 选择店铺
     */
    @OnClick(R.id.le_shop_name)
    public void chooseShopName() {
        // A rapid second tap shows a toast and does not open the search again.
        if (ButtonUtil.isFastDoubleClick4(R.id.le_shop_name)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        Intent intent = new Intent(this, SearchShopNameActivity.class);
        // The shop picker returns shopId and shopName extras under RESULT_CODE. onActivityResult
        // reads them.
        intent.putExtra("activityBack", true);
        ActivityUtil.getInstance().startResult(this, intent, RESULT_CODE);
    }
    /**
     * 是否需要发票 发票类型
     *
     */
    @OnClick({R.id.lt_fp_type, R.id.lt_fp_type_icon})
    public void chooseNeedFp() {
        // Built once and reused. The choice comes back to the handler as COMMONLY_FP or SINGLE_FP.
        if (menuWindow == null) {
            menuWindow = new SelectTypePopupWindow(ApplyZqActivity.this, handler, COMMONLY_FP, SINGLE_FP, 2);
        }
        menuWindow.showAtLocation(iv_add_frsfz1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -10);
    }

    /**
     * 去上传正面
     *
     */
    @OnClick(R.id.iv_add_frsfz1)
    public void clickFront() {
        // Verified personal applicants cannot change the front photo.
        if (userType==2&&realPersonFlg==1){
            return;
        }
        // The keyboard is hidden before the bottom popup opens over the form.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(ApplyZqActivity.this, "图片上传中，请稍后");
            return;
        }
        // Set before the popup opens, so the later uploadImage reply writes into the front slot.
        upimgType = 1;
        SelectPicPopupWindow instance = new SelectPicPopupWindow(this, handler,
                REQUESTCODE_TAKE, REQUESTCODE_PICK);
        instance.showAtLocation(iv_add_frsfz1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 提交申请
     *
     */
    @OnClick(R.id.tv_sub_order)
    public void submitData() {
        // Checks run in order: shop first, then invoice title. Every other invoice field may be
        // sent as an empty string.
        Map<String, Object> map = new HashMap<>();

        String le_fp_head_string = le_fp_head.getText().toString().trim();
        String le_fp_number_string = le_fp_number.getText().toString().trim();
        String le_fp_address_string = le_fp_address.getText().toString().trim();
        String le_fp_khh_string = le_fp_khh.getText().toString().trim();
        String le_fp_kfh_number_string = le_fp_kfh_number.getText().toString().trim();
        String le_fp_mobile_string = le_fp_mobile.getText().toString().trim();
        if (BaseLangUtil.isEmpty(shopId)||BaseLangUtil.isEmpty(shopName)){
            ToastUtil.show(this, "请选择店铺名称");
            return;
        }
        map.put("shopId", shopId);
        map.put("shopName",shopName);
        // shopUserId is the record id when editing, otherwise the cloudId from an earlier save
        // that required verification, and it is omitted if neither exists. Example: a first save
        // returns needRealPerson 1 with id 42, and submitting again sends shopUserId 42.
        if (id > 0) {
            map.put("shopUserId", id);
        } else if (cloudId!=null){
            map.put("shopUserId", cloudId);
        }

        if (userType==2){
            map.put("userNumber", userNumber);
            map.put("userName", userName);
        }

        if (BaseLangUtil.isEmpty(le_fp_head_string)) {
            ToastUtil.show(this, "请输入发票抬头");
            return;
        }
        map.put("invoiceTitle", le_fp_head_string);
        map.put("invoiceNumber", le_fp_number_string);
        map.put("invoiceType", isFpType);
        map.put("invoiceAddress", le_fp_address_string);
        map.put("invoiceBank", le_fp_khh_string);
        map.put("invoiceAccountNumber", le_fp_kfh_number_string);
        map.put("invoiceMobile", le_fp_mobile_string);
        // An edit carries the record id and uses the update request. A new application uses the
        // save request, whose reply update() handles.
        if (id > 0) {
            //修改
            map.put("id", id);
            presenter.reqZpUpdateSave(map);
        } else {
            //新增
            presenter.reqZpSave(map);
        }
    }
    /**
     * 去上传反面
     *
     */
    @OnClick(R.id.iv_add_frsfz2)
    public void clickBack() {
        // Verified personal applicants cannot change the back photo.
        if (userType==2&&realPersonFlg==1){
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(ApplyZqActivity.this, "图片上传中，请稍后");
            return;
        }
        // Set before the popup opens, so the later uploadImage reply writes into the back slot.
        upimgType = 2;
        SelectPicPopupWindow instance = new SelectPicPopupWindow(this, handler,
                REQUESTCODE_TAKE, REQUESTCODE_PICK);
        instance.showAtLocation(iv_add_frsfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_zq;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This check runs before the switch and does not end the method, so the switch and super
        // still run afterwards.
        if (resultCode == RESULT_OK && requestCode == REQ_REGIST) {
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        }
        switch (requestCode) {
            case REQUESTCODE_TAKE:
                //拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // Reads back the file the camera wrote to the imageUri set in startCemara.
                        // A failure leaves imageCache as it was.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        //上传
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:
                //相册选择身份证照片
                if (resultCode == RESULT_OK) {
                    try {
                        // The gallery content Uri is resolved to a file path, then turned back
                        // into a Uri and a File. Any exception is printed and nothing is uploaded.
                        Uri sURI = ImageUtil.getUri(data, getContentResolver());
                        if (sURI != null) {
                            String sorTmpPath = CGUtil.getFilePathFromContentUri(sURI,
                                    getContentResolver());
                            imageUri = FileUtil.file2Uri(this, new File(sorTmpPath));
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                //上传
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                //裁剪后上传
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop intent wrote its output to imageUri, so the upload reads the
                        // cropped file from there.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            //上传
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // Reads the shop picker's extras. With RESULT_OK, data is expected to be
                    // non-null.
                    shopId = data.getStringExtra("shopId");
                    shopName = data.getStringExtra("shopName");
                    le_shop_name.setText(shopName);
                }
                break;
        }
        // super runs last, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the executor thread. It marks the upload as busy before the slow work starts.
     */
    private void uploadFileInThreadByOkHttp(String url, File file, String filetype) {
        //标记图片上传中
        isUpImg = true;
        String cameraScalePath = file.getAbsolutePath();
        // The compressed copy keeps the source file's name inside the app's own cache folder under
        // Constants.imageDir.
        String imageAbsolutePath = new File(StorageUtils.getOwnCacheDirectory(
                getApplicationContext(), Constants.imageDir), file.getName()).getAbsolutePath();
        //压缩图片到缓存目录
        String path = BitmapUtil.compressImage(cameraScalePath, imageAbsolutePath, 100);
        File fileOther = new File(path);
        presenter.uploadImage(this, fileOther, url, false, filetype);
    }

    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the current imageCache and then clears it, so a stale file is never uploaded
            // twice. Filetype "3" is passed to the presenter unchanged.
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache, "3");
            imageCache = null;
        }
    };

    /**
     * The picked image returns to onActivityResult under REQUESTCODE_PICK.
     */
    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    private void startCemara() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // imageUri must be set before launch, because the camera writes to it and the
        // REQUESTCODE_TAKE result reads from it.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    /**
     * 处理权限请求回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, which a cancelled permission request returns, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        //200：读写存储权限
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }

        //100：拍照权限
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            } else {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启SD卡读写权限");
                } else {
                    ToastUtil.show(this, "请开启拍照和SD卡读写权限");
                }
            }
        }

    }

    /**
     * Created as a field while the activity is being constructed, so messages from the popups are
     * handled on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case REQUESTCODE_TAKE://拍照
                    // If permissions are missing, they are requested under code 100 and doNext
                    // continues. Otherwise the camera starts at once.
                    if (PermissionsCheckerUtil.lacksPermissions(ApplyZqActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ApplyZqActivity.this,
                                PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK://相册
                    // If permissions are missing, they are requested under code 200 and doNext
                    // continues. Otherwise the gallery opens at once.
                    if (PermissionsCheckerUtil.lacksPermissions(ApplyZqActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ApplyZqActivity.this,
                                PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;

                case CROP_PHOTO:
                    // Asks the system crop activity for a square 300 by 300 crop of imageUri,
                    // written back to the same Uri and returned as CROP_PHOTO.
                    Intent intent = new Intent("com.android.camera.action.CROP");

                    //设置Action属性
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    //设置宽高比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    //设置裁剪图片宽高
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
                case COMMONLY_FP://普通发票
                    // Updates the label and the invoiceType value that submitData sends.
                    lt_fp_type.setText("普通发票");
                    isFpType = 1;
                    break;
                case SINGLE_FP://增值税发票
                    lt_fp_type.setText("增值税专用发票");
                    isFpType = 2;
                    break;
            }
        }
    };
}
