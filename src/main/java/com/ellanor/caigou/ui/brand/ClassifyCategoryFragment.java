/*
 * Shows the second-level categories of one first-level category as a list. The parent screen
 * passes the child list as the "children" Bundle argument. initData reads that list back and, when
 * it is present, hands it to Category2Adapter. update ignores every presenter notice.
 */
package com.ellanor.caigou.ui.brand;

import android.os.Bundle;
import android.view.ViewConfiguration;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category2Adapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.List;
import java.util.Observable;

/**
 * 商品分类第二层
 */
public class ClassifyCategoryFragment extends BaseLangFragment<SearchPresenter>{
    List<ClazzBean> children;
    @BindView(R.id.lv_class)
    ListView lv_class;

    @Override
    public void initView() {
        // Doubling the platform's default scroll friction makes flings in this list slow down
        // sooner.
        lv_class.setFriction(ViewConfiguration.getScrollFriction() * 2);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, activity, SearchModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // With no arguments, or no "children" entry, children stays null and the list is left
        // without an adapter.
        if (bundle != null){
            children = (List<ClazzBean>) bundle.getSerializable("children");
        }
        if (children != null){
            Category2Adapter adapter = new Category2Adapter(activity,children);
            lv_class.setAdapter(adapter);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_category;
    }

}
