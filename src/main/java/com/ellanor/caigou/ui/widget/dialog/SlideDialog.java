/*
 * Shows a slide-to-verify dialog built around a DragImageView made from three bitmap resources.
 * When a drag ends near the target position, the view shows success, the Confirm callback fires
 * and the dialog closes; otherwise the view shows failure. A main-thread handler resets the view
 * two seconds after a success.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.example.test.andlang.util.LogUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.DragImageView;

public class SlideDialog extends Dialog {
    Activity activity;
    Confirm confirm;

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the activity
     * supplies the resources for the bitmaps.
     */
    public SlideDialog(@NonNull Context context, Confirm confirm) {
        super(context, R.style.MyDialog);
        this.activity = (Activity) context;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_slide);

        final DragImageView dragImageView = findViewById(R.id.dragView);
        dragImageView.setUp(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.drag_cover),
                BitmapFactory.decodeResource(activity.getResources(), R.mipmap.drag_block),
                BitmapFactory.decodeResource(activity.getResources(), R.mipmap.drag_cover_c), 0.345f);
        dragImageView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float progress) {
                LogUtil.d("0.0", "" + progress);

                // Accepts progress within 0.012 of 0.961, i.e. 0.949 to 0.973; e.g. 0.95 passes
                // (off by 0.011) and 0.94 fails (off by 0.021).
                if (Math.abs(progress - 0.961) > 0.012) {//失败
                    dragImageView.fail();
                } else {//成功
                    dragImageView.ok();
                    // The callback runs before dismiss, while the dialog is still showing.
                    confirm.onChoose();
                    dismiss();
                    //--------2秒复位
                    runUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dragImageView.reset();
                        }
                    }, 2000);

                }
            }
        });


    }

    private Handler handler;

    /**
     * Creates the handler lazily on the main looper so the runnable runs on the UI thread; later
     * calls reuse it.
     */
    public void runUIDelayed(Runnable runnable, int delay) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(runnable, delay);
    }

    public interface Confirm {
        void onChoose();
    }
}
