/*
 * Boots the app as a launcher tap would, with the launch intent taken from the manifest, and lets
 * it run for a time set on the command line. It then finds every window root through reflection
 * and sorts them by window type. Each visible root is painted in turn onto one white bitmap of
 * display size: a dim layer first when its window asks for one, then the view itself, placed by
 * its gravity. The result is written to target/screen.png, and the texts of the shown TextViews
 * are printed in the same order.
 */
package com.ellanor.caigou;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher
 * activity as a phone does, runs the main looper, saves the screen as target/screen.png and
 * prints the visible texts. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called before the activity is built, so whatever it sets up is in place before the first
        // screen starts.
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        // Passing this intent to buildActivity makes getIntent() carry the launcher action and
        // category, even though the class to build is named directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        // Read from a system property with a 500 ms default, so running with -Drun.ms=2000 gives
        // the app two seconds before the capture.
        Backend.runFor(Long.getLong("run.ms", 500L));

        // windows bottom to top: the activity (base type) before its dialogs
        List<View> roots = roots();
        // An activity window has type TYPE_BASE_APPLICATION (1) and a plain dialog
        // TYPE_APPLICATION (2), so dialogs sort above it; List.sort is stable, so windows of equal
        // type keep the order in which they were added.
        roots.sort((a, b) -> Integer.compare(params(a).type, params(b).type));
        DisplayMetrics display = app.getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // Parts of the screen that no window covers come out white rather than transparent.
        canvas.drawColor(Color.WHITE);
        List<String> texts = new ArrayList<>();
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE) {
                continue;
            }
            WindowManager.LayoutParams lp = params(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Painted before this window, so it darkens only the windows below it; for
                // example, dimAmount 0.5 gives alpha (int) 127.5 = 127.
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            Rect frame = new Rect();
            // A gravity of 0 means none was set and is treated as centred: a 900x600 dialog on a
            // 1080x1920 display gets a frame starting at (90, 660).
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, display.widthPixels, display.heightPixels), frame);
            // save/restore keeps this window's translation from shifting the next one.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
            collectTexts(root, texts);
        }
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
        for (String text : texts) {
            System.out.println("text: " + text);
        }
    }

    /**
     * Assumes every root carries WindowManager.LayoutParams; any other kind throws
     * ClassCastException in the sort or the loop.
     */
    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        // WindowManagerGlobal is hidden API, so its mViews list of window roots is read by
        // reflection; it is copied so that sorting cannot reorder the framework's own list.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are dropped, and line breaks become spaces so that each text prints as one
        // "text:" line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
