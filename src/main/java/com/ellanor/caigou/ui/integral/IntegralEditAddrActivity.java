/*
 * Edits a delivery address and hands it back to the calling screen. initData pre-fills the form
 * from an "addrBean" extra. Tapping the area label opens a SelectAddressDialog, whose callback
 * stores the chosen province, city and area names and codes in fields that the save handler reads
 * later. The save button in the title bar checks the inputs in turn. If they pass, it closes the
 * screen through ActivityUtil.exitResult with RESULT_OK and an intent carrying the address, names
 * and codes.
 */
package com.ellanor.caigou.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.presenter.IntegralPresenter;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;

import java.util.Observable;

public class IntegralEditAddrActivity extends BaseLangActivity<IntegralPresenter> {
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void initView() {
        initTitleBar(true, "编辑收货地址", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is trimmed first, so a field holding only spaces reaches the checks
                // as an empty string.
                String addr = et_addr_address.getText().toString().trim();
                String personName = et_addr_name.getText().toString().trim();
                String mobile = et_addr_phone.getText().toString().trim();
                String area = tv_addr_area.getText().toString().trim();
                // The checks run name, mobile, area, then detail address, and the first one that
                // fails shows its toast and returns. A single tap therefore shows at most one
                // message, and nothing is returned to the caller.
                if (BaseLangUtil.isEmpty(personName)) {
                    ToastUtil.show(IntegralEditAddrActivity.this, "请输入收件人姓名");
                    return;
                }
                if (BaseLangUtil.isEmpty(mobile)) {
                    ToastUtil.show(IntegralEditAddrActivity.this, "请输入收件人手机号码");
                    return;
                }
                // The area is checked through the label's text, which only initData or the
                // dialog's setAreaString callback fill.
                if (BaseLangUtil.isEmpty(area)) {
                    ToastUtil.show(IntegralEditAddrActivity.this, "请选择省市区");
                    return;
                }
                if (BaseLangUtil.isEmpty(addr)) {
                    ToastUtil.show(IntegralEditAddrActivity.this, "请输入收件人详细地址");
                    return;
                }

                // The caller reads these extra keys. The three code extras are set only by the
                // dialog callback, so if the form was pre-filled and the area was never re-picked,
                // they are sent as null.
                Intent intent = new Intent();
                intent.putExtra("addr", addr);
                intent.putExtra("personName", personName);
                intent.putExtra("mobile", mobile);
                intent.putExtra("myProviceCode", myProviceCode);
                intent.putExtra("myCityCode", myCityCode);
                intent.putExtra("myAreaCode", myAreaCode);
                intent.putExtra("myprovice", myprovice);
                intent.putExtra("mycity", mycity);
                intent.putExtra("myarea", myarea);
                ActivityUtil.getInstance().exitResult(IntegralEditAddrActivity.this, intent, Activity.RESULT_OK);
            }
        });
    }

    /**
     * Created lazily on the first tap of the area label and reused after that.
     */
    private SelectAddressDialog dialog;
    @BindView(R.id.et_addr_name)
    EditText et_addr_name;
    @BindView(R.id.et_addr_phone)
    EditText et_addr_phone;
    @BindView(R.id.et_addr_address)
    EditText et_addr_address;

    /**
     * Province, city and area names, written by initData from the bean or by the dialog's
     * setResult callback.
     */
    private String myprovice;
    private String mycity;
    private String myarea;

    // 编码
    private String myProviceCode;
    /**
     * Unlike the names, the codes are never read from addrBean; only setResult assigns them.
     */
    private String myCityCode;
    private String myAreaCode;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, the form stays blank and the codes and names stay null.
        if (intent == null) {
            return;
        }
        AddrBean addrBean = (AddrBean) intent.getSerializableExtra("addrBean");
        // A null bean leaves the form blank, which is the path for entering a new address.
        if (addrBean != null) {
            et_addr_name.setText(addrBean.getPersonName());
            et_addr_phone.setText(addrBean.getMobile());
            et_addr_address.setText(addrBean.getAddress());
            myprovice = addrBean.getProvince();
            mycity = addrBean.getCity();
            myarea = addrBean.getArea();
            myprovice = addrBean.getProvince();
            mycity = addrBean.getCity();
            myarea = addrBean.getArea();
            // The names are joined with single spaces. Java string concatenation writes a null
            // name as the text "null", which then passes the empty-area check.
            tv_addr_area.setText(myprovice + " " + mycity + " " + myarea);
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.tv_addr_area)
    public void clickArea() {
        // Only the first tap builds the dialog. Later taps show the same instance, whose callbacks
        // write to this activity's fields.
        if (dialog == null) {
            dialog = new SelectAddressDialog(this, false, new SelectAddressInterface() {

                // Receives the names and ids of the chosen region. setAreaString separately
                // supplies the text shown in the label.
                @Override
                public void setResult(String pdata, String cdata, String adata, String provice_id, String city_id, String area_id) {
                    myprovice = pdata;
                    mycity = cdata;
                    myarea = adata;

                    // 编码
                    myProviceCode = provice_id;
                    myCityCode = city_id;
                    myAreaCode = area_id;
                }

                @Override
                public void setAreaString(String area) {
                    tv_addr_area.setText(area);
                }
            });
        }
        dialog.showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_edit_addr;
    }

    @BindView(R.id.tv_addr_area)
    TextView tv_addr_area;
}
