/*
 * Shows the signed-in user's points screen: balances, a seven-day sign-in strip, a rotating
 * banner, a scrolling message line, a grid of points goods and up to three task lists. Each
 * onStart checks login first; a logged-out user is sent to LoginActivity and no request is made,
 * otherwise five presenter requests are fired. Results come back through update(), which matches
 * the string argument against the request name, reads the matching data from presenter.model and
 * renders it into the bound views. A sign-in result triggers another fetch of points info and
 * tasks, so the sign button and strip redraw from fresh data. The lists held here are cleared and
 * refilled on every result, so the banner click handler and the goods adapter keep working on the
 * same list instances.
 */
package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.ellanor.caigou.GlideImageFilletLoader;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.IntegralGoodsAdapter;
import com.ellanor.caigou.adapter.UserTaskDetailAdapter;
import com.ellanor.caigou.enums.JumpHomeEnum;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.IntegralBrandBean;
import com.ellanor.caigou.model.api.IntegralSignBean;
import com.ellanor.caigou.model.api.UserIntegralInfoBean;
import com.ellanor.caigou.model.api.UserTaskBean;
import com.ellanor.caigou.model.api.UserTaskListBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.activity.IndexActivity;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.home.HomeBrandAndNewHotActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.mine.MyZqActivity;
import com.ellanor.caigou.ui.order.MyOrderListActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.svip.UserVipCenterActivity;
import com.ellanor.caigou.ui.web.H5UrlActivity;
import com.ellanor.caigou.ui.web.ShareUserInfoWebActivity;
import com.ellanor.caigou.ui.widget.txtview.ScrollTextView;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * 积分界面
 */
public class UserIntegralActivity extends BaseLangActivity<IntegralPresenter>{

    /**
     * 初始化控件
     */
    @BindView(R.id.lv_statusBar)
    View mStatusBar;

    /**
     * Available, today's and total points counters; initData sets each to "0", and
     * setUserIntegralInfo overwrites one only when its new string is non-empty.
     */
    @BindView(R.id.use_integral_nums)
    TextView use_integral_nums;

    @BindView(R.id.today_integral_nums)
    TextView today_integral_nums;

    @BindView(R.id.all_integral_nums)
    TextView all_integral_nums;

    /**
     * The integral_img*, integral_day* and integral_nums* views, with ll_one to ll_seven, form
     * seven sign-in cells that setSignDays picks by dayNum 1 to 7.
     */
    @BindView(R.id.integral_img)
    ImageView integral_img;

    @BindView(R.id.integral_img2)
    ImageView integral_img2;

    @BindView(R.id.integral_img3)
    ImageView integral_img3;

    @BindView(R.id.integral_img4)
    ImageView integral_img4;

    @BindView(R.id.integral_img5)
    ImageView integral_img5;

    @BindView(R.id.integral_img6)
    ImageView integral_img6;

    @BindView(R.id.integral_img7)
    ImageView integral_img7;

    @BindView(R.id.integral_day)
    TextView integral_day;

    @BindView(R.id.integral_day2)
    TextView integral_day2;

    @BindView(R.id.integral_day3)
    TextView integral_day3;

    @BindView(R.id.integral_day4)
    TextView integral_day4;

    @BindView(R.id.integral_day5)
    TextView integral_day5;

    @BindView(R.id.integral_day6)
    TextView integral_day6;

    @BindView(R.id.integral_day7)
    TextView integral_day7;

    @BindView(R.id.integral_nums)
    TextView integral_nums;

    @BindView(R.id.integral_nums2)
    TextView integral_nums2;

    @BindView(R.id.integral_nums3)
    TextView integral_nums3;

    @BindView(R.id.integral_nums4)
    TextView integral_nums4;

    @BindView(R.id.integral_nums5)
    TextView integral_nums5;

    @BindView(R.id.integral_nums6)
    TextView integral_nums6;

    @BindView(R.id.integral_nums7)
    TextView integral_nums7;

    /**
     * Two-column grid of points goods, set up on the first non-empty goods result in
     * setIntegralGoodsDatas.
     */
    @BindView(R.id.integral_list)
    RecyclerView integral_list;

