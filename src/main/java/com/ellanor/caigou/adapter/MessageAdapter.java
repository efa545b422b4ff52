/*
 * Shows messages in a RecyclerView, giving each row a title and icon chosen by message type, plus
 * the description, send time and an unread dot. Tapping a row first asks the MainPresenter to mark
 * that message read, then opens a screen chosen by type. Type 8 opens UserIntegralActivity, types
 * 6 and 7 open MyCouponActivity, and any other type opens MsgDetailActivity with the message
 * attached. The adapter reads the list it was given directly for both counting and binding.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.MessageBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.home.MsgDetailActivity;
import com.ellanor.caigou.ui.integral.UserIntegralActivity;
import com.ellanor.caigou.ui.mine.MyCouponActivity;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Read directly by onBindViewHolder and getItemCount; whoever changes this list has to notify
     * the adapter so the RecyclerView refreshes.
     */
    List<MessageBean> messageBeans;
    Activity activity;
    /**
     * Dereferenced in every row's click handler to send the read request, so it must not be null.
     */
    MainPresenter presenter;

    public MessageAdapter(Activity activity, List<MessageBean> messageBeans, MainPresenter presenter) {
        this.activity = activity;
        this.messageBeans = messageBeans;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.content_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MessageBean messageBean = messageBeans.get(position);
        // Bean and type are final so the click lambda below captures the values for this bind.
        // Rebinding a recycled holder installs a new listener that replaces the old one, so a tap
        // always refers to the message currently shown.
        final int messageType=messageBean.getMessageType();
        // Types 0 to 8 each set a title and icon. Types 0, 1 and 5 share icon_extension, and 6 and
        // 7 share icon_cash_coupon.
        switch (messageType){
            case 0://系统消息
                holder.msg_title.setText("系统消息");
                holder.msg_img.setImageResource(R.mipmap.icon_extension);
                break;
            case 1://提醒消息
                holder.msg_title.setText("提醒消息");
                holder.msg_img.setImageResource(R.mipmap.icon_extension);
                break;
            case 2://重要通知
                holder.msg_img.setImageResource(R.mipmap.icon_notice);
                holder.msg_title.setText("重要通知");
                break;
            case 3://平台动态
                holder.msg_title.setText("平台动态");
                holder.msg_img.setImageResource(R.mipmap.icon_dynamic);
                break;
            case 4://违规更新
                holder.msg_title.setText("违规更新");
                holder.msg_img.setImageResource(R.mipmap.icon_update);
                break;
            case 5://营销推广
                holder.msg_title.setText("营销推广");
                holder.msg_img.setImageResource(R.mipmap.icon_extension);
                break;
            case 6://优惠券到账
                holder.msg_title.setText("优惠券到账");
                holder.msg_img.setImageResource(R.mipmap.icon_cash_coupon);
                break;
            case 7://优惠券过期
                holder.msg_title.setText("优惠券过期");
                holder.msg_img.setImageResource(R.mipmap.icon_cash_coupon);
                break;
            case 8://现金券到账
                holder.msg_title.setText("现金券到账");
                holder.msg_img.setImageResource(R.mipmap.icon_msg_integral);
                break;
        }
        holder.msg_name.setText(messageBean.getDescription());
        holder.msg_time.setText(messageBean.getSendTime());
        // Only isRead equal to 1 hides the unread dot; any other value shows it.
        if(messageBean.getIsRead()==1){
            holder.yuan.setVisibility(View.GONE);
        }else{
            holder.yuan.setVisibility(View.VISIBLE);
        }

        holder.ll_content.setOnClickListener(v -> {
            // The read request goes out before navigating, whatever the target screen is. This
            // handler does not change messageBean or the dot.
            presenter.getMessagesRead(messageBean.getId());
            Intent intent;
            if(messageType==8){
                intent = new Intent(activity, UserIntegralActivity.class);
            }else if(messageType==7||messageType==6){
                intent = new Intent(activity, MyCouponActivity.class);
            }else{
                // Only the detail screen receives the message, as a Serializable extra under
                // "msg". The coupon and integral screens get an intent with no extras.
                intent = new Intent(activity, MsgDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("msg", messageBean);
                intent.putExtras(bundle);
            }
            ActivityUtil.getInstance().start(activity, intent);
        });
    }

    @Override
    public int getItemCount() {
        return messageBeans.size();
    }

    /**
     * Looks each child view up once per inflated row, so binding only sets values and never
     * searches the hierarchy again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout ll_content;
        private ImageView msg_img;
        private TextView msg_title;
        private TextView msg_time;
        private TextView msg_name;
        private TextView yuan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            msg_img = itemView.findViewById(R.id.msg_img);
            msg_title = itemView.findViewById(R.id.msg_title);
            msg_time = itemView.findViewById(R.id.msg_time);
            msg_name = itemView.findViewById(R.id.msg_name);
            yuan = itemView.findViewById(R.id.yuan);
        }
    }
}
