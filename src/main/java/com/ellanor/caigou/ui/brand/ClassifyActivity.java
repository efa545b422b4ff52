/*
 * Shows a two-level category browser. A list of first-level categories sits on the left, and a
 * container on the right holds one ClassifyCategoryFragment per category. initData asks the
 * presenter for the first-level list. When update receives "reqFirstCategoryList", it builds one
 * fragment per category, each carrying that category's children as its "children" argument, fills
 * the list and shows the fragment for index 0. Tapping a row marks it selected and swaps in the
 * fragment at the same index, so the fragments array and the adapter's list must keep the same
 * order.
 */
package com.ellanor.caigou.ui.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category1Adapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;
import com.ellanor.caigou.util.StatusBarUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Observable;

/**
 * 分类搜索页
 */
public class ClassifyActivity extends BaseLangActivity<SearchPresenter>{
    /**
     * One fragment per first-level category, indexed like the list rows; stays null until the
     * first list arrives.
     */
    private ClassifyCategoryFragment[] fragments;
    private FragmentManager fManager;
    @BindView(R.id.lv_classify)
    ListView lv_classify;
    @BindView(R.id.container_classify)
    FrameLayout container_classify;
    private Category1Adapter categoryAdapter;

    @Override
    public void initView() {
        initLoading();
        StatusBarUtils.hintStautsBar(this);
        com.example.test.andlang.util.StatusBarUtils.setTextColorStatusBar(this, true);
        // Kept in a field because clickItem and update both replace the container's fragment
        // through it.
        fManager = getSupportFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqFirstCategoryList();
    }

    @OnItemClick(R.id.lv_classify)
    public void clickItem(int position){
        // Taps before the list has loaded do nothing, since categoryAdapter is still null; the
        // length check ignores a position past the end of the fragment array.
        if (null != categoryAdapter){
            categoryAdapter.setSelectPostion(position);
            if (null != fragments && fragments.length>position){
                fManager.beginTransaction().replace(R.id.container_classify,fragments[position]).commit();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the presenter's notice for the first-level list is handled; any other arg is
        // ignored.
        if("reqFirstCategoryList".equals(arg)){
            List<ClazzBean> categoryList = presenter.model.getClazzBeanList();
            if (categoryList != null) {
                // For example, three categories give fragments[0..2], each holding the children of
                // the category at the same index. An empty list gives an empty array and no
                // fragment is shown.
                fragments = new ClassifyCategoryFragment[categoryList.size()];
                for(int i=0;i<fragments.length;i++){
                    fragments[i]=new ClassifyCategoryFragment();
                    Bundle bundle = new Bundle();
                    // The child list goes into the Bundle as Serializable, so its runtime type
                    // must be serializable; a null child list is stored as null and leaves the
                    // child fragment without an adapter.
                    bundle.putSerializable("children",(Serializable) categoryList.get(i).getChildren());
                    fragments[i].setArguments(bundle);
                }
                categoryAdapter = new Category1Adapter(this,categoryList);
                lv_classify.setAdapter(categoryAdapter);
                if (categoryList.size()>0) {
                    fManager.beginTransaction().replace(R.id.container_classify, fragments[0]).commit();
                }
            }
        }
    }

    /**
     * The search box and the search text both open the same search screen.
     */
    @OnClick({R.id.content_search,R.id.tv_search})
    public void goSearch(){
        Intent intent = new Intent(this, HomeSearchActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.back_img)
    public void backPage(){
        goBack();
    }

    @Override
    public int getLayoutId() {return R.layout.activity_classify;}
}