    @BindView(R.id.integral_banner)
    Banner banner;

    /**
     * Container of the scrolling message line; it is hidden when the message list is null or
     * empty.
     */
    @BindView(R.id.top_lb)
    LinearLayout top_lb;

    @BindView(R.id.roll_text)
    ScrollTextView roll_text;

    /**
     * The three task sections match the map keys noviceTask, dailyTask and monthlyTask in
     * initUserTaskView; initData hides all three until data arrives.
     */
    @BindView(R.id.layout_novice_task)
    LinearLayout layout_novice_task;

    @BindView(R.id.taskName)
    TextView taskName;

    @BindView(R.id.taskDes)
    TextView taskDes;

    @BindView(R.id.taskNoviceLayout)
    RecyclerView taskNoviceLayout;


    @BindView(R.id.layout_novice_task2)
    LinearLayout layout_novice_task2;

    @BindView(R.id.taskName2)
    TextView taskName2;

    @BindView(R.id.taskDes2)
    TextView taskDes2;

    @BindView(R.id.taskNoviceLayout2)
    RecyclerView taskNoviceLayout2;

    @BindView(R.id.layout_novice_task3)
    LinearLayout layout_novice_task3;

    @BindView(R.id.taskName3)
    TextView taskName3;

    @BindView(R.id.taskDes3)
    TextView taskDes3;

    @BindView(R.id.taskNoviceLayout3)
    RecyclerView taskNoviceLayout3;

    /**
     * Sign-in button; its text and background are reset on every points-info render, and clicks go
     * to userSign.
     */
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    @BindView(R.id.ll_three)
    LinearLayout ll_three;

    @BindView(R.id.ll_four)
    LinearLayout ll_four;

    @BindView(R.id.ll_five)
    LinearLayout ll_five;

    @BindView(R.id.ll_six)
    LinearLayout ll_six;

    @BindView(R.id.ll_seven)
    LinearLayout ll_seven;

    /**
     * Null until the first reqUserIntegralInfo result; userSign reads it to skip a request when
     * today is already signed.
     */
    private UserIntegralInfoBean userIntegralInfoBean;

    /**
     * Day entries copied from the points info bean on each render and then drawn by setSignDays.
     */
    private List<IntegralSignBean> integralSignVos = new ArrayList<>();

    /**
     * The goods adapter is built with this list and later refreshes call notifyDataSetChanged, so
     * new results clear and refill this same instance instead of replacing it.
     */
    private List<GoodBean> listGoodBeans = new ArrayList<>();

    /**
     * Banner entries; the banner click handler uses the clicked position as an index into this
     * list.
     */
    private List<IntegralBrandBean> integralBrandBeans = new ArrayList<>();

    /**
     * Built in showBanner in the same order as integralBrandBeans, so image i and entry i belong
     * to the same banner slide.
     */
    private List<String> imageUrl = new ArrayList<>();
    /**
     * One empty title per image, keeping the title list the same size as imageUrl.
     */
    public List<String> bannerName = new ArrayList<>();

    /**
     * Created once on the first non-empty goods result; later results only notify it.
     */
    private IntegralGoodsAdapter integralGoodsAdapter;

    /**
     * The three task adapters are rebuilt each time a task result arrives, one per visible
     * section.
     */
    private UserTaskDetailAdapter userTaskDetailAdapter;

    private  UserTaskDetailAdapter userTaskDetailAdapter2;

