/*
 * Presents an image from a URL in a full-screen-width dialog. The URL passed to the constructor is
 * loaded into show_img by ImageLoadUtils in onCreate, and a tap on the image or on its img_layout
 * container dismisses the dialog through the shared onClick.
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

public class LookImageDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    String imgUrl;

    public LookImageDialog(@NonNull Activity context, String imgUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_img);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets the window width to the display's full pixel width and keeps its current height.
        Objects.requireNonNull(getWindow()).setLayout(dm.widthPixels, getWindow().getAttributes().height);
        RelativeLayout import_gold_Dialog = findViewById(R.id.img_layout);
        ImageView show_img = findViewById(R.id.show_img);
        ImageLoadUtils.doLoadImageUrl(show_img, imgUrl);
        show_img.setOnClickListener(this);
        // The container is a click target as well, so tapping outside the image inside the layout
        // closes the dialog.
        import_gold_Dialog.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dismisses for any of the views registered above.
        dismiss();
    }
}
