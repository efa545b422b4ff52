/*
 * Shows the detail page of an item that can be bought with points. initData reads the goodId extra
 * and asks the presenter for that item. When a stored preference equals 1, it also asks for
 * recommended goods. update is notified under each request's name and fills either the banner and
 * text fields or a two-column recommendation grid. goodBean is set there and shared with the
 * exchange button, which will not go on until it is loaded. A floating button appears once the
 * page has scrolled past 1000 px and jumps back to the top.
 */
package com.ellanor.caigou.ui.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.GlideImageLoader;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.UserLikeGoodsAdapter;
import com.ellanor.caigou.model.IntegralModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.good.PhotoViewActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.widget.swipe.ObservableScrollView;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 积分商品详情
 */
public class IntegralGoodDetailActivity extends BaseLangActivity<IntegralPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.good_integral_nums)
    TextView good_integral_nums;
    @BindView(R.id.good_price)
    TextView good_price;
    @BindView(R.id.good_title)
    TextView good_title;
    @BindView(R.id.good_changes)
    TextView good_changes;
    @BindView(R.id.good_introduce)
    TextView good_introduce;
    @BindView(R.id.good_explain)
    TextView good_explain;
    @BindView(R.id.manual_add_view)
    RecyclerView manual_add_view;
    @BindView(R.id.goods_list_title)
    TextView goods_list_title;
    @BindView(R.id.sv)
    ObservableScrollView sv;

    @BindView(R.id.toTopBtn)
    ImageView toTopBtn;

    @BindView(R.id.layout_amount)
    LinearLayout layout_amount;
    @BindView(R.id.text_amount)
    TextView text_amount;
    @BindView(R.id.common_about_layout)
    LinearLayout common_about_layout;

    /**
     * Set by update once the detail request finishes; it stays null until then, and also when the
     * model returned nothing, which next() checks.
     */
    GoodBean goodBean;
    /**
     * Banner image list, also handed whole to PhotoViewActivity on a tap so the viewer can page
     * through the same images.
     */
    private ArrayList<String> imageUrl = new ArrayList<>();
    /**
     * An empty title is appended for every image added to imageUrl, and the list is passed to
     * setBannerTitles.
     */
    private List<String> bannerName = new ArrayList<>();
    /**
     * Stays 0 when the extra is missing, and in that case no detail request is sent.
     */
    long goodId;


    @Override
    public void initView() {
        initTitleBar(true, "商品详情");
        BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);
        // The banner is made square by setting its height to the screen width, so a 1080 px wide
        // screen gives a 1080 px tall banner.
        int displayWidth = BaseLangUtil.getDisplayWidth(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                displayWidth);
        banner.setLayoutParams(params);

    }

    @Override
    public void initPresenter() {
        presenter = new IntegralPresenter(this, IntegralModel.class);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            goodId = intent.getLongExtra("goodId", 0);
        }
        if (goodId > 0) {
            presenter.reqIntegralGoodDetail(goodId);
        }
        // Recommendations load only when the stored flag is exactly 1; any other value hides the
        // whole section and sends no request.
        if (PreferencesUtil.getInt(this, "user_personality_recommend") == 1) {
            goods_list_title.setText("为你推荐");
            presenter.getUserLikeGoods();
            common_about_layout.setVisibility(View.VISIBLE);
        } else {
            common_about_layout.setVisibility(View.GONE);
        }
        // Only the vertical offset y is used: at y = 1001 the back-to-top button shows, and at y =
        // 1000 or less it hides.
        sv.setOnScrollViewChangeListener((view, l, y, i2, i3) -> {
            if (y > 1000) {
                toTopBtn.setVisibility(View.VISIBLE);
            } else {
                toTopBtn.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter passes the finished request's name as arg, and each branch reads its
        // result from the shared model.
        if ("reqIntegralGoodDetail".equals(arg)) {
            goodBean = presenter.model.getGoodBean();
            if (goodBean == null) {
                ToastUtil.show(this, "商品不存在");
                return;
            }
            initGoodInfo();
        } else if ("getUserLikeGoods".equals(arg)) {
            List<GoodBean> goods = presenter.model.getGoodBeanList();
            // A null list leaves the grid without an adapter, so the section stays empty.
            if (goods == null) {
                return;
            }
            UserLikeGoodsAdapter adapter = new UserLikeGoodsAdapter(this, goods);
            manual_add_view.setHasFixedSize(true);
            manual_add_view.setFocusable(false);
            // Nested scrolling is off so the grid moves with the outer scroll view instead of
            // scrolling on its own; focus is also disabled on it.
            manual_add_view.setNestedScrollingEnabled(false);
            manual_add_view.setFocusableInTouchMode(false);
            manual_add_view.setLayoutManager(new GridLayoutManager(this, 2));
            manual_add_view.setAdapter(adapter);
        }
    }

    private void initGoodInfo() {
        // A null image list leaves the banner unset, and only the price and text fields below are
        // filled.
        List<String> goodsImgs = goodBean.getGoodsImgs();
        if (goodsImgs != null) {
            imageUrl.clear();
            for (String str : goodBean.getGoodsImgs()) {
                imageUrl.add(str);
                bannerName.add("");
            }
            // An empty image list falls back to one default image so the banner still has a page
            // to show.
            if (imageUrl.size() == 0) {
                imageUrl.add("http://img.example/shop/other/202105131147196399916.jpg");
                bannerName.add("");
            }
            banner.setBannerTitles(bannerName);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置banner样式
            banner.setBannerStyle(2);
            banner.setIndicatorGravity(6);
            //设置图片集合
            banner.setImages(imageUrl);
            // Tapping a page opens the full-screen viewer at that page's index, with the full URL
            // list and a fade animation.
            banner.setOnBannerListener(position -> {
                Intent intent = new Intent(IntegralGoodDetailActivity.this, PhotoViewActivity.class);
                intent.putExtra("curPos", position);
                intent.putStringArrayListExtra("imgs", imageUrl);
                ActivityUtil.getInstance().start(IntegralGoodDetailActivity.this, intent, R.anim.alpha_in2, R.anim.alpha_out2);
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
        // The cash amount row shows only for a non-null needPrice above 0; null or 0 hides it, so
        // the item reads as points only.
        if (goodBean.getNeedPrice() != null && goodBean.getNeedPrice() > 0) {
            layout_amount.setVisibility(View.VISIBLE);
            text_amount.setText(goodBean.getNeedPrice().toString());
        } else {
            layout_amount.setVisibility(View.GONE);
        }
        good_title.setText(goodBean.getGoodBanner() + " " + goodBean.getGoodName());
        good_integral_nums.setText(goodBean.getNeedIntegral().toString());
        good_price.setText("市场价￥" + goodBean.getGoodPrice() + "元");
        // The strike-through flag is OR-ed into the existing paint flags so the other flags are
        // kept.
        good_price.getPaint().setFlags(good_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        good_changes.setText("每位用户可兑换数量" + goodBean.getRestrictNum() + "次");
        // A null introduction or description becomes empty text.
        good_introduce.setText(goodBean.getIntroduce() != null ? goodBean.getIntroduce() : "");
        good_explain.setText(goodBean.getGoodDescribe() != null ? goodBean.getGoodDescribe() : "");
    }

    @OnClick(R.id.toTopBtn)
    public void topView() {
        // A synthetic ACTION_DOWN is sent at the centre of the scroll view before jumping to the
        // top, and an ACTION_CANCEL ends that touch without tapping what lies under it. For a
        // 1080 x 1600 view, the point is (540, 800).
        MotionEvent ev1 = MotionEvent.obtain(
                System.currentTimeMillis(), System.currentTimeMillis(),
                MotionEvent.ACTION_DOWN, ((sv.getRight() - sv.getLeft()) / 2.0F),
                ((sv.getBottom() - sv.getTop()) / 2.0F), 0);
        sv.dispatchTouchEvent(ev1);
        MotionEvent ev2 = MotionEvent.obtain(
                System.currentTimeMillis(), System.currentTimeMillis(),
                MotionEvent.ACTION_CANCEL, ((sv.getRight() - sv.getLeft()) / 2.0F),
                ((sv.getBottom() - sv.getTop()) / 2.0F), 0);
        sv.dispatchTouchEvent(ev2);
        sv.scrollTo(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_good;
    }

    /**
     * Checks run in order: not logged in starts LoginActivity for result with request code 200;
     * incomplete user info shows a toast; a goodBean that is not loaded shows another. Only when
     * all three checks pass does PlaceOrderActivity open.
     */
    @OnClick(R.id.tv_go_exchange)
    public void next() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, 200);
            return;
        } else if (!GoodsInfoUtils.getUserInfoStatus(this)) {
            ToastUtil.show(this, "亲，请先完善信息");
            return;
        }
        if (goodBean == null) {
            ToastUtil.show(this, "商品信息有误");
            return;
        }
        Intent intent = new Intent(this, PlaceOrderActivity.class);
        // The item id is put as a Long, the type PlaceOrderActivity reads under goodId.
        intent.putExtra("goodId", Long.valueOf(goodBean.getId()));
        ActivityUtil.getInstance().start(this, intent);
    }
}
