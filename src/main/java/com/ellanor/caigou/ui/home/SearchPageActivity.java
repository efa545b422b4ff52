/*
 * Search entry screen. The user picks a mode from a popup under mMenuTv, then searches by typing a
 * keyword or tapping a chip from the saved history. keySearch records any non-empty keyword under
 * "homeSearchHistory" through CGUtil, rebuilds the chips and starts the shop or goods search
 * activity, depending on mMenuTv's text. initView has to create tvList before initData builds the
 * first chips. The presenter is created, but update does nothing.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.search.SearchShopActivity;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class SearchPageActivity extends BaseLangActivity<SearchPresenter> implements View.OnClickListener {


    @BindView(R.id.choose_shop)
    LinearLayout choose_shop;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_clazz)
    TextView mMenuTv;
    /**
     * Reset to 0 whenever the popup closes.
     */
    public int alertNum = 0;
    @BindView(R.id.search_btn)
    TextView search_btn;
    @BindView(R.id.search_content)
    TextView search_content;
    /**
     * Replaced by a new window on each showPopupWindow call; onClick dismisses whichever window is
     * current.
     */
    private PopupWindow mPopWindow ;
    /**
     * Loaded from storage and reversed in place, so the chips appear in the reverse of the stored
     * order.
     */
    private List<String> historyList;
    /**
     * Kept in step with the chips in pl_history_search; historyClick finds the tapped chip by
     * identity in this list.
     */
    private List<TextView> tvList;
    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;

    /**
     * Opening the popup sets icon_picture_top. This listener restores icon_picture_bottom, whether
     * the popup closes through an item tap or a touch outside it.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            alertNum = 0;
            search_img.setImageResource(R.mipmap.icon_picture_bottom);
        }
    };
    @Override
    public void initView() {
        tvList = new ArrayList<>();
        // Spacing value passed to PredicateLayout as is.
        pl_history_search.setDividerCol(30);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        choose_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce with a fixed key: a rapid repeat tap returns early instead of stacking
                // a second popup.
                if(ButtonUtil.isFastDoubleClick4(2131297951L))
                    return;
                search_img.setImageResource(R.mipmap.icon_picture_top);
                showPopupWindow();
            }
        });
        // A null or empty history leaves the chip area as inflated.
        historyList  = CGUtil.getSearchHistory(this,"homeSearchHistory");
        if(historyList!=null && historyList.size()>0)
        {
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        }
    }


    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_choose, null);
        mPopWindow = new PopupWindow(contentView);
        // PopupWindow(View) starts with zero width and height, so both sizes must be set or
        // nothing shows.
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView lt_pup1 = (TextView)contentView.findViewById(R.id.lt_pup1);
        TextView lt_pup2 = (TextView)contentView.findViewById(R.id.lt_pup2);
        lt_pup1.setOnClickListener(this);
        lt_pup2.setOnClickListener(this);

        mPopWindow.setOnDismissListener(mDismissListener);
        // A touch outside closes the popup, which runs mDismissListener.
        mPopWindow.setOutsideTouchable(true);
        // Anchored under mMenuTv and shifted 15 px upward.
        mPopWindow.showAsDropDown(mMenuTv, 0, -15);
    }

    @OnClick(R.id.back)
    public void chooseBack() {
        goBack();
    }

    @Override
    public void onClick(View v) {
        // The chosen mode lives only in mMenuTv's text. keySearch compares it with "店铺", so these
        // literals have to match that comparison.
        switch (v.getId())
        {
            case R.id.lt_pup1: mMenuTv.setText("商品");
                mPopWindow.dismiss();
                break;
            case R.id.lt_pup2: mMenuTv.setText("店铺");
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }
    @OnClick(R.id.del_btn)
    public void delReconds()
    {
        // Ignores a rapid repeat tap, so only one confirm dialog opens.
        if(ButtonUtil.isFastDoubleClick2())
            return;
        // On confirm, stored history is cleared first, then tvList and the layout are emptied so
        // the screen matches storage. Cancel leaves everything unchanged.
        new ConfirmDialog(this, "确认删除全部历史记录？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                CGUtil.clearAllRecoder(SearchPageActivity.this,"homeSearchHistory");
                tvList.clear();
                if(pl_history_search!=null)
                    pl_history_search.removeAllViews();
            }

            @Override
            public void executeCancel() {

            }
        });
    }
    @OnClick(R.id.search_btn)
    public void searchInfo()
    {
        String keyword = search_content.getText().toString();
        // Normalises whatever BaseLangUtil.isEmpty treats as empty to "", so the extra is never
        // null.
        keyword = BaseLangUtil.isEmpty(keyword)?"":keyword;
        keySearch(keyword);
    }

    /**
     * An empty keyword skips recording but still starts a search with "" as searchKey. The trimmed
     * mode text "店铺" goes to SearchShopActivity; any other text, including the initial one, goes
     * to SearchGoodActivity.
     */
    public void keySearch(String keyword)
    {
        if(!BaseLangUtil.isEmpty(keyword)) {
            //记录搜索记录
            CGUtil.addHomeSearchRecord(this, keyword);
            // History is re-read after adding rather than patched locally, so the chips show
            // exactly what CGUtil stored.
            historyList  = CGUtil.getSearchHistory(this,"homeSearchHistory");
            if(historyList!=null && historyList.size()>0)
            {
                Collections.reverse(historyList);
                initHistoryKey(historyList);
            }
        }
        String mode = mMenuTv.getText().toString().trim();
        if("店铺".equals(mode))
        {
            Intent it = new Intent(this, SearchShopActivity.class);
            it.putExtra("searchKey",keyword);
            ActivityUtil.getInstance().start(this,it);
        }else{
            Intent it = new Intent(this, SearchGoodActivity.class);
            it.putExtra("searchKey",keyword);
            ActivityUtil.getInstance().start(this,it);
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_page;
    }

    /**
     * Rebuilds the chips from scratch, clearing them first so that repeated calls don't duplicate.
     * Example: on a screen with density 2, the 4 dp vertical padding becomes 8 px and the 8 dp
     * horizontal padding 16 px.
     */
    public void initHistoryKey(List<String> labList)
    {
        tvList.clear();
        if(pl_history_search !=null)
            pl_history_search.removeAllViews();
        if(labList == null || labList.size() == 0)
        {
            return;
        }
        int vTop  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int hRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int size = labList.size();
        for(int ii=0; ii<size; ii++) {
            String labStr = labList.get(ii);
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.bg_rect_stroke_blackline);
            textView.setText(labStr);
            textView.setClickable(true);
            // sp2px already returns pixels, so the unit is PX to avoid scaling twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 14));
            textView.setPadding(hRight, vTop, hRight, vTop);
            textView.setTextColor(getResources().getColor(R.color.colorBlackText));
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The index tag is set, but historyClick matches chips by identity, not by tag.
            textView.setTag(ii);
            textView.setOnClickListener(historyClick);
            tvList.add(textView);
            pl_history_search.addView(textView);
        }
    }

    /**
     * Finds the tapped chip in tvList, marks it selected and searches with its text. Because that
     * text is non-empty, the keyword is recorded again and the chips are rebuilt.
     */
    private View.OnClickListener historyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for(int ii=0 ; ii< tvList.size(); ii++)
            {
                TextView  tx =  tvList.get(ii);
                if(v == tx)
                {
                    tx.setSelected(true);
                    keySearch(((TextView)v).getText().toString());
                }
            }
        }
    };
}
