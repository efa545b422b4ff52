/*
 * Full-width popup listing two fixed quote-status labels. Picking one marks it selected in the
 * adapter, reports a "false" or "true" string to the SelectPopI, and closes the popup. The
 * constructor inflates the layout, binds lv_cgtype and the outside-area click through ButterKnife,
 * then builds the adapter, so the list is ready before showWindow is called. showWindow toggles:
 * it opens the popup just below the anchor view, or dismisses it if it is already open.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CgTypeAdapter;
import com.ellanor.caigou.myinterface.SelectPopI;

import java.util.ArrayList;
import java.util.List;

public class SelectCgdtTypePop extends PopupWindow  {
    private View contentView;
    private Activity activity;
    @BindView(R.id.lv_cgtype)
    CustomListView lv_cgtype;
    private CgTypeAdapter cgTypeAdapter;
    private SelectPopI selectPopI;

    public SelectCgdtTypePop(Activity activity, SelectPopI selectPopI) {
        this.activity = activity;
        this.selectPopI = selectPopI;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_select_cgdttype, null);
        // Binding must come before initData, which sets the adapter on lv_cgtype; that field stays
        // null until this call.
        ButterKnife.bind(this, contentView);
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        setHeight(BaseLangUtil.getDisplayHeight(activity));
        setContentView(contentView);

        // Being focusable and outside-touchable lets a touch outside the window or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        initData();

    }
    public void initData(){
        cgTypeAdapter = new CgTypeAdapter(activity,getStringList());
        lv_cgtype.setAdapter(cgTypeAdapter);
    }

    public void showWindow(View view){
        int location[]=new int[2];
        view.getLocationOnScreen(location);
        int h = view.getHeight();
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        // Sizes the popup to fill the screen below the anchor. With a 1920 px display, an anchor
        // top of 300 and a height of 100, the height becomes 1520 and the window is placed at y =
        // 400.
        setHeight(BaseLangUtil.getDisplayHeight(activity)-location[1]-h);
        if(!this.isShowing()){
            this.showAtLocation(view, Gravity.TOP, 0, location[1]+h);
        }else{
            this.dismiss();
        }
    }

    @OnItemClick(R.id.lv_cgtype)
    public void clickItem(int position){
        if(cgTypeAdapter!=null){
            cgTypeAdapter.setSelectpostion(position);
            if(this.selectPopI!=null){
                String seletct = cgTypeAdapter.getItem(position);
                String result = "";
                // Maps the first label to "false" and the second to "true". Any other label would
                // send an empty string.
                if("报价".equals(seletct)){
                    result = "false";
                }else if("已报价".equals(seletct)){
                    result = "true";
                }

                this.selectPopI.clickSelect(result);
            }
        }
        // Dismisses on every item click, even when the adapter or the listener is absent.
        this.dismiss();
    }
    @OnClick(R.id.view_other)
    public void onViewClicked() {
        this.dismiss();
    }

    /**
     * Lets the caller preset the highlighted row without calling SelectPopI.
     */
    public void selectPosition(int position){
        if(cgTypeAdapter!=null){
            cgTypeAdapter.setSelectpostion(position);
        }
    }

    /**
     * This order fixes the positions: 0 is the first label and 1 the second, which clickItem and
     * selectPosition rely on.
     */
    public List<String> getStringList(){
        List<String> types = new ArrayList<>();
            types.add("报价");
            types.add("已报价");
        return types;
    }
}
