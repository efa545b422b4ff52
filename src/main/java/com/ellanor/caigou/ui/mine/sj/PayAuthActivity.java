/*
 * Collects the details for payment verification, either a personal user's name, ID and
 * business-premises photo or a company's legal-person, bank-account and licence data, and sends
 * them as one map to presenter.userAuth. initData prefills the form through
 * presenter.reqPayAuthInfo. Photo uploads, bank branch lookups, ID and licence scans and the final
 * submit answer back through update, keyed by the string the model passes as arg. An image upload
 * runs in a fixed order: a click handler records the slot in upimgType, the handler starts the
 * camera or gallery, onActivityResult fills imageCache and starts uploadImageRunnable, and
 * update("uploadImage") stores the returned URL for that slot. userType (2 means a personal user),
 * authType (1 or 2) and companyInfoStatus decide which sections are shown, locked, checked and
 * sent.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.BandCardNameAdapter;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.PayAuthBean;
import com.ellanor.caigou.model.api.ScanCardBean;
import com.ellanor.caigou.model.api.ScanLicenseBean;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.ui.widget.dialog.BindPhoneDialog;
import com.ellanor.caigou.ui.widget.dialog.PayAuthErrDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;
import com.ellanor.caigou.util.StringMarkUtil;
import com.ellanor.caigou.util.UserInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 *引导认证流程
 */
public class PayAuthActivity extends BaseLangActivity<LoginPresenter> {

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply for it closes this screen
     * through ActivityUtil.exitResult before the image-request switch runs.
     */
    private final static int REQ_REGIST = 500;


    @BindView(R.id.user_info_img)
    RelativeLayout user_info_img;//身份证标题任务
    @BindView(R.id.dgzh)
    LinearLayout dgzh;//对公账号
    /***
     *身份认证
     */
    @BindView(R.id.tv_regist_name2_dispensable)
    TextView tv_regist_name2_dispensable;
    @BindView(R.id.et_user_name2_dispensable)
    EditText et_user_name2_dispensable;//姓名

