/*
 * Shows one shop: initData reads shopId from the launching intent, builds the four tab fragments
 * and asks ShopPresenter for the shop detail. The presenter reports back through update with a
 * string naming the finished request, which drives header filling, follow-state changes and the
 * brand list. refreshData only runs when the shop's status is 1 and attaches the pager and tabs to
 * the fragments built earlier. The brand panel and the pager take turns on screen, and EventBus is
 * registered only between onResume and onPause.
 */
package com.ellanor.caigou.ui.individual;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.PersonalShopBrandAdapter;
import com.ellanor.caigou.enums.EventEnum;
import com.ellanor.caigou.eventbus.EventMsg;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopDescribeFragment;
import com.ellanor.caigou.ui.widget.window.ShopNavigationPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.GoodsInfoUtils;
import com.ellanor.caigou.util.StatusBarUtils;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.Objects;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 个人店铺详情页
 */
public class PersonalShopDetailActivity extends BaseLangActivity<ShopPresenter> {

	 /**
	  * Filled by ButterKnife from the ids given in each annotation.
	  */
	 @BindView(R.id.tablayout_person)
	TabLayout tablayout_person;
	 @BindView(R.id.pager_content)
	ViewPager pager_content;
	@BindView(R.id.icon_all_goods)
	ImageView icon_all_goods;
	@BindView(R.id.all_goods_text)
	TextView  all_goods_text;
	@BindView(R.id.img_gz)
	ImageView img_gz;
	@BindView(R.id.tv_shoucang)
	TextView  tv_shoucang;
	@BindView(R.id.person_shop_head_img)
	ImageView person_shop_head_img;
	@BindView(R.id.person_shop_name)
	TextView  person_shop_name;
	@BindView(R.id.collect_str)
	TextView  collect_str; //收藏数量
	@BindView(R.id.view_brand_list)
	RecyclerView view_brand_list;
	@BindView(R.id.rl_brand_list)
	LinearLayout rl_brand_list;
	@BindView(R.id.rl_nodata)
	RelativeLayout rl_nodata;
	@BindView(R.id.tv_nodata_reload)
	TextView tv_nodata_reload;
	@BindView(R.id.tv_no_data)
	TextView tv_no_data;
	@BindView(R.id.iv_no_data)
	ImageView iv_no_data;

	/**
	 * Index of the last tab the listener saw selected or reselected.
	 */
	int position;
	/**
	 * Stays 0 when the intent lacks the extra; any value below 1 closes the screen in initData.
	 */
	long shopId;
	/**
	 * Read by getPageTitle with the pager position, so its order and length must match mFragments.
	 */
	private String[] titles = new String[]{"全部商品","热销商品","新品","店铺介绍"};
	private Fragment[] mFragments;
	private ShopBean shopBean;
	@Override
	public void initView() {
		// Presets the no-data panel for a missing shop; update only makes it visible when the
		// status is not 1.
		initLoading();
		StatusBarUtils.hintStautsBar(this);
		iv_no_data.setImageResource(R.mipmap.icon_cart_empty);
		tv_no_data.setText("您访问的店铺不存在");
		tv_no_data.setVisibility(View.VISIBLE);
		tv_nodata_reload.setText("请核对店铺名称");
		tv_nodata_reload.setVisibility(View.VISIBLE);
		tv_nodata_reload.setBackgroundColor(getResources().getColor(R.color.lang_colortransparent));

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_personal_shop_detail;
	}

	@Override
	public void initPresenter() {
		presenter = new ShopPresenter(this, ShopModel.class);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if(intent!=null){
			shopId = intent.getLongExtra("shopId", 0);
		}
		// Returns before any fragment is built or request sent, so no later code runs with an
		// invalid id.
		if(shopId<1){
			ToastUtil.show(this, "店铺不存在");
			goBack();
			return;
		}
		// Fragments must exist before the detail response arrives, because refreshData's adapter
		// and offscreen limit read mFragments.
		noActivityRefreshData();
		presenter.reqShopDetail(shopId);

	}

