/*
 * Base Activity for the MVP screens. onCreate wires the layout, view binding, presenter and model
 * observation through abstract hooks, and onDestroy undoes them. The class also owns a loading
 * dialog that is created on first use and can be shown or hidden from any thread. Title-bar
 * helpers configure whichever of the standard title views exist in the layout. Subclasses react to
 * model notifications through Observer.update.
 */
package com.example.test.andlang.andlangutil;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;

import java.util.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类。
 * onCreate 顺序：setContentView(getLayoutId()) → ButterKnife 绑定 → 入栈 ActivityUtil → initView()
 * → initPresenter() → 注册为 presenter.model 的观察者 → initData()。
 * 标题栏控件（lang_ll_back、lang_iv_back、lang_tv_title、lang_iv_right、lang_tv_img、lang_tv_search）
 * 都用 findViewById 查找，布局里没有的就跳过。
 */
public abstract class BaseLangActivity<T extends BaseLangPresenter> extends AppCompatActivity implements Observer {
    /**
     * Set by the subclass in initPresenter; if it stays null, or its model is null, no observer is
     * registered.
     */
    public T presenter;
    private Unbinder unbinder;
    /**
     * Created by initLoading on first use and cleared in onDestroy.
     */
    private Dialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up views in the content that was just
        // set.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Pushed onto the shared ActivityUtil stack, which goBack later asks to exit this screen.
        ActivityUtil.getInstance().pushOneActivity(this);
        initView();
        // Runs after initView, so view setup cannot rely on the presenter.
        initPresenter();
        if (presenter != null && presenter.model != null) {
            // Registered before initData, so notifications from the first loads started there
            // reach update.
            presenter.model.addObserver(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null && presenter.model != null) {
            // Removing the observer stops a model that outlives this screen from calling update on
            // a destroyed activity.
            presenter.model.deleteObserver(this);
        }
        // Dismissing a still-visible dialog before super.onDestroy keeps its window from outliving
        // the activity.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    /**
     * 创建加载框（不显示）
     */
    public void initLoading() {
        // A second call keeps the existing dialog.
        if (waitDialog != null) {
            return;
        }
        waitDialog = new Dialog(this, R.style.dialog_lhp);
        ProgressBar progressBar = new ProgressBar(this);
        waitDialog.setContentView(progressBar);
        // Outside touches do not close it, but since setCancelable is left unchanged the back key
        // still can.
        waitDialog.setCanceledOnTouchOutside(false);
        Window window = waitDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.color.lang_colortransparent);
        }
    }

    public void showWaitDialog() {
        // Calls from other threads are re-posted to the UI thread, where dialogs must be shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::showWaitDialog);
            return;
        }
        // A finishing activity cannot host a new dialog window.
        if (isFinishing()) {
            return;
        }
        // Creates the dialog on first use, so callers do not have to call initLoading first.
        initLoading();
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::dismissWaitDialog);
            return;
        }
        if (waitDialog != null && waitDialog.isShowing()) {
            try {
                // dismiss can throw IllegalArgumentException once the window is detached; the
                // exception is ignored.
                waitDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 窗口已随界面销毁
            }
        }
    }

    /**
     * 服务器或网络异常时提示
     */
    public void showNoNet(boolean show) {
        // Does nothing when show is false or the activity is finishing.
        if (show && !isFinishing()) {
            ToastUtil.show(this, "网络连接异常，请稍后重试");
        }
    }

    protected void goBack() {
        ActivityUtil.getInstance().exit(this);
    }

    /**
     * 只设置标题，显示返回键，右侧按钮保持原样
     */
    public void initTitleBar(String title) {
        initTitleBar(true, title);
    }

    public void initTitleBar(boolean showBack, String title) {
        // Either view may be missing: lang_ll_back is the container and lang_iv_back is the icon
        // inside it.
        View llBack = findViewById(R.id.lang_ll_back);
        View ivBack = findViewById(R.id.lang_iv_back);
        int visibility = showBack ? View.VISIBLE : View.GONE;
        if (llBack != null) {
            llBack.setVisibility(visibility);
            if (ivBack != null) {
                ivBack.setVisibility(visibility);
            }
            // Existing listeners are checked so a click handler set by the subclass, or by an
            // earlier call, is not replaced.
            if (!llBack.hasOnClickListeners()) {
                llBack.setOnClickListener(v -> goBack());
            }
        } else if (ivBack != null) {
            ivBack.setVisibility(visibility);
            if (!ivBack.hasOnClickListeners()) {
                ivBack.setOnClickListener(v -> goBack());
            }
        }
        // Resolves to the String overload below, which writes to lang_tv_title rather than the
        // window title.
        setTitle(title);
    }

    public void initTitleBar(boolean showBack, String title, String rightText, View.OnClickListener listener) {
        initTitleBar(showBack, title);
        // The right-hand text is placed in lang_tv_search.
        initRightText(rightText, listener);
    }

    public void initTitleBar(boolean showBack, String title, int rightImgRes, View.OnClickListener listener) {
        initTitleBar(showBack, title);
        View ivRight = findViewById(R.id.lang_iv_right);
        // instanceof also rejects a missing view, so a layout without lang_iv_right is skipped.
        if (ivRight instanceof ImageView) {
            ((ImageView) ivRight).setImageResource(rightImgRes);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(listener);
            // Makes the lang_tv_img wrapper visible so the right button shows even if the wrapper
            // was hidden.
            showRightContainer();
        }
    }

    public void initTitleBar(boolean showBack, String title, int rightTextSizeSp, String rightText, View.OnClickListener listener) {
        initTitleBar(showBack, title, rightText, listener);
        TextView tvRight = findRightText();
        if (tvRight != null) {
            // The size is in sp, so it follows the user's font scale.
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSizeSp);
        }
    }

    public void initTitleBar(boolean showBack, String title, String rightText, int rightTextColorRes, View.OnClickListener listener) {
        initTitleBar(showBack, title);
        // Calls initRightText directly instead of the four-argument overload, so the returned
        // TextView can be colored.
        TextView tvRight = initRightText(rightText, listener);
        if (tvRight != null) {
            int color;
            try {
                // getColor throws Resources.NotFoundException, a RuntimeException, when the id is
                // not a color; in that case lang_colorBlack is used.
                color = ContextCompat.getColor(this, rightTextColorRes);
            } catch (RuntimeException e) {
                // 不是颜色资源时用默认黑色
                color = ContextCompat.getColor(this, R.color.lang_colorBlack);
            }
            tvRight.setTextColor(color);
        }
    }

    private TextView findRightText() {
        View view = findViewById(R.id.lang_tv_search);
        // Returns null when the view is missing or is not a TextView.
        return view instanceof TextView ? (TextView) view : null;
    }

    private TextView initRightText(String rightText, View.OnClickListener listener) {
        TextView tvRight = findRightText();
        if (tvRight != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(listener);
            showRightContainer();
        }
        return tvRight;
    }

    private void showRightContainer() {
        View container = findViewById(R.id.lang_tv_img);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        View tvTitle = findViewById(R.id.lang_tv_title);
        if (tvTitle instanceof TextView) {
            ((TextView) tvTitle).setText(title);
        }
    }

    /**
     * 设置状态栏颜色，type 为 1 时状态栏文字为深色，否则为浅色
     */
    public void setStatusBar(int type, int colorRes) {
        // A status bar color needs API 21; below that, only the text-color call runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
        // Passes true when type is 1 and false for any other value.
        StatusBarUtils.setTextColorStatusBar(this, type == 1);
    }
}
