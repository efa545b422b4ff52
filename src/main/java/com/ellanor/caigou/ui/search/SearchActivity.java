/*
 * Runs the search page: the user types a keyword or taps a saved history term, the term is stored
 * through CGUtil, the history chips are rebuilt, and SearchShopContentActivity is opened with the
 * key and shopId. initView sets up the status bar spacer and the keyboard search action and
 * creates tvList. initData reads shopId from the intent and renders the history stored under
 * "searchHistory". The keyboard action, the search icon and a history chip all end in keySearch.
 * Chip views and tvList are rebuilt together by initHistoryKey, so initView must have run before
 * any history is rendered.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.example.test.andlang.util.StatusBarUtils;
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
 * 搜索页面
 */

public class SearchActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.et_search)
    CleanableEditText et_search;
    @BindView(R.id.ll_deleteall)
    LinearLayout ll_deleteall;
    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;

    private int searchType = 1;
    /**
     * Taken from the launching intent and passed on with every search; stays 0 when no "shopId"
     * extra was given.
     */
    private long shopId;

    /**
     * Last history read under the "searchHistory" key, held reversed relative to what CGUtil
     * returns.
     */
    private List<String> historyList;

    @Override
    public void initView() {
        //模拟statusbar
        mStatusBar.setVisibility(View.GONE);
        // On older versions the spacer stays hidden; from KitKat the status bar is made
        // translucent, so the spacer is sized to the status bar height and painted white to keep
        // content below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.lang_colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }

        // The keyboard search key behaves like the search icon; returning true consumes
        // IME_ACTION_SEARCH even when only the toast is shown, while other actions return false
        // and fall through.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (!BaseLangUtil.isEmpty(et_search.getText().toString().trim())){
                        keySearch(et_search.getText().toString().trim());
                    }else{
                        ToastUtil.show(SearchActivity.this,"请输入关键词");
                    }
                    return true;
                }
                return false;
            }
        });

        // Must exist before initHistoryKey runs, since that method clears and fills it.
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
        if (intent != null){
            // Defaults to 0 when the extra is absent.
            shopId = intent.getLongExtra("shopId",0);
            et_search.setHint("搜索该店铺内商品名称、或品类");
        }
        // The list is reversed in place before display, e.g. stored [a, b, c] shows as c, b, a;
        // the delete-all row is visible only when there is at least one entry.
        historyList = CGUtil.getSearchHistory(this,"searchHistory");
        if (historyList != null && historyList.size() > 0){
            ll_deleteall.setVisibility(View.VISIBLE);
            //列表反转
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        }else{
            ll_deleteall.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_cancel)
    public void clickCancel(){
        goBack();
    }

    @OnClick(R.id.ll_deleteall)
    public void clickDeleteAll(){
        // Returns early on a rapid repeat tap, in addition to the debouncing listener that calls
        // this method.
        if (ButtonUtil.isFastDoubleClick2()){
            return;
        }
        new ConfirmDialog(this,
                "确认删除全部历史记录？",
                new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        // On confirm the stored history, tvList and the chip views are cleared
                        // together so the screen matches the emptied store; cancel does nothing.
                        CGUtil.clearAllRecoder(SearchActivity.this,"searchHistory");
                        ll_deleteall.setVisibility(View.GONE);
                        tvList.clear();
                        if (pl_history_search != null)
                            pl_history_search.removeAllViews();
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
    }

    private List<TextView> tvList;
    /**-----------------历史搜索词--------------------*/
    private View.OnClickListener historyClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finds the tapped chip by identity in tvList, marks it selected and searches its
            // text; keySearch then rebuilds tvList and the chip views.
            for (int i = 0; i < tvList.size(); i++) {
                TextView tv = tvList.get(i);
                if (view == tv) {
                    tv.setSelected(true);
                    keySearch(((TextView) view).getText().toString());
                }
            }
        }
    };

    /**
     * 历史记录
     * @param historyList
     */
    public void initHistoryKey(List<String> historyList) {
        // Clearing first makes repeated calls replace the chips instead of appending; a null or
        // empty list leaves the layout empty.
        tvList.clear();
        if (pl_history_search != null)
            pl_history_search.removeAllViews();
        if (historyList != null && historyList.size() > 0) {
            // Converts 4dp and 8dp to pixels for the chip padding; at density 2.0 they become 8px
            // and 16px, and the int cast drops any fraction.
            int dp4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            for (int i = 0; i < historyList.size(); i++) {
                String key = historyList.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.bg_rect_stroke_blackline);
                tv.setText(key);
                tv.setClickable(true);
                // The size is already converted by sp2px, so it is set in px to avoid scaling it
                // twice.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 14));
                tv.setPadding(dp8, dp4, dp8, dp4);
                tv.setTextColor(getResources().getColor(R.color.colorBlackText));
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The tag holds the chip's index in the passed, already reversed, list.
                tv.setTag(i);
                tv.setOnClickListener(historyClick);
                tvList.add(tv);
                pl_history_search.addView(tv);
            }
        }
    }


    @OnClick(R.id.iv_search)
    public void clickGoSearch(){
        // Blank or whitespace-only input shows a toast; otherwise the trimmed text is searched.
        if (!BaseLangUtil.isEmpty(et_search.getText().toString().trim())){
            keySearch(et_search.getText().toString().trim());
        }else{
            ToastUtil.show(this,"请输入关键词");
        }
    }
    //开始搜索
    private void keySearch(String key){
        // Writing the key back shows a tapped history term in the field; the record is then added
        // and the history reread, so the chips include the new key before the result page opens.
        et_search.setText(key);
        CGUtil.addSearchRecord(this,key);
        historyList = CGUtil.getSearchHistory(this,"searchHistory");
        if (historyList != null && historyList.size() > 0){
            ll_deleteall.setVisibility(View.VISIBLE);
            //列表反转
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        }else{
            ll_deleteall.setVisibility(View.GONE);
        }
        // The result page gets the key and shopId, which is 0 when this page was opened without
        // one.
        Intent intent1 = new Intent(this, SearchShopContentActivity.class);
        intent1.putExtra("searchKey",key);
        intent1.putExtra("shopId",shopId);
        ActivityUtil.getInstance().start(this, intent1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
