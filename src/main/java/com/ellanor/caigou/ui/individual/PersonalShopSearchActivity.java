/*
 * Search screen scoped to one shop. It reads the shop id from the launching Intent and shows
 * stored search history as tappable chips in a PredicateLayout. When the
 * "user_personality_recommend" preference equals 1, it asks SearchPresenter for liked goods and
 * renders them in a two-column grid once update is notified with "getUserLikeGoods". Both the
 * search button and a history chip tap go through keySearch, which records non-empty terms,
 * redraws the chips and opens PersonalShopSearchResultActivity with the key and shop id.
 */
package com.ellanor.caigou.ui.individual;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class PersonalShopSearchActivity extends BaseLangActivity<SearchPresenter> {
    @BindView(R.id.search_content)
    TextView search_content;

    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;

    @BindView(R.id.goods_list_title)
    TextView goods_list_title;

    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;

    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;

    /**
     * History terms as read from storage under "homeSearchHistory", reversed before they are
     * drawn.
     */
    private List<String> historyList;
    /**
     * Chip TextViews currently in pl_history_search, in draw order. It is cleared together with
     * the layout so historyClick only ever matches chips that are on screen.
     */
    private List<TextView> tvList;
    /**
     * Shop to search within; stays 0 when there is no Intent, and is forwarded unchanged to the
     * result screen.
     */
    private long shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_shop_search;
    }

    @Override
    public void initView() {
        tvList = new ArrayList<>();
        // Sets the chip spacing on the layout; this runs before initData adds any chips.
        pl_history_search.setDividerCol(30);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            shopId = intent.getLongExtra("shopId", 0l);
        }

        // Chips are drawn only when stored history is non-empty; otherwise the layout stays as
        // inflated.
        historyList = CGUtil.getSearchHistory(this, "homeSearchHistory");
        if (historyList.size() > 0) {
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        }

        if (PreferencesUtil.getInt(this, "user_personality_recommend") == 1) {//显示相关推荐开关，关闭则不显示
            goods_list_title.setText("店铺热销推荐");
            // Results are not read here; they are handled in update once the presenter notifies
            // with "getUserLikeGoods".
            presenter.getUserLikeGoods();

            common_about_layout.setVisibility(View.VISIBLE);
        } else {
            common_about_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the "getUserLikeGoods" notification is handled. A null list from the model leaves
        // the grid unset.
        if ("getUserLikeGoods".equals(arg)) {
            List<GoodBean> goodBeanList = presenter.model.getGoodBeanList();
            if (goodBeanList == null) {
                return;
            }
            UserLikeGoodsAdapter userLikeGoodsAdapter = new UserLikeGoodsAdapter(PersonalShopSearchActivity.this, goodBeanList);
            // The adapter and grid are rebuilt on each notification. Focus is turned off so the
            // grid does not take focus, and nested scrolling is turned off so the grid moves with
            // its enclosing container.
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this, 2));
            manual_add_view.setAdapter(userLikeGoodsAdapter);
        }
    }

    @OnClick(R.id.back)
    public void chooseBack() {
        goBack();
    }

    @OnClick(R.id.del_btn)
    public void delReconds() {
        // A fast repeat tap returns before the dialog is built, so two confirmations cannot stack.
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }

        new ConfirmDialog(PersonalShopSearchActivity.this, "确认删除全部历史记录？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                CGUtil.clearAllRecoder(PersonalShopSearchActivity.this, "homeSearchHistory");
                tvList.clear();
                if (pl_history_search != null) {
                    pl_history_search.removeAllViews();
                }
            }

            @Override
            public void executeCancel() {
            }
        });
    }

    @OnClick(R.id.search_btn)
    public void searchInfo() {
        String clickText = search_content.getText().toString();
        // Text that BaseLangUtil.isEmpty treats as empty becomes "". keySearch still opens the
        // result screen for it but records no history.
        if (BaseLangUtil.isEmpty(clickText)) {
            clickText = "";
        }

        keySearch(clickText);
    }

    public void keySearch(String clickText) {
        if (!BaseLangUtil.isEmpty(clickText)) {
            // After the term is added, history is reread from storage rather than patched in
            // memory. The chips therefore show exactly what CGUtil kept.
            CGUtil.addHomeSearchRecord(this, clickText);
            historyList = CGUtil.getSearchHistory(this, "homeSearchHistory");
            if (historyList.size() > 0) {
                Collections.reverse(historyList);
                initHistoryKey(historyList);
            }
        }

        // The result screen is started for every call, including an empty key, and carries both
        // the key and shopId.
        Intent mIntent = new Intent(this, PersonalShopSearchResultActivity.class);
        mIntent.putExtra("searchKey", clickText);
        mIntent.putExtra("shopId", shopId);
        ActivityUtil.getInstance().start(this, mIntent);
    }

    public void initHistoryKey(List<String> historyList) {
        // Old chips are removed first, so repeated calls rebuild the set rather than append to it.
        tvList.clear();
        if (pl_history_search != null) {
            pl_history_search.removeAllViews();
        }

        if(historyList != null && historyList.size() > 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Padding is 4dp vertically and 8dp horizontally, converted to pixels with the screen
            // density and truncated to int. At density 3.0 this gives 12px and 24px.
            int padding_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
            int padding_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
            for (int i = 0; i < historyList.size(); i++) {
                String history = historyList.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.bg_search_data_5dp);
                tv.setText(history);
                tv.setClickable(true);
                // Size comes from BaseLangUtil.sp2px(14) and is applied as raw pixels, so no
                // second sp scaling happens.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 14));
                tv.setPadding(padding_16, padding_8, padding_16, padding_8);
                tv.setTextColor(getResources().getColor(R.color.colorBlackText));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                tv.setTag(i);
                tv.setOnClickListener(historyClick);
                tvList.add(tv);
                pl_history_search.addView(tv);
            }
        }
    }

    /**
     * Finds the tapped chip by reference in tvList, marks it selected and searches its text.
     * keySearch can redraw the chips, which refills tvList while this loop is still reading it.
     */
    private View.OnClickListener historyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for(int i = 0; i < tvList.size(); i++) {
                TextView tv = tvList.get(i);
                if(v == tv) {
                    tv.setSelected(true);
                    keySearch(((TextView) v).getText().toString());
                }
            }
        }
    };
}
