/*
 * Lets the signed-in user view and edit their profile: avatar, email and, for one user type,
 * company name. The profile loads once through the presenter and comes back to update as a named
 * notice, which fills the views and sets the fields that the save button sends. Changing the
 * avatar is a chain of activity results: a gallery pick or camera capture, then a crop that writes
 * back into imageUri, then a compressed upload on a worker thread whose result sets headurl.
 * Permission prompts end in onRequestPermissionsResult, which reopens the picker or camera once
 * access is granted.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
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
import com.example.test.andlang.widget.dialogview.BaseLangSelectPicDialog;
import com.example.test.andlang.widget.dialogview.BaseLangSelectPicInterface;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.dialog.PowersDescDialog;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 编辑个人信息
 */
public class MineInfoActivity extends BaseLangActivity<MinePresenter> {
    /**
     * Request codes for startActivityForResult, and onActivityResult switches on these same
     * values. The handler starts the crop screen with 103, so its result lands in the CROP_PHOTO
     * case.
     */
    private final int REQUESTCODE_TAKE = 100;// 相机拍照Flag
    private final int REQUESTCODE_PICK = 101;//请求相册Flag
    private final int CROP_PHOTO = 103;//裁剪Flag
    /**
     * Body of the save request. It is reused across saves and cleared before each one, so no key
     * from an earlier save is sent again.
     */
    Map<String,Object> params = new HashMap<>();
    @BindView(R.id.edit_user_head)
    ImageView edit_user_head;
    @BindView(R.id.user_nick_name)
    TextView user_nick_name;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.user_email)
    EditText user_email;
    @BindView(R.id.ll_company_name)
    LinearLayout ll_company_name;
    @BindView(R.id.company_name)
    EditText company_name;

    /**
     * Explanation dialog shown while a permission prompt is open; it is kept here so the
     * permission result can dismiss it.
     */
    private PowersDescDialog powersDescDialog = null;
    private File imageCache;
    /**
     * One Uri serves the whole avatar flow: the camera or pick step sets it, the crop reads and
     * overwrites it, and the result is read back into imageCache for upload.
     */
    private Uri imageUri;//设置图片返回的uri；
    /**
     * Avatar URL sent on save. It comes from the loaded profile or from the latest upload, and
     * stays null when neither has set it.
     */
    private String headurl;
    private String userName;
    private String userEmail;
    private String companyName;
    private String userCompanyName;
    private boolean userDetailRequested = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initView() {
        initTitleBar(true,"信息编辑", "保存", R.color.xs_color, view -> {
            if (StringUtils.isNotEmpty(company_name.getText().toString().trim())){
                companyName = company_name.getText().toString().trim();
            }
            if (StringUtils.isNotEmpty(user_email.getText().toString().trim())){
                userEmail = user_email.getText().toString().trim();
            }
            params.clear();
            params.put("avatar",headurl);
            params.put("companyName",companyName);
            params.put("email",userEmail);
            // The outcome comes back to update as "reqEditUserInfo".
            presenter.reqEditUserInfo(params);
        });
    }

    public void initData() {
    }

    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @OnClick({R.id.tv_user_head,R.id.edit_user_head})
    public void clickMineTX(){
        // Button 1 picks from the gallery and button 2 opens the camera. Each first checks its own
        // permission set; if any are missing it shows the explanation dialog and requests them
        // with code 200 or 100, so doNext can tell the two requests apart.
        new BaseLangSelectPicDialog(this, new BaseLangSelectPicInterface() {
            @Override
            public void executeBtn1() {
                if (PermissionsCheckerUtil.lacksPermissions(MineInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) { // 缺少权限，进行权限申请
                    powersDescDialog = new PowersDescDialog(MineInfoActivity.this, 2);
                    powersDescDialog.show();
                    ActivityCompat.requestPermissions(MineInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                } else {
                    selectPhoto();
                }
            }

            @Override
            public void executeBtn2() {
                if (PermissionsCheckerUtil.lacksPermissions(MineInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) { // 缺少权限，进行权限申请
                    powersDescDialog = new PowersDescDialog(MineInfoActivity.this, 1);
                    powersDescDialog.show();
                    ActivityCompat.requestPermissions(MineInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
                } else {
                    startCemara();
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // Fills the screen from the loaded profile. userName and userEmail keep the loaded values,
        // so a save without edits sends them back unchanged.
        if ("reqUserDetail".equals(data)) {
            UserBean userBean = presenter.model.getUserBean();
            if (userBean != null) {
                if (!BaseLangUtil.isEmpty(userBean.getAvatar())){
                    headurl = userBean.getAvatar();
                    ImageLoadUtils.doLoadCircleImageUrl(edit_user_head, userBean.getAvatar());
                }else {
                    // Shows a fixed default picture when the profile has no avatar; headurl is
                    // left unchanged in that case.
                    ImageLoadUtils.doLoadCircleImageUrl(edit_user_head,  "https://image.shop.example/shop/purchase/202002172210565298012.png");
                }
                userName = userBean.getNickName();
                userEmail = userBean.getEmail();
                userCompanyName = userBean.getCompanyName();
                user_nick_name.setText(userBean.getRealName());
                user_phone.setText(userBean.getPhoneNumber());
                company_name.setText(userCompanyName);

                if (!BaseLangUtil.isEmpty(userBean.getEmail())){
                    user_email.setText(userBean.getEmail());
                }

                // The company row is hidden by default and shown only for user type 3.
                ll_company_name.setVisibility(View.GONE);
                if (userBean.getUserType() == 3){
                    ll_company_name.setVisibility(View.VISIBLE);
                }
            }
        }else if("uploadImage".equals(data)){
            // The new avatar URL is read from the "headImage" preference, not from the notice
            // itself. Posting to the UI thread keeps the image load there, whatever thread
            // delivered the notice.
            headurl = PreferencesUtil.getString(MineInfoActivity.this,"headImage");
            runOnUiThread(()->{
                ImageLoadUtils.doLoadCircleImageUrl(edit_user_head, headurl);
            });
        }else if ("reqEditUserInfo".equals(data)) {
            // The model reports success as the string "1". Any other value, including null, counts
            // as failure, and the screen stays open.
            if(StringUtils.equals("1",presenter.model.getResponseState())){
                ToastUtil.show(this,"保存成功");
                goBack();
            }else {
                ToastUtil.show(this,"保存失败");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including after the camera, picker and crop
        // screens. The fields are loaded from the server only the first time.
        if (!userDetailRequested) {
            userDetailRequested = true;
            presenter.reqUserDetail();
        }
    }

    // 以下是选择、拍照、获取权限等相关部分

    /**
     * 选择照片
     */
    private void selectPhoto() {
        // Opens the gallery; the chosen image comes back to onActivityResult under
        // REQUESTCODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);

    }

    /**
     * 启动摄像头程序
     */
    private void startCemara() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 为打开的摄像头设置Uri
        String[] fileNames = PicSelUtil.CACHE_FILE_NAME;
        // The camera writes the full photo to this cache Uri, which the crop step then reads and
        // overwrites.
        imageUri = PicSelUtil.getImageCacheUri(this, fileNames[0]);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, REQUESTCODE_TAKE);
    }

    /**
     * The handler is created on the main thread, so the crop screen is started from the main
     * looper. The crop request asks for a square 1:1 crop scaled to 300 by 300 and writes it over
     * imageUri, which is also its input.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final int CROP_IMAGE = 103;
            // 图片裁剪,传输到裁剪页面
            if (msg.what == CROP_IMAGE) {
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, CROP_IMAGE);

            }
        }

    };

    private void uploadFileInThreadByOkHttp(String uploadUrl, File file, String uploadType) {
        // Compresses the image into the app's own cache directory under the same file name, then
        // uploads the file at the returned path instead of the original.
        String destPath = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), file.getName()).getAbsolutePath();
        String path = BitmapUtil.compressImage(file.getAbsolutePath(), destPath, 100);
        file = new File(path);
        // When the upload completes, the result reaches update as "uploadImage".
        presenter.uploadImage(this,file,uploadUrl,true,uploadType);
    }

    /**
     * Runs on the executor thread so compression and upload stay off the main thread. It reads
     * imageCache, so that field must be set before the task is submitted.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache,"1");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is closed whatever the outcome, before the results are acted on.
        if (powersDescDialog != null) {
            powersDescDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // A cancelled permission request returns empty arrays, and nothing more is done.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            // Reads the first two results, so the camera permission set must hold at least two
            // entries in the requested order. The toast names what is still denied, based on which
            // of the two was granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {// 授权成功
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so an abandoned crop leaves the avatar as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE://拍照
                    // The photo is already at imageUri, so it goes straight to cropping.
                    handler.sendEmptyMessage(CROP_PHOTO);
                    break;
                case REQUESTCODE_PICK://选择相册
                    try {
                        Uri imageUriTemp = ImageUtil.getUri(data, getContentResolver());
                        if (imageUriTemp != null) {
                            // The picked image is copied and the crop works on the copy's Uri, so
                            // the crop output does not overwrite the gallery original.
                            String path = CGUtil.getFilePathFromContentUri(imageUriTemp, getContentResolver());
                            File oriFile = new File(path);
                            File cacheFile = FileUtil.copyFile(oriFile);
                            // If the copy fails, the pick is dropped without a message.
                            if (cacheFile == null) {
                                return;
                            }
                            imageUri  = FileUtil.file2Uri(this,cacheFile);
                            Message message = new Message();
                            message.what = CROP_PHOTO;
                            message.obj = path;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case CROP_PHOTO://裁剪图片
                    try {
                        // The cropped image is read back from imageUri. The upload starts only if
                        // a file was obtained, and the wait dialog stays up meanwhile.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            //上传图片到服务器，服务器返回对应你图片地址信息，随后展示在Imageview上
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
