/*
 * Collects a recipient's name, phone, region and street address, checks them, and hands them to
 * the presenter as one flat map. initData reads the mode from the intent, fills the form from the
 * passed bean when editing, and asks for the region list if it is not cached yet. clickArea builds
 * the region picker once; the picker's callback writes the six region name and code fields, which
 * saveAddr later sends together with the text fields. update reacts to the save or edit answer by
 * closing the screen.
 */
package com.ellanor.caigou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/**
 * Adds a delivery address, or edits the one passed under "AddrBean" when "isEditAddr" is true
 * (AddrAdapter). The address is saved on the server; RESULT_OK tells AddrListActivity to reload.
 */
public class AddrEditActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.et_addr_name)
    EditText et_addr_name;
    @BindView(R.id.et_addr_phone)
    EditText et_addr_phone;
    /**
     * Province, city and area joined by spaces; the save check tests this label.
     */
    @BindView(R.id.tv_addr_area)
    TextView tv_addr_area;
    @BindView(R.id.et_addr_address)
    EditText et_addr_address;
    @BindView(R.id.cb_addr_default)
    CheckBox cb_addr_default;

    /**
     * Read once from the intent; false when the extra is absent, so a launch without extras
     * creates a new address.
     */
    private boolean isEditAddr;
    /**
     * The address being edited; its id is sent with an edit request. When it is null, saveAddr
     * creates a new address even if isEditAddr is true.
     */
    private AddrBean addrBean;
    /**
     * Created on the first tap of the area label, once the region list is cached under "address".
     */
    private SelectAddressDialog dialog;

    /**
     * Region names and codes, set from addrBean in edit mode or by the picker callback. saveAddr
     * sends them as they stand, so in create mode they stay null until the picker reports a
     * choice.
     */
    private String province;
    private String city;
    private String area;
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr_edit;
    }

    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isEditAddr = intent.getBooleanExtra("isEditAddr", false);
            addrBean = (AddrBean) intent.getSerializableExtra("AddrBean");
        }
        // The title text follows isEditAddr, and the title's right-hand action runs saveAddr.
        initTitleBar(true, isEditAddr ? "编辑收货地址" : "新增收货地址", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddr();
            }
        });
        if (isEditAddr && addrBean != null) {
            et_addr_name.setText(addrBean.getPersonName());
            et_addr_phone.setText(addrBean.getMobile());
            et_addr_address.setText(addrBean.getAddress());
            province = addrBean.getProvince();
            city = addrBean.getCity();
            area = addrBean.getArea();
            provinceCode = addrBean.getProvinceCode();
            cityCode = addrBean.getCityCode();
            areaCode = addrBean.getAreaCode();
            // Rebuilds the label in the picker's space-joined form, so the save check sees a
            // filled area without the picker being opened.
            tv_addr_area.setText(province + " " + city + " " + area);
            // A flag of 1 marks the default address; any other value leaves the box unchecked.
            cb_addr_default.setChecked(addrBean.getFlag() == 1);
        }
        // The area picker reads the region list that MineFragment caches; it is fetched here when
        // that has not happened yet.
        if (BaseLangUtil.isEmpty(PreferencesUtil.getString(this, "address"))) {
            presenter.reqAllAddr();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Either request's answer closes the screen. Other notifications, such as the region list
        // arriving from reqAllAddr, are ignored here.
        if ("reqSaveAddr".equals(arg) || "reqEditAddr".equals(arg)) {
            dismissWaitDialog();
            ToastUtil.show(this, "保存成功");
            // No data is returned with the result; the list screen reloads from the server
            // instead.
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        }
    }

    @OnClick(R.id.tv_addr_area)
    public void clickArea() {
        // The dialog is built once and reused, so later taps show the same instance.
        if (dialog == null) {
            if (BaseLangUtil.isEmpty(PreferencesUtil.getString(this, "address"))) {
                ToastUtil.show(this, "地区数据加载中，请稍后再试");
                // Asks again in case the request from initData has not filled the cache yet. The
                // user has to tap again once the list is cached.
                presenter.reqAllAddr();
                return;
            }
            dialog = new SelectAddressDialog(this, false, new SelectAddressInterface() {
                @Override
                public void setResult(String pdata, String cdata, String adata, String provice_id, String city_id, String area_id) {
                    province = pdata;
                    city = cdata;
                    area = adata;
                    provinceCode = provice_id;
                    cityCode = city_id;
                    areaCode = area_id;
                }

                @Override
                public void setAreaString(String areaText) {
                    tv_addr_area.setText(areaText);
                }
            });
        }
        dialog.showDialog();
    }

    /**
     * Checks the fields in order (name, phone, area, address) and stops at the first bad one.
     */
    private void saveAddr() {
        String personName = et_addr_name.getText().toString().trim();
        String mobile = et_addr_phone.getText().toString().trim();
        String areaText = tv_addr_area.getText().toString().trim();
        String address = et_addr_address.getText().toString().trim();
        // Example: a phone of "123" passes the empty check, fails isMobile, and shows the format
        // message. The request is not sent and the form keeps what was typed.
        if (BaseLangUtil.isEmpty(personName)) {
            ToastUtil.show(this, "请输入收件人姓名");
            return;
        }
        if (BaseLangUtil.isEmpty(mobile)) {
            ToastUtil.show(this, "请输入收件人手机号码");
            return;
        }
        if (!BaseLangUtil.isMobile(mobile)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (BaseLangUtil.isEmpty(areaText)) {
            ToastUtil.show(this, "请选择省市区");
            return;
        }
        if (BaseLangUtil.isEmpty(address)) {
            ToastUtil.show(this, "请输入收件人详细地址");
            return;
        }
        // A new map is built on each save. The flag is 1 when the default box is checked and 0
        // otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("personName", personName);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("provinceCode", provinceCode);
        map.put("city", city);
        map.put("cityCode", cityCode);
        map.put("area", area);
        map.put("areaCode", areaCode);
        map.put("address", address);
        map.put("flag", cb_addr_default.isChecked() ? 1 : 0);
        // The wait dialog is dismissed in update when the request reports back.
        showWaitDialog();
        // Edit is chosen only when a bean was passed. The same map, plus the bean's id, then goes
        // to reqEditAddr.
        if (isEditAddr && addrBean != null) {
            map.put("id", addrBean.getId());
            presenter.reqEditAddr(map);
        } else {
            presenter.reqSaveAddr(map);
        }
    }
}
