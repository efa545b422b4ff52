/*
 * Binds task entries into rows of adapter_user_task through BaseQuickAdapter, which calls convert
 * for each bound item. convert sets the title and reward, shows counters according to the task
 * class, loads the icon and styles the action button by completion status. It also hides the
 * divider on the final row. Button clicks are reported through the adapter's child-click listener
 * rather than handled here.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.UserTaskBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserTaskDetailAdapter extends BaseQuickAdapter<UserTaskBean, BaseViewHolder> {

    /**
     * Holds the same list passed to the super constructor, so getItemCount can return 0 when it is
     * null.
     */
    private List<UserTaskBean> data;

    public UserTaskDetailAdapter(@Nullable List<UserTaskBean> data) {
        super(R.layout.adapter_user_task, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserTaskBean item) {
        helper.setText(R.id.taskDesc, item.getTaskDesc())
                .setText(R.id.taskAwardsNum, "现金券+" + item.getTaskAwardsNum());

        //设置标题
        if (item.getTaskCls() == 0) {
            // Class 0 tasks get an opening parenthesis after the name and show the status and
            // count views that follow it. Every other class hides both views.
            helper.setText(R.id.taskTitle, item.getTaskName() + "(")
                    .setVisible(R.id.taskStatus, true)
                    .setVisible(R.id.taskNum, true);


        } else {
            helper.setText(R.id.taskTitle, item.getTaskName())
                    .setVisible(R.id.taskStatus, false)
                    .setVisible(R.id.taskNum, false);

        }
        //设置剩余次数,已领取次数
        if (item.getTaskCls() == 1 && item.getTaskType() != 4) {
            // Class 1 shows remaining and claimed counts unless the task type is 4. Class 2 shows
            // only progress as completed over target, for example 3/5 when completionNum is 3 and
            // taskScalar is 5. All other cases hide both counters.
            helper.setVisible(R.id.taskLeftoverNum, true)
                    .setVisible(R.id.taskProgressNum, true)
                    .setText(R.id.taskLeftoverNum, BaseLangUtil.setTextColor2("剩余次数 ", item.getLeftoverNum().toString(), "#FFBD33"))
                    .setText(R.id.taskProgressNum, BaseLangUtil.setTextColor2("已领取 ", item.getTaskProgressNum().toString(), "#FFBD33"));


        } else if (item.getTaskCls() == 2) {
            helper.setVisible(R.id.taskLeftoverNum, false)
                    .setVisible(R.id.taskProgressNum, true)
                    .setText(R.id.taskProgressNum, BaseLangUtil.setTextColor2("进度 ", item.getCompletionNum().toString(), "#FFBD33") + "/" + item.getTaskScalar());
        } else {
            helper.setVisible(R.id.taskLeftoverNum, false)
                    .setVisible(R.id.taskProgressNum, false);
        }
        // The icon only loads when a URL is present; otherwise the row shows the layout's default
        // icon.
        if (StringUtils.isNotEmpty(item.getTaskIcon())) {
            ImageLoadUtils.doLoadImageUrl((ImageView) helper.getView(R.id.task_icon), item.getTaskIcon());
        } else {
            ((ImageView) helper.getView(R.id.task_icon)).setImageResource(R.mipmap.icon_msg_integral);
        }

        if ((item.getTaskStatus() != null) && (item.getTaskStatus() == 1)) {
            // Only status 1 counts as done, and null or any other value shows the to-do button.
            // The taskStatus text is set to 1 or 0 to match.
            helper.setText(R.id.taskBtn, "已完成")
                    .setText(R.id.taskStatus, "1")
                    .setBackgroundRes(R.id.taskBtn, R.drawable.bg_btn_cccccc2);
        } else {
            helper.setText(R.id.taskBtn, "去完成")
                    .setText(R.id.taskStatus, "0")
                    .setBackgroundRes(R.id.taskBtn, R.drawable.bg_btn_red);
        }

        // With five items the last row has position 4, so the count minus the position equals 1.
        // Only that row has its divider set to gone.
        int pos = helper.getLayoutPosition();
        if (getItemCount() - pos == 1) {
            helper.setGone(R.id.line_view, false);
        } else {
            helper.setGone(R.id.line_view, true);
        }

        // Registers the button for BaseQuickAdapter's child-click callback on every bind, so
        // recycled rows keep reporting clicks.
        helper.addOnClickListener(R.id.taskBtn);


    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter created without data reports no rows.
        return data == null ? 0 : data.size();
    }
}
