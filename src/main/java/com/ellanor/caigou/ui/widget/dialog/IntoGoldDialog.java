/*
 * Shows an account number and, on submit, saves an image of the dialog's outer layout to external
 * storage. The submit handler dismisses the dialog, renders outer_layout into a bitmap with
 * getViewBitmap, writes it as a JPEG through saveImageToGallery and shows a toast for the result.
 * The ToOrder callback runs only when saving succeeded. The close icon just dismisses.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IntoGoldDialog extends Dialog {


    private String acctNo;
    private String acctName;
    public ToOrder toOrder;
    private Activity activity;

    /**
     * context is cast to Activity, so any other Context type throws ClassCastException.
     */
    public IntoGoldDialog(@NonNull Context context, String acctNo, String acctName, final ToOrder toOrder) {
        super(context, R.style.MyDialog);
        this.acctNo = acctNo;
        this.acctName = acctName;
        this.toOrder = toOrder;
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.into_gold_dialog);
        final LinearLayout outer_layout = findViewById(R.id.outer_layout);
        TextView accNoTv = findViewById(R.id.accNo);
        TextView submitTv = findViewById(R.id.submit);
        ImageView close = findViewById(R.id.close);
        accNoTv.setText(acctNo);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is captured after dismissal, using the width and height from its last
                // layout pass.
                dismiss();
                Bitmap bitmap = getViewBitmap(outer_layout);
                boolean flag = saveImageToGallery(activity, bitmap);
                if (flag) {
                    ToastUtil.show(activity, "保存成功!");
                    // The caller's next step runs only after a successful save; on failure only
                    // the toast is shown.
                    toOrder.onClickOrder();
                } else {
                    ToastUtil.show(activity, "保存失败!");
                }
            }

        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Callback the host supplies to continue after the image has been saved.
     */
    public interface ToOrder {
        void onClickOrder();
    }

    /**
     * Precondition: v must already be laid out, because a zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap getViewBitmap(LinearLayout v) {
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        /** 先填充背景色，否则生成的图片背景透明 */
        c.drawColor(Color.parseColor("#f2f7fa"));
        // The view is drawn over the filled background, so transparent areas of the layout show
        // that color.
        v.draw(c);

        return bmp;
    }

    /**
     * Returns true only when compression reports success and no IOException occurs; the media scan
     * broadcast is sent after any write that did not throw.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {

        // Target is a GPLH folder directly under the external storage root.
        String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "GPLH";
        File file = new File(fileDir);
        if (!file.exists()) {
            // mkdir creates only this last folder, not missing parents.
            file.mkdir();
        }
        // Named by the current millisecond count, so saves made at different moments get distinct
        // names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(file, fileName);
        boolean isSuccess = false;
        try {
            FileOutputStream fos = new FileOutputStream(currentFile);
            // JPEG quality 60 on the 0 to 100 scale; isSuccess holds compress's own result.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(currentFile);
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // list it.
            Intent scannerFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(scannerFileIntent);

        } catch (IOException e) {
            // On an IOException the method returns false without sending the scan broadcast.
            e.printStackTrace();
            return false;
        }

        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }

}