    private  UserTaskDetailAdapter userTaskDetailAdapter3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_integral;
    }

    @Override
    public void initView() {
        // Styles the status bar using the placeholder view bound as mStatusBar.
        BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);
    }

    @Override
    public void initPresenter() {
        // The presenter is built with the IntegralModel class; update() later reads every result
        // from presenter.model.
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {
        // Placeholder values shown until the first points info result replaces them.
        use_integral_nums.setText("0");
        today_integral_nums.setText("0");
        all_integral_nums.setText("0");
        // Task sections stay hidden unless initUserTaskView finds a non-empty task list for them.
        layout_novice_task.setVisibility(View.GONE);
        layout_novice_task2.setVisibility(View.GONE);
        layout_novice_task3.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged-out users go to login first, and the return skips every request below.
        if(!CGUtil.isLogin(this)){
            Intent intent = new Intent(this, LoginActivity.class);
            // The activityBack extra is handed to LoginActivity along with the intent.
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().start(this, intent);
            return;
        }
        // Because this runs in onStart, coming back to the screen, for example after logging in or
        // finishing a task, fetches everything again.
        presenter.reqUserIntegralInfo();

        // The goods request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        presenter.reqIntegralGoodInfo(map, false);
        presenter.reqIntegralBanner();
        presenter.reqUserIntegralCenter();
        presenter.getUserTaskInfos();
    }


    @Override
    public void update(Observable o, Object arg) {
        // Each branch matches the string argument against one request name and pulls that
        // request's data from presenter.model.
        if("reqUserIntegralInfo".equals(arg)){ //个人积分详情
            userIntegralInfoBean = presenter.model.getUserIntegralInfoBean();
            setUserIntegralInfo();
        }else if("reqIntegralGoodInfo".equals(arg)){
            GoodsInfoBean goodsInfoBean = presenter.model.getGoodsInfoBean();
            // A null goods result returns early, leaving the current list and grid unchanged.
            if(goodsInfoBean == null){
                return;
            }
            listGoodBeans.clear();
            listGoodBeans.addAll(goodsInfoBean.getIntegralGoodResult());
            setIntegralGoodsDatas();
        }else if("reqIntegralBanner".equals(arg)){ //轮播图
            integralBrandBeans.clear();
            // The list is cleared and refilled rather than reassigned, so the banner click handler
            // keeps indexing the current entries.
            integralBrandBeans.addAll(presenter.model.getIntegralBrandBeans());
            // An empty result hides the banner and skips showBanner.
            if(integralBrandBeans == null || integralBrandBeans.size() < 1){
                banner.setVisibility(View.GONE);
                return;
            }
            banner.setVisibility(View.VISIBLE);
            showBanner();
        }else if("reqIntegralUserSign".equals(arg)){
            // After a sign-in result, points info and tasks are fetched again so the button, the
            // strip and the task states show the new sign.
            if(CGUtil.isLogin(this)){
                presenter.reqUserIntegralInfo();
                presenter.getUserTaskInfos();
            }
        }else if("reqUserIntegralCenter".equals(arg)){
            List<String> msgLists = presenter.model.getMsgLists();
            // Shown first, then hidden again when there are no messages.
            top_lb.setVisibility(View.VISIBLE);
            if(msgLists == null || msgLists.size() < 1){
                top_lb.setVisibility(View.GONE);
            }
            // Messages are joined with four spaces between them; for ["a","b","c"] the text is "a
            // b    c", and a null list gives an empty string.
            StringBuilder builder = new StringBuilder();
            for(int i=0;msgLists != null && i<msgLists.size();i++){
                if(i == 0){
                    builder.append(msgLists.get(i));
                }
                if(i > 0){
                    builder.append("    ");
                    builder.append(msgLists.get(i));
                }
            }
            roll_text.setText(builder.toString());
        }else if("getUserTaskInfos".equals(arg)){
            // The task result is a map keyed by task group name.
            Map<String, UserTaskListBean> userTaskListBeans = presenter.model.getUserTaskListBeans();
            initUserTaskView(userTaskListBeans);
        }
    }

    private void initUserTaskView(Map<String, UserTaskListBean> userTaskListBeans){
        // Each group fills its section only when it exists and has at least one task; otherwise
        // that section keeps its current visibility.
        UserTaskListBean noviceTask = userTaskListBeans.get("noviceTask");
        if(noviceTask != null && noviceTask.getTaskData() != null && !noviceTask.getTaskData().isEmpty()){
            layout_novice_task.setVisibility(View.VISIBLE);
            taskName.setText(noviceTask.getTaskName());
            taskDes.setText(noviceTask.getTaskDescribe());
            List<UserTaskBean> taskData = noviceTask.getTaskData();
            // A new adapter is built for the task list on each result.
            userTaskDetailAdapter = new UserTaskDetailAdapter(taskData);
            userTaskDetailAdapter.setOnItemChildClickListener((adapter,view,position)->{
                UserTaskBean item = (UserTaskBean)adapter.getItem(position);
                // Clicks act only on the taskBtn child of a task whose status is non-null and not
                // 1; any other click in the row is ignored.
                if(item != null && item.getTaskStatus() != null && item.getTaskStatus() != 1){
                    if(view.getId() == R.id.taskBtn){
                        goActivityPage(item.getTaskType());
                    }
                }
            });
            // Nested scrolling is turned off so the list scrolls with the rest of the page.
            taskNoviceLayout.setLayoutManager(new LinearLayoutManager(this));
            taskNoviceLayout.setHasFixedSize(true);
            taskNoviceLayout.setNestedScrollingEnabled(false);
            taskNoviceLayout.setAdapter(userTaskDetailAdapter);
        }
        // Same steps as the novice section, using the second set of views.
        UserTaskListBean dailyTask = userTaskListBeans.get("dailyTask");
        if(dailyTask != null && dailyTask.getTaskData() != null && !dailyTask.getTaskData().isEmpty()){
            layout_novice_task2.setVisibility(View.VISIBLE);
            taskName2.setText(dailyTask.getTaskName());
            taskDes2.setText(dailyTask.getTaskDescribe());
            List<UserTaskBean> taskData = dailyTask.getTaskData();
            userTaskDetailAdapter2 = new UserTaskDetailAdapter(taskData);
            userTaskDetailAdapter2.setOnItemChildClickListener((adapter,view,position)->{
                UserTaskBean item = (UserTaskBean)adapter.getItem(position);
                if(item != null && item.getTaskStatus() != null && item.getTaskStatus() != 1){
                    if(view.getId() == R.id.taskBtn){
                        goActivityPage(item.getTaskType());
                    }
                }
            });

            taskNoviceLayout2.setLayoutManager(new LinearLayoutManager(this));
            taskNoviceLayout2.setHasFixedSize(true);
            taskNoviceLayout2.setNestedScrollingEnabled(false);
            taskNoviceLayout2.setAdapter(userTaskDetailAdapter2);
        }
        // Same steps as the novice section, using the third set of views.
        UserTaskListBean monthlyTask = userTaskListBeans.get("monthlyTask");
        if(monthlyTask != null && monthlyTask.getTaskData() != null && !monthlyTask.getTaskData().isEmpty()){
            layout_novice_task3.setVisibility(View.VISIBLE);
            taskName3.setText(monthlyTask.getTaskName());
            taskDes3.setText(monthlyTask.getTaskDescribe());
            List<UserTaskBean> taskData = monthlyTask.getTaskData();
            userTaskDetailAdapter3 = new UserTaskDetailAdapter(taskData);
            userTaskDetailAdapter3.setOnItemChildClickListener((adapter,view,position)->{
                UserTaskBean item = (UserTaskBean)adapter.getItem(position);
                if(item != null && item.getTaskStatus() != null && item.getTaskStatus() != 1){
                    if(view.getId() == R.id.taskBtn){
                        goActivityPage(item.getTaskType());
                    }
                }
            });
            taskNoviceLayout3.setLayoutManager(new LinearLayoutManager(this));
            taskNoviceLayout3.setHasFixedSize(true);
            taskNoviceLayout3.setNestedScrollingEnabled(false);
            taskNoviceLayout3.setAdapter(userTaskDetailAdapter3);
        }
    }

    /**
     * Sends the user to a page based on the task type; types 1, 2, 3, 4, 5, 6, 7 and 8 each have a
     * target, and any other value does nothing.
     */
    private void goActivityPage(int taskType){
        // Types 1, 2 and 7 open the home screen; no later check matches them, so no other page
        // opens.
        if(taskType == 1 || taskType == 2 ||
                taskType == 7){
            CGJumpUtil.goHomeActivity(this, JumpHomeEnum.HOME.getValue());
        }

        if(taskType == 3){ //我的诉求
            Intent intent = new Intent(this,MyZqActivity.class);
            ActivityUtil.getInstance().start(this,intent);
            return;
        }
        // Type 4 runs the same sign-in path as the sign button, including its already-signed and
        // double-click checks.
        if(taskType == 4){ // 签到
            userSign();
            return;
        }
        // Types 5 and 6 need login; when CGJumpUtil.getUserIsLogin returns false nothing else
        // happens here.
        if(taskType == 5 || taskType == 6){
            //求购总结
            if(!CGJumpUtil.getUserIsLogin(this,true)){
                return;
            }
            // The stored login_token is added to the page address as uid, or an empty value when
            // none is stored.
            String uid = PreferencesUtil.getString(this,"login_token");
            //求购总结链接
            Intent intent = new Intent(this, ShareUserInfoWebActivity.class);
            intent.putExtra("url", "https://www.shop.example/h5ui/#/submitNeedCommon?type=0&uid="+ (BaseLangUtil.isEmpty(uid) ? "": uid));
            ActivityUtil.getInstance().start(this, intent);
            return;
        }
        // Type 8 opens the order list with searchType set to 4.
        if(taskType == 8) { //下单
            Intent intent = new Intent(this,MyOrderListActivity.class);
            intent.putExtra("searchType", 4);
            ActivityUtil.getInstance().start(this,intent);
            return;
        }
    }

    /**
     * 显示轮播图
     */
    public void showBanner(){
        // Both lists are cleared first so a repeated banner result does not add the same images
        // twice.
        imageUrl.clear();
        bannerName.clear();
        for(int i=0;i<integralBrandBeans.size();i++){
            IntegralBrandBean integralBrandBean = integralBrandBeans.get(i);
            imageUrl.add(integralBrandBean.getAppBannerUrl());
            bannerName.add("");
        }
        // 顯示文字
        banner.setBannerTitles(bannerName);
        // 设置banner样式
        banner.setImageLoader(new GlideImageFilletLoader());
        // The banner style is set to 1 here.
        banner.setBannerStyle(1);
        // 设置点击事件
        banner.setOnBannerListener(position->{
            // The position comes from the banner and indexes integralBrandBeans, which lines up
            // because imageUrl was built from it in the same order.
            IntegralBrandBean integralBrandBean = integralBrandBeans.get(position);
            Intent intent = null;
            // jumpType picks the target page; cases 2, 3 and 4 pass the entry's dataId under
            // different extra keys.
            switch (integralBrandBean.getJumpType()) {
                case 1:
                    intent = new Intent(this, H5UrlActivity.class);
                    intent.putExtra("title",integralBrandBean.getTitle());
                    intent.putExtra("url",integralBrandBean.getLinkUrl());
                    intent.putExtra("imgUrl",integralBrandBean.getAppBannerUrl());
                    break;
                case 2:
                    intent = new Intent(this, GoodDetailActivity.class);
                    intent.putExtra("goodId",integralBrandBean.getDataId());
                    break;
                case 3:
                    intent = new Intent(this, ShopDetailActivity.class);
                    intent.putExtra("shopId",integralBrandBean.getDataId());
                    break;
                case 4:
                    intent = new Intent(this, HomeBrandAndNewHotActivity.class);
                    intent.putExtra("throughTrainId",integralBrandBean.getDataId());
                    intent.putExtra("type", 1);
                    break;
                case 5:
                    intent = new Intent(this, IndexActivity.class);
                    break;
                case 6:
                    // Case 6 opens login for a logged-out user and the VIP center otherwise.
                    if(!CGUtil.isLogin(this)){
                        intent = new Intent(this, LoginActivity.class);
                    }else {
                        intent = new Intent(this, UserVipCenterActivity.class);
                    }
                    break;
                case 7:
                    // Case 7 opens another instance of this same points screen.
                    intent = new Intent(this, UserIntegralActivity.class);
                    break;
                default:
                    break;
            }
            // Any jumpType outside 1 to 7 leaves the intent null, so the click does nothing.
            if(intent == null){
                return;
            }
            ActivityUtil.getInstance().start(this, intent);
        });
        // 设置图片集合
        banner.setImages(imageUrl);
        // 开始轮播
        banner.start();
    }

    private void setUserIntegralInfo(){
        // No points info yet: counters, button and strip keep what they show now.
        if(userIntegralInfoBean == null){
            return;
        }

        // The three point values are turned into strings before the empty checks below.
        String usableIntegral = userIntegralInfoBean.getUsableIntegral().toString();
        String todayIntegral = userIntegralInfoBean.getTodayIntegral().toString();
        String totalIntegral = userIntegralInfoBean.getTotalIntegral().toString();
        // The day list is refilled here so setSignDays at the end draws from this result.
        integralSignVos.clear();
        integralSignVos.addAll(userIntegralInfoBean.getIntegralSignVos());
        // An empty value keeps the counter's current text, "0" from initData on the first load.
        if(StringUtils.isNotEmpty(usableIntegral)){
            use_integral_nums.setText(usableIntegral);
        }

        if(StringUtils.isNotEmpty(todayIntegral)){
            today_integral_nums.setText(todayIntegral);
        }

        if(StringUtils.isNotEmpty(totalIntegral)){
            all_integral_nums.setText(totalIntegral);
        }

        // The button is reset to its default text and background first, so a render without
        // today's sign undoes any earlier signed look.
        tv_sign.setBackground(getDrawable(R.drawable.bg_btn_red));
        tv_sign.setText("签到");

        // getToDaySign of 1 switches the button to its signed text and background.
        if(userIntegralInfoBean.getToDaySign() == 1){ //今天签到
            tv_sign.setText("已签到");
            tv_sign.setBackground(getDrawable(R.drawable.bg_btn_cccccc2));
        }
        setSignDays();
    }

    /**
     * 设置签到
     */
    private void setSignDays(){
        // Each entry updates the cell matching its dayNum from 1 to 7; other dayNum values are
        // ignored, and if two entries share a dayNum the later one wins. Each cell is first given
        // the default background, old icon and label, then todayFlg 1 switches it to the
        // bg_sign_ffad00_5dp background, white text, the sign icon and the today label. Within
        // that, signStatus 1 swaps to icon_no_sign; on other days signStatus 2 darkens the text
        // and shows the sign icon. Example: dayNum 3, todayFlg 1, signStatus 1 gives cell three
        // the highlighted background, white text, icon_no_sign and the today label.
        for(IntegralSignBean vo: integralSignVos){
            if(vo.getDayNum() == 1){ // 第一天
                integral_nums.setText("+"+vo.getIntegralNums());
                integral_nums.setTextColor(Color.parseColor("#999999"));
                ll_one.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img.setImageResource(R.mipmap.icon_old_sign);
                // Day one takes its label from the entry's title; days two to seven use fixed
                // labels.
                integral_day.setText(vo.getTitle());
                if(vo.getTodayFlg() == 1){ //今天
                    ll_one.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                    integral_nums.setTextColor(Color.parseColor("#FFFFFF"));
                    integral_img.setImageResource(R.mipmap.icon_sign);
                    integral_day.setText("今天");
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img.setImageResource(R.mipmap.icon_no_sign);
                    }
                }
                if(vo.getTodayFlg() != 1){
                    if(vo.getSignStatus() == 2){
                        integral_nums.setTextColor(Color.parseColor("#333333"));
                        integral_img.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
            // Same rules as day one, applied to the second cell.
            if(vo.getDayNum() == 2){ // 第2天
                integral_nums2.setText("+"+vo.getIntegralNums());
                integral_nums2.setTextColor(Color.parseColor("#999999"));
                ll_two.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img2.setImageResource(R.mipmap.icon_old_sign);
                integral_day2.setText("第二天");
                if(vo.getTodayFlg() == 1){ //今天
                    ll_two.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                    integral_nums2.setTextColor(Color.parseColor("#FFFFFF"));
                    integral_img2.setImageResource(R.mipmap.icon_sign);
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img2.setImageResource(R.mipmap.icon_no_sign);
                    }
                    integral_day2.setText("今天");
                }
                if(vo.getTodayFlg() != 1){
                    if(vo.getSignStatus() == 2){
                        integral_nums2.setTextColor(Color.parseColor("#333333"));
                        integral_img2.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
            // Same rules, third cell.
            if(vo.getDayNum() == 3){ //第3天
                integral_nums3.setText("+"+vo.getIntegralNums());
                ll_three.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img3.setImageResource(R.mipmap.icon_old_sign);
                integral_day3.setText("第三天");
                integral_nums3.setTextColor(Color.parseColor("#999999"));
                if(vo.getTodayFlg() == 1){ //今天
                    ll_three.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                    integral_nums3.setTextColor(Color.parseColor("#FFFFFF"));
                    integral_img3.setImageResource(R.mipmap.icon_sign);
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img3.setImageResource(R.mipmap.icon_no_sign);
                    }
                    integral_day3.setText("今天");
                }
                if(vo.getTodayFlg() != 1){
                    if(vo.getSignStatus() == 2){
                        integral_nums3.setTextColor(Color.parseColor("#333333"));
                        integral_img3.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
            // Same rules, fourth cell; the default text color is set in the not-today branch
            // instead of before the checks.
            if(vo.getDayNum() == 4){ //第4天
                integral_nums4.setText("+"+vo.getIntegralNums());
                ll_four.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img4.setImageResource(R.mipmap.icon_old_sign);
                integral_day4.setText("第四天");
                if(vo.getTodayFlg() == 1){ //今天
                    integral_nums4.setTextColor(Color.parseColor("#FFFFFF"));
                    integral_img4.setImageResource(R.mipmap.icon_sign);
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img4.setImageResource(R.mipmap.icon_no_sign);
                    }
                    integral_day4.setText("今天");
                    ll_four.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                }
                if(vo.getTodayFlg() != 1){
                    integral_nums4.setTextColor(Color.parseColor("#999999"));
                    if(vo.getSignStatus() == 2){
                        integral_nums4.setTextColor(Color.parseColor("#333333"));
                        integral_img4.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
            // Same rules, fifth cell.
            if(vo.getDayNum() == 5){ //第5天
                integral_nums5.setText("+"+vo.getIntegralNums());
                ll_five.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img5.setImageResource(R.mipmap.icon_old_sign);
                integral_day5.setText("第五天");
                if(vo.getTodayFlg() == 1){ //今天
                    integral_nums5.setTextColor(Color.parseColor("#FFFFFF"));
                    ll_five.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                    integral_img5.setImageResource(R.mipmap.icon_sign);
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img5.setImageResource(R.mipmap.icon_no_sign);
                    }
                    integral_day5.setText("今天");
                    ll_five.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                }
                if(vo.getTodayFlg() != 1){
                    integral_nums5.setTextColor(Color.parseColor("#999999"));
                    if(vo.getSignStatus() == 2){
                        integral_nums5.setTextColor(Color.parseColor("#333333"));
                        integral_img5.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
            // Same rules, sixth cell.
            if(vo.getDayNum() == 6){ //第6天
                integral_nums6.setText("+"+vo.getIntegralNums());
                ll_six.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img6.setImageResource(R.mipmap.icon_old_sign);
                integral_day6.setText("第六天");
                integral_nums6.setTextColor(Color.parseColor("#999999"));
                if(vo.getTodayFlg() == 1){ //今天
                    integral_nums6.setTextColor(Color.parseColor("#FFFFFF"));
                    ll_six.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                    integral_img6.setImageResource(R.mipmap.icon_sign);
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img6.setImageResource(R.mipmap.icon_no_sign);
                    }
                    integral_day6.setText("今天");
                    ll_six.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                }
                if(vo.getTodayFlg() != 1){
                    if(vo.getSignStatus() == 2){
                        integral_nums6.setTextColor(Color.parseColor("#333333"));
                        integral_img6.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
            // Same rules, seventh cell.
            if(vo.getDayNum() == 7){ //第7天
                integral_nums7.setText("+"+vo.getIntegralNums());
                ll_seven.setBackground(getDrawable(R.drawable.bg_sign_f6f6f6_5dp));
                integral_img7.setImageResource(R.mipmap.icon_old_sign);
                integral_day7.setText("第七天");
                if(vo.getTodayFlg() == 1){ //今天
                    integral_nums7.setTextColor(Color.parseColor("#FFFFFF"));
                    ll_seven.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                    integral_img7.setImageResource(R.mipmap.icon_sign);
                    if(vo.getSignStatus() == 1){ // =1已签到
                        integral_img7.setImageResource(R.mipmap.icon_no_sign);
                    }
                    integral_day7.setText("今天");
                    ll_seven.setBackground(getDrawable(R.drawable.bg_sign_ffad00_5dp));
                }
                if(vo.getTodayFlg() != 1){
                    integral_nums7.setTextColor(Color.parseColor("#999999"));
                    if(vo.getSignStatus() == 2){
                        integral_nums7.setTextColor(Color.parseColor("#333333"));
                        integral_img7.setImageResource(R.mipmap.icon_sign);
                    }
                }
            }
        }

    }

    private void setIntegralGoodsDatas(){
        // An empty list returns before the adapter is created or notified.
        if(listGoodBeans.size() == 0){
            return;
        }
        // The first non-empty result sets up the two-column grid; later results only notify the
        // existing adapter about the refilled list.
        if(integralGoodsAdapter == null){
            integralGoodsAdapter = new IntegralGoodsAdapter(listGoodBeans, this);

            // The grid is made non-focusable, both normally and in touch mode.
            integral_list.setFocusable(false);
            integral_list.setFocusableInTouchMode(false);
            integral_list.setLayoutManager(new GridLayoutManager(this,2));
            integral_list.setHasFixedSize(true);
            integral_list.setNestedScrollingEnabled(false);
            integral_list.setAdapter(integralGoodsAdapter);
        }else{
            integralGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens IntegralDetailActivity with isSign true; showIntegralRules below opens the same page
     * with isSign false.
     */
    @OnClick(R.id.integral_rule)
    public void showSignRules(){
        Intent intent = new Intent(this,IntegralDetailActivity.class);
        intent.putExtra("isSign",true);
        ActivityUtil.getInstance().start(this,intent);
    }


    @OnClick(R.id.textView26)
    public void showIntegralRules(){
        Intent intent = new Intent(this,IntegralDetailActivity.class);
        intent.putExtra("isSign",false);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * Opens the demand submission page.
     */
    @OnClick(R.id.submit_demand)
    public void sumbitDemand(){
        Intent intent = new Intent(this,SubmitDemandActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }


    /**
     * Opens the exchange records page.
     */
    @OnClick(R.id.exchange_record)
    public void exchangeRecord(){
        Intent intent = new Intent(this, IntegralExchangeActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Called from the sign button and from task type 4.
     */
    @OnClick(R.id.tv_sign)
    public void userSign(){
        // Skips the request when the loaded info says today is signed; with no info loaded yet the
        // request still goes out.
        if(userIntegralInfoBean != null &&
                userIntegralInfoBean.getToDaySign() == 1){ //今天签到
            return;
        }
        // ButtonUtil.isFastDoubleClick3 drops quick repeat clicks so one tap sends a single sign
        // request.
        if (ButtonUtil.isFastDoubleClick3()) return;
        // The result comes back through update() as reqIntegralUserSign.
        presenter.reqIntegralUserSign();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is consumed and handled as back; other keys keep their default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            comeBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back button and the back key, so both leave the screen through goBack.
     */
    @OnClick(R.id.btn_come_back)
    public void comeBack() {
        goBack();
    }

    /**
     * Opens the points goods search page.
     */
    @OnClick(R.id.integral_convert)
    public void goIntegralShop(){
        Intent intent = new Intent(this,SearchIntegralGoodActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * Opens the points detail page.
     */
    @OnClick(R.id.btn_detail)
    public void goIntegralDetail(){
        Intent intent = new Intent(this,UserIntegralDetailActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }
}
