/*
 * Collects a feedback category, up to 200 characters of text and optional images, then submits
 * them through the presenter. One Handler takes messages from the type and picture popups: code 1
 * sets the category, codes 100 and 101 check permissions before opening the camera or gallery, and
 * code 103 starts a crop. onActivityResult turns a camera, crop or gallery result into the shared
 * imageCache file, and a background runnable compresses and uploads it. When the presenter's
 * update reports "uploadImage", the returned URL is appended to selectList, which the image grid
 * shows; submitting joins those URLs with commas into the request map.
 */
package com.ellanor.caigou.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.GridImageAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.dialog.PowersDescDialog;
import com.ellanor.caigou.ui.widget.window.FeedbackTypePopupWindow;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;
import com.ellanor.caigou.util.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Request codes handed to SelectPicPopupWindow; the handler's cases 100 and 101 and the image
     * branches of onActivityResult use the same values.
     */
    private final int REQUESTCODE_TAKE = 100;// 相机拍照
    private final int REQUESTCODE_PICK = 101;// 相册选图
    /**
     * Result code for the crop intent that handler case 103 starts.
     */
    private final int CROP_PHOTO = 103;
    /**
     * Stays 0 until the type popup sends a choice, and submitFeedback refuses any value below 1.
     */
    private int chooseType = 0;//0没有选择,1服务相关,2订单相关,3账户现金券,4优惠活动,5其他

    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.words_num)
    TextView wordsNum;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.types)
    LinearLayout types;
    @BindView(R.id.feedback_type)
    TextView feedback_type;
    /**
     * Whole current text, captured in onTextChanged and measured in afterTextChanged.
     */
    private CharSequence temp;//输入的文字
    private int editStart;
    private int editEnd;

    private static final int REQ_REGIST = 500;
    private String chooseTypeName;

    FeedbackTypePopupWindow feedbackTypePopupWindow;

    /**
     * Set by startCemara or by a gallery result; the crop intent reads from and writes back to
     * this same URI.
     */
    private Uri imageUri;
    /**
     * File to upload; the upload runnable reads it when it runs and then sets it back to null.
     */
    private File imageCache;
    /**
     * Set true just before the presenter upload call and reset to false when update reports
     * "uploadImage".
     */
    private boolean isUpImg;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private GridImageAdapter adapter;
    /**
     * Uploaded image URLs; the adapter is given this same list object, so adding here and
     * notifying refreshes the grid.
     */
    private List<String> selectList = new ArrayList<>();

    @Override
    public void initView() {
        initTitleBar(true, "问题反馈");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        feedbackContent.addTextChangedListener(textWatcher);
        initWidget();
    }

    private void initWidget() {
        // Four columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter calls the add-picture listener below when its add slot is tapped.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Explains the pending permission request; onRequestPermissionsResult dismisses it whatever
     * the outcome.
     */
    private PowersDescDialog powersDescDialog = null;

    /**
     * 添加图片点击
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {

            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden first so it does not cover the popup shown at the bottom.
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            // The popup gets the handler and both request codes, so the user's choice comes back
            // as a handler message.
            SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(FeedbackActivity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
            //显示窗口
            popupWindow.showAtLocation(submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }

    };

    @Override
    public void update(Observable o, Object arg) {
        // List and adapter changes are posted with runOnUiThread; isUpImg is reset on the calling
        // thread.
        if ("uploadImage".equals(arg)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String rstr = presenter.model.getUpImgUrl();

                    // A null or empty URL adds no image to the grid.
                    if (!BaseLangUtil.isEmpty(rstr)) {
                        selectList.add(rstr);
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            isUpImg = false;
        } else if ("reqSaveFeedback".equals(arg)) {
            // After the save succeeds the user is told and the screen is closed.
            ToastUtil.show(this, "反馈成功");
            goBack();
        }

    }

    /**
     * 输入框内容监听
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = feedbackContent.getSelectionStart();
            editEnd = feedbackContent.getSelectionEnd();
            // Counter shows the current length against the limit, for example "37/200".
            wordsNum.setText(temp.length() + "/200");
            // Past 200 characters, the text from just before the cursor to the selection end is
            // deleted and written back; setText runs this watcher again, and the cursor is then
            // put back at its earlier start position.
            if (temp.length() > 200) {
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                feedbackContent.setText(editable);
                feedbackContent.setSelection(tempSelection);
            }
        }
    };

    @OnClick(R.id.types)
    public void clickFeedbackTypes() {
        // Created once on first tap and reused afterwards.
        if (feedbackTypePopupWindow == null) {
            feedbackTypePopupWindow = new FeedbackTypePopupWindow(this, handler);
        }
        // Shown at the bottom, centred, with a vertical offset of 20.
        feedbackTypePopupWindow.showAtLocation(types, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
    }

    @OnClick(R.id.submit)
    public void submitFeedback() {
        String content = feedbackContent.getText().toString();
        // Builds a comma-separated list: URLs "a" and "b" give "a,b"; with no images it stays
        // empty and feedbackImg is left out.
        String imagurl = "";
        if (adapter != null) {
            for (String u : adapter.getList()) {
                if ("".equals(imagurl)) {
                    imagurl = u;
                } else {
                    imagurl = imagurl + "," + u;
                }
            }
        }

        // The type is checked before the text, so only one toast shows per tap.
        if (chooseType < 1) {
            ToastUtil.show(this, "未选择反馈类型");
        } else if (BaseLangUtil.isEmpty(content)) {
            ToastUtil.show(this, "请输入反馈意见");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("feedbackType", chooseType);
            // userId is included only when the user is logged in.
            if (CGUtil.isLogin(this)) {
                map.put("userId", PreferencesUtil.getLong(this, "userId"));
            }
            map.put("feedbackContent", content);
            map.put("feedbackSource", 2);
            if (!BaseLangUtil.isEmpty(imagurl)) {
                map.put("feedbackImg", imagurl);
            }
            // On success the presenter notifies update with "reqSaveFeedback".
            presenter.reqSaveFeedback(map);
        }
    }

    /**
     * Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Message codes: 1 is a type choice from the type popup, 100 is camera, 101 is gallery
            // and 103 is crop.
            switch (msg.what) {
                // 选择反馈类型
                case 1:
                    // 关闭相关弹框
                    if (feedbackTypePopupWindow == null)
                        return;

                    feedbackTypePopupWindow.dismiss();

                    // Any arg1 outside 1 to 5 leaves the previous type and label unchanged.
                    switch (msg.arg1) {
                        case 1:
                            chooseType = 1;//服务相关
                            chooseTypeName = "服务相关";
                            break;
                        case 2:
                            chooseType = 2;//订单相关
                            chooseTypeName = "订单相关";
                            break;
                        case 3:
                            chooseType = 3;//账户现金券
                            chooseTypeName = "账户现金券";
                            break;
                        case 4:
                            chooseType = 4;//优惠活动
                            chooseTypeName = "优惠活动";
                            break;
                        case 5:
                            chooseType = 5;//其他
                            chooseTypeName = "其他";
                            break;
                    }
                    feedback_type.setText(chooseTypeName);
                    break;
                case 101:
                    // Gallery path: without storage permission, the explanation dialog is shown
                    // and the request goes out with code 200, which doNext handles.
                    if (PermissionsCheckerUtil.lacksPermissions(FeedbackActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        powersDescDialog = new PowersDescDialog(FeedbackActivity.this, 2);
                        powersDescDialog.show();

                        ActivityCompat.requestPermissions(FeedbackActivity.this,
                                PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS,
                                200);
                    } else {
                        selectPhoto();
                    }

                    break;
                case 100:
                    // 获取相机的访问权限与读写内存卡的权限
                    if (PermissionsCheckerUtil.lacksPermissions(FeedbackActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        // Camera path: the permission request uses code 100, and doNext then
                        // checks both grants.
                        powersDescDialog = new PowersDescDialog(FeedbackActivity.this, 1);
                        powersDescDialog.show();

                        ActivityCompat.requestPermissions(FeedbackActivity.this,
                                PicSelUtil.TAKE_PHOTO_PERMISSIONS,
                                100);
                    } else {
                        startCemara();
                    }


                    break;
                case 103://裁剪图片
                    // The crop reads and writes imageUri as a 1:1, 300 by 300 image; the URI grant
                    // flags let the crop app access that file, and the result returns as
                    // CROP_PHOTO.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;

            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK for REQ_REGIST ends this screen through ActivityUtil, passing RESULT_OK on.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQ_REGIST:
                        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
                        break;
                    default:
                        break;
                }
                break;
        }

        // Image results are handled in a separate switch, by request code.
        switch (requestCode) {

            case REQUESTCODE_TAKE:// 拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera wrote its photo to the imageUri set in startCemara.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If the conversion throws, the error is printed and imageCache keeps its
                    // earlier value; an upload starts only when it is non-null.
                    if (imageCache != null) {

                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }

                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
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

            case REQUESTCODE_PICK:// 直接从相册获取
                if (resultCode == RESULT_OK) {
                    try {
                        // A gallery content URI is turned into a file path, then a file URI, then
                        // a File, and imageUri is replaced along the way.
                        Uri newUri = ImageUtil.getUri(data, getContentResolver());
                        if (newUri != null) {
                            String img_path = CGUtil.getFilePathFromContentUri(newUri, getContentResolver());

                            imageUri = FileUtil.file2Uri(this, new File(img_path));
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
            default:
                break;
        }
    }

    /**
     * Runs on the shared executor and reads imageCache when it runs, not when it was queued.
     */
    Runnable uploadImageRunnable = new Runnable() {

        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache, "3");
            imageCache = null;
        }
    };

    private void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    private void startCemara() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera is told to write to this cache URI, and the REQUESTCODE_TAKE result reads the
        // photo back from it.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUESTCODE_TAKE);

    }

    /**
     * 异步方式上传
     */
    private void uploadFileInThreadByOkHttp(final String actionUrl, File f, String fileType) {
        isUpImg = true;
        // A compressed copy is written to the app's image cache directory under the source file's
        // name, and that copy is what gets uploaded.
        String pathImg = BitmapUtil.compressImage(f.getAbsolutePath(), new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), f.getName()).getAbsolutePath(), 100);
        File file = new File(pathImg);
        presenter.uploadImage(this, file, actionUrl, false, fileType);//文件上传请求
    }

    /**
     * 权限回调方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is closed whether or not the permission was granted.
        if (powersDescDialog != null) {
            powersDescDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    /**
     * 权限申请后的执行方法
     *
     * @param requestCode
     * @param grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        // An empty grant array, which Android returns when the request is interrupted, is ignored.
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

        if (requestCode == 100) {
            // Both of the first two grants must succeed; the messages treat index 0 as the camera
            // permission and index 1 as storage.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 权限都已授予，开启相机
                startCemara();
            } else {

                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启拍照权限");

                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启SD卡读写权限");
                } else
                    ToastUtil.show(this, "请开启拍照和SD卡读写权限");
            }
        }
    }
}
