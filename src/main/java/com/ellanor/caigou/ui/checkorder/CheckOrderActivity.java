/*
 * Shows the write-off (核销) list for two channels, shown as the Minsheng and Pingan tabs, and opens
 * a detail screen for one or several selected records. tab picks the channel: 0 before any choice,
 * 1 for Pingan and 2 for Minsheng. onStart asks the presenter for that channel's list, or for both
 * lists when tab is 0, and update handles each reply by its name. Both replies read the same model
 * page, and msFlag and paFlag record for each channel whether its reply came back empty or with
 * rows; chooseViewMethod uses them to settle the tab. A batch or single write-off first calls
 * queryCheckDetailEffective, and only its reply opens CheckOrderDetailActivity.
 */
package com.ellanor.caigou.ui.checkorder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CheckOrderAdapter;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CheckOrderBean;
import com.ellanor.caigou.presenter.PayPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class CheckOrderActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.check_order_list)
    RecyclerView checkOrderList;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;
    @BindView(R.id.minshengLayout)
    RelativeLayout minshengLayout;
    @BindView(R.id.minshengText)
    TextView minshengText;
    @BindView(R.id.minshengView)
    View minshengView;
    @BindView(R.id.pinanLayout)
    RelativeLayout pinanLayout;
    @BindView(R.id.pinanText)
    TextView pinanText;
    @BindView(R.id.pinanView)
    View pinanView;
    /**
     * The single list behind the adapter. Both channels replace its contents, so it holds the rows
     * of the last reply that was accepted.
     */
    List<CheckOrderBean> dataList = new ArrayList<>();
    CheckOrderAdapter checkOrderAdapter;
    /**
     * Kept in a field because the queryCheckDetailEffective reply handler passes this same value
     * on to the detail screen.
     */
    String orderIds="";
    /**
     * 0 means no channel is chosen yet and both lists are loaded, 1 is Pingan and 2 is Minsheng.
     * It is also passed as the type of the detail query.
     */
    int tab=0;
    /**
     * Reply state for each channel: 0 means no reply yet, 1 means an empty or missing result, and
     * 2 means at least one row.
     */
    int msFlag=0;
    int paFlag=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_order;
    }

    @Override
    public void initView() {
        // The batch action sends every checked row. The dataList check catches an empty list, and
        // the empty-string check catches a list in which nothing is checked.
        initTitleBar(true, "核销清单", "批量核销", 1, v -> {
            if (dataList.size()==0){
                ToastUtil.show(this,"未选中数据");
                return;
            }
            orderIds=getOrderIdsStr();
            if (StringUtils.isEmpty(orderIds)) {
                ToastUtil.show(this,"未选中数据");
                return;
            }
            presenter.queryCheckDetailEffective(orderIds,tab);
        });
    }

    @Override
    public void initData() {}

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With tab 0 both requests go out and their replies may arrive in either order; update
        // sorts them out through the flags.
        if (tab==0){
            presenter.queryPinganCheckList(false);
            presenter.queryMinshengCheckList(false);
        }
        if (tab==1){
            presenter.queryPinganCheckList(false);
        }
        if (tab==2){
            presenter.queryMinshengCheckList(false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("queryPinganCheckList".equals(arg)){
            // Both channels store their page in the same model slot, so this reads whatever the
            // latest reply left there.
            BasePage<CheckOrderBean> checkOrderBeanBasePage= presenter.model.getCheckOrderBeanBasePage();
            // A null page, a null result and an empty result all count as no data for this
            // channel.
            if (checkOrderBeanBasePage ==null|| checkOrderBeanBasePage.getResult()==null||checkOrderBeanBasePage.getResult().isEmpty()){
                paFlag=1;
                // Old rows are dropped only once a channel is chosen; during the initial load the
                // other channel's rows may still be wanted.
                if (tab!=0){
                    dataList.clear();
                    if (checkOrderAdapter!=null){
                        checkOrderAdapter.notifyDataSetChanged();
                    }
                }
                checkOrderList.setVisibility(View.INVISIBLE);
                noDataView.setVisibility(View.VISIBLE);
                // During the initial load chooseViewMethod may show the list again if the other
                // channel had rows.
                if (tab==0){
                    chooseViewMethod();
                }
                return;
            }
            checkOrderList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.INVISIBLE);
            paFlag=2;
            // If Minsheng has already returned rows during the initial load, its rows stay in the
            // list and only the tab choice is updated.
            if (tab==0&&msFlag==2){
                chooseViewMethod();
                return;
            }
            dataList.clear();
            dataList.addAll(checkOrderBeanBasePage.getResult());
            //设置交易选中
            if (tab==0){
                chooseViewMethod();
            }
            // The adapter and its child click handler are created once and bound to dataList
            // itself, so later replies only refill the list and notify.
            if (checkOrderAdapter==null){
                checkOrderAdapter=new CheckOrderAdapter(dataList);
                checkOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CheckOrderBean tradeOrderInfo = (CheckOrderBean) adapter.getItem(position);
                    if (tradeOrderInfo == null)
                        return;
                    switch (view.getId()) {
                        case R.id.check_img:
                            tradeOrderInfo.setChecked(!tradeOrderInfo.isChecked());
                            break;
                        case R.id.check_btn:
                            // A row's own button writes off just that row and replaces any batch
                            // ids held in orderIds.
                            orderIds=tradeOrderInfo.getId().toString();
                            if (StringUtils.isEmpty(orderIds)) {
                                ToastUtil.show(this,"未选中数据");
                                return ;
                            }
                            presenter.queryCheckDetailEffective(orderIds,tab);
                            break;
                    }
                });
                checkOrderList.setLayoutManager(new LinearLayoutManager(this));
                checkOrderList.setAdapter(checkOrderAdapter);
            }else{
                checkOrderAdapter.notifyDataSetChanged();
            }
        }else  if ("queryMinshengCheckList".equals(arg)){
            // Handled like the Pingan reply, except that Minsheng rows are always loaded, even
            // during the initial load, and replace any Pingan rows.
            BasePage<CheckOrderBean> checkOrderBeanBasePage= presenter.model.getCheckOrderBeanBasePage();
            if (checkOrderBeanBasePage ==null|| checkOrderBeanBasePage.getResult()==null||checkOrderBeanBasePage.getResult().isEmpty()){
                msFlag=1;
                if (tab!=0){
                    dataList.clear();
                    if (checkOrderAdapter!=null){
                        checkOrderAdapter.notifyDataSetChanged();
                    }
                }
                checkOrderList.setVisibility(View.INVISIBLE);
                noDataView.setVisibility(View.VISIBLE);
                if (tab==0){
                    chooseViewMethod();
                }
                return;
            }
            checkOrderList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.INVISIBLE);
            msFlag=2;
            dataList.clear();
            dataList.addAll(checkOrderBeanBasePage.getResult());
            //设置交易选中
            if (tab==0){
                chooseViewMethod();
            }
            if (checkOrderAdapter==null){
                checkOrderAdapter=new CheckOrderAdapter(dataList);
                checkOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CheckOrderBean tradeOrderInfo = (CheckOrderBean) adapter.getItem(position);
                    if (tradeOrderInfo == null)
                        return;
                    switch (view.getId()) {
                        case R.id.check_img:
                            tradeOrderInfo.setChecked(!tradeOrderInfo.isChecked());
                            break;
                        case R.id.check_btn:
                            orderIds=tradeOrderInfo.getId().toString();
                            if (StringUtils.isEmpty(orderIds)) {
                                ToastUtil.show(this,"未选中数据");
                                return ;
                            }
                            presenter.queryCheckDetailEffective(orderIds,tab);
                            break;
                    }
                });
                checkOrderList.setLayoutManager(new LinearLayoutManager(this));
                checkOrderList.setAdapter(checkOrderAdapter);
            }else{
                checkOrderAdapter.notifyDataSetChanged();
            }
        }else if ("queryCheckDetailEffective".equals(arg)){
            // tab is passed as type. It stays 0 until both initial replies are in and at least one
            // had rows.
            Intent intent=new Intent(this,CheckOrderDetailActivity.class);
            intent.putExtra("checkIds",orderIds);
            intent.putExtra("type",tab);
            ActivityUtil.getInstance().start(this,intent);
        }
    }

    @OnClick(R.id.minshengLayout)
    public  void  checkMinshengInfo(){
        // Tapping the active tab does nothing; otherwise the tab styling switches at once, before
        // the list reply arrives.
        if (tab==2){
            return;
        }
        tab=2;
        presenter.queryMinshengCheckList(false);
        minshengText.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        pinanText.setTextColor(getResources().getColor(R.color.colorBlackText6));
        minshengView.setVisibility(View.VISIBLE);
        pinanView.setVisibility(View.INVISIBLE);
    }
    @OnClick(R.id.pinanLayout)
    public  void  checkPinanInfo(){
        // Mirror of checkMinshengInfo for the Pingan channel.
        if (tab==1){
            return;
        }
        tab=1;
        presenter.queryPinganCheckList(false);
        pinanText.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
        pinanView.setVisibility(View.VISIBLE);
        minshengView.setVisibility(View.INVISIBLE);
        minshengText.setTextColor(getResources().getColor(R.color.colorBlackText6));

    }

    /**
     * Highlights the channel that has rows, and Minsheng wins when both do. Once both initial
     * replies are in, it sets tab to that channel. Example: Pingan returns rows (paFlag 2), then
     * Minsheng returns empty (msFlag 1). Pingan stays highlighted, the list is shown again and tab
     * becomes 1.
     */
    public  void chooseViewMethod(){
        if (paFlag==2){
            pinanText.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
            minshengText.setTextColor(getResources().getColor(R.color.colorBlackText6));
            pinanView.setVisibility(View.VISIBLE);
            minshengView.setVisibility(View.INVISIBLE);
        }
        if (msFlag==2){
            minshengText.setTextColor(getResources().getColor(R.color.colorBlackAuthText));
            pinanText.setTextColor(getResources().getColor(R.color.colorBlackText6));
            minshengView.setVisibility(View.VISIBLE);
            pinanView.setVisibility(View.INVISIBLE);
        }
        /**已经回调获取完成*/
        if (msFlag!=0&&paFlag!=0){
            // Shows the list again after an empty reply hid it during the initial load, provided
            // one channel had rows.
            if (msFlag==2||paFlag==2){
                checkOrderList.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.INVISIBLE);
                if (paFlag==2){
                    tab=1;
                }
                if (msFlag==2){
                    tab=2;
                }
            }
        }
    }
    /**拼接数据*/
    private  String getOrderIdsStr(){
        // Joins the ids of checked rows with commas. For example, checked ids 7 and 9 give "7,9",
        // and no checked rows give an empty string.
        String select="";
        StringBuilder builder=new StringBuilder();
        for (CheckOrderBean checkOrderBean:dataList){
            if (checkOrderBean.isChecked()){
                builder.append(checkOrderBean.getId());
                builder.append(",");
            }
        }
        select=builder.toString();
        // Removes the trailing comma; the guard keeps substring from running on an empty string.
        if (StringUtils.isNotEmpty(select)){
            select=select.substring(0,select.length()-1);
        }
        return select;
    }
}
