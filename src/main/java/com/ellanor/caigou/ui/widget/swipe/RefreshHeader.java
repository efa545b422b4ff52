package com.ellanor.caigou.ui.widget.swipe;

/**
 * Headers do not redraw on their own; each callback must update the UI.
 */
public interface RefreshHeader {

    //初始化
   void reset();

    //下拉刷新的提示  需要主动更新ui
    void pull();

    //正在刷新的提示 需要主动更新ui
    void refreshing();

    //刷新完毕的提示 需要主动更新ui
    void complete();

    //状态改变时的重载方法
    void onPositionChange(float fraction,float offsetY ,float headerHeight,boolean mIsTouch,RefreshLayout.State state1);
}
