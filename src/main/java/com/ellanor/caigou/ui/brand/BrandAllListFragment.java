/*
 * Shows every brand in a letter-indexed list, headed by a grid of up to eight hot brands, and
 * caches the brand data in preferences. initData, and an EventBus event of type 52, ask the
 * presenter for the brand config version. update compares that version with the stored
 * "sysconfig_brandkey". If the cache is current and parseable, it rebuilds from the cached JSON
 * "brandData"; otherwise it requests the full list and notes the server version in
 * pendingBrandVersion. When the list arrives, update stores the JSON and that version, and
 * initDatas builds the header grid. setData then flattens and sorts the entries, and listeners
 * link the letter index to the list. The fragment registers with EventBus in onAttach and
 * unregisters in onDetach.
 */
package com.ellanor.caigou.ui.brand;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.widget.LetterIndexView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.BrandClaszzAdapter;
import com.ellanor.caigou.adapter.MyAdapter;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.BrandListBean;
import com.ellanor.caigou.model.api.SearchBrandBean;
import com.ellanor.caigou.model.api.SysConfigVersion;
import com.ellanor.caigou.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandAllListFragment extends BaseLangFragment<MainPresenter> {
    @BindView(R.id.list_view_data)
    ListView listView;
    @BindView(R.id.show_letter_in_center)
    TextView textView;
    @BindView(R.id.letter_index_view)
    LetterIndexView letterIndexView;
    /**
     * Refilled from each brand list; update clears both before initDatas appends to them.
     */
    List<BrandBean> hotBizBrands = new ArrayList<>();
    List<BrandBean> allBizBrands = new ArrayList<>();
    /**
     * Flattened, letter-tagged entries built by setData and handed to MyAdapter.
     */
    private List<SearchBrandBean> list;
    /**
     * Header from the last build, kept so that a rebuild can remove it before adding a new one.
     */
    View viewTop = null;
    /**
     * Server version noted when a full fetch is requested; it is written to preferences once the
     * list arrives, so the cache is tagged with the version that caused the fetch.
     */
    private int pendingBrandVersion;

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(activity, MainModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog is dismissed in update, either on a cache hit or after the full list
        // arrives.
        showWaitDialog();
        presenter.getBrandAndClsVersion(2);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("getAllBrandList".equals(arg)) {
            dismissWaitDialog();
            BrandListBean brandListBean = presenter.model.getBrandListBean();
            hotBizBrands.clear();
            allBizBrands.clear();
            Gson gson = new Gson();
            // The received list is serialised so that a later version check can rebuild the views
            // without another list request.
            String brandData = gson.toJson(brandListBean);
            PreferencesUtil.putString(activity, "brandData", brandData);
            // Example: the server reports version 5 and the list is fetched, so 5 is stored; the
            // next check with server version 5 uses the cache because 5 >= 5.
            PreferencesUtil.putInt(activity, "sysconfig_brandkey", pendingBrandVersion);
            initDatas(brandListBean);
        } else if ("getBrandAndClsVersion".equals(arg)) {
            // The cache is used only when the config has a type and a version, the stored version
            // is at least that version, and the stored JSON parses to a non-null list; stored 4
            // against server 5 falls through to a full fetch.
            SysConfigVersion brandVersionBean = presenter.model.getSysConfigVersion();
            int brandVersion = PreferencesUtil.getInt(activity, "sysconfig_brandkey");
            String brand = PreferencesUtil.getString(activity, "brandData");
            // Use the cached brand data while its version is still current
            if (brandVersionBean != null && brandVersionBean.getType() != null && brandVersionBean.getVersion() != null
                    && brandVersion >= brandVersionBean.getVersion().intValue()
                    && new Gson().fromJson(brand, new TypeToken<BrandListBean>() {}.getType()) != null) {
                hotBizBrands.clear();
                allBizBrands.clear();
                // The JSON is parsed again here, giving initDatas a fresh object.
                initDatas((BrandListBean) new Gson().fromJson(brand, new TypeToken<BrandListBean>() {}.getType()));
                dismissWaitDialog();
            } else {
                presenter.getAllBrandList();
                // With no config or no version, 0 is recorded as the pending version.
                int vnum = brandVersionBean != null && brandVersionBean.getVersion() != null
                        ? brandVersionBean.getVersion().intValue() : 0;
                pendingBrandVersion = vnum;
            }
        }
    }

    private void initDatas(BrandListBean brandListBean) {
        // Appends the elements to the lists cleared by update.
        hotBizBrands.addAll(brandListBean.getHotBizBrands());
        allBizBrands.addAll(brandListBean.getAllBizBrands());
        // Removing the previous header stops a reload from stacking a second hot-brand grid above
        // the list.
        if (viewTop != null) {
            listView.removeHeaderView(viewTop);
        }
        viewTop = View.inflate(activity, R.layout.view_add_hot_brands, null);
        RecyclerView hotBrands = (RecyclerView) viewTop.findViewById(R.id.hot_brands);
        if (hotBizBrands != null && hotBizBrands.size() > 0) {
            // Four columns of at most 8 hot brands give at most two rows; 11 hot brands keep the
            // first 8.
            if (hotBizBrands.size() > 8) {
                hotBizBrands = hotBizBrands.subList(0, 8);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
            hotBrands.setLayoutManager(gridLayoutManager);
            BrandClaszzAdapter adapter1 = new BrandClaszzAdapter(hotBizBrands, activity);
            hotBrands.setHasFixedSize(true);
            hotBrands.setAdapter(adapter1);
        } else {
            // With no hot brands the grid is hidden, but the header view is still added.
            hotBrands.setVisibility(View.GONE);
        }
        setData();
        final MyAdapter adapter = new MyAdapter(activity, list);
        listView.setAdapter(adapter);
        listView.addHeaderView(viewTop);
        letterIndexView.setTextViewDialog(textView);
        letterIndexView.setUpdateListView(s -> {
            // Adapter positions exclude the header, so the header count is added; a negative
            // position, for a letter with no entries, leaves the selection unchanged.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position >= 0) listView.setSelection(position + listView.getHeaderViewsCount());
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible row minus the header count gives a data position, clamped to 0
                // while the header is on screen, and the index highlights that row's section.
                int section = adapter.getSectionForPosition(Math.max(0, firstVisibleItem - listView.getHeaderViewsCount()));
                letterIndexView.updateLetterIndexView(section);
            }
        });
    }

    private void setData() {
        // Rebuilt from scratch on each call, so repeated loads do not duplicate entries.
        list = new ArrayList<>();
        List<BrandBean> brandClassList = new ArrayList<>();
        for (BrandBean brandBean : allBizBrands) {
            // Null groups and groups without brands are skipped.
            if (brandBean != null && brandBean.getList() != null && brandBean.getList().size() > 0) {
                brandClassList.addAll(brandBean.getList());
            }
        }
        for (BrandBean clszzBean : brandClassList) {
            SearchBrandBean item = new SearchBrandBean();
            item.setUsername(clszzBean.getBrandName());
            item.setImg(clszzBean.getBrandLogo());
            // The uppercased index letter picks the section: "b" becomes "B", while "3" or a
            // two-letter value fails [A-Z] and goes under "#".
            String firstLetter = clszzBean.getIndexLetter().toUpperCase();
            item.setPinyin(clszzBean.getIndexLetter());
            item.setBrandId(clszzBean.getId());
            if (firstLetter.matches("[A-Z]")) {
                item.setFirstLetter(firstLetter);
            } else {
                item.setFirstLetter("#");
            }
            list.add(item);
        }
        Collections.sort(list, new Comparator<SearchBrandBean>() {

            @Override
            public int compare(SearchBrandBean searchBrandBean, SearchBrandBean t1) {
                // "#" entries sort after every letter and letters sort alphabetically;
                // Collections.sort is stable, so brands keep their flattened order within a
                // letter.
                if (searchBrandBean.getFirstLetter().contains("#")) {
                    return t1.getFirstLetter().contains("#") ? 0 : 1;
                } else if (t1.getFirstLetter().contains("#")) {
                    return -1;
                } else {
                    return searchBrandBean.getFirstLetter().compareTo(t1.getFirstLetter());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_all_lists;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairing register here with unregister in onDetach limits event delivery to the time the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeModel(EventMsg model) {
        // Event type 52 triggers a reload of the brand data
        if (model.getType() == 52) {
            showWaitDialog();
            presenter.getBrandAndClsVersion(2);
        }

    }

}