	@Override
	public void update(Observable o, Object arg) {
		// arg is the name of the presenter request that just finished.
		if ("reqShopDetail".equals(arg)) {
			shopBean = presenter.model.getShopBean();
			// A null bean changes nothing; status 1 hides the no-data panel and fills the screen,
			// and any other status shows the panel.
			if (shopBean != null) {
				if (shopBean.getStatus() == 1) {
					rl_nodata.setVisibility(View.GONE);
					refreshData();
				} else {
					rl_nodata.setVisibility(View.VISIBLE);
				}
			}
		} else if ("reqAddCollect".equals(arg)) {
			ToastUtil.show(this, "已关注");
			img_gz.setImageResource(R.mipmap.icon_person_shop_gzed);
			tv_shoucang.setText("已关注");
			// Keeps the local flag in step with the server, so the next tap on the follow button
			// sends reqDelFollowShop instead of another add.
			shopBean.setShopCollect(1);
		} else if ("reqDelFollowShop".equals(arg)) {
			ToastUtil.show(this, "取消关注");
			tv_shoucang.setText("关注");
			img_gz.setImageResource(R.mipmap.icon_person_shop_gz);
			shopBean.setShopCollect(0);
		} else if ("reqShopBrandInfo".equals(arg)) {
			List<ShopBrandBean> brandList = presenter.model.getShopBrandList();
			// A null or empty list leaves any adapter from an earlier response in place.
			if(brandList!=null&&brandList.size()>=1){
				initBrandsData(brandList);
			}
		}
	}
	public void initBrandsData(List<ShopBrandBean> blist) {
		view_brand_list.setLayoutManager(new LinearLayoutManager(this));
		// A new adapter is built on every brand response, keyed by the shop id the screen was
		// opened with, so it does not wait for the shop detail.
		PersonalShopBrandAdapter shopBrandAdapter = new PersonalShopBrandAdapter(blist,this,shopId);
		view_brand_list.setHasFixedSize(true);
		view_brand_list.setAdapter(shopBrandAdapter);
	}
	public void refreshData() {
		// Without a URL the avatar view keeps its layout default.
		if (StringUtils.isNotEmpty(shopBean.getShopHeardImgUrl())) { //店铺头像
			ImageLoadUtils.doLoadCircleImageUrl(person_shop_head_img, shopBean.getShopHeardImgUrl());
		}
		person_shop_name.setText(shopBean.getShopName()); //店铺名字
		// Only a logged-in user whose shopCollect is 1 sees the followed state; otherwise the
		// button keeps its layout text.
		if(CGUtil.isLogin(this)){
			if(shopBean.getShopCollect()==1){
				tv_shoucang.setText("已关注");
				img_gz.setImageResource(R.mipmap.icon_person_shop_gzed);
			}
		}

		collect_str.setText("收藏数量 " + shopBean.getCollectStr());
		// getItem returns the fragments built in noActivityRefreshData rather than creating new
		// ones, so their arguments are fixed before the pager sees them.
		pager_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mFragments[position];
			}

