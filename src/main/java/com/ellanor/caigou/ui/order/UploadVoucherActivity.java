/*
 * Shows the voucher image for one trade and lets the user replace and submit it. initData asks the
 * presenter for the existing voucher, choosing the Zd requests when the intent's type is 2, and
 * update reacts to the presenter's result keys by switching the title, icon and image. Tapping the
 * image opens a picker popup whose choice comes back through handler, which checks permissions and
 * starts the camera or gallery. onActivityResult turns the returned picture into imageCache and
 * runs uploadImageRunnable on a background executor, which compresses and uploads it. The returned
 * URL becomes lookVoucherImgUrl, which saveImg sends with tradeNo.
 */
package com.ellanor.caigou.ui.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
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
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.Observable;

/*
 * 描     述:  上传凭证
 */
public class UploadVoucherActivity extends BaseLangActivity<OrderPresenter> {
    @BindView(R.id.upload_voucher)
    ImageView upload_voucher;

    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.icon_add)
    ImageView icon_add;

    /**
     * Selects the request family: 2 uses the Zd requests, any other value the ordinary ones.
     */
    private int type;

    private long tradeNo;
    /**
     * Set to 1 before each pick; an upload result is shown and kept only while it is 1.
     */
    private int upimgType;

    /**
     * Shared between the capture or pick step and the later read in onActivityResult; for the
     * camera it is the output location fixed before launch.
     */
    private Uri imageUri;

    private final int REQUESTCODE_TAKE = 100;// 相机拍照
    private final int REQUESTCODE_PICK = 101;// 从相册选取
    private final int CROP_PHOTO = 103;// 照片裁剪

    /**
     * Runs off the main thread and reads the imageCache set just before it was queued, then clears
     * it so a later result cannot reuse the old file.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg",imageCache,"3");
            imageCache = null;
        }
    };
    /**
     * True from the start of compression until the uploadImage result arrives; uploadImg refuses
     * to open the picker while it is set.
     */
    private boolean isUpImg;
    private File imageCache;
    private String lookVoucherImgUrl;
    private String imgFile;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE: {
                    if (PermissionsCheckerUtil.lacksPermissions(UploadVoucherActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(UploadVoucherActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                }
                break;
            case REQUESTCODE_PICK:
                if (PermissionsCheckerUtil.lacksPermissions(UploadVoucherActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                    // Requests with code 200, not REQUESTCODE_PICK, and doNext matches on 200 for
                    // the gallery path.
                    ActivityCompat.requestPermissions(UploadVoucherActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                } else {
                    selectPhoto();
                }
                break;
            case CROP_PHOTO:// 裁切照片
                // Asks a crop activity for a 1:1, 300 by 300 crop of imageUri written back to the
                // same URI, so the CROP_PHOTO result reads the file from imageUri again.
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                // 添加功能多许可权标识
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.setDataAndType(imageUri, "image/*");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 300);
                cropIntent.putExtra("outputY", 300);
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cropIntent, CROP_PHOTO);
                break;
            default:
                break;
        }
    }

    ;
};
@Override
public void initView() {
		// The title stays blank until update learns whether a voucher already exists.
		initTitleBar(true,"");
}

@Override
public void initPresenter() {
		presenter = new OrderPresenter(this, OrderModel.class);
}

@Override
public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
				// Missing extras give tradeNo 0 and type 1; with no intent at all type stays 0,
				// which also takes the ordinary branch.
				tradeNo = intent.getLongExtra("tradeNo",0);
				type = intent.getIntExtra("type",1);
		}
		//type 为 2 时走 Zd 接口，否则走普通接口
		if (type == 2) {
				presenter.reqZdLookVoucher(tradeNo);
		} else {
				presenter.reqLookVoucher(tradeNo);
		}

}

