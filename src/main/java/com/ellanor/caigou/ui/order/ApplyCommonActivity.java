/*
 * Screen for filing one request against an order: a dispute, refund, return or longer receipt
 * period, chosen by the commonType extra. initData reads the intent, fills either the single-order
 * summary or the statement-order summary, and builds the reason list whose entries carry the
 * reasonId sent to the server. Each of five image slots starts the same chain: the tap records the
 * slot in upimgType, the popup's choice reaches the handler, the camera or gallery result reaches
 * onActivityResult, and an executor thread compresses and uploads the file. The presenter then
 * reports "uploadImage" to update, which stores the URL for that slot. clickCommit checks the
 * input, joins the uploaded URLs and calls the presenter; its success key in update closes the
 * screen with RESULT_OK.
 */
package com.ellanor.caigou.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ApplyCommonAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.window.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The presenter type fixes which request methods clickCommit can call and which model update reads
 * the uploaded image URL from.
 */
public class ApplyCommonActivity extends BaseLangActivity<OrderPresenter>{

    @BindView(R.id.ll_order_zhengyi)
    LinearLayout ll_order_zhengyi;
    @BindView(R.id.ll_zorder_zhengyi)
    LinearLayout ll_zorder_zhengyi;
    @BindView(R.id.tv_shopname_itme)
    TextView tv_shopname_itme;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_mjqr)
    TextView tv_order_mjqr;
    @BindView(R.id.tv_order_fksj)
    TextView tv_order_fksj;
    @BindView(R.id.ll_orderfpqr_item)
    LinearLayout ll_orderfpqr_item;
    @BindView(R.id.tv_orderfpqr_item)
    TextView tv_orderfpqr_item;
    @BindView(R.id.ll_orderfp_item)
    LinearLayout ll_orderfp_item;
    @BindView(R.id.tv_fapiao_state)
    TextView tv_fapiao_state;
    @BindView(R.id.tv_fapiao_fee)
    TextView tv_fapiao_fee;
    @BindView(R.id.tv_order_goodnum)
    TextView tv_order_goodnum;
    @BindView(R.id.tv_orderprice_item)
    TextView tv_orderprice_item;
    @BindView(R.id.tv_order_statetip)
    TextView tv_order_statetip;
    @BindView(R.id.ll_buyer_item2)
    LinearLayout ll_buyer_item2;
    @BindView(R.id.ll_order_hjprice2)
    LinearLayout ll_order_hjprice2;
    @BindView(R.id.tv_order_buyer2)
    TextView tv_order_buyer2;
    @BindView(R.id.tv_zshopname_itme)
    TextView tv_zshopname_itme;
    @BindView(R.id.tv_orderzd_name)
    TextView tv_orderzd_name;
    @BindView(R.id.tv_orderzdnum_item)
    TextView tv_orderzdnum_item;
    @BindView(R.id.tv_orderzdprice_item)
    TextView tv_orderzdprice_item;
    @BindView(R.id.tv_orderzffs_item)
    TextView tv_orderzffs_item;
    @BindView(R.id.ll_orderfkjz_item)
    LinearLayout ll_orderfkjz_item;
    @BindView(R.id.tv_orderfkjz_item)
    TextView tv_orderfkjz_item;
    @BindView(R.id.ll_orderfkrq_item)
    LinearLayout ll_orderfkrq_item;
    @BindView(R.id.tv_orderfkrq_item)
    TextView tv_orderfkrq_item;

    @BindView(R.id.tv_apply_title)
    TextView tv_apply_title;
    @BindView(R.id.lv_apply_reason)
    ListView lv_apply_reason;
    @BindView(R.id.iv_add_img1)
    ImageView iv_add_img1;
    @BindView(R.id.iv_add_img2)
    ImageView iv_add_img2;
    @BindView(R.id.iv_add_img3)
    ImageView iv_add_img3;
    @BindView(R.id.iv_add_img4)
    ImageView iv_add_img4;
    @BindView(R.id.iv_add_img5)
    ImageView iv_add_img5;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.ll_other_reason)
    LinearLayout ll_other_reason;
    @BindView(R.id.ll_apply_imgs)
    LinearLayout ll_apply_imgs;
    @BindView(R.id.sv_apply_common)
    ScrollView sv_apply_common;

    private OrderBean orderBean;
    private OrderZQBean orderZQBean;
    /**
     * Defaults to 1 (dispute) when the extra is missing. It picks the title, whether images are
     * shown, the reason list and the presenter call.
     */
    private int commonType;//1 申请争议    2 申请退款    3 申请退货    4 申请延长
    /**
     * Only used for disputes: 2 sends the request through reqZdDispude, and any other value,
     * including the default 1, uses reqDispude.
     */
    private int fromType;
    /**
     * Sent with every request type and defaults to 0 when the extra is absent, so callers must
     * supply it.
     */
    private long orderId;

    /**
     * Built in initData once commonType and the beans are known. It holds the selected reason
     * position that clickCommit and the handler's case 0 read.
     */
    private ApplyCommonAdapter adapter;

    @Override
    public void initView() {
        initLoading();
        // A default title only; initData replaces it when commonType is 1 to 4.
        initTitleBar(true, "申请争议");
    }

    @Override
    public void initPresenter() {
        // The model class given here is what update later reads through
        // presenter.model.getUpImgUrl().
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {

        // Extras are read before anything else because commonType and the two beans drive every
        // later step, including getReasonList.
        Intent intent = getIntent();
        if(intent != null){
            orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
            orderZQBean = (OrderZQBean) intent.getSerializableExtra("orderZQBean");
            commonType = intent.getIntExtra("commonType", 1);
            fromType = intent.getIntExtra("fromType", 1);
            orderId = intent.getLongExtra("orderId", 0);
        }

        // Only type 4 hides the image row, and its request (reqDelayOrder) sends no image URLs. An
        // unknown type keeps the layout's default title and visibility.
        if(commonType == 1){
            setTitle("申请争议");
            tv_apply_title.setText("争议原因");
            ll_apply_imgs.setVisibility(View.VISIBLE);
        } else if(commonType == 2){
            setTitle("申请退款");
            tv_apply_title.setText("退款原因");
            ll_apply_imgs.setVisibility(View.VISIBLE);
        } else if(commonType == 3){
            setTitle("申请退货");
            tv_apply_title.setText("退货原因");
            ll_apply_imgs.setVisibility(View.VISIBLE);
        } else if(commonType == 4){
            setTitle("申请延长收货");
            tv_apply_title.setText("延长收货原因");
            ll_apply_imgs.setVisibility(View.GONE);
        }

        // orderBean wins when both beans are present. Only the single-order layout is shown in
        // that case and the statement fields stay unset.
        if(orderBean != null){
            ll_order_zhengyi.setVisibility(View.VISIBLE);
            ll_zorder_zhengyi.setVisibility(View.GONE);

            tv_shopname_itme.setText(orderBean.getShopName());

            tv_order_no.setText(orderBean.getTradeNo());

            // A missing time is written as "" so a reused view never shows a stale value.
            if(!BaseLangUtil.isEmpty(orderBean.getCreateTime())){
                tv_order_time.setText(orderBean.getCreateTime());
            } else {
                tv_order_time.setText("");
            }

            tv_order_mjqr.setText(orderBean.getShopConfirmTime());
            if(!BaseLangUtil.isEmpty(orderBean.getPayerTime())){
                tv_order_fksj.setText(orderBean.getPayerTime());
            } else {
                tv_order_fksj.setText("");
            }

            if(!BaseLangUtil.isEmpty(orderBean.getInvoiceConfirmTime())){
                ll_orderfpqr_item.setVisibility(View.VISIBLE);
                tv_orderfpqr_item.setText(orderBean.getInvoiceConfirmTime());
            } else {
                ll_orderfpqr_item.setVisibility(View.GONE);
            }

            // The invoice row's visibility can still change below, because the postage check
            // shares ll_orderfp_item.
            if(orderBean.getIsNeedInvoice() == 1){//1：申请发票
                tv_fapiao_state.setText("发票已申请");
                ll_orderfp_item.setVisibility(View.VISIBLE);
            } else {
                tv_fapiao_state.setText("发票未申请");
                ll_orderfp_item.setVisibility(View.GONE);
            }

            // A positive postage makes ll_orderfp_item visible even when no invoice was requested.
            // For example, isNeedInvoice 0 with postage above 0 first hides the row, then shows it
            // again with the fee text.
            if(orderBean.getPostageAmount() > 0){//为值时运费显示
                ll_orderfp_item.setVisibility(View.VISIBLE);
                tv_fapiao_fee.setVisibility(View.VISIBLE);
                tv_fapiao_fee.setText("运费：" + orderBean.getPostageAmount() + "元");
            } else {
                tv_fapiao_fee.setVisibility(View.GONE);
            }

            tv_order_goodnum.setText("商品共"+orderBean.getGoodsCount()+"件");//商品共2件

            //合计价格
            tv_orderprice_item.setText(""+orderBean.getRcvTotal());

            // Statuses 5 and 10 show the same label. Any other code, such as 8, leaves whatever
            // text the view already had.
            switch (orderBean.getTradeStatus()) {
                case 0: //0：已取消
                    tv_order_statetip.setText("已取消");
                    break;
                case 1://1：待审核
                    tv_order_statetip.setText("待审核");
                    break;
                case 2: //2：待付款
                    tv_order_statetip.setText("待付款");
                    break;
                case 3: //3：付款中
                    tv_order_statetip.setText("付款中");
                    break;
                case 4: //4：待发货
                    tv_order_statetip.setText("待发货");
                    break;
                case 5: //5：待收货
                case 10:
                    tv_order_statetip.setText("待收货");
                    break;
                case 6: //6：待邮寄发票
                    tv_order_statetip.setText("待邮寄发票");
                    break;
                case 7: //7：待确认发票
                    tv_order_statetip.setText("待确认发票");
                    break;
                case 9: //9：已完结
                    tv_order_statetip.setText("已完结");
                    break;
            }

        } else if(orderZQBean != null){
            ll_order_zhengyi.setVisibility(View.GONE);
            ll_zorder_zhengyi.setVisibility(View.VISIBLE);
            // Statement orders hide the buyer row. Its invoice line reuses the same
            // ll_orderfpqr_item/tv_orderfpqr_item views as the single order, filled from
            // getInvoiceEndTime.
            ll_buyer_item2.setVisibility(View.GONE);

            tv_zshopname_itme.setText(orderZQBean.getShopName());
            tv_orderzdnum_item.setText("订单总数 "+ orderZQBean.getOrderCount() +"单");

            tv_orderzdprice_item.setText("" + orderZQBean.getRcvTotalAmount());

            if(!BaseLangUtil.isEmpty(orderZQBean.getPayerEndTime())){
                tv_orderfkjz_item.setText(orderZQBean.getPayerEndTime());
                ll_orderfkjz_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkjz_item.setVisibility(View.GONE);
            }

            if(!BaseLangUtil.isEmpty(orderZQBean.getPayerTime())){
                tv_orderfkrq_item.setText(orderZQBean.getPayerTime());
                ll_orderfkrq_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkrq_item.setVisibility(View.GONE);
            }

            if(!BaseLangUtil.isEmpty(orderZQBean.getInvoiceEndTime())){
                tv_orderfpqr_item.setText(orderZQBean.getInvoiceEndTime());
                ll_orderfpqr_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfpqr_item.setVisibility(View.GONE);
            }

        }

        // Must come after the beans and commonType are set, since getReasonList branches on them.
        // The handler passed in is the one whose case 0 shows or hides the free-text reason box.
        adapter = new ApplyCommonAdapter(ApplyCommonActivity.this, getReasonList(), handler);
        lv_apply_reason.setAdapter(adapter);
        // Gives the ListView the full height of its rows so it does not scroll on its own inside
        // the ScrollView.
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_apply_reason);


        // Scrolls back to the top 100 ms later, after the resized list has been laid out.
        sv_apply_common.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv_apply_common.scrollTo(0, 0);
            }
        }, 100);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Each submit key gives the same result: a toast, then the screen closes with RESULT_OK
        // and no result data, so the caller only learns that the request went through.
        if(("reqDispude").equals(data) || "reqZdDispude".equals(data)){
            //申请争议
            ToastUtil.show(this, "已提交申请");
            ActivityUtil.getInstance().exitResult(ApplyCommonActivity.this, null, Activity.RESULT_OK);

        } else if("reqRefundOrder".equals(data)){
            //申请退货
            ToastUtil.show(this, "已提交申请");
            ActivityUtil.getInstance().exitResult(ApplyCommonActivity.this, null, Activity.RESULT_OK);
        } else if("reqDelayOrder".equals(data)){
            //申请延长
            ToastUtil.show(this, "已提交申请");
            ActivityUtil.getInstance().exitResult(ApplyCommonActivity.this, null, Activity.RESULT_OK);

        } else if("uploadImage".equals(data)){
            // The image is applied on the UI thread. The target slot comes from upimgType when the
            // runnable runs. An empty URL leaves the slot's image and stored URL unchanged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String imgUrl = presenter.model.getUpImgUrl();
                    if(!BaseLangUtil.isEmpty(imgUrl)){
                        if(upimgType == 0){
                            imgStr1 = imgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img1, imgUrl);
                        } else if(upimgType == 1){
                            imgStr2 = imgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img2, imgUrl);
                        } else if(upimgType == 2){
                            imgStr3 = imgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img3, imgUrl);
                        } else if(upimgType == 3){
                            imgStr4 = imgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img4, imgUrl);
                        } else if(upimgType == 4){
                            imgStr5 = imgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img5, imgUrl);
                        }
                    }
                }
            });
            // Cleared outside the runnable, so taps are accepted again as soon as the upload
            // notification arrives.
            isUpImg = false;
        }
    }

    @OnClick({R.id.iv_add_img1,R.id.iv_add_img2,R.id.iv_add_img3,R.id.iv_add_img4,R.id.iv_add_img5})
    public void clickAddImg(View view){
        // Blocks a second pick while a compression or upload is running. Otherwise the shared
        // imageCache and upimgType would be overwritten mid-upload.
        if(isUpImg){
            ToastUtil.show(ApplyCommonActivity.this, "图片上传中，请稍后");
            return;
        }
        // Slot index 0–4 maps to imgStr1–imgStr5 and iv_add_img1–5 in update.
        switch (view.getId()){
            case R.id.iv_add_img1:
                upimgType = 0;
                break;
            case R.id.iv_add_img2:
                upimgType = 1;
                break;
            case R.id.iv_add_img3:
                upimgType = 2;
                break;
            case R.id.iv_add_img4:
                upimgType = 3;
                break;
            case R.id.iv_add_img5:
                upimgType = 4;
                break;
        }

        // Closes the soft keyboard, which may be open from the remark field, before the popup is
        // shown at the bottom.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        //弹出图片修改选择框
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(ApplyCommonActivity.this,
                handler,
                REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        // The popup gets the handler and both request codes; the handler's cases for those codes
        // start the camera or the gallery.
        menuWindow.showAtLocation(iv_add_img1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.btn_commit})
    public void clickCommit(){
        // Guards against a second submit from a fast double tap.
        if(ButtonUtil.isFastDoubleClick(R.id.btn_commit)){
            ToastUtil.show(ApplyCommonActivity.this, R.string.tip_btn_fast);
            return;
        }

        // Stays -1 without an adapter or without a selection, and both cases give the "choose a
        // reason" toast.
        int position = -1;
        if(adapter != null){
            position = adapter.getSelPostion();
        }
        if(position < 0){
            ToastUtil.show(this, "请选择原因");
            return;
        }

        String remark = et_remark.getText().toString().trim();

        CoreSystemBean bean = adapter.getItem(adapter.getSelPostion());

        int reasonId = bean.getType();

        // Only the "其他原因" entry requires typed text.
        if("其他原因".equals(bean.getValue())){
            if(BaseLangUtil.isEmpty(remark)){
                ToastUtil.show(this, "请输入原因");
                return;
            }
        }

        // An empty remark falls back to the reason's label. For example, choosing "少货" with
        // nothing typed sends "少货" as the remark.
        if(BaseLangUtil.isEmpty(remark)){
            remark = bean.getValue();
        }

        // Non-empty slots are joined in slot order and gaps are skipped. For example, only slots 1
        // and 3 set to "a" and "c" builds "a,c," and then, after the trim below, "a,c".
        String upImgUrl = "";
        if(!BaseLangUtil.isEmpty(imgStr1)){
            upImgUrl += (imgStr1 + ",");
        }
        if(!BaseLangUtil.isEmpty(imgStr2)){
            upImgUrl += (imgStr2 + ",");
        }
        if(!BaseLangUtil.isEmpty(imgStr3)){
            upImgUrl += (imgStr3 + ",");
        }
        if(!BaseLangUtil.isEmpty(imgStr4)){
            upImgUrl += (imgStr4 + ",");
        }
        if(!BaseLangUtil.isEmpty(imgStr5)){
            upImgUrl += (imgStr5 + ",");
        }

        // Drops the trailing comma. With no images the string stays "".
        if(!BaseLangUtil.isEmpty(upImgUrl)){
            upImgUrl = upImgUrl.substring(0, upImgUrl.length() -1);
        }

        // The wait dialog is shown only after validation passes, so an early return never leaves
        // it open.
        if(commonType == 1){
            showWaitDialog();
            if(fromType == 2){
                presenter.reqZdDispude(orderId, remark, upImgUrl, reasonId);
            } else {
                presenter.reqDispude(orderId, remark, upImgUrl, reasonId);
            }
        } else if(commonType == 2 || commonType == 3){
            // A return (type 3) needs at least one image; a refund (type 2) may be sent without
            // any. Neither of them sends the remark.
            if(commonType == 3 && BaseLangUtil.isEmpty(upImgUrl)){
                ToastUtil.show(this, "请上传图片");
                return;
            }

            showWaitDialog();
            presenter.reqRefundOrder(orderId, upImgUrl, reasonId);
        } else if(commonType == 4){
            showWaitDialog();
            presenter.reqDelayOrder(orderId, reasonId);
        }

    }


    /**
     * These codes serve both as handler message codes and as activity request codes; the handler's
     * case 0 is kept apart for reason selection.
     */
    private final int REQUESTCODE_TAKE = 100; // 相机拍照
    private final int REQUESTCODE_PICK = 101;  // 相册选图标
    private final int CROP_PHOTO = 103;  // 裁剪图标
    /**
     * Set by startCemara or by the gallery result. Read by the crop intent and by onActivityResult
     * to find the image file.
     */
    private Uri imageUri;//图片資源路徑
    /**
     * Shared between the UI thread, which sets it in onActivityResult, and the executor thread,
     * which reads it in uploadImageRunnable.
     */
    private File imageCache;

    /**
     * Created while the activity is being built, so messages are handled on that thread's looper.
     * The popup and the adapter send messages to it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_PICK:
                    // Without storage permission the request uses code 200, and doNext opens the
                    // gallery once it is granted.
                    if(PermissionsCheckerUtil.lacksPermissions(ApplyCommonActivity.this,PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)){
                        ActivityCompat.requestPermissions(ApplyCommonActivity.this,PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS,200);
                    }else{
                        selectPhoto();
                    }
                    break;
                case REQUESTCODE_TAKE:
                    // The camera uses permission request code 100, which doNext checks for two
                    // results.
                    if(PermissionsCheckerUtil.lacksPermissions(ApplyCommonActivity.this,PicSelUtil.TAKE_PHOTO_PERMISSIONS)){
                        ActivityCompat.requestPermissions(ApplyCommonActivity.this,PicSelUtil.TAKE_PHOTO_PERMISSIONS,100);
                    }else{
                        startCemara();
                    }
                    break;
                case CROP_PHOTO:
                    //裁剪图片
                    Intent intentCamera = new Intent("com.android.camera.action.CROP");
                    intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intentCamera.setDataAndType(imageUri, "image/*");
                    intentCamera.putExtra("aspectX", 1);
                    intentCamera.putExtra("aspectY", 1);
                    intentCamera.putExtra("outputX", 300);
                    intentCamera.putExtra("outputY", 300);
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intentCamera, CROP_PHOTO);
                    break;

                // Runs after a reason is picked and shows the free-text box only when the selected
                // entry is "其他原因".
                case 0://选择原因

                    if(adapter != null){
                        if("其他原因".equals(adapter.getItem(adapter.getSelPostion()).getValue())){
                            ll_other_reason.setVisibility(View.VISIBLE);
                        } else {
                            ll_other_reason.setVisibility(View.GONE);
                        }
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The gallery result is handled under REQUESTCODE_PICK in onActivityResult.
     */
    private void selectPhoto() {
        // 激活相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    private void startCemara(){
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The photo is written to this cache URI instead of being returned in the result Intent.
        // The URI is kept in imageUri so the REQUESTCODE_TAKE branch can find the file.
        imageUri = PicSelUtil.getImageCacheUri(this,PicSelUtil.CACHE_FILE_NAME[0]);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentCamera, REQUESTCODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // 结果码不等于取消时候
        switch (requestCode) {
            case REQUESTCODE_TAKE://相机返回
                // A cancelled or failed result does nothing, so the slot keeps its earlier image.
                if (resultCode == this.RESULT_OK) {
                    imageCache = null;
                    try {
                        // A failed lookup is only logged. imageCache stays null and no upload
                        // starts.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache!=null) {
                        showWaitDialog();
                        // Compression and upload run on the executor thread, not on the UI thread.
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK://图片选择返回
                if (resultCode == this.RESULT_OK) {
                    try {
                        // The chosen content URI is turned into a file path, then into a file URI,
                        // so the upload always works from a real File.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri!=null) {
                            String srcPath = CGUtil.getFilePathFromContentUri(uri, getContentResolver());

                            imageUri = FileUtil.file2Uri(this, new File(srcPath));
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache!=null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO://裁剪
                if (resultCode == this.RESULT_OK) {
                    try {
                        // The cropped output overwrote imageUri, so the same URI now points at the
                        // cropped image.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache!=null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Forwarded after the local branches so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the imageCache field when it runs, so it uploads whichever file was set last before
     * the executor started it.
     */
    Runnable uploadImageRunnable = new Runnable() {

        @Override
        public void run() {
            // The fileType "3" is passed through to the presenter unchanged.
            uploadFileInThreadByOkHttp(Constants.HOST + "/prod-api/appApi/sys/upload/uploadImg", imageCache, "3");
        }
    };

    /**
     * upimgType holds slot 0–4 from the last tap. isUpImg is true from the start of compression
     * until update handles "uploadImage".
     */
    private int upimgType;
    private boolean isUpImg;
    /**
     * Uploaded URLs for the five slots. They stay null until an upload succeeds and are joined in
     * clickCommit.
     */
    private String imgStr1;
    private String imgStr2;
    private String imgStr3;
    private String imgStr4;
    private String imgStr5;

    /**
     * Runs on the executor thread. It compresses the picked file into the app's own image cache
     * directory under the same file name, then uploads that compressed copy rather than the source
     * file.
     */
    private void uploadFileInThreadByOkHttp(String Url, File file, String fileType){
        //图片压缩
        isUpImg = true;
        String filePath = file.getAbsolutePath();
        File imgeFile = new File (StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), file.getName());
        String cacheImgPath = BitmapUtil.compressImage(filePath,imgeFile.getAbsolutePath(),100);

        // This local shadows the field, so the field still refers to the uncompressed source.
        File imageCache = new File(cacheImgPath);
        presenter.uploadImage(this,imageCache, Url, false, fileType);
    }


    /**
     * 监听权限申请的回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handled after the base class so its own permission handling runs first.
        doNext(requestCode,grantResults);
    }

    /**
     * 权限申请之后的事情
     * @param requestCode
     * @param grantResults 申请权限回调 0 同意 -1 不同意
     */
    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array ends processing with no toast and no retry.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {
            // 0 is PackageManager.PERMISSION_GRANTED; a denial only shows a toast and does not ask
            // again.
            if (grantResults[0] == 0) {
                selectPhoto();
            }else{
                ToastUtil.show(ApplyCommonActivity.this,"请开启SD卡读写权限");
            }
        }
        if (requestCode == 100) {
            // Two results are read here. The camera opens only when both are granted; otherwise
            // the toast names the permission the code treats as denied, or both.
            if (grantResults[0] == 0 && grantResults[1] == 0) {
                startCemara();
            }else if(grantResults[1] == 0){
                ToastUtil.show(ApplyCommonActivity.this,"请开启拍照权限");
            }else if(grantResults[0] == 0){
                ToastUtil.show(ApplyCommonActivity.this,"请开启SD卡读写权限");
            }else{
                ToastUtil.show(ApplyCommonActivity.this,"请开启拍照和SD卡读写权限");
            }
        }
    }


    @Override
    public int getLayoutId() {
        // The layout must contain every view bound above, including btn_commit used by
        // clickCommit.
        return R.layout.activity_apply_common;
    }

    /**
     * The reason list depends on commonType and the beans. For disputes, a single-order
     * tradeStatus or statement status of 5 or more gives "发票未收到"(2) and "其他原因"(4). A lower status
     * gives "未收到货"(1), "产品质量缺陷"(3) and "其他原因"(4). In every list "其他原因" has type 4, and the type
     * becomes the reasonId sent to the server.
     */
    private List<CoreSystemBean> getReasonList(){
        List<CoreSystemBean> list = new ArrayList<>();
        if(commonType == 1){
            if(!((orderBean != null && orderBean.getTradeStatus() >= 5)
                    || (orderZQBean != null && orderZQBean.getStatus() >= 5))){
                CoreSystemBean bean1 = new CoreSystemBean();
                bean1.setValue("未收到货");
                bean1.setType(1);
                list.add(bean1);

                CoreSystemBean bean4 = new CoreSystemBean();
                bean4.setValue("产品质量缺陷");
                bean4.setType(3);
                list.add(bean4);

                CoreSystemBean bean2 = new CoreSystemBean();
                bean2.setValue("其他原因");
                bean2.setType(4);
                list.add(bean2);
            } else {
                CoreSystemBean bean1 = new CoreSystemBean();
                bean1.setValue("发票未收到");
                bean1.setType(2);
                list.add(bean1);

                CoreSystemBean bean2 = new CoreSystemBean();
                bean2.setValue("其他原因");
                bean2.setType(4);
                list.add(bean2);
            }
        } else if(commonType == 2 || commonType == 3){
            CoreSystemBean bean1 = new CoreSystemBean();
            bean1.setValue("少货");
            bean1.setType(1);
            list.add(bean1);

            CoreSystemBean bean2 = new CoreSystemBean();
            bean2.setValue("卖家缺货");
            bean2.setType(2);
            list.add(bean2);

            CoreSystemBean bean4 = new CoreSystemBean();
            bean4.setValue("发错货");
            bean4.setType(3);
            list.add(bean4);

            CoreSystemBean bean3 = new CoreSystemBean();
            bean3.setValue("其他原因");
            bean3.setType(4);
            list.add(bean3);
        } else if(commonType == 4){
            CoreSystemBean bean1 = new CoreSystemBean();
            bean1.setValue("发货延迟");
            bean1.setType(1);
            list.add(bean1);

            CoreSystemBean bean2 = new CoreSystemBean();
            bean2.setValue("物流延迟");
            bean2.setType(2);
            list.add(bean2);

            CoreSystemBean bean3 = new CoreSystemBean();
            bean3.setValue("卖家缺货");
            bean3.setType(3);
            list.add(bean3);

            CoreSystemBean bean4 = new CoreSystemBean();
            bean4.setValue("其他原因");
            bean4.setType(4);
            list.add(bean4);
        }

        // An unknown commonType returns an empty list.
        return list;
    }


}
