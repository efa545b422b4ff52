/*
 * Category browser hosted in a fragment. It caches the first-level category list as JSON in
 * preferences and refetches it only when the server's category version is newer than the stored
 * one. initData asks for the version. update handles "getBrandAndClsVersion" by loading the cache
 * and either showing it or requesting a fresh list. It handles "reqFirstCategoryList" by saving
 * the list together with the version held in pendingClsKey. initDatas then builds one child
 * fragment per category and shows the first one.
 */
package com.ellanor.caigou.ui.brand;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.Category1Adapter;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.model.api.SysConfigVersion;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品分类
 */
public class ClassifyFragment extends BaseLangFragment<SearchPresenter>{
    /**
     * Handed to Category1Adapter once and afterwards only cleared and refilled, never reassigned,
     * so the adapter keeps working on this same list object.
     */
    List<ClazzBean> categoryList = new ArrayList<>();
    private ClassifyCategoryFragment[] fragments;
    private FragmentManager fManager;
    @BindView(R.id.lv_classify)
    ListView lv_classify;
    @BindView(R.id.container_classify)
    FrameLayout container_classify;
    private Category1Adapter categoryAdapter;
    /**
     * Server version from the latest check, held until the fresh list arrives and then saved as
     * "sysconfig_clskey".
     */
    private int pendingClsKey;
    @Override
    public void initView() {
        initLoading();
        // The child fragment manager is used because the category fragments live inside this
        // fragment's own container.
        fManager = getChildFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(activity, SearchModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.getBrandAndClsVersion(1);
    }


    @OnItemClick(R.id.lv_classify)
    public void clickItem(int position){
        if (null != categoryAdapter){
            categoryAdapter.setSelectPostion(position);
            if (null != fragments && fragments.length>position){
                fManager.beginTransaction().replace(R.id.container_classify,fragments[position]).commit();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqFirstCategoryList".equals(arg)){
            dismissWaitDialog();
            categoryList.clear();
            categoryList.addAll(presenter.model.getClazzBeanList());
            // The list and its version are written in the same step, so the stored version always
            // describes the stored JSON.
            String categoryData = new Gson().toJson(categoryList);
            PreferencesUtil.putString(activity, "clsData", categoryData);
            PreferencesUtil.putInt(activity, "sysconfig_clskey", pendingClsKey);
            initDatas();
        }else if ("getBrandAndClsVersion".equals(arg)){
            SysConfigVersion clsVersion = presenter.model.getSysConfigVersion();
            // This is the version stored when the list last arrived.
            int oldClsKey = PreferencesUtil.getInt(activity, "sysconfig_clskey");
            categoryList.clear();
            String categoryData = PreferencesUtil.getString(activity, "clsData");
            // A missing or empty cache leaves categoryList empty, which forces the refetch branch
            // below.
            if (!BaseLangUtil.isEmpty(categoryData)){
                categoryList.addAll(new Gson().fromJson(categoryData, new TypeToken<List<ClazzBean>>() {}.getType()));
            }
            // cached categories are used while the stored version is up to date
            if (clsVersion != null && clsVersion.getType() !=null && clsVersion.getVersion()!=null &&
                    (oldClsKey>=clsVersion.getVersion() && !categoryList.isEmpty())){
                initDatas();
                dismissWaitDialog();
            }else {
                // For example, a stored key of 5, a server version of 5 and a non-empty cache show
                // the cache. A server version of 6 lands here, requests the list and holds 6 as
                // pending. A null response, or one without a version, also lands here, with 0 as
                // the key.
                presenter.reqFirstCategoryList();
                int clsKey =clsVersion != null && clsVersion.getVersion() !=null ? clsVersion.getVersion() : 0;
                // The key is written once the list has arrived.
                pendingClsKey = clsKey;
            }
        }
    }

    private void initDatas(){
        // An empty list leaves the previous fragments and the current screen untouched.
        if (!categoryList.isEmpty()) {
            fragments = new ClassifyCategoryFragment[categoryList.size()];
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = new ClassifyCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("children", (Serializable) categoryList.get(i).getChildren());
                fragments[i].setArguments(bundle);
            }
            // The first load sets the adapter and shows category 0. Later loads rebuild the
            // fragments, refresh the list and show category 0 again.
            if (categoryAdapter == null) {
                categoryAdapter = new Category1Adapter(activity, categoryList);
                lv_classify.setAdapter(categoryAdapter);
                if (categoryList.size() > 0) {
                    fManager.beginTransaction().replace(R.id.container_classify, fragments[0]).commit();
                }
            }else {
                categoryAdapter.notifyDataSetChanged();
                // The selection is reset to row 0 to match the fragment that is shown next.
                categoryAdapter.setSelectPostion(0);
                fManager.beginTransaction().replace(R.id.container_classify, fragments[0]).commit();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Events are delivered only between onAttach and onDetach, so presenter calls from
        // SubscribeModel happen only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeModel(EventMsg msg){
        // ThreadMode.MAIN delivers the event on the UI thread, so the dialog can be shown
        // directly. Type 51 reruns the whole version check, which may refresh the cached list.
        if(msg.getType() == 51){
            showWaitDialog();
            presenter.getBrandAndClsVersion(1);
        }
    }
    @Override
    public int getLayoutId() { return R.layout.fragment_classify; }
}
