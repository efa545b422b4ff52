/*
 * Runs the home search screen. initData reads the stored history under "homeSearchHistory",
 * reverses it, and turns each entry into a tappable chip in pl_history_search. It also fills
 * hot_brand_data with a fixed set of category chips and, when the preference
 * user_personality_recommend is 1, asks the presenter for recommended goods. Every search path
 * (the search button, a history chip or a category chip) goes through keySearch. keySearch saves
 * non-empty keys, rebuilds the history chips and opens SearchResultActivity with the "searchKey"
 * extra. Presenter results come back through update(), keyed by the string "getUserLikeGoods".
 * initData needs tvList and clsList, which initView creates.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

/**
 * 首页搜索
 */
public class HomeSearchActivity extends BaseLangActivity<SearchPresenter> {

    /**
     * searchInfo reads the typed keyword from this view.
     */
    @BindView(R.id.search_content)
    TextView search_content;
    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;
    @BindView(R.id.hot_brand_data)
    PredicateLayout hot_brand_data;
    @BindView(R.id.search_history)
    LinearLayout search_history;
    @BindView(R.id.hide_txt)
    ImageView hide_txt;

    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;
    @BindView(R.id.goods_list_title)
    TextView goods_list_title;
    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;

    /**
     * When true the category chips are hidden; showCls flips it and the layout's visibility
     * together.
     */
    private boolean seePwd = false; //标签隐藏显示flag
    /**
     * History chips in display order; initHistoryKey rebuilds it, and historyClick scans it to
     * find which chip was tapped.
     */
    private List<TextView> tvList;
    /**
     * Stored history in reversed order, as shown on screen.
     */
    private List<String> historyList;
    /**
     * Category chips, with index j matching clsNames.get(j); the category click handler looks
     * chips up by that index.
     */
    private List<TextView> clsList;
    @Override
    public void initView() {
        tvList = new ArrayList<TextView>();
        clsList = new ArrayList<TextView>();
        pl_history_search.setDividerCol(30);
        hot_brand_data.setDividerCol(30);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // Reversed so the chips appear in the opposite of stored order: a stored list [a, b, c]
        // shows as c, b, a.
        historyList = CGUtil.getSearchHistory(this,"homeSearchHistory");
        if (historyList.size()>0){
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        }else{
            // With no history the whole history section, including its delete button area, is
            // hidden.
            search_history.setVisibility(View.GONE);
        }
        //常用类目
        initClsBrand();

        // Any value other than 1 hides the recommendation section and sends no request.
        if (PreferencesUtil.getInt(this,"user_personality_recommend") == 1){
            goods_list_title.setText("猜你喜欢");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        }else{
            common_about_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter notifies with the name of the finished request; other names are ignored
        // here.
        if ("getUserLikeGoods".equals(arg)) {
            List<GoodBean> dataList = presenter.model.getGoodBeanList();
            // A null list leaves the grid without an adapter, while the section stays visible.
            if (dataList == null) {
                return;
            }
            // A new adapter is built for each result and shown as a two-column grid. Nested
            // scrolling and focus are turned off so the grid neither scrolls on its own nor takes
            // focus.
            UserLikeGoodsAdapter partAdapter = new UserLikeGoodsAdapter(this, dataList);
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this, 2));
            manual_add_view.setAdapter(partAdapter);
        }
    }

    /*****************
     **************** 点击事件start
     *****************/

    //返回上一页
    @OnClick(R.id.back)
    public void chooseBack() {
        goBack();
    }

    /**
     * 删除全部历史纪录
     */
    @OnClick(R.id.del_btn)
    public void delReconds() {
        // A quick repeat tap returns early, so only one confirm dialog opens.
        if (ButtonUtil.isFastDoubleClick2())
            return;
        new ConfirmDialog(this, "确认删除全部历史记录？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                // Clears the stored history first, then the chip list and views, so the screen
                // matches storage without reloading it.
                CGUtil.clearAllRecoder(HomeSearchActivity.this, "homeSearchHistory");
                tvList.clear();
                if (pl_history_search != null){
                    pl_history_search.removeAllViews();
                }
                search_history.setVisibility(View.GONE);
            }

            @Override
            public void executeCancel() {
            }
        });
    }

    /**
     * 执行搜索
     */
    @OnClick(R.id.search_btn)
    public void searchInfo(){
        String searchvalue=search_content.getText().toString();
        // A blank keyword still opens the result page, with an empty key; keySearch then skips
        // saving it.
        if (BaseLangUtil.isEmpty(searchvalue)){
            searchvalue = "";
        }
        keySearch(searchvalue);
    }

    //单个搜索
    public void keySearch(final String key){

        //保存历史纪录
        if(!BaseLangUtil.isEmpty(key)){
            // After saving, the whole stored history is re-read and the chips are rebuilt
            // newest-first, so the new or repeated key shows at once. If the re-read list is
            // empty, the old chips stay.
            CGUtil.addHomeSearchRecord(HomeSearchActivity.this,key);
            historyList = CGUtil.getSearchHistory(this,"homeSearchHistory");
            if (historyList.size()>0){
                Collections.reverse(historyList);
                initHistoryKey(historyList);
            }
        }
        // The result page opens for every key, including an empty one.
        Intent intent = new Intent(HomeSearchActivity.this, SearchResultActivity.class);
        intent.putExtra("searchKey",key);
        ActivityUtil.getInstance().start(HomeSearchActivity.this,intent);
    }
    //历史记录搜索
    private View.OnClickListener historyClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A linear scan finds the tapped chip; the match is marked selected and its text
            // becomes the search key.
            for (int i=0;i<tvList.size();i++){
                final TextView selTv=tvList.get(i);
                if(view==selTv){
                    selTv.setSelected(true);
                    keySearch(((TextView) view).getText().toString());
                }
            }
        }
    };

    private void initClsBrand() {
        // Fixed category names; each chip's tag is its index in this list.
        final List<String> clsNames = Arrays.asList("工包","液压叉车","焊材焊丝","钻头","高温手套","五金","工具箱");
        // Padding is 4dp vertical and 8dp horizontal, converted to pixels for screen density; at
        // density 2.0 that is 8px and 16px.
        int topP=(int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,getResources().getDisplayMetrics()));
        int leftP=(int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,getResources().getDisplayMetrics()));
        for (int i=0;i<clsNames.size();i++){
            final String historyKey=clsNames.get(i);
            TextView tv=new TextView(this);
            tv.setBackgroundResource(R.drawable.bg_search_data_5dp);
            tv.setText(historyKey);
            tv.setClickable(true);
            // The size is converted from 13sp to pixels and passed with the pixel unit, so it
            // still scales with the user's font setting.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 13));
            tv.setPadding(leftP,topP,leftP,topP);
            tv.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选中被点击的类目并按其名称搜索
                    for (int j=0;j<clsNames.size();j++){
                        final TextView selTv=clsList.get(j);
                        if(v==selTv){
                            selTv.setSelected(true);
                            keySearch(((TextView) v).getText().toString());
                        }
                    }
                }
            });
            clsList.add(tv);
            hot_brand_data.addView(tv);
        }
    }

    //加载历史搜索记录
    public void initHistoryKey(final List<String> data){
        // Old chips are removed first so repeated calls from keySearch do not duplicate entries.
        tvList.clear();
        if (pl_history_search != null){
            pl_history_search.removeAllViews();
        }
        // A null or empty list hides the history section.
        if (data!=null&&data.size()>0){
            search_history.setVisibility(View.VISIBLE);
            int topP=(int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,getResources().getDisplayMetrics()));
            int leftP=(int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,getResources().getDisplayMetrics()));
            for (int i=0;i<data.size();i++){
                final String historyKey=data.get(i);
                TextView tv=new TextView(this);
                tv.setBackgroundResource(R.drawable.bg_search_data_5dp);
                tv.setText(historyKey);
                tv.setClickable(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 13));
                tv.setPadding(leftP,topP,leftP,topP);
                tv.setTextColor(getResources().getColor(R.color.colorBlackText));
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                tv.setTag(i);
                // Every history chip shares historyClick, which tells them apart by identity in
                // tvList.
                tv.setOnClickListener(historyClick);
                tvList.add(tv);
                pl_history_search.addView(tv);
            }
        }else{
            search_history.setVisibility(View.GONE);
        }
    }

    /**
     * 切换常用类目的显示与隐藏
     */
    @OnClick(R.id.hide_txt)
    public void showCls(){
        // Visible state: switch the icon, mark the panel shown and show the chips; the else branch
        // does the reverse.
        if(seePwd){
            hide_txt.setImageResource(R.mipmap.icon_show_pwd);
            seePwd= false;
            hot_brand_data.setVisibility(View.VISIBLE);
        }else{
            hide_txt.setImageResource(R.mipmap.icon_hide_pwd);
            seePwd = true;
            hot_brand_data.setVisibility(View.GONE);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_page;
    }
}