    /**
     * Opens the province/city/area picker unless the user is already verified, in which case the
     * address cannot change.
     */
    @OnClick(R.id.tv_addr_jydz)
    public void clickArea() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        // The dialog is built on first use and kept in the dialog field, so later taps reopen the
        // same picker instead of building a new one.
        if (dialog == null) {
            dialog = new SelectAddressDialog(PayAuthActivity.this, false
                    , new SelectAddressInterface() {

                // Shows the combined area text in tv_addr_jydz; the names and codes sent on submit
                // come from setResult, not from this text.
                @Override
                public void setAreaString(String areaString) {
                    tv_addr_jydz.setText(areaString);
                }

                // Stores the six picked values that clickNext puts into the request map under the
                // manage* keys; if the picker is never used, company users keep the values loaded
                // by reqPayAuthInfo.
                @Override
                public void setResult(String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode) {
                    manageProvince = provinceName;
                    manageCity = cityName;
                    manageArea = areaName;
                    manageProvinceCode = provinceCode;
                    manageCityCode = cityCode;
                    manageAreaCode = areaCode;
                }
            });
        }
        dialog.showDialog();
    }


    @BindView(R.id.et_sfzhm2_dispensable)
    EditText et_sfzhm2_dispensable;//法人代表身份证号

    @BindView(R.id.iv_add_frsfz1)
    ImageView iv_add_frsfz1;//法人身份证正面
    @BindView(R.id.iv_add_frsfz2)
    ImageView iv_add_frsfz2;//法人身份证反面
    @BindView(R.id.iv_add_jycs)
    ImageView iv_add_jycs;//经营场所

    @BindView(R.id.iv_add_yyzz)
    ImageView iv_add_yyzz;//营业执照
    @BindView(R.id.iv_add_ddsz_shxytyhm)
    ImageView iv_add_ddsz_shxytyhm;//社会信用统一代码
    @BindView(R.id.iv_add_ddsz_swdj)
    ImageView iv_add_ddsz_swdj;//税务登记证
    @BindView(R.id.iv_add_ddsz_zzjgdm)
    ImageView iv_add_ddsz_zzjgdm;//组织机构代码

    @BindView(R.id.tv_addr_jydz)
    TextView tv_addr_jydz;//经营地址
    @BindView(R.id.et_compny_address)
    EditText et_compny_address;//详细地址


    /**
     * Switches from the ll_ddsz_info panel (authType 1) to the ll_szhy_info panel (authType 2) by
     * swapping the two tab backgrounds and text colours; a tap on the already active tab does
     * nothing because of the authType check.
     */
    @OnClick(R.id.lt_szhy_info_text)
    public void clickSzhyBth() {
        if (authType == 1) {
            lt_szhy_info_text.setBackgroundResource(R.drawable.bg_regist_bugzj_click);
            lt_ddsz_info_text.setBackgroundResource(R.drawable.bg_regist_bugzj_click2);
            lt_szhy_info_text.setTextColor(Color.parseColor("#ffffffff"));
            lt_ddsz_info_text.setTextColor(Color.parseColor("#1F48E5"));
            ll_szhy_info.setVisibility(View.VISIBLE);
            ll_ddsz_info.setVisibility(View.GONE);
            authType = 2;
        }
    }

    /**
     * Mirror of clickSzhyBth: when authType is 2 it shows ll_ddsz_info, hides ll_szhy_info and
     * sets authType to 1, which makes clickNext check and send the tax, organisation and licence
     * fields instead of the credit-code fields.
     */
    @OnClick(R.id.lt_ddsz_info_text)
    public void clickDdszBth() {
        if (authType == 2) {
            lt_szhy_info_text.setBackgroundResource(R.drawable.bg_regist_bugzj_click2);
            lt_ddsz_info_text.setBackgroundResource(R.drawable.bg_regist_bugzj_click);
            lt_szhy_info_text.setTextColor(Color.parseColor("#1F48E5"));
            lt_ddsz_info_text.setTextColor(Color.parseColor("#ffffffff"));
            ll_szhy_info.setVisibility(View.GONE);
            ll_ddsz_info.setVisibility(View.VISIBLE);
            authType = 1;
        }
    }

    //1为税务登记信息，2为社会信用代码信息
    private int authType = 2;
    //法人身份证正反面连接，地址
    private String legalName, legalIds, mobile,
            legalIdsFrontUrl, legalIdsBackUrl, unionBank, manageImgUrl;
    //统一
    private String uniCredit, uniCreditUrl;
    //税务
    private String taxRegister, taxRegisterUrl, businessLicense, businessLicenseUrl,
            organizationCode, organizationCodeUrl;
    //对公账号,支行名称,支行号码
    private String accountNo, bankName;
    @BindView(R.id.et_dgzh_dispensable)
    EditText et_dgzh_dispensable;//对公账号
    @BindView(R.id.et_zhmc_dispensable)
    EditText et_zhmc_dispensable;//支行名称
    @BindView(R.id.et_zhcode)
    EditText et_zhcode;//支行号码

    /**
     * Detail address read from et_compny_address in clickNext; the other manage* fields come from
     * the area picker or from the loaded PayAuthBean.
     */
    private String manageAdrDetail;
    private String manageProvinceCode;
    private String manageCityCode;
    private String manageAreaCode;
    private String manageProvince;
    private String manageCity;
    private String manageArea;

    private String nowBandName;//存BranchBankName
    private String nowBandCode;//存BranchBankCode

    @BindView(R.id.et_fr_mobile)
    EditText et_fr_mobile;


    @BindView(R.id.et_yyzzhm)
    EditText et_yyzzhm;//营业执照编号
    @BindView(R.id.et_ddsz_shxytyhm)
    EditText et_ddsz_shxytyhm;//社会信用统一代码
    @BindView(R.id.et_ddsz_swdj)
    EditText et_ddsz_swdj;//纳税登记 税务登记证号码
    @BindView(R.id.et_ddsz_zzjgdm)
    EditText et_ddsz_zzjgdm;//组织机构代码


    @BindView(R.id.et_compny_name)
    EditText et_compny_name;//企业名称
    @BindView(R.id.ll_company_name)
    LinearLayout ll_company_name;
    @BindView(R.id.ll_company_address)
    LinearLayout ll_company_address;
    @BindView(R.id.ll_szhy_info)
    LinearLayout ll_szhy_info;
    @BindView(R.id.ll_ddsz_info)
    LinearLayout ll_ddsz_info;
    @BindView(R.id.ll_yyzz_info)
    RelativeLayout ll_yyzz_info;
    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @BindView(R.id.lt_szhy_info_text)
    TextView lt_szhy_info_text;
    @BindView(R.id.lt_ddsz_info_text)
    TextView lt_ddsz_info_text;

    @BindView(R.id.ll_dgzh_dispensable)
    LinearLayout ll_dgzh_dispensable;
    @BindView(R.id.qy_line)
    View qy_line;
    @BindView(R.id.user_line)
    View user_line;
    private BindPhoneDialog myDialog;

    /**
     * Area picker, created lazily in clickArea and reused afterwards.
     */
    private SelectAddressDialog dialog;


    /**
     * Counters for the two branch-field TextWatchers: each swallows the first text change after
     * setup by moving from 0 to 2, so the value filled in by reqPayAuthInfo does not start a
     * branch lookup; every later change runs normally.
     */
    private int isInit = 0;
    private int isInitCode = 0;
    private int chooseType = 0;//0 未选择，1，选择 银行名称  2 银行代码；

    @BindView(R.id.btn_next)
    Button btn_next;//下一步

    private String companyName;
    private String companyAddress;
    /**
     * Read from preferences under "user_type" in initData; 2 selects the personal-user layout,
     * validation and request keys, any other value the company ones.
     */
    private int userType = 0;

    InputFilter typeFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int arg1, int arg2,
                                   Spanned arg3, int arg4, int arg5) {
            // Because the whole chunk must match, pasting "Li Wei" is dropped entirely (the space
            // fails), while "LiWei" is kept.
            String speChat = "[a-zA-Z|\u4e00-\u9fa5|0-9]+";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            // Returning "" drops the inserted text and returning null keeps it unchanged, per the
            // InputFilter contract; a deletion has an empty source, so "" leaves the deletion as
            // it was.
            if (!matcher.matches()) {
                return "";
            }
            return null;

        }
    };
    private String parentBankName;//所属父级银行

    @Override
    public void initView() {
        initTitleBar(true, "支付认证");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_auth;
    }

    /**
     * Receives results from the camera, the gallery and the crop screen; each successful case
     * resolves the image into imageCache and, if that worked, shows the wait dialog and runs
     * uploadImageRunnable on the shared executor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // This check is separate from the switch below, so a REQ_REGIST result also falls through
        // the switch, where no case matches it.
        if (resultCode == RESULT_OK && requestCode == REQ_REGIST) {
            ActivityUtil.getInstance().exitResult(this, null, -1);

        }

        // data is not used for the camera case because startCemara passed imageUri as
        // EXTRA_OUTPUT, so the photo is already in that file.
        switch (requestCode) {
            case REQUESTCODE_TAKE:
                if (resultCode == RESULT_OK) {
                    try {
                        // If resolving the file throws, imageCache keeps its last value;
                        // uploadImageRunnable sets it back to null after each upload, so normally
                        // nothing is uploaded.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:
                if (resultCode == RESULT_OK) {
                    try {
                        // The gallery returns a content Uri; it is turned into a file path, then
                        // back into a Uri stored in imageUri, so later steps such as cropping can
                        // work on the same file.
                        Uri resultUri = ImageUtil.getUri(data, this.getContentResolver());
                        if (resultUri != null) {
                            // Any failure here, such as a null path from this lookup, is caught
                            // below and only printed, so the picked image is silently skipped.
                            String path = CGUtil.getFilePathFromContentUri(resultUri, this.getContentResolver());
                            imageUri = FileUtil.file2Uri(this, new File(path));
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
                        // The crop screen wrote its output to imageUri (set as EXTRA_OUTPUT in the
                        // handler), so the cropped image is read back from there.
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

            default:
                break;
        }
        // The base class gets every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private SelectPicPopupWindow menuWindow;

    /**
     * Opens the gallery for any image type; the answer comes back in onActivityResult under
     * REQUESTCODE_PICK.
     */
    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    /**
     * Launches the camera with a fixed cache file as output, so every new photo overwrites the
     * previous one in that file.
     */
    private void startCemara() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // imageUri must be set before launching, because the REQUESTCODE_TAKE branch of
        // onActivityResult reads the photo from this Uri.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentCamera, REQUESTCODE_TAKE);
    }

    //拍照
    private final int REQUESTCODE_TAKE = 100;
    //从相册选择
    private final int REQUESTCODE_PICK = 101;
    //相机裁剪
    private final int CROP_PHOTO = 103;
    //临时拍照图片存储地址
    private Uri imageUri;
    /**
     * 值为true表示图片正在上传
     */
    private boolean isUpImg;
    /**
     * File waiting to be uploaded; set in onActivityResult and cleared by uploadImageRunnable
     * after the upload call.
     */
    private File imageCache;

    /**
     * Which image slot the next upload fills, set by each image click handler: 1 business licence,
     * 2 credit code, 3 tax registration, 4 organisation code, 5 ID front, 6 ID back, 7 business
     * premises; update("uploadImage") reads it.
     */
    private int upimgType;
    /**
     * From the launching intent; after a successful userAuth, true returns to the caller through
     * exitResult and false jumps to MainActivity.
     */
    private boolean activityBack = false;


    /**
     * Permission request codes, used only in onRequestPermissionsResult; TAKE_PHOTO_PERMISSIONS
     * has the same value as REQUESTCODE_TAKE, which is harmless because permission results and
     * activity results arrive through different callbacks.
     */
    private static final int TAKE_PHOTO_PERMISSIONS = 100;
    // 外部存储器读写权限
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSIONS = 200;
    /**
     * Lookup map shared by both branch popups: initBandData fills it name to code, initCodeData
     * code to name, and each clears it first, so its direction matches whichever popup was built
     * last.
     */
    private Map<String, String> cradMap = new HashMap<>();
    private List<String> bandList = new ArrayList<>();
    private List<String> codeList = new ArrayList<>();
    /**
     * Last branch list returned for reqBankCardName; both popups build their rows from it.
     */
    private List<BankCardBean> bankCardBean;
    private BandCardNameAdapter adapter;
    private List<String> bandCardList = new ArrayList<>();
    private PopupWindow mPopWindow;
    private PopupWindow codePopWindow;

    /**
     * Reads the launch extras and the user type, adjusts the layout, wires the branch-field
     * watchers and then asks the presenter for the saved verification data, whose reply arrives in
     * update as "reqPayAuthInfo".
     */
    @Override
    public void initData() {
        authType = 2;
        Intent intent = getIntent();
        if (intent != null) {
            // companyInfoStatus defaults to 0 when the extra is missing, which keeps all company
            // fields editable.
            companyInfoStatus = intent.getIntExtra("companyInfoStatus", 0);
            activityBack = intent.getBooleanExtra("activityBack", false);
            // Writes activityBack=true back into this intent, so any later read of the same intent
            // sees true whatever the caller passed.
            intent.putExtra("activityBack", true);
        }
        CGApp.getInstance().getSpUtil();
        // PreferencesUtil.getInt returns the stored user type; only the value 2 switches to the
        // personal layout below.
        userType = PreferencesUtil.getInt(PayAuthActivity.this, "user_type");
        // Verified users get a read-only view: without the next button clickNext cannot be
        // reached, and the click handlers also return early on the same check.
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            btn_next.setVisibility(View.GONE);
        }
        // ll_mobile is hidden twice here; the second call has no further effect.
        if (userType == 2) {//个人用户，隐藏企业信息
            ll_yyzz_info.setVisibility(View.GONE);
            ll_szhy_info.setVisibility(View.GONE);
            ll_mobile.setVisibility(View.GONE);
            ll_company_name.setVisibility(View.GONE);
            et_compny_name.setVisibility(View.GONE);
            user_info_img.setVisibility(View.GONE);
            dgzh.setVisibility(View.GONE);
            ll_mobile.setVisibility(View.GONE);
            user_line.setVisibility(View.GONE);
            qy_line.setVisibility(View.GONE);
            tv_regist_name2_dispensable.setText("姓名");
        }

        // Watches the branch-name field: each edit marks the name popup as the one to show, closes
        // any open popup and, after the first swallowed change, asks the server for matching
        // branches.
        et_zhmc_dispensable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Set before the isInit check so the reqBankCardName reply knows to open the name
                // popup rather than the code popup.
                chooseType = 1;
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
                // First change after setup, normally the setText from reqPayAuthInfo, is consumed
                // here without a lookup.
                if (isInit < 2) {
                    isInit = 2;
                    return;
                }
                String text = et_zhmc_dispensable.getText().toString().trim();
                // When a popup row is tapped, nowBandName is set before the text, so the setText
                // that follows matches here and does not start a new lookup for the chosen branch.
                if (!BaseLangUtil.isEmpty(nowBandName) && nowBandName.equals(text)) {
                    return;
                }
                if (!BaseLangUtil.isEmpty(et_zhmc_dispensable.getText().toString())) {
                    // Name searches pass an empty first argument; the code field below passes "1"
                    // with the same method.
                    presenter.reqBankCardName("" , text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same flow as the name watcher, for the branch-code field, driving showCodePopupWindow
        // through chooseType 2 and the isInitCode counter.
        et_zhcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A row tap in either popup sets both fields, so this watcher runs last and leaves
                // chooseType at 2; both lookups are then skipped because the texts equal
                // nowBandName and nowBandCode.
                chooseType = 2;
                if (codePopWindow != null) {
                    codePopWindow.dismiss();
                }
                if (isInitCode < 2) {
                    isInitCode = 2;
                    return;
                }
                String text = et_zhcode.getText().toString().trim();
                if (!BaseLangUtil.isEmpty(nowBandCode) && nowBandCode.equals(text)) {
                    return;
                }
                if (!BaseLangUtil.isEmpty(et_zhcode.getText().toString())) {
                    // The reply is handled in update under "reqBankCardName", the same as for name
                    // searches.
                    presenter.reqBankCardName("1" , text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LoginPresenter loginPresenter = presenter;
        // Called after both watchers are attached, so the prefilled branch name and code pass
        // through the isInit guards instead of starting lookups.
        loginPresenter.reqPayAuthInfo();
        // Only the name field gets typeFilter; other fields accept any input.
        et_user_name2_dispensable.setFilters(new InputFilter[]{typeFilter});
    }

    /**
     * Shows the branch-name suggestions from bankCardBean in a list above the name field; tapping
     * a row fills both the name and the code fields from cradMap and closes the popup.
     */
    private void showPopupWindow() {
        initBandData();
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_choose_zhmc, null);
        contentView.measure(0, 0);
        // 获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        et_zhmc_dispensable.getLocationOnScreen(location);
        // The adapter is stored in the field and rebuilt each time, so it always lists the current
        // bandList.
        adapter = new BandCardNameAdapter(bandList, new BandCardNameAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The code comes from cradMap keyed by name; if two branches share a name, the
                // later entry's code wins for both rows, since initBandData overwrites the map
                // entry.
                nowBandName = bandList.get(position);
                nowBandCode = cradMap.get(bandList.get(position));
                et_zhmc_dispensable.setText(bandList.get(position));
                et_zhcode.setText(nowBandCode);
                mPopWindow.dismiss();
            }
        });
        RecyclerView rv_zhmc = contentView.findViewById(R.id.rv_zhmc);
        rv_zhmc.setLayoutManager(new LinearLayoutManager(this));
        rv_zhmc.setAdapter(adapter);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(et_zhmc_dispensable.getWidth());
        // Fixed height of 400 px, used in the y position below.
        mPopWindow.setHeight(400);
        mPopWindow.setOnDismissListener(mDismissListener);

        mPopWindow.setOutsideTouchable(true);

        // Placed directly above the field: for a field whose top is at y=900 on screen, the popup
        // spans y=500 to 900 at the field's left x, so it does not cover the field or the keyboard
        // under it.
        mPopWindow.showAtLocation(et_zhmc_dispensable, Gravity.NO_GRAVITY, location[0], location[1] - mPopWindow.getHeight());

    }

    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            //popwindow消失的监听方法
        }
    };

    /**
     * Rebuilds the row list and the name-to-code map from bankCardBean; it must run before
     * showPopupWindow uses the map, which is why that method calls it first.
     */
    public void initBandData() {
        bandList.clear();
        cradMap.clear();
        for (BankCardBean mBankCardBean : bankCardBean) {
            bandList.add(mBankCardBean.getBranchBankName());
            cradMap.put(mBankCardBean.getBranchBankName(), mBankCardBean.getBranchBankCode());
        }
    }

    /**
     * 自动扫描姓名和身份证
     */
    public void autoScanCard() {
        // Runs only after an ID front image URL exists; the reply is handled in update under
        // "reqAutoScanCard".
        if (BaseLangUtil.isEmpty(legalIdsFrontUrl)) {
            return;
        }
        presenter.reqAutoScanCard(legalIdsFrontUrl);
    }

    /**
     * 自动扫描社会信用代码
     */
    public void autoScanLicense() {
        // Starts the licence scan for the credit-code image once its URL is stored; the reply
        // arrives in update under "reqAutoScanLicense".
        if (BaseLangUtil.isEmpty(uniCreditUrl)) {
            return;
        }
        presenter.reqAutoScanLicense(uniCreditUrl);
    }

    /**
     * Same as showPopupWindow but lists branch codes above the code field and fills the name from
     * cradMap keyed by code.
     */
    private void showCodePopupWindow() {
        initCodeData();
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_choose_zhmc, null);
        contentView.measure(0, 0);
        // 获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        et_zhcode.getLocationOnScreen(location);
        BandCardNameAdapter bandCodeAdapter = new BandCardNameAdapter(codeList, new BandCardNameAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // initCodeData ran just before this popup was built, so cradMap maps code to name
                // here; with two branches on one code, both rows get the later name.
                nowBandName = cradMap.get(codeList.get(position));
                nowBandCode = codeList.get(position);
                et_zhmc_dispensable.setText(nowBandName);
                et_zhcode.setText(nowBandCode);
                codePopWindow.dismiss();
            }
        });
        RecyclerView rv_zhmc = contentView.findViewById(R.id.rv_zhmc);
        rv_zhmc.setLayoutManager(new LinearLayoutManager(this));
        rv_zhmc.setAdapter(bandCodeAdapter);
        codePopWindow = new PopupWindow(contentView);
        codePopWindow.setWidth(et_zhcode.getWidth());
        codePopWindow.setHeight(400);
        codePopWindow.setOnDismissListener(mDismissListener);

        codePopWindow.setOutsideTouchable(true);

        codePopWindow.showAtLocation(et_zhcode, Gravity.NO_GRAVITY, location[0], location[1] - codePopWindow.getHeight());
    }

    /**
     * Code-keyed counterpart of initBandData, rebuilding codeList and reversing cradMap to code to
     * name.
     */
    public void initCodeData() {
        codeList.clear();
        cradMap.clear();
        for (BankCardBean mBankCardBean : bankCardBean) {
            codeList.add(mBankCardBean.getBranchBankCode());
            cradMap.put(mBankCardBean.getBranchBankCode(), mBankCardBean.getBranchBankName());
        }
    }


    /**
     * Observer callback from the presenter's model; arg names the finished request, and each
     * branch below reads that request's result from presenter.model.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Upload replies may arrive off the main thread, so the URL is applied and the image view
        // loaded inside runOnUiThread.
        if ("uploadImage".equals(arg)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // An empty URL leaves the slot unchanged, keeping any earlier image and URL
                    // for that slot.
                    String uri = presenter.model.getUpImgUrl();
                    if (!BaseLangUtil.isEmpty(uri)) {
                        // Slots 2 and 5 also start a scan after storing the URL, so the credit
                        // code or ID number can be filled in automatically.
                        if (upimgType == 1) {
                            businessLicenseUrl = uri;
                            ImageLoadUtils.doLoadImageUrl(iv_add_yyzz, uri);
                        } else if (upimgType == 2) {
                            uniCreditUrl = uri;
                            autoScanLicense();
                            ImageLoadUtils.doLoadImageUrl(iv_add_ddsz_shxytyhm, uri);
                        } else if (upimgType == 3) {
                            taxRegisterUrl = uri;
                            ImageLoadUtils.doLoadImageUrl(iv_add_ddsz_swdj, uri);
                        } else if (upimgType == 4) {
                            organizationCodeUrl = uri;
                            ImageLoadUtils.doLoadImageUrl(iv_add_ddsz_zzjgdm, uri);
                        } else if (upimgType == 5) {
                            legalIdsFrontUrl = uri;
                            //自动扫描身份证
                            autoScanCard();
                            ImageLoadUtils.doLoadImageUrl(iv_add_frsfz1, uri);

                        } else if (upimgType == 6) {
                            legalIdsBackUrl = uri;
                            ImageLoadUtils.doLoadImageUrl(iv_add_frsfz2, uri);
                        } else if (upimgType == 7) {
                            manageImgUrl = uri;
                            ImageLoadUtils.doLoadImageUrl(iv_add_jycs, uri);
                        }
                    }
                }
            });

            // Runs right after posting the UI work, not inside it, so a new image click is
            // accepted as soon as this reply arrives.
            isUpImg = false;
        }

        if ("bindPhone".equals(arg)) {

            myDialog.dismiss();
        }
        // 用户认证成功
        else if ("userAuth".equals(arg)) {

            // Leaving happens before reqUserDetail is sent, so the reply to that request is not
            // handled by this screen's update code.
            if (activityBack) {
                ActivityUtil.getInstance().exitResult(this, null, -1);
            } else {
                ActivityUtil.getInstance().exitToActivity(this, MainActivity.class);
            }
            presenter.reqUserDetail();
        } else if ("reqBankCardName".equals(arg)) {
            // A popup is opened only when the list has entries and one of the fields was edited;
            // chooseType 0 shows nothing.
            bankCardBean = presenter.model.getBankCard();
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
            if (codePopWindow != null) {
                codePopWindow.dismiss();
            }
            // An empty reply only closes any open popup.
            if (bankCardBean.size() > 0) {
                if (chooseType == 1) {
                    showPopupWindow();
                } else if (chooseType == 2) {
                    showCodePopupWindow();
                }
            }
        } else if ("reqBankCode".equals(arg)) {

        } else if ("reqPayAuthInfo".equals(arg)) {
            // A null bean means nothing was saved, so the form stays empty and no error dialog is
            // shown.
            PayAuthBean payAuthBean = presenter.model.getPayAuthBean();
            if (payAuthBean == null) {
                return;
            }
            legalIdsFrontUrl = payAuthBean.getLegalIdsFrontUrl();
            legalIdsBackUrl = payAuthBean.getLegalIdsBackUrl();
            //已实名认证的，账户和手机号做星号表
            manageImgUrl = payAuthBean.getManageImgUrl();

            companyName = payAuthBean.getCompanyName();
            companyAddress = payAuthBean.getCompanyAddress();

            //法人信息
            mobile = payAuthBean.getLegalPhone();
            if (!BaseLangUtil.isEmpty(payAuthBean.getManageAdrDetail())) {
                et_compny_address.setText(payAuthBean.getManageAdrDetail());
            }
            // The area text is shown only when province, city and area are all present; a partial
            // address leaves tv_addr_jydz as it was.
            if (!BaseLangUtil.isEmpty(payAuthBean.getManageProvince())
                    && !BaseLangUtil.isEmpty(payAuthBean.getManageCity())
                    && !BaseLangUtil.isEmpty(payAuthBean.getManageArea()))
                tv_addr_jydz.setText(payAuthBean.getManageProvince() + payAuthBean.getManageCity()
                        + payAuthBean.getManageArea());
            if (!BaseLangUtil.isEmpty(payAuthBean.getLegalIdsFrontUrl()))
                ImageLoadUtils.doLoadImageUrl(iv_add_frsfz1, payAuthBean.getLegalIdsFrontUrl());
            if (!BaseLangUtil.isEmpty(payAuthBean.getManageImgUrl()))
                ImageLoadUtils.doLoadImageUrl(iv_add_jycs, payAuthBean.getManageImgUrl());
            if (!BaseLangUtil.isEmpty(payAuthBean.getLegalIdsBackUrl()))
                ImageLoadUtils.doLoadImageUrl(iv_add_frsfz2, payAuthBean.getLegalIdsBackUrl());


            // Stored so that a company user who changes nothing still has the saved branch code;
            // clickNext reads et_zhcode again before sending.
            unionBank = payAuthBean.getUnionBank();
            // Personal users get their own name and ID card number; company users get the legal
            // person's fields in the else branch.
            if (userType == 2) {
                et_user_name2_dispensable.setText(payAuthBean.getName());
                et_sfzhm2_dispensable.setText(payAuthBean.getIdentityCardNo());
                // Verified personal users see only the masked ID; the next button was hidden in
                // initData, so the masked text is never submitted.
                if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
                    et_sfzhm2_dispensable.setText(StringMarkUtil.markIdCard(payAuthBean.getIdentityCardNo()));
                    //姓名认证禁止输入
                    et_user_name2_dispensable.setCursorVisible(false);
                    // Turning off cursor and both focus modes leaves the text visible but not
                    // editable; the same three calls lock every field below.
                    et_user_name2_dispensable.setFocusable(false);
                    et_user_name2_dispensable.setFocusableInTouchMode(false);
                    //身份证
                    et_sfzhm2_dispensable.setCursorVisible(false);
                    et_sfzhm2_dispensable.setFocusable(false);
                    et_sfzhm2_dispensable.setFocusableInTouchMode(false);
                    //地址
                    tv_addr_jydz.setCursorVisible(false);
                    tv_addr_jydz.setFocusable(false);
                    tv_addr_jydz.setFocusableInTouchMode(false);
                    et_compny_address.setCursorVisible(false);
                    et_compny_address.setFocusable(false);
                    et_compny_address.setFocusableInTouchMode(false);
                    //图片
                    iv_add_jycs.setFocusable(false);
                    iv_add_jycs.setFocusableInTouchMode(false);
                }

            } else {
                // Company users get the legal person's name and ID, then the licence images and
                // numbers.
                et_user_name2_dispensable.setText(payAuthBean.getLegalName());
                et_sfzhm2_dispensable.setText(payAuthBean.getLegalIds());
                if (!BaseLangUtil.isEmpty(payAuthBean.getBusinessLicenseUrl())) {// //营业执照连接，统一社会信用号码
                    // The saved business licence link fills both the credit-code and the licence
                    // image views, and it also seeds uniCreditUrl below, so the authType 2 photo
                    // check in clickNext passes without a new upload.
                    ImageLoadUtils.doLoadImageUrl(iv_add_ddsz_shxytyhm, payAuthBean.getBusinessLicenseUrl());
                    ImageLoadUtils.doLoadImageUrl(iv_add_yyzz, payAuthBean.getBusinessLicenseUrl());
                }
                //       税务登记证连接，组织机构营业执照，企业类型，组织机构代码
                if (!BaseLangUtil.isEmpty(payAuthBean.getTaxRegisterUrl())) {
                    ImageLoadUtils.doLoadImageUrl(iv_add_ddsz_swdj, payAuthBean.getTaxRegisterUrl());
                }
                if (!BaseLangUtil.isEmpty(payAuthBean.getOrganizationCodeUrl())) {
                    ImageLoadUtils.doLoadImageUrl(iv_add_ddsz_zzjgdm, payAuthBean.getOrganizationCodeUrl());
                }
                businessLicenseUrl = payAuthBean.getBusinessLicenseUrl();
                organizationCodeUrl = payAuthBean.getOrganizationCodeUrl();
                taxRegisterUrl = payAuthBean.getTaxRegisterUrl();
                uniCreditUrl = payAuthBean.getBusinessLicenseUrl();




                et_compny_name.setText(companyName);//公司名称公司地址公司照片，法人手机号 名称（自动获取） 营业执照编号
                et_compny_address.setText(companyAddress);
                et_fr_mobile.setText(mobile);
                et_ddsz_shxytyhm.setText(payAuthBean.getUniCredit());
                et_ddsz_swdj.setText(payAuthBean.getTaxRegister());
                et_yyzzhm.setText(payAuthBean.getBusinessLicense());
                et_ddsz_zzjgdm.setText(payAuthBean.getOrganizationCode());
                et_dgzh_dispensable.setText(payAuthBean.getAccountNo());
                // These setText calls are the first changes seen by the branch watchers and are
                // swallowed by the isInit and isInitCode guards.
                et_zhmc_dispensable.setText(payAuthBean.getBankName());
                et_zhcode.setText(payAuthBean.getUnionBank());


                // Restoring the area codes and names means a resubmission without reopening the
                // area picker still sends the saved address.
                manageProvinceCode = payAuthBean.getManageProvinceCode();
                manageProvince = payAuthBean.getManageProvince();
                manageCityCode = payAuthBean.getManageCityCode();

                manageCity = payAuthBean.getManageCity();
                manageAreaCode = payAuthBean.getManageAreaCode();
                manageArea = payAuthBean.getManageArea();
                // companyInfoStatus 1 locks the company fields and masks the ID and mobile. Those
                // fields then hold the masked text, so clickNext uses the stored values instead.
                if (companyInfoStatus == 1) {
                    // legalIds keeps the unmasked ID here, and mobile already holds the unmasked
                    // phone from getLegalPhone.
                    legalIds = payAuthBean.getLegalIds();
                    //公司 身份证
                    et_sfzhm2_dispensable.setText(StringMarkUtil.markIdCard(payAuthBean.getLegalIds()));
                    //手机号
                    et_fr_mobile.setText(StringMarkUtil.markMobile(mobile));
                    et_compny_name.setCursorVisible(false);
                    et_compny_name.setFocusable(false);
                    et_compny_name.setFocusableInTouchMode(false);

                    et_compny_address.setCursorVisible(false);
                    et_compny_address.setFocusable(false);
                    et_compny_address.setFocusableInTouchMode(false);

                    et_fr_mobile.setCursorVisible(false);
                    et_fr_mobile.setFocusable(false);
                    et_fr_mobile.setFocusableInTouchMode(false);





                    et_user_name2_dispensable.setCursorVisible(false);
                    et_user_name2_dispensable.setFocusable(false);
                    et_user_name2_dispensable.setFocusableInTouchMode(false);
                    //法人
                    et_sfzhm2_dispensable.setCursorVisible(false);
                    et_sfzhm2_dispensable.setFocusable(false);
                    et_sfzhm2_dispensable.setFocusableInTouchMode(false);
                    //对公信息
                    et_zhmc_dispensable.setCursorVisible(false);
                    et_zhmc_dispensable.setFocusable(false);
                    et_zhmc_dispensable.setFocusableInTouchMode(false);
                    //对公账号不能修改
                    et_dgzh_dispensable.setCursorVisible(false);
                    et_dgzh_dispensable.setFocusable(false);
                    et_dgzh_dispensable.setFocusableInTouchMode(false);

                    et_ddsz_zzjgdm.setCursorVisible(false);
                    et_ddsz_zzjgdm.setFocusable(false);
                    et_ddsz_zzjgdm.setFocusableInTouchMode(false);

                    et_yyzzhm.setCursorVisible(false);
                    et_yyzzhm.setFocusable(false);
                    et_yyzzhm.setFocusableInTouchMode(false);

                    et_ddsz_swdj.setCursorVisible(false);
                    et_ddsz_swdj.setFocusable(false);
                    et_ddsz_swdj.setFocusableInTouchMode(false);

                    et_ddsz_shxytyhm.setCursorVisible(false);
                    et_ddsz_shxytyhm.setFocusable(false);
                    et_ddsz_shxytyhm.setFocusableInTouchMode(false);

                    et_zhcode.setCursorVisible(false);
                    et_zhcode.setFocusable(false);
                    et_zhcode.setFocusableInTouchMode(false);
                }
            }
            // Shows the server's rejection reason to users who are not yet verified; verified
            // users and an empty reason skip the dialog.
            if (!UserInfoUtils.getUserAuthState(PayAuthActivity.this) && !BaseLangUtil.isEmpty(payAuthBean.getFailReason())) {
                // The dialog is built once with the first reason and reused, so a later reply with
                // a different reason shows the same dialog again.
                if (authErrDialog == null) {
                    authErrDialog = new PayAuthErrDialog(this, payAuthBean.getFailReason());
                }
                authErrDialog.show();
                //获取屏幕宽高
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // Called after show() so the size applies to the visible window: on a 1080-px-wide
                // screen the dialog is 1080*8/10 = 864 px wide and keeps its own height.
                authErrDialog.getWindow().setLayout(outMetrics.widthPixels * 8 / 10,
                        authErrDialog.getWindow().getAttributes().height);
            }
        } else if ("reqAutoScanCard".equals(arg)) {
            ScanCardBean scanCardBean = presenter.model.getScanCardBean();
            if (scanCardBean == null) {
                return;
            }
            // Only the ID number is filled, and only if the field is still empty and the scan
            // found one, so a typed value is never overwritten.
            if (BaseLangUtil.isEmpty(et_sfzhm2_dispensable.getText().toString()) && !BaseLangUtil.isEmpty(scanCardBean.getIdnumber())) {
                et_sfzhm2_dispensable.setText(scanCardBean.getIdnumber());
            }
        } else if ("reqAutoScanLicense".equals(arg)) {
            ScanLicenseBean scanLicenseBean = presenter.model.getScanLicenseBean();
            if (scanLicenseBean == null) {
                return;
            }
            //判断为自动填充  且不为空
            if (BaseLangUtil.isEmpty(et_ddsz_shxytyhm.getText().toString()) && !BaseLangUtil.isEmpty(scanLicenseBean.getRegisterNumber())) {
                // Same rule for the licence scan: an empty credit-code field takes the scanned
                // registration number, a filled one keeps the user's text.
                et_ddsz_shxytyhm.setText(scanLicenseBean.getRegisterNumber());
            }
        }
    }

    /**
     * Reads the form, stops at the first missing required value with a toast, and otherwise sends
     * all values as one map through presenter.userAuth, whose success comes back in update as
     * "userAuth".
     */
    @OnClick(R.id.btn_next)
    public void clickNext() {

        // A second tap within the interval set by ButtonUtil only shows a hint, so a double tap
        // cannot send two requests.
        if (ButtonUtil.isFastDoubleClick4(R.id.btn_next)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        //必填项
        legalName = et_user_name2_dispensable.getText().toString().trim();
        // Personal users and unlocked company forms take the ID from the field; locked company
        // forms keep the unmasked legalIds stored by reqPayAuthInfo.
        if (companyInfoStatus != 1 || userType == 2) {
            legalIds = et_sfzhm2_dispensable.getText().toString().trim();
        }
        // Both user types read this field, so it is checked for everyone, although it sits in the
        // company address row.
        manageAdrDetail = et_compny_address.getText().toString().trim();
        // Only company users must upload both ID images; personal users skip this check and go on
        // to name, address, ID number and premises photo.
        if ((BaseLangUtil.isEmpty(legalIdsFrontUrl) || BaseLangUtil.isEmpty(legalIdsBackUrl)) && userType != 2) {
            ToastUtil.show(this, "请上传身份证图片！");
            return;
        }
        if (BaseLangUtil.isEmpty(legalName)) {
            ToastUtil.show(this, "请输入姓名！");
            return;
        }

        if (BaseLangUtil.isEmpty(manageAdrDetail)) {
            ToastUtil.show(this, "请输入详细地址");
            return;
        }

        if (BaseLangUtil.isEmpty(legalIds)) {
            ToastUtil.show(this, "请输入身份证号！");
            return;
        }


        if (BaseLangUtil.isEmpty(manageImgUrl)) {
            ToastUtil.show(this, "请上传经营场所图片！");
            return;
        }
        // Company-only checks run in order: company name, address, mobile, account, branch name,
        // branch code, then the documents for the chosen authType.
        if (userType != 2) {
            //企业
            companyName = et_compny_name.getText().toString().trim();
            if (BaseLangUtil.isEmpty(companyName)) {
                ToastUtil.show(this, "请输入企业名称");
                return;
            }

            // Read from the same et_compny_address field as manageAdrDetail, so both keys carry
            // the same text and this check only fails along with the earlier one.
            companyAddress = et_compny_address.getText().toString().trim();
            if (BaseLangUtil.isEmpty(companyAddress)) {
                ToastUtil.show(this, "请输入企业地址");
                return;
            }

            // When companyInfoStatus is 1 the field holds the masked number, so the unmasked
            // mobile from reqPayAuthInfo is kept.
            if (companyInfoStatus != 1) {
                mobile = et_fr_mobile.getText().toString().trim();
            }
            if (BaseLangUtil.isEmpty(mobile)) {
                ToastUtil.show(this, "请输入法人手机号");
                return;
            }
            accountNo = et_dgzh_dispensable.getText().toString().trim();
            bankName = et_zhmc_dispensable.getText().toString().trim();
            businessLicense = et_yyzzhm.getText().toString().trim();
            uniCredit = et_ddsz_shxytyhm.getText().toString().trim();
            unionBank = et_zhcode.getText().toString().trim();

            taxRegister = et_ddsz_swdj.getText().toString().trim();
            organizationCode = et_ddsz_zzjgdm.getText().toString().trim();
            // All company text values are read before any of them is checked, so the stored fields
            // are updated even when validation stops early.
            if (BaseLangUtil.isEmpty(accountNo)) {
                ToastUtil.show(this, "请输入对公账户！");
                return;
            }

            if (BaseLangUtil.isEmpty(bankName)) {
                ToastUtil.show(this, "请输入支行名称！");
                return;
            }

            if (BaseLangUtil.isEmpty(unionBank)) {
                ToastUtil.show(this, "请输入支行号码！");
                return;
            }
            // authType 2 needs only the credit-code photo and number; the licence number read
            // above is then neither checked nor sent.
            if (authType == 2) {
                if (BaseLangUtil.isEmpty(uniCreditUrl)) {
                    ToastUtil.show(this, "请上传社会信用统一号码照片！");
                    return;
                }
                if (BaseLangUtil.isEmpty(uniCredit)) {
                    ToastUtil.show(this, "请输入社会信用统一号码！");
                    return;
                }
            }
            // authType 1 needs the licence number, the tax, organisation and licence photos, and
            // the tax and organisation numbers, checked in that order.
            if (authType == 1) {

                if (BaseLangUtil.isEmpty(businessLicense)) {
                    ToastUtil.show(this, "请输入营业执照号码！");
                    return;
                }

                if (BaseLangUtil.isEmpty(taxRegisterUrl)) {
                    ToastUtil.show(this, "请上传税务登记证图片！");
                    return;
                }
                if (BaseLangUtil.isEmpty(organizationCodeUrl)) {
                    ToastUtil.show(this, "请上传组织机构代码图片！");
                    return;
                }
                if (BaseLangUtil.isEmpty(businessLicenseUrl)) {
                    ToastUtil.show(this, "请上传营业执照图片！");
                    return;
                }

                if (BaseLangUtil.isEmpty(taxRegister)) {
                    ToastUtil.show(this, "请输入税务登记证号！");
                    return;
                }
                if (BaseLangUtil.isEmpty(organizationCode)) {
                    ToastUtil.show(this, "请输入组织机构代码！");
                    return;
                }
            }
        }
        // Keys shared by both user types; values may be null, for example area codes when the
        // picker was never used and nothing was loaded.
        Map<String, Object> registerParam = new HashMap<>();
        registerParam.put("legalIdsFrontUrl", legalIdsFrontUrl);// 法人身份正面连接
        registerParam.put("legalIdsBackUrl", legalIdsBackUrl);//法人身份反面连接
        registerParam.put("authType", authType);//1为税务登记信息，2为社会信用代码信息

        registerParam.put("manageImgUrl", manageImgUrl);//经营场所图片
        registerParam.put("manageProvinceCode", manageProvinceCode);//地址转码省编码
        registerParam.put("manageProvince", manageProvince);//地址的省
        registerParam.put("manageCityCode", manageCityCode);
        registerParam.put("manageCity", manageCity);
        registerParam.put("manageAreaCode", manageAreaCode);//区域编码
        registerParam.put("manageArea", manageArea);//区域
        registerParam.put("manageAdrDetail", manageAdrDetail);//详细地址
        // Company users send the legal-person, company, document and bank keys; the document keys
        // depend on authType as checked above.
        if (userType != 2) {
            registerParam.put("legalName", legalName);
            registerParam.put("legalIds", legalIds);//法人身份证号
            registerParam.put("authType", authType);//1为税务登记信息，2为社会信用代码信息
            registerParam.put("legalPhone", mobile);//法人手机号码
            registerParam.put("companyAddress", companyAddress);//公司地址
            registerParam.put("companyName", companyName);//公司名称


            if (authType == 1) {
                registerParam.put("organizationCode", organizationCode);//组织机构代码
                registerParam.put("taxRegister", taxRegister);
                registerParam.put("businessLicense", businessLicense);
                registerParam.put("businessLicenseUrl", businessLicenseUrl);//营业执照连接
                registerParam.put("organizationCodeUrl", organizationCodeUrl);
                registerParam.put("taxRegisterUrl", taxRegisterUrl);
            } else if (authType == 2) {
                registerParam.put("uniCredit", uniCredit);//统一信用号码
                registerParam.put("uniCreditUrl", uniCreditUrl);
            }
            registerParam.put("accountNo", accountNo);
            registerParam.put("bankName", bankName);
            registerParam.put("unionBank", unionBank);
        } else {
            // Personal users send the same name and ID values under different keys, with no
            // company, document or bank data.
            registerParam.put("name", legalName);
            registerParam.put("identityCardNo", legalIds);

        }
        // The result comes back in update as "userAuth", which closes this screen.
        presenter.userAuth(registerParam);
    }

    /**
     * Starts the business licence upload (slot 1): skipped for verified users and while an upload
     * is running; otherwise it hides the keyboard, records the slot and shows the photo source
     * menu.
     */
    @OnClick(R.id.iv_add_yyzz)
    public void clickYyzz() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        // The keyboard is hidden first so it does not cover the menu shown at the bottom of the
        // screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // isUpImg is true only from the start of uploadFileInThreadByOkHttp until the
        // "uploadImage" reply, so a new pick cannot change upimgType while an upload is waiting
        // for its URL.
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Must be set before the menu opens, because the URL returned later is routed by this
        // value in update.
        upimgType = 1;
        // The menu gets the handler and both request codes; handleMessage starts the camera or
        // gallery when it receives one of them.
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_yyzz, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }


    /**
     * Credit-code photo upload (slot 2); its URL also starts autoScanLicense in update.
     */
    @OnClick(R.id.iv_add_ddsz_shxytyhm)
    public void clickShxytyhm() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        upimgType = 2;
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_ddsz_shxytyhm, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 经营场所
     */
    @OnClick(R.id.iv_add_jycs)
    public void clickJycs() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Business-premises photo, slot 7; required for both user types in clickNext.
        upimgType = 7;
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_jycs, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Tax registration photo upload, slot 3; required only when authType is 1.
     */
    @OnClick(R.id.iv_add_ddsz_swdj)
    public void clickSwdj() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        upimgType = 3;
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_ddsz_swdj, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Organisation code photo upload, slot 4; required only when authType is 1.
     */
    @OnClick(R.id.iv_add_ddsz_zzjgdm)
    public void clickZzjgdm() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        upimgType = 4;
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_ddsz_zzjgdm, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * ID front photo upload (slot 5); its URL starts autoScanCard, which may fill the ID number.
     */
    @OnClick(R.id.iv_add_frsfz1)
    public void clickFront() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Slot 5 is the only one whose URL feeds the ID scan.
        upimgType = 5;
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_frsfz1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 身份证反面
     */
    @OnClick(R.id.iv_add_frsfz2)
    public void clickBack() {
        if (UserInfoUtils.getUserAuthState(PayAuthActivity.this)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg == true) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // ID back photo, slot 6; needed together with slot 5 for company users only.
        upimgType = 6;
        menuWindow = new SelectPicPopupWindow(PayAuthActivity.this, handler, REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_frsfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //提交上传图片
    Runnable uploadImageRunnable = new Runnable() {
        // Runs on an ExecutorServiceUtil thread, so compression and the upload call stay off the
        // main thread.
        @Override
        public void run() {
            // The URL is built from Constants.HOST; the reply arrives in update as "uploadImage".
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache, "3");

            // Cleared after the call so a later result that fails to resolve a file does not
            // upload this image again.
            imageCache = null;
        }
    };

    /**
     * Compresses the picked file into the app's own cache directory under Constants.imageDir,
     * keeping the file name, and uploads the compressed copy; the original file is left as it was.
     */
    private void uploadFileInThreadByOkHttp(final String url, File file, final String countType) {
        // Set here on the worker thread and cleared in update when the reply arrives; the image
        // click handlers read it to block a second pick.
        isUpImg = true;
        //压缩
        String compressedPath = BitmapUtil.compressImage(file.getAbsolutePath(), new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir),
                file.getName()).getAbsolutePath(), 100);
        File new1 = new File(compressedPath);
        // The caller passes the whole URL and countType; this method adds only the compressed
        // file.
        presenter.uploadImage(this, new1, url, false, countType);
    }

    /**
     * 拍照、选图和裁剪的入口，需要时先申请权限
     */
    Handler handler = new Handler() {
        // Dispatches on msg.what, matching the request codes given to SelectPicPopupWindow; camera
        // and gallery start only when their permissions are held, otherwise a request is made and
        // doNext continues once it is granted.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:
                    // lacksPermissions returns true when any listed permission is missing, so the
                    // camera starts only when all are granted.
                    if (!PermissionsCheckerUtil.lacksPermissions(PayAuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        startCemara();
                    } else {
                        // 申请权限.
                        ActivityCompat.requestPermissions(
                                PayAuthActivity.this,
                                PicSelUtil.TAKE_PHOTO_PERMISSIONS, TAKE_PHOTO_PERMISSIONS);
                    }
                    break;
                // 外部存储器读取权限
                case REQUESTCODE_PICK:
                    // The gallery is guarded by the storage permission set; the request uses
                    // WRITE_EXTERNAL_STORAGE_PERMISSIONS so doNext opens the gallery if it is
                    // granted.
                    if (!PermissionsCheckerUtil.lacksPermissions(
                            PayAuthActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        selectPhoto();
                    } else {
                        ActivityCompat.requestPermissions(PayAuthActivity.this,
                                PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS,
                                WRITE_EXTERNAL_STORAGE_PERMISSIONS);
                    }
                    break;
                case CROP_PHOTO:
                    // Starts the system crop action on imageUri, writing the result back to the
                    // same Uri, which the CROP_PHOTO branch of onActivityResult reads.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");//imageUri为剪切文件的输出Uri
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // Aspect 1:1 with a 300x300 output, so a crop is saved as a square 300-px
                    // image.
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//imageUri为剪切文件的输出Uri
                    startActivityForResult(intent, CROP_PHOTO);//此处CROP_PHOTO值可随意填写，只要对应即可。
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 判断6.0版本权限情况
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The base class sees the result first, then doNext decides what to start or which toast
        // to show.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * 根据权限申请的结果，做出不同的逻辑操作和提示信息.
     *
     * @param requestCode  requestCode
     * @param grantResults grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        // An empty array means the request was interrupted, for example dismissed, so nothing is
        // started or shown.
        if (grantResults.length == 0) {
            return;
        }
        // 从图库获取图片权限
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSIONS) {
            // Only the first entry is read for the storage request; if granted, the gallery opens
            // right away without another tap.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        // 拍照权限
        if (requestCode == TAKE_PHOTO_PERMISSIONS) {
            // CAMERA-SUCCESS storage-success
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The camera request reads two results: both granted starts the camera; only [1]
                // granted asks for the camera permission; only [0] granted asks for storage;
                // neither asks for both.
                startCemara();
                // CAMERA-Fail storage-success
            } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请开启拍照权限");
                // CAMERA-SUCCESS storage-fail
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请开启SD卡读写权限");
            } else {
                ToastUtil.show(this, "请开启拍照和SD卡读写权限");
            }
        }
    }


    @Override
    public void initPresenter() {
        // The presenter is built with LoginModel, whose results the update branches read through
        // presenter.model.
        presenter = new LoginPresenter(this, LoginModel.class);
    }


    /**
     * From the launch intent; 1 locks the company fields, masks the ID and mobile, and makes
     * clickNext keep the stored legalIds and mobile.
     */
    private int companyInfoStatus;
    /**
     * Created on the first reqPayAuthInfo reply with a failure reason and reused afterwards.
     */
    private PayAuthErrDialog authErrDialog;
}
