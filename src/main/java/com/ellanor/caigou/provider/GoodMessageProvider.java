/*
 * Renders GoodMessage as a goods card in the chat list and reacts to taps on it. The message's
 * content string is parsed with Gson into MyConversationMode, and when its type is 0, its own
 * content string is parsed again into GoodBean. That bean fills the card in bindView and supplies
 * the goods and shop ids that onItemClick sends to GoodDetailActivity. Only the type is needed for
 * the list summary. newView stores a ViewHolder as the view's tag and bindView reads it back, so
 * bindView relies on views made by newView. Parse failures end quietly without touching the UI.
 */
package com.ellanor.caigou.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 类描述：聊天窗口，自定义聊天视图代码
 */
@ProviderTag(messageContent = GoodMessage.class)//注解上面是你自定义的消息
public class GoodMessageProvider extends IContainerItemProvider.MessageProvider<GoodMessage> {
    /**
     * onItemClick builds its Intent from this context and casts it to Activity to start it, so the
     * provider needs an Activity context.
     */
    private Context context;
    /**
     * One Gson instance is shared by bindView, getContentSummary and onItemClick.
     */
    private Gson gson = new Gson();

    public GoodMessageProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        //收到消息代码的地方
        View v = LayoutInflater.from(context).inflate(R.layout.item_conversation_card, null);
        // Keeping the holder in the tag lets recycled views skip the view lookups when bindView
        // runs again.
        ViewHolder holder = new ViewHolder(v);
        v.setTag(holder);
        return v;
    }

    /**
     * @param view    provider创建的view
     * @param i       位置
     * @param content IMessageContent子类
     * @param message 融云消息封装
     */
    @Override
    public void bindView(View view, int i, GoodMessage content, UIMessage message) {
        //设置代码的地方
        ViewHolder holder = (ViewHolder) view.getTag();
        // The bubble side follows the message direction: sent messages get the right-hand bubble,
        // all others the left-hand one.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) //消息方向，自己发送的
            holder.ll_conversation.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        else
            holder.ll_conversation.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        // Views are reset first because list rows are recycled; without this, a card whose payload
        // fails to parse would keep showing the previous message's goods.
        holder.iv_goodimg_item.setImageResource(R.mipmap.icon_good_def);
        holder.tv_goodname_item.setText("");
        holder.tv_goodprice_item.setText("");
        //这里的content是自定义消息的实例
        String str = content.getContent();
        if (!TextUtils.isEmpty(str)) {
            LogUtil.d("0.0", "聊天消息：" + str);
            MyConversationMode bean;
            try {
                // Gson signals malformed JSON with JsonParseException subclasses, so a bad payload
                // turns into a null bean.
                bean = gson.fromJson(str, MyConversationMode.class);
            } catch (JsonParseException e) {
                bean = null;
            }
            if (bean != null) {
                String good = bean.getContent();
                // For empty inner content, a null GoodBean or any type other than 0, bindView
                // returns leaving the card views cleared.
                if (TextUtils.isEmpty(good)) return;
                if (bean.getType() == 0) {
                    GoodBean goodBean;
                    try {
                        goodBean = gson.fromJson(good, GoodBean.class);
                    } catch (JsonParseException e) {
                        goodBean = null;
                    }
                    if (goodBean == null) return;
                    // The image falls back to the default icon when the goods has no image URL.
                    if (!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())) {
                        ImageLoadUtils.doLoadImageUrl(holder.iv_goodimg_item, goodBean.getGoodsImgUrl());
                    } else {
                        holder.iv_goodimg_item.setImageResource(R.mipmap.icon_good_def);
                    }
                    holder.tv_goodname_item.setText(goodBean.getGoodsName());
                    // One price is shown when the minimum and maximum are equal; when they differ,
                    // the text becomes "¥" plus the formatted minimum, " - ¥", and the formatted
                    // maximum.
                    String price = "¥" + BaseLangUtil.getDoubleFormat2(goodBean.getMinPrice());
                    if (goodBean.getMinPrice() != goodBean.getMaxPrice()) {
                        price += " - ¥" + BaseLangUtil.getDoubleFormat2(goodBean.getMaxPrice());
                    }
                    holder.tv_goodprice_item.setText(price);
                }
            }
        }
    }

    //设置显示内容摘要，也就是会话窗口和最近联系人中简单介绍的部分。
    @Override
    public Spannable getContentSummary(GoodMessage content) {
        // A type 0 payload gives the summary 商品询价; any other type, an empty content or a parse
        // failure gives an empty summary.
        String str = content.getContent();
        String summary = "";
        if (!TextUtils.isEmpty(str)) {
            MyConversationMode bean;
            try {
                bean = gson.fromJson(str, MyConversationMode.class);
            } catch (JsonParseException e) {
                bean = null;
            }
            if (bean != null) {
                if (bean.getType() == 0) {
                    summary = "商品询价";
                } else {
                    summary = "";
                }
            }
        }
        return new SpannableString(summary);
    }

    //这里是点击信息后的事件。
    @Override
    public void onItemClick(View view, int i, GoodMessage content, UIMessage message) {
        // The payload is parsed the same two-level way as in bindView before any navigation.
        String str = content.getContent();
        if (!TextUtils.isEmpty(str)) {
            MyConversationMode bean;
            try {
                bean = gson.fromJson(str, MyConversationMode.class);
            } catch (JsonParseException e) {
                bean = null;
            }
            if (bean != null) {
                String good = bean.getContent();
                if (TextUtils.isEmpty(good)) return;
                if (bean.getType() == 0) {
                    GoodBean goodBean;
                    try {
                        goodBean = gson.fromJson(good, GoodBean.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // goodId is passed as a Long extra and shopId as GoodBean returns it;
                    // GoodDetailActivity reads them under these keys.
                    intent.putExtra("goodId", Long.valueOf(goodBean.getId()));
                    intent.putExtra("shopId", goodBean.getShopId());
                    // The cast requires the context given to the constructor to be an Activity.
                    ActivityUtil.getInstance().start((Activity) context, intent);
                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        //发送
                    } else {
                        //接收
                    }
                }
            }
        }
    }

    //这里是长按后出现的条目，默认会有复制，删除之类。
    @Override
    public void onItemLongClick(View view, int i, GoodMessage content, UIMessage message) {
    }

    /**
     * Holds the card's four views; ButterKnife.bind fills the fields through
     * GoodMessageProvider$ViewHolder_ViewBinding.
     */
    class ViewHolder {

        @BindView(R.id.ll_conversation)
        RelativeLayout ll_conversation;
        @BindView(R.id.iv_goodimg_item)
        ImageView iv_goodimg_item;
        @BindView(R.id.tv_goodname_item)
        TextView tv_goodname_item;
        @BindView(R.id.tv_goodprice_item)
        TextView tv_goodprice_item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
