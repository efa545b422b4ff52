/*
 * Shop search screen. It collects a keyword from the IME search action or the search icon, stores
 * it in the search history and opens ShopSearchContentActivity with the keyword and the shop id.
 * Saved keywords are shown as clickable chips in a PredicateLayout, and tapping a chip runs the
 * same search. Every search reloads the stored history and rebuilds the chips, so the chips on
 * screen always reflect the stored list. The presenter is created but its notifications are
 * ignored.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * 店铺搜索
 */

public class ShopSearchActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.et_search)
    CleanableEditText et_search;
    @BindView(R.id.ll_deleteall)
    LinearLayout ll_deleteAll;

    private List<String> historyList;
    /**
     * Chips currently shown in pl_history_search. historyClick uses this list to find which chip
     * was tapped.
     */
    private List<TextView> tvList;
    /**
     * Passed through to the results screen. It stays 0 when the starting intent has no "shopId"
     * extra.
     */
    private long shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initView() {

        BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);//设置沉浸式状态栏
        // Only the keyboard's search action is consumed; returning false lets the EditText handle
        // other actions normally. Blank input, after trimming, shows a prompt instead of
        // searching.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!BaseLangUtil.isEmpty(et_search.getText().toString().trim())) {
                    keySearch(et_search.getText().toString().trim());
                } else {
                    ToastUtil.show(ShopSearchActivity.this, "请输入关键词");
                }
                return true;
            }
            return false;
        });
        tvList = new ArrayList<>();
        pl_history_search.setDividerCol(30);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            shopId = intent.getLongExtra("shopId",0L);
            et_search.setHint("搜索该店铺内商品名称、或品类");
        }
        // The stored history is reversed before display, so the last stored keyword becomes the
        // first chip. The delete-all button is shown only when there is something to delete.
        historyList = CGUtil.getSearchHistory( this, "searchHistory");
        if (historyList.size() > 0) {
            ll_deleteAll.setVisibility(View.VISIBLE);
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        } else {
            ll_deleteAll.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_cancel})
    public void clickCancel() {
        goBack();
    }

    @OnClick({R.id.ll_deleteall})
    public void clickDeleteAll() {
        // Ignores rapid repeat taps so only one confirm dialog opens.
        if (ButtonUtil.isFastDoubleClick2()) return;
        new ConfirmDialog(ShopSearchActivity.this, "确认删除全部历史记录？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                // Clears both the stored history and the on-screen chips, so the screen and
                // storage agree without a reload.
                CGUtil.clearAllRecoder(ShopSearchActivity.this, "searchHistory");
                ll_deleteAll.setVisibility(View.GONE);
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

    /**
     * Matches the tapped view by identity against tvList, marks that chip selected and searches
     * its text.
     */
    private View.OnClickListener historyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < tvList.size(); i++) {
                TextView tv = tvList.get(i);
                if (v == tv) {
                    tv.setSelected(true);
                    keySearch(((TextView) v).getText().toString());
                }
            }
        }
    };

    public void initHistoryKey(List<String> list) {

        // Clears existing chips first so rebuilding after each search replaces the chips instead
        // of appending to them.
        tvList.clear();
        if (pl_history_search != null) {
            pl_history_search.removeAllViews();
        }
        if (list != null && list.size() > 0) {
            // Padding is converted from dp to px. For example, at a density of 2.0, paddingV is 8
            // px and paddingH is 16 px.
            int paddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4.0f, getResources().getDisplayMetrics());
            int paddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8.0f, getResources().getDisplayMetrics());
            for (int i = 0; i < list.size(); i++) {

                String item = list.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.bg_rect_stroke_blackline);
                tv.setText(item);
                tv.setClickable(true);
                // Size is converted from sp with sp2px and passed in px units, so it is not scaled
                // a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 14));
                tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                tv.setTextColor(getResources().getColor(R.color.colorBlackText));
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Stores the chip's index in the displayed (reversed) list, though the click
                // handler finds chips by identity instead.
                tv.setTag(i);
                tv.setOnClickListener(historyClick);
                tvList.add(tv);
                pl_history_search.addView(tv);
            }
        }
    }

    @OnClick({R.id.iv_search})
    public void clickGoSearch() {
        if (!BaseLangUtil.isEmpty(et_search.getText().toString().trim())) {
            keySearch(et_search.getText().toString().trim());
        } else {
            ToastUtil.show(this, "请输入关键词");
        }
    }

    private void keySearch(String searchKey) {
        // Puts the keyword in the box, which matters when the search came from a history chip.
        et_search.setText(searchKey);
        CGUtil.addSearchRecord(this, searchKey);
        // Reloads history after adding the record, so the new keyword appears among the chips when
        // the user comes back.
        historyList = CGUtil.getSearchHistory( this, "searchHistory");
        if (historyList.size() > 0) {
            ll_deleteAll.setVisibility(View.VISIBLE);
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        } else {
            ll_deleteAll.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this, ShopSearchContentActivity.class);
        intent.putExtra("searchKey", searchKey);
        intent.putExtra("shopId", shopId);
        ActivityUtil.getInstance().start(this, intent);
    }
}
