/*
 * Shows the message list. It asks MainPresenter for messages on creation, on every resume and
 * after marking all messages read, then reacts in update() to the string tag the presenter
 * notifies with. A "getAllMessageList" tag reads the model's list and switches between the
 * empty-state layout and the RecyclerView. It then refills the messageBeans list that the adapter
 * was built with. The adapter and an end-of-list scroll listener are set up once, on the first
 * non-empty result; later results only notify the adapter.
 */
package com.ellanor.caigou.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MessageAdapter;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.MessageBean;
import com.ellanor.caigou.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * @description:消息中心
 */
public class MessageActivity extends BaseLangActivity<MainPresenter> {

    /**
     * The list is passed to the MessageAdapter constructor, and update() refills it in place
     * rather than reassigning it, so the adapter is always built on this same instance.
     */
    List<MessageBean> messageBeans=new ArrayList<>();
    MessageAdapter messageAdapter;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.contentTips)
    TextView contentTips;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog opened here is closed in update() once the "getAllMessageList" tag
        // arrives.
        showWaitDialog();
        presenter.getAllMessageList(false);
    }

    @Override
    public void update(Observable observable, Object o) {
        // The constant is on the left, so a null notification argument matches no branch instead
        // of throwing.
        if("getAllMessageList".equals(o)){
            //消息列表
            dismissWaitDialog();
            List<MessageBean> messageBeans1 = presenter.model.getMessageBeans();
            // Null and empty are handled alike: the tip layout replaces the list and the method
            // returns before the adapter is touched, so an existing adapter keeps its previous
            // items while hidden.
            if(messageBeans1 == null || messageBeans1.size()==0){
                layoutNoData.setVisibility(View.VISIBLE);
                rv_msg.setVisibility(View.GONE);
                contentTips.setText("暂无系统消息哦～");
                return;
            }else{
                layoutNoData.setVisibility(View.GONE);
                rv_msg.setVisibility(View.VISIBLE);
            }

            messageBeans.clear();
            messageBeans.addAll(messageBeans1);
            // Setup runs only once. Adding the scroll listener again on each refresh would stack
            // listeners, and each one would send its own next-page request.
            if(messageAdapter==null){
                messageAdapter=new MessageAdapter(this,messageBeans,presenter);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
                rv_msg.setLayoutManager(linearLayoutManager);
                rv_msg.setAdapter(messageAdapter);
                rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                                .getLayoutManager();
                        int lastPosition = layoutManager
                                .findLastCompletelyVisibleItemPosition();
                        // Example: with 20 items, when scrolling has just stopped and item 19 is
                        // fully visible, 19 == 20 - 1, so the next page is requested with true.
                        // States such as settling during a fling are ignored.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && lastPosition == layoutManager.getItemCount() - 1) {
                            if(presenter.model.isHasNextPage()){
                                presenter.getAllMessageList(true);
                            }
                        }
                    }
                });
            }else{
                messageAdapter.notifyDataSetChanged();
            }

        }else if("getAllMessagesRead".equals(o)){
            //消息全部已读
            presenter.getAllMessageList(false);
        }

    }

    @Override
    protected void onResume() {
        showWaitDialog();
        presenter.getAllMessageList(false);
        super.onResume();
    }

    @OnClick(R.id.back)
    public void comeBack(){
        goBack();
    }

    @OnClick(R.id.btn_set_read)
    public void readAllMsg(){
        // The dialog stays up through the mark-read call and the list reload that update() starts
        // after it. It closes only when the list result arrives.
        showWaitDialog();
        presenter.getAllMessagesRead();
    }
}
