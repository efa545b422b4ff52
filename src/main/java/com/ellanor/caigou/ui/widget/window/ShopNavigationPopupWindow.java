/*
 * Builds a full-width, focusable popup menu over a full-screen activity, with shortcuts to
 * messages, home, cart, feedback and the user page. The constructor inflates the layout and sets
 * the window options. It also puts a touch listener on the root that closes the popup when a touch
 * is released above the content area, and gives each shortcut its own click listener. Every
 * shortcut closes the popup before navigating, and every close path ends in dismiss(), which
 * resets the status-bar text colour. ButterKnife binding adds the close button through
 * clickCancelBtn.
 */
package com.ellanor.caigou.ui.widget.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.enums.JumpHomeEnum;
import com.ellanor.caigou.ui.home.NewMsgActivity;
import com.ellanor.caigou.ui.setting.FeedbackActivity;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.StatusBarUtils;

public class ShopNavigationPopupWindow extends PopupWindow {

    private View mMenuView;
    /**
     * Kept so the click handlers and dismiss() can still reach the host activity after the
     * constructor returns.
     */
    private Activity activity;

    public ShopNavigationPopupWindow(final Activity context) {
        super(context);
        this.activity = context;
        //设置StatusBar透明，全屏
        StatusBarUtils.hintStautsBar(activity);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's size comes from setWidth and setHeight below,
        // not from a container.
        mMenuView = inflater.inflate(R.layout.dialog_shop_navigation, null);
        LinearLayout news = (LinearLayout)mMenuView.findViewById(R.id.ll_news);
        LinearLayout home = (LinearLayout)mMenuView.findViewById(R.id.ll_home);
        LinearLayout shopCar = (LinearLayout)mMenuView.findViewById(R.id.ll_goods_cart);
        LinearLayout feedback = (LinearLayout)mMenuView.findViewById(R.id.ll_feedback);
        LinearLayout mine = (LinearLayout)mMenuView.findViewById(R.id.ll_mine_info);

        this.setContentView(mMenuView);
        this.setClippingEnabled(false);//允许弹窗超出屏幕边界

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);           //设置PopupWindow大小;
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);				//设置PopupWindow可获得焦点
        // Fully transparent, so only the inflated layout is visible and the activity shows through
        // everywhere else.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00FFFFFF"));
        this.setBackgroundDrawable(dw);         //设置PopupWindow背景

        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击弹窗内容区域上方时关闭弹窗
                if (mMenuView != null && mMenuView.findViewById(R.id.pop_layout) != null){
                    // getTop() is measured from the root's top edge, the same frame as
                    // event.getY() on the root, so the two compare directly: with the content area
                    // starting at 300 px, a release at y 120 closes the popup while one at y 400
                    // does not.
                    int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            hiddieView();
                        }
                    }
                }
                // Returning true consumes every touch that reaches the root, including the down
                // event, so the matching up event is delivered here as well.
                return true;

            }
        });


        // 绑定控件，必须绑定否则控件拿不到
        ButterKnife.bind(this,mMenuView);



        // Each shortcut hides the popup first, so the window is gone and the status-bar colour is
        // restored before the next screen opens.
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记 隐藏页面
                hiddieView();
                Intent newIntent = new Intent(activity, NewMsgActivity.class);
                ActivityUtil.getInstance().start(activity, newIntent);
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记 隐藏页面
                hiddieView();
                // Home, cart and the user page are not opened directly: goHomeActivity records the
                // tab on MainActivity and returns to it, so the popup only passes the tab value.
                CGJumpUtil.goHomeActivity(context, JumpHomeEnum.HOME.getValue());
            }
        });

        shopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddieView();
                CGJumpUtil.goHomeActivity(context, JumpHomeEnum.CART.getValue());
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记 隐藏页面
                hiddieView();

                Intent feedbackIntent = new Intent(activity, FeedbackActivity.class);
                ActivityUtil.getInstance().start(activity, feedbackIntent);
            }
        });
        mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切记 隐藏页面
                hiddieView();
                CGJumpUtil.goHomeActivity(context, JumpHomeEnum.MINE.getValue());
            }
        });

    }

    /**
     * Called from the ShopNavigationPopupWindow_ViewBinding class, which finds the close button
     * and invokes this method, so it has to stay public.
     */
    @OnClick(R.id.close_window)
    public void clickCancelBtn() {
        hiddieView();
    }

    /**
     * Button close paths go through here, and dismiss() also restores the status-bar text colour,
     * so back-key and outside-touch closes stay paired too. This uses a different StatusBarUtils
     * from the one in the constructor.
     */
    private void hiddieView(){
        // 切记 隐藏页面
        dismiss();
        com.example.test.andlang.util.StatusBarUtils.setTextColorStatusBar(activity, true);
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first, so the window is already gone when the status-bar text
        // colour is set back with the true flag.
        super.dismiss();
        com.example.test.andlang.util.StatusBarUtils.setTextColorStatusBar(activity, true);
    }

}
