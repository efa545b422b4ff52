/*
 * Shows one platform notice. initData reads the notice id from the launching intent and asks
 * MinePresenter for its detail. Once the presenter reports "reqNoticeDetail", update fills the
 * title, date, optional image and body.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.Observable;

public class NoticeShowActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;

    @Override
    public void initView() {
        initTitleBar(true,"公告详情");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra yields the default 0, so an id of 0 or any negative value sends no
            // request and the screen stays blank apart from the title bar.
            Long code = intent.getLongExtra("id",0L);
            if (code>0){
                presenter.reqNoticeDetail(code);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqNoticeDetail".equals(arg)){
            DemandBean bean = presenter.model.getDemandBean();
            // A null bean leaves every view unchanged.
            if (bean!=null){
                title.setText(bean.getTitle());
                date.setText(bean.getOnlineTime());
                // The image view appears only when the notice has a non-empty URL; otherwise GONE
                // removes its space from the layout.
                if (!BaseLangUtil.isEmpty(bean.getImgUrl())){
                    img.setVisibility(View.VISIBLE);
                    ImageLoadUtils.doLoadImageUrl(img,bean.getImgUrl());
                }else {
                    img.setVisibility(View.GONE);
                }
                content.setText(bean.getDescription());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_show;
    }
}
