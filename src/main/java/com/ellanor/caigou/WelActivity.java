/*
 * Shows three swipeable guide pages with a countdown label, then opens MainActivity and stores
 * first_open as true so StartActivity skips this guide later. A Handler message loop counts down
 * once per second and leaves when the count runs out. Tapping the skip area or the button on the
 * last page leaves at once. Two guards, clickFlag and clickNum, keep the exit to a single
 * MainActivity start.
 */
package com.ellanor.caigou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class WelActivity extends Activity implements View.OnClickListener {


	@BindView(R.id.vp_guide)
	ViewPager vpGuide;
	@BindView(R.id.m_statusBar)
	View mStatusBar;
	@BindView(R.id.jump_page)
	LinearLayout jump_page;
	@BindView(R.id.tv_time)
	TextView tv_time;

	int time = 3;
	int clickNum = 0;
	private static final int[] pics = { R.layout.guid_view1,
			R.layout.guid_view2, R.layout.guid_view3};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wel);
		//透明状态封装
		ButterKnife.bind(this);
		ActivityUtil.getInstance().pushOneActivity(this);
		BaseLangUtil.setStatusBarStyle(this, mStatusBar, true);
		// 如果当前Activity是被带到前台的,不再重新初始化
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			if (!isFinishing()) {
			}
			// Returning here skips building the pages and the countdown when the activity is only
			// brought back to the front.
			return;
		}

		List<View> views = new ArrayList<View>();
		for (int i = 0; i < pics.length; i++) {
			View view = LayoutInflater.from(this).inflate(pics[i], null);
			// 给最后一张引导图设置按钮响应
			if (i == pics.length - 1) {
				ImageView enterButton = (ImageView) view.findViewById(R.id.btn_enter);
				enterButton.setOnClickListener(this);
			}
			views.add(view);
		}

		GuideViewPagerAdapter pagerAdapter = new GuideViewPagerAdapter(views);
		vpGuide.setAdapter(pagerAdapter);
		// A limit of 3 keeps all three pages alive while swiping.
		vpGuide.setOffscreenPageLimit(3);

		jump_page.setOnClickListener(this);
		createTimer();
	}

	// 启动倒计时
	private void createTimer() {
		Message message = new Message();
		message.what = 0;
		handler.sendMessage(message);
	}

	/**
	 * 处理闪屏界面
	 **/
	Handler handler = new Handler() {
		@SneakyThrows
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Starting from 3, the label shows "3s", "2s", "1s". One second after "1s" the value
				// drops below 0, which triggers goMainPage.
				if (time >= 0) {
					// Traced from 3, the label reads 3s, 2s, 1s and then 0s. On that last pass
					// time falls to -1 and goMainPage runs at once. The one further queued message
					// finds time below 0 and does nothing.
					tv_time.setText(time + "s");
					time--;
					if (time<0){
						goMainPage();
					}
					Message message = new Message();
					message.what = 0;
					handler.sendMessageDelayed(message, 1000);
				}
			}
			super.handleMessage(msg);
		}
	};

	// 设置点击事件
	@Override
	public void onClick(View v) {
		// Both the skip area and the last page's button call this. The flag ignores repeat taps,
		// and removing message 0 stops the countdown from calling goMainPage again.
		if (clickFlag){
			return;
		}
		clickFlag=true;
		goMainPage();
		handler.removeMessages(0);
	}


	private  boolean clickFlag;

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// 跳转主页
	private void goMainPage() {
		// clickNum lets only the first caller, countdown or tap, start MainActivity and write the
		// flag.
		if (clickNum>0){
			return;
		}
		clickNum++;
		startActivity(new Intent(this, MainActivity.class));
		PreferencesUtil.putBoolean(this, "first_open", true);
		finish();
	}
}
