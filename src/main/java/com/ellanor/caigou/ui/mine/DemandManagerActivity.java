/*
 * Shows the user's demand list in one RecyclerView, with three tabs that map to the demandType
 * codes 2, 1 and 3. Each tab reloads the list through MinePresenter.reqDemandLists. The presenter
 * answers through update with the string "reqDemandLists". update copies the model's rows into
 * demandBeans, then either refreshes the existing adapter or, after a tab change, builds a new
 * adapter and a paging scroll listener. The title-bar action opens AddDemandActivity for the
 * current type, but only once GoodsInfoUtils reports the user's info as complete. When the screen
 * is opened with isHome true, the tab bar is hidden.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.DemandAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.util.GoodsInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class DemandManagerActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.la_finished)
    RecyclerView la_finished;//实际列表
    @BindView(R.id.rl_finished)
    LinearLayout rl_finished;
    @BindView(R.id.rl_review)
    LinearLayout rl_review;
    @BindView(R.id.rl_unfinished)
    LinearLayout rl_unfinished;
    @BindView(R.id.ll_three_btns)
    LinearLayout ll_three_btns;
    @BindView(R.id.lt_finished)
    TextView lt_finished;
    @BindView(R.id.lt_review)
    TextView lt_review;
    @BindView(R.id.lt_unfinished)
    TextView lt_unfinished;

    private DemandAdapter demandAdapter;
    /**
     * This list instance is the one handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    List<DemandBean> demandBeans;
    private Boolean isHome;
    /**
     * Records the demandType that the current adapter was built for. update compares it with
     * demandType to choose between notifying the adapter and rebuilding it.
     */
    private Integer secondType;
    private Integer demandType;
    private String clickType;

    @Override
    public void initView() {
        initTitleBar(true, "求购信息", R.mipmap.icon_add_need, view -> {
            if(!GoodsInfoUtils.getUserInfoStatus(this)){
                ToastUtil.show(this,"亲，请先完善信息");
                return;
            }
            Intent intent = new Intent(this,AddDemandActivity.class);
            // The type is sent as a string, so the default tab sends "2".
            intent.putExtra("type",demandType.toString());
            intent.putExtra("isHome",isHome);
            ActivityUtil.getInstance().startResult(DemandManagerActivity.this,intent,100);
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    @Override
    public void initData() {
        // Type 2 is the rl_finished tab. It is the default and is set before any extras are read.
        demandType = 2;
        Intent intent = getIntent();
        if(intent!=null){
            isHome = intent.getBooleanExtra("isHome",false);
            clickType = intent.getStringExtra("clickType");
        }
        if(isHome){
            ll_three_btns.setVisibility(View.GONE);
        }
        // false asks for a fresh list, unlike the true that the scroll listener passes when it
        // loads more.
        presenter.reqDemandLists(false,demandType,2);
        // Any non-empty clickType calls clickFinished. Because demandType is already 2 at this
        // point, that call returns at its guard and sends no second request.
        if(!BaseLangUtil.isEmpty(clickType)){
            clickFinished();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqDemandLists".equals(arg)){
            if(demandBeans==null)
            demandBeans = new ArrayList<>();
            // Clear-then-addAll keeps the adapter's reference valid, so notifyDataSetChanged sees
            // the new rows.
            demandBeans.clear();
            demandBeans.addAll(presenter.model.getDemandBeans());
            // A response for the same type only refreshes the adapter. The first response after a
            // tab switch builds a new adapter, because the adapter is created with the type.
            if(demandAdapter!=null&&secondType!=null&&secondType==demandType){
                demandAdapter.notifyDataSetChanged();
                return;
            }
            secondType = demandType;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            la_finished.setLayoutManager(linearLayoutManager);
            demandAdapter = new DemandAdapter(demandBeans,demandType,presenter, this);
            la_finished.setAdapter(demandAdapter);
            // Clearing first stops each rebuild from stacking another listener, which would send
            // duplicate load-more requests.
            la_finished.clearOnScrollListeners();
            la_finished.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // For example, with 10 rows, a load-more request goes out when scrolling stops
                    // with position 9 fully visible.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        //加载更多
                        presenter.reqDemandLists(true,demandType,2);
                    }
                }
            });
        }else if("reqDelDemandById".equals(arg)){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.rl_finished)
    public void clickFinished() {
        // A click on the tab that is already selected does nothing, so the list is not reloaded.
        if(demandType ==2){
            return;
        }
        demandType = 2;

        // Highlights this tab and resets the other two tabs' backgrounds and text colours.
        rl_finished.setBackgroundResource(R.drawable.bg_need_manager);
        rl_review.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rl_unfinished.setBackgroundColor(Color.parseColor("#FFFFFF"));
        lt_finished.setTextColor(Color.parseColor("#1F47E5"));
        lt_review.setTextColor(Color.parseColor("#656565"));
        lt_unfinished.setTextColor(Color.parseColor("#656565"));

        presenter.reqDemandLists(false,demandType,2);

    }

    @OnClick(R.id.rl_review)
    public void clickReview() {
        if(demandType ==1){
            return;
        }
        rl_review.setBackgroundResource(R.drawable.bg_need_manager);
        rl_finished.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rl_unfinished.setBackgroundColor(Color.parseColor("#FFFFFF"));
        lt_review.setTextColor(Color.parseColor("#1F47E5"));
        lt_finished.setTextColor(Color.parseColor("#656565"));
        lt_unfinished.setTextColor(Color.parseColor("#656565"));

        // The review tab is type 1. The styling above runs before the type changes, but nothing
        // reads demandType in between.
        demandType = 1;
        presenter.reqDemandLists(false,demandType,2);

    }

    @OnClick(R.id.rl_unfinished)
    public void clickUnfinished() {
        if(demandType ==3){
            return;
        }

        rl_unfinished.setBackgroundResource(R.drawable.bg_need_manager);
        rl_finished.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rl_review.setBackgroundColor(Color.parseColor("#FFFFFF"));
        lt_unfinished.setTextColor(Color.parseColor("#1F47E5"));
        lt_finished.setTextColor(Color.parseColor("#656565"));
        lt_review.setTextColor(Color.parseColor("#656565"));

        // The unfinished tab is type 3.
        demandType = 3;
        presenter.reqDemandLists(false,demandType,2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_manager;
    }
}
