/*
 * Lists DfUserBean rows, each showing company name, creation time and a two-state status, with
 * buttons that flip the status, delete the row or open an edit dialog. Every button hands its work
 * to the shared OrderPresenter. The toggle also updates the bean in the list and both labels at
 * once, so the row shows the new state without a rebind. Delete only calls the presenter and
 * changes nothing in the list here.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.DfUserBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.dialog.DFUserAddDialog;

import java.util.List;

public class PaymentBehalfAdapter extends RecyclerView.Adapter<PaymentBehalfAdapter.ViewHolder> {
    Activity activity;
    List<DfUserBean> dfUserBeans;
    /**
     * Built on the first edit tap with that row's bean, then reused for every later tap, with
     * setUserBean swapping in the tapped bean.
     */
    DFUserAddDialog dfUserAddDialog;
    OrderPresenter presenter;
    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder always see the caller's
     * current contents.
     */
    public PaymentBehalfAdapter(Activity activity, List<DfUserBean>list,OrderPresenter presenter){
        this.activity = activity;
        this.dfUserBeans = list;
        this.presenter=presenter;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_behalf_item,parent,false);
        ViewHolder holder= new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DfUserBean dfUserBean=dfUserBeans.get(position);
        holder.company_name.setText(dfUserBean.getCompanyName());
        holder.oper_time.setText(dfUserBean.getCreateTime());
        // Status 0 puts the first text on the state label and the second on the button, and any
        // other status swaps them, so the button always offers the opposite of the current state.
        holder.state.setText(dfUserBean.getStatus()==0?"关闭":"开启");
        holder.open.setText(dfUserBean.getStatus()==0?"开启":"关闭");
        // Both views carry the row id; the click handler casts these tags back to Long before
        // comparing them with the captured bean's id.
        holder.open.setTag(dfUserBean.getId());
        holder.state.setTag(dfUserBean.getId());
        holder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle goes ahead only when the captured bean's id equals the state tag and
                // both tags are equal; for example, bean id 7 with both tags 7 passes.
                if(dfUserBean.getId()==((Long)holder.state.getTag()).longValue()&&((Long)holder.open.getTag()).longValue()==((Long)holder.state.getTag()).longValue()){
                     // The status sent is 1 when the current one is 0 and 0 otherwise. The same
                     // flip is then applied to the local bean so the relabelling below matches it.
                     presenter.updateDfUser(dfUserBean.getId(),dfUserBean.getStatus()==0?1:0);
                    dfUserBean.setStatus(dfUserBean.getStatus()==0?1:0);
                    holder.state.setText(dfUserBean.getStatus()==0?"关闭":"开启");
                    holder.open.setText(dfUserBean.getStatus()==0?"开启":"关闭");
                }
            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    presenter.delDfUser(dfUserBean.getId());
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dfUserAddDialog==null){
                    dfUserAddDialog=new DFUserAddDialog(activity,dfUserBean,presenter);
                }else{
                    dfUserAddDialog.setUserBean(dfUserBean);
                }
                dfUserAddDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dfUserBeans.size();
    }

    /**
     * Holds the six views of payment_behalf_item so that binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView company_name;
        TextView state;
        TextView oper_time;
        TextView edit;
        TextView del;
        TextView open;
        public ViewHolder(View itemView) {
            super(itemView);
            company_name=itemView.findViewById(R.id.company_name);
            state=itemView.findViewById(R.id.state);
            oper_time=itemView.findViewById(R.id.oper_time);
            edit=itemView.findViewById(R.id.edit);
            del=itemView.findViewById(R.id.del);
            open=itemView.findViewById(R.id.open);
        }
    }
}