@Override
public void update(Observable observable, Object data) {

		// An empty URL means nothing is uploaded yet, so the page acts as an upload page with the
		// add icon showing; otherwise it becomes a view page with the image loaded and the icon
		// hidden.
		if ("reqLookVoucher".equals(data) || "reqZdLookVoucher".equals(data)) {
				lookVoucherImgUrl = presenter.model.getLookVoucherImgUrl();
				if (BaseLangUtil.isEmpty(lookVoucherImgUrl)) {
						initTitleBar(true,"上传凭证");
				} else {
						initTitleBar(true,"查看凭证");
						icon_add.setVisibility(View.INVISIBLE);
						ImageLoadUtils.doLoadImageUrl(upload_voucher, lookVoucherImgUrl);
				}
		} else if ("reqUploadVoucher".equals(data) || "reqZdUploadVoucher".equals(data)) {
				ToastUtil.show(this,"上传成功 ");
				goBack();
		} else if ("uploadImage".equals(data)) {
				runOnUiThread(new Runnable() {
						@Override
						public void run() {
								String str = presenter.model.getUpImgUrl();
								// An empty returned URL changes nothing here, but isUpImg is still
								// reset below, so the user can pick again.
								if (BaseLangUtil.isEmpty(str)) {
										return;
								}
								if (upimgType == 1) {
										lookVoucherImgUrl = str;
										imgFile = str;
										ImageLoadUtils.doLoadImageUrl(upload_voucher, str);
								}
						}
				});
				isUpImg = false;
				icon_add.setVisibility(View.INVISIBLE);
		}

}

@OnClick(R.id.submit_btn)
public void saveImg() {
		// Sends lookVoucherImgUrl, which holds either the URL loaded from the server or the last
		// uploaded one, so an existing voucher can be resubmitted unchanged.
		if (BaseLangUtil.isEmpty(lookVoucherImgUrl) && BaseLangUtil.isEmpty(imgFile)) {
				ToastUtil.show(this,"上传图片为空");
				return;
		}
		if (type == 2) {
				presenter.reqZdUploadVoucher(tradeNo, lookVoucherImgUrl);
		} else {
				presenter.reqUploadVoucher(tradeNo, lookVoucherImgUrl);
		}
}

@OnClick({R.id.upload_voucher, R.id.icon_add})
public void uploadImg() {
		// Hides the keyboard so it does not cover the popup shown at the bottom.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
		if(isUpImg){
				ToastUtil.show(this,"图片上传中，请稍后");
				return;
		}
		upimgType = 1;
		// The popup is given handler and both request codes, which are the values handler switches
		// on.
		SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
		menuWindow.showAtLocation(upload_voucher, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
}

private void uploadFileInThreadByOkHttp(final String dealImgUrl, File imgFiles, String imgType) {
		// Set here on the executor thread, after the wait dialog has already been shown.
		isUpImg = true;
		// 压缩到缓存目录后再上传
		String path = BitmapUtil.compressImage(imgFiles.getAbsolutePath(), new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), imgFiles
				.getName())
				.getAbsolutePath(), 100);
		// The compressed copy in the app's own cache directory, under the original file name, is
		// the file that gets uploaded.
		imgFiles = new File(path);
		// update handles the matching uploadImage key.
		presenter.uploadImage(this, imgFiles, dealImgUrl, false,imgType);

}

@Override
public int getLayoutId() {
		return R.layout.activity_upload_voucher;
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		doNext(requestCode, grantResults);
}

private void doNext(int requestCode, int[] grantResults) {
		// An empty result means the permission request was interrupted; nothing happens and no
		// message is shown.
		if (grantResults == null || grantResults.length == 0) {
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
				// Both entries must be granted; the messages below treat index 0 as the camera
				// permission and index 1 as storage read and write.
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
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
 * 从相册中选择图片
 */
private void selectPhoto() {
		final Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// 101 equals REQUESTCODE_PICK, so the result lands in that case of onActivityResult.
		startActivityForResult(intent, 101);
}
/**
 * 开始拍照
 */
private void startCemara() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// A fresh cache URI is stored in imageUri before launch so the result handler reads the
		// photo from the same place.
		imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, REQUESTCODE_TAKE);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
				// ===============拍照=============
				case REQUESTCODE_TAKE:
						if (resultCode == RESULT_OK) {
								try {
										// A failure is only logged, and no upload starts unless a
										// file is obtained.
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
				// ===============从相册选取==============
				case REQUESTCODE_PICK:
						if (resultCode == RESULT_OK) {
								try {
										Uri uri = ImageUtil.getUri(data, getContentResolver());
										if (uri != null) {
												// The gallery's content URI is turned into a file
												// path and back into a URI so FileUtil reads a real
												// file; any failure along the way shows a retry
												// message.
												String path = CGUtil.getFilePathFromContentUri(uri, getContentResolver());
												imageUri = FileUtil.file2Uri(this, new File(path));
												imageCache = FileUtil.getFileFromUri(this, imageUri);
												if (imageCache != null) {
														showWaitDialog();
														ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
												}
										}
								} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.show(this, "图片读取失败，请重新选择");
								}
						}
						break;
				// =======================裁切结果=====================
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
			default:
				break;
		}
		// super runs after every case so the base class still sees each result.
		super.onActivityResult(requestCode, resultCode, data);
}

}
