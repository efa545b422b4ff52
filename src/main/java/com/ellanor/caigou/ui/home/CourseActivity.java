/*
 * Shows a help page with a fixed title and three images loaded from fixed web addresses. It makes
 * no requests and reacts to no updates.
 */
package com.ellanor.caigou.ui.home;

import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.PayPresenter;

import java.util.Observable;

/**
 *使用教程
 */
public class CourseActivity extends BaseLangActivity<PayPresenter>{

    @BindView(R.id.first_detail)
    ImageView first_detail;
    @BindView(R.id.second_detail)
    ImageView second_detail;
    @BindView(R.id.three_detail)
    ImageView three_detail;

    @Override
    public void initView() {
        initTitleBar(true,"通联备付金行名称查找方法");
    }

    /**
     * Left empty, so no presenter is created for this screen even though the type parameter is
     * PayPresenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // runOnUiThread runs the block at once when it is called on the UI thread, and otherwise
        // posts it there. Each image load is handed to ImageLoadUtils for the image view it
        // belongs to.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoadUtils.doLoadImageUrl(first_detail, "https://images.example/static/reservefund/helper_1@2x.png");
                ImageLoadUtils.doLoadImageUrl(second_detail, "https://images.example/static/reservefund/helper_2@2x.png");
                ImageLoadUtils.doLoadImageUrl(three_detail, "https://images.example/static/reservefund/helper_3@2x.png");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void update(Observable observable, Object arg) {

    }


}
