/*
 * Shows the brand directory as an activity, fetching the full brand list on start with no version
 * check or cache. update handles the "getAllBrandList" answer: it puts up to eight hot brands in a
 * four-column grid header and flattens and sorts every brand into list through setData. It then
 * wires the letter index and the scroll listener to MyAdapter. The back button returns, and both
 * search views open HomeSearchActivity.
 */
package com.ellanor.caigou.ui.brand;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.widget.LetterIndexView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.BrandClaszzAdapter;
import com.ellanor.caigou.adapter.MyAdapter;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.BrandListBean;
import com.ellanor.caigou.model.api.SearchBrandBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.search.HomeSearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;

public class BrandAllListsActivity extends BaseLangActivity<MainPresenter> {
    @BindView(R.id.list_view_data)
    ListView listView;
    @BindView(R.id.show_letter_in_center)
    TextView textView;
    @BindView(R.id.letter_index_view)
    LetterIndexView letterIndexView;
    /**
     * Replaced by the lists of each received BrandListBean rather than copied.
     */
    List<BrandBean> hotBizBrands;
    List<BrandBean> allBizBrands;
    private List<SearchBrandBean> list;

    @Override
    public void initView() {
        StatusBarUtils.setTextColorStatusBar(this, true);
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public void initData() {
        presenter.getAllBrandList();
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("getAllBrandList".equals(arg)) {
            BrandListBean brandListBean = presenter.model.getBrandListBean();
            hotBizBrands = brandListBean.getHotBizBrands();
            allBizBrands = brandListBean.getAllBizBrands();
            // The header is inflated separately and added to the ListView, so it scrolls with the
            // entries.
            final View viewTop = View.inflate(this, R.layout.view_add_hot_brands, null);
            RecyclerView hotBrands = (RecyclerView) viewTop.findViewById(R.id.hot_brands);
            if (hotBizBrands != null && hotBizBrands.size() > 0) {
                // at most 8 hot brands in the grid
                List<BrandBean> hotShown = hotBizBrands;
                if (hotBizBrands.size() > 8) {
                    // With 4 columns, the 8 kept brands fill two rows; 12 hot brands show only the
                    // first 8.
                    hotShown = hotBizBrands.subList(0, 8);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                hotBrands.setLayoutManager(gridLayoutManager);
                BrandClaszzAdapter adapter1 = new BrandClaszzAdapter(hotShown, this);
                hotBrands.setHasFixedSize(true);
                hotBrands.setAdapter(adapter1);
            } else {
                hotBrands.setVisibility(View.GONE);
            }
            // setData reads allBizBrands in full, so the indexed list holds every brand, not
            // only the 8 in the grid.
            setData();
            final MyAdapter adapter = new MyAdapter(this, list);
            listView.setAdapter(adapter);
            listView.addHeaderView(viewTop);
            letterIndexView.setTextViewDialog(textView);
            letterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
                @Override
                public void updateListView(String letter) {
                    // Adapter positions exclude the header, so the header count is added; a
                    // negative result, for a letter with no brands, is passed on unchanged.
                    int position = adapter.getPositionForSection(letter.charAt(0));
                    listView.setSelection(position < 0 ? position : position + listView.getHeaderViewsCount());
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {

                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Clamping to 0 while the header is visible maps it to the first section.
                    int section = adapter.getSectionForPosition(Math.max(0, firstVisibleItem - listView.getHeaderViewsCount()));
                    letterIndexView.updateLetterIndexView(section);
                }
            });
        }
    }

    /**
     * Builds list from the brands of each allBizBrands letter group, tags each entry with its
     * first letter, and sorts with "#" entries last.
     */
    private void setData() {
        list = new ArrayList<>();
        List<BrandBean> brandClassList = new ArrayList<>();
        for (BrandBean brandBean : allBizBrands) {
            // Each group's brands are appended in group order, so list starts in server order
            // before sorting.
            brandClassList.addAll(brandBean.getList());
        }
        for (BrandBean clszzBean : brandClassList) {
            SearchBrandBean item = new SearchBrandBean();
            item.setUsername(clszzBean.getBrandName());
            item.setImg(clszzBean.getBrandLogo());
            // "b" becomes "B" and gets its own section, while "3" does not match [A-Z] and is
            // filed under "#".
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
        // Collections.sort is stable, so brands with the same first letter keep their relative
        // order.
        Collections.sort(list, new Comparator<SearchBrandBean>() {

            @Override
            public int compare(SearchBrandBean searchBrandBean, SearchBrandBean t1) {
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
        return R.layout.activity_brand_all_lists;
    }

    @OnClick(R.id.back_img)
    public void comeBack() {
        goBack();
    }

    @OnClick({R.id.tv_search, R.id.content_search})
    public void goSearch() {
        // Both search views lead here, and the new screen is started through ActivityUtil.
        Intent intent = new Intent(this, HomeSearchActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }
}
