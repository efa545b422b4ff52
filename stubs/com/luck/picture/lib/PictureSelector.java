/*
 * Stand-in for LuckSiege's PictureSelector (2.x), which Maven Central does not serve.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's entry point (LuckSiege PictureSelector 2.x), which Maven Central
 * does not serve. Only the external preview is used: it opens PictureExternalPreviewActivity on
 * the given pictures, at the given position, in the given theme.
 */
public class PictureSelector {

    private final Activity activity;
    private int themeStyleId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * @param preview true to only look at the pictures; false also hands a long press on a
     *                picture to PictureExternalPreviewActivity.touchLongI
     */
    public void openExternalPreview(int position, List<LocalMedia> medias, boolean preview) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS, new ArrayList<>(medias));
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_PREVIEW, preview);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeStyleId);
        activity.startActivity(intent);
    }
}
