/*
 * Displays one image loaded from a URL in a dialog as wide as the screen. onCreate starts the load
 * through ImageLoadUtils and registers this class as the click listener on both the image and its
 * enclosing layout, so a tap on either closes the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;

import java.util.Objects;

public class KefuImgDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    String imgUrl;

    public KefuImgDialog(@NonNull Activity context, String imgUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu_img);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the full screen width in pixels; height stays at the window's current attribute
        // value.
        Objects.requireNonNull(getWindow()).setLayout(dm.widthPixels, getWindow().getAttributes().height);
        RelativeLayout import_gold_Dialog = findViewById(R.id.img_layout);
        ImageView show_img = findViewById(R.id.show_img);
        ImageLoadUtils.doLoadImageUrl(show_img, imgUrl);
        show_img.setOnClickListener(this);
        // Registering the container too means taps on empty space around the image also dismiss.
        import_gold_Dialog.setOnClickListener(this);

    }

    /**
     * Any registered view closes the dialog; the clicked view is not checked.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
