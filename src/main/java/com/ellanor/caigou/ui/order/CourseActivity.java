/*
 * Shows a fixed help page: a title bar, plus three instruction images loaded from fixed URLs into
 * three ImageViews. No presenter is created, and update() ignores all notifications, so the screen
 * makes no requests of its own.
 */
package com.ellanor.caigou.ui.order;

import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.PayPresenter;

import java.util.Observable;

public class CourseActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.first_detail)
    ImageView first_detail;

    @BindView(R.id.second_detail)
    ImageView second_detail;

    @BindView(R.id.three_detail)
    ImageView three_detail;
    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    /**
     * Left empty, so presenter stays unset, and nothing here may call it.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initTitleBar(true,"通联备付金行名称查找方法");
    }

    @Override
    public void initData() {
        // runOnUiThread runs the block at once when called on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three images load independently, one per ImageView, in top-to-bottom order.
                ImageLoadUtils.doLoadImageUrl(first_detail,"https://image.shop.example/static/reservefund/helper_1@2x.png");
                ImageLoadUtils.doLoadImageUrl(second_detail,"https://image.shop.example/static/reservefund/helper_2@2x.png");
                ImageLoadUtils.doLoadImageUrl(three_detail,"https://image.shop.example/static/reservefund/helper_3@2x.png");
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