			@Override
			public int getCount() {
				return mFragments.length;
			}

			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}
		});
		// Selecting a tab hides the brand panel, shows the pager and resets the brand button's
		// icon, colour and tab indicator that showBrandList changed.
		tablayout_person.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (null != tab && null != tab.getText()) {
					pager_content.setVisibility(View.VISIBLE);
					rl_brand_list.setVisibility(View.GONE);
					icon_all_goods.setImageResource(R.mipmap.icon_person_shop_brand);
					all_goods_text.setTextColor(Color.parseColor("#ff333333"));
					tablayout_person.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
					position = tab.getPosition();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				if (null != tab && null == tab.getText()) {

				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Handled like a selection so that tapping the current tab while the brand list is
				// open still returns to the pager.
				if (null != tab && null != tab.getText()) {
					pager_content.setVisibility(View.VISIBLE);
					rl_brand_list.setVisibility(View.GONE);
					icon_all_goods.setImageResource(R.mipmap.icon_person_shop_brand);
					all_goods_text.setTextColor(Color.parseColor("#ff333333"));
					tablayout_person.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
					position = tab.getPosition();
				}
			}
		});
		// With the limit equal to the page count (4), every page stays alive while the user swipes
		// between tabs.
		pager_content.setOffscreenPageLimit(mFragments.length);
		tablayout_person.setupWithViewPager(pager_content);
		//默认选择第一个
		tablayout_person.getTabAt(0).select();
	}

	/**
	 * 创建各标签页的 Fragment，返回标签名称
	 * @return
	 */
	private String[] noActivityRefreshData() {
		// Each goods fragment gets the shop id plus a type value (1, 2 or 5) in the same order as
		// titles; the introduction fragment gets only the shop id.
		mFragments = new Fragment[4]; //全部商品 热销商品 新品  店铺介绍
		mFragments[0] = new PersonalCustomDetailFragment(); //全部商品
		Bundle bundle = new Bundle();
		bundle.putLong("shopId", shopId);
		bundle.putInt("type",1);
		mFragments[0].setArguments(bundle);
		mFragments[1] = new PersonalCustomDetailFragment(); //热销商品
		Bundle bundle1 = new Bundle();
		bundle1.putLong("shopId", shopId);
		bundle1.putInt("type",2);
		mFragments[1].setArguments(bundle1);
		mFragments[2] = new PersonalCustomDetailFragment(); //新品
		Bundle bundle2 = new Bundle();
		bundle2.putLong("shopId", shopId);
		bundle2.putInt("type",5);
		mFragments[2].setArguments(bundle2);
		mFragments[3] = new PersonalShopDescribeFragment(); //店铺介绍
		Bundle bundle3 = new Bundle();
		bundle3.putLong("shopId", shopId);
		mFragments[3].setArguments(bundle3);
		String[] titles = new String[]{"全部商品","热销商品","新品","店铺介绍"};
		return titles;
	}

	@OnClick(R.id.cancel)
	public void comeBack(){
		goBack();
	}

	@OnClick(R.id.shoucang)
	public void clickShouCang() {
		// Ignores taps until the shop detail has arrived.
		if(shopBean==null){
			return;
		}
		//判断未登录,弹出登录页
		if(!CGUtil.isLogin(this)){
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("activityBack", true);
			ActivityUtil.getInstance().startResult(this,intent,1001);
			return;
		}
		// The outcome arrives later in update as reqAddCollect or reqDelFollowShop, which updates
		// the icon, the text and shopCollect.
		if(shopBean.getShopCollect()==0){ //未关注
			presenter.reqAddCollect(shopId);
		}else{   //已关注
			presenter.reqDelFollowShop(shopId);
		}
	}

	@OnClick(R.id.rl_news)
	public void goNews() {
		//判断未登录,弹出登录页
		if(!CGUtil.isLogin(this)){
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("activityBack", true);
			ActivityUtil.getInstance().startResult(this,intent,1001);
			return;
		}
		if(shopBean==null){
			return;
		}
		if(!GoodsInfoUtils.getUserInfoStatus(PersonalShopDetailActivity.this)){
			ToastUtil.show(PersonalShopDetailActivity.this,"亲，请先完善信息");
			return;
		}
		if(RongIM.getInstance()!=null) {
			// Opens a private chat with the shop owner's user id as the target, titled with the
			// parent shop name.
			RongIM.getInstance().startPrivateChat(PersonalShopDetailActivity.this, Long.toString(shopBean.getUserId()), shopBean.getParentShopName());
		}
	}


	@OnClick(R.id.rl_brand_list)
	public void showBrandList(){
		// A transparent indicator makes no tab look selected while the brand list is shown; the
		// brands are requested again on every tap.
		pager_content.setVisibility(View.GONE);
		rl_brand_list.setVisibility(View.VISIBLE);
		icon_all_goods.setImageResource(R.mipmap.icon_person_shop_brand_selected);
		all_goods_text.setTextColor(getResources().getColor(R.color.xs_color));
		tablayout_person.setSelectedTabIndicatorColor(Color.TRANSPARENT);
		presenter.reqShopBrandInfo(shopId);
	}

	private ShopNavigationPopupWindow shopNavigationPopupWindow;
	@OnClick(R.id.rl_show_more)
	public void showChooseMore() {
		// The popup is created once and reused, then dismissed in onDestroy.
		if (shopNavigationPopupWindow == null) {
			shopNavigationPopupWindow = new ShopNavigationPopupWindow(this);
		}
		shopNavigationPopupWindow.showAtLocation(person_shop_name, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@OnClick(R.id.rl_ss)
	public void toSearch(){
		Intent intent = new Intent(this,PersonalShopSearchActivity.class);
		intent.putExtra("shopId",shopId);
		ActivityUtil.getInstance().start(this,intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so events arrive only while the screen is in the
		// foreground; EventBus rejects a second register of the same subscriber.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * 跳转全部商品列表页面，默认选择全部商品
	 * @param msg
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventMsg msg) {
		// Selecting tab 0 runs the tab listener, which brings the pager back from the brand list;
		// requireNonNull throws if no tab exists at index 0.
		if (msg.getType() == EventEnum.PERSON_SHOP_ALL_GOODS.getValue()) {  //默认选择全部商品分类
			Objects.requireNonNull(tablayout_person.getTabAt(0)).select();
		}
	}
	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy keeps the popup from remaining attached to a destroyed
		// activity's window.
		if(shopNavigationPopupWindow!=null){
			shopNavigationPopupWindow.dismiss();
		}
		super.onDestroy();
	}
}
