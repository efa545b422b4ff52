/*
 * Edits or creates an invoice record. The intent picks edit mode, which fills the form from a
 * passed InvoiceBean, or add mode, which starts empty with invoiceType 2. Two tab rows switch
 * invoiceType and restyle their labels. saveInvoice reads the trimmed form fields into a map and
 * sends it through MinePresenter as an add or an edit request. The presenter reports back to
 * update with a string key, and each key it knows shows a toast and closes the screen with
 * RESULT_OK.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class MyfpEditActivity extends BaseLangActivity<MinePresenter> {

	/**
	 * Set only from the intent extra; together with a non-null invoiceBean it makes saveInvoice
	 * send an edit request that carries the bean's id.
	 */
	private boolean isEditFp;
	private InvoiceBean invoiceBean;

	@BindView(R.id.tax_payer_name)
	EditText tax_payer_name;

	@BindView(R.id.tax_payer_number)
	EditText tax_payer_number;

	@BindView(R.id.register_address)
	EditText register_address;

	@BindView(R.id.bank_name)
	EditText bank_name;

	@BindView(R.id.bank_account)
	EditText bank_account;

	@BindView(R.id.phone)
	EditText phone;

	@BindView(R.id.good_check_item)
	CheckBox good_check_item;

	@BindView(R.id.ll_invoice_list)
	LinearLayout ll_invoice_list;
	@BindView(R.id.lt_invoice)
	TextView lt_invoice;

	@BindView(R.id.ll_vat_invoice_list)
	LinearLayout ll_vat_invoice_list;
	@BindView(R.id.lt_vat_invoice)
	TextView lt_vat_invoice;

	//2增值税发票，1普通发票
	private int invoiceType;

	@Override
	public int getLayoutId() {
		return R.layout.activity_myfp_edit;
	}
	
	@Override
	public void initView() {
		initLoading();
		initTitleBar(true, "新增发票");
	}
	
	@Override
	public void initPresenter() {
		presenter = new MinePresenter(this, MineModel.class);
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		// Both extras are optional: a missing flag means add mode, and a missing bean leaves the
		// form empty even in edit mode.
		if (null != intent) {
			isEditFp = intent.getBooleanExtra("isEditFp", false);
			invoiceBean = (InvoiceBean) intent.getSerializableExtra("InvoiceBean");
		}

		// The title is set again in both branches, so the final title follows the mode whatever
		// initView set earlier.
		if (isEditFp) {
			initTitleBar(true, "编辑发票");
			if (null != invoiceBean) {
				updateInvoiceData();//更新数据
			}
        } else {
			initTitleBar(true, "新增发票");
		    // Assigned directly rather than through showVatInvoice, so the tab labels are not
		    // restyled here.
		    invoiceType = 2;
        }
	}

	public void updateInvoiceData() {
		// An isDefault of 1 checks the default box; any other value leaves it unchecked.
		good_check_item.setChecked(invoiceBean.getIsDefault() == 1);
		tax_payer_name.setText(invoiceBean.getTaxPayerName());
		tax_payer_number.setText(invoiceBean.getTaxPayerNumber());
		register_address.setText(invoiceBean.getRegisterAddress());
		bank_name.setText(invoiceBean.getBankName());
		bank_account.setText(invoiceBean.getBankAccount());
		phone.setText(invoiceBean.getReserveMobile());
		// invoiceType is still 0 at this point, so whichever tab method runs gets past its
		// early-return guard and sets both the value and the label styles; any type other than 2
		// is shown as 1.
		if (invoiceBean.getInvoiceType() == 2) {
			showVatInvoice();
		} else {
			showInvoice();
		}
	}

	@OnClick(R.id.add_invoice)
	public void saveInvoice() {
		
		String tax_payer_name_suffix = tax_payer_name.getText().toString().trim();
		String tax_payer_number_str = tax_payer_number.getText().toString().trim();
		String bank_name_str = bank_name.getText().toString().trim();
		String bank_account_str = bank_account.getText().toString().trim();
		String phone_str = phone.getText().toString().trim();
		String register_address_str = register_address.getText().toString().trim();

		Map<String, Object> reqPostData = new HashMap<String, Object>();
		// Only the invoice title is required: an empty or whitespace-only title stops the save
		// with a toast and sends no request, while the other fields are sent even when empty.
		if (BaseLangUtil.isEmpty(tax_payer_name_suffix)){
			ToastUtil.show(this, "请填写发票抬头");
			return;
		}

		reqPostData.put("registerAddress",register_address_str);
		reqPostData.put("bankName",bank_name_str);
		reqPostData.put("bankAccount",bank_account_str);
		reqPostData.put("reserveMobile",phone_str);
		reqPostData.put("taxPayerNumber",tax_payer_number_str);
		reqPostData.put("taxPayerName",tax_payer_name_suffix);
		// The checkbox goes out as 1 or 0, the same values updateInvoiceData reads from isDefault.
		reqPostData.put("isDefault", good_check_item.isChecked() ? 1 : 0);
		reqPostData.put("invoiceType", invoiceType);
		showWaitDialog();
		// Edit needs both the flag and the bean, because the id comes from the bean; if either is
		// missing, the same data is sent as a new invoice.
		if (isEditFp && null != invoiceBean) { // 编辑
			reqPostData.put("id", invoiceBean.getId());
			presenter.reqEditInvoice(reqPostData);
		} else { // 新增
			presenter.reqAddInvoice(reqPostData);
		}
	}

	@OnClick(R.id.ll_vat_invoice_list)
	public void showVatInvoice() {
		// Returning when the type already matches makes repeated taps on the selected tab do
		// nothing.
		if (invoiceType == 2) {
			return;
		}
		invoiceType = 2;
		lt_vat_invoice.setTextColor(Color.parseColor("#ff2048e5"));
		lt_vat_invoice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		lt_invoice.setTextColor(Color.parseColor("#ff666666"));
		lt_invoice.setTypeface(Typeface.DEFAULT);
	}
	@OnClick(R.id.ll_invoice_list)
	public void showInvoice() {
		if (invoiceType == 1) {
			return;
		}
		invoiceType = 1;
		lt_invoice.setTextColor(Color.parseColor("#ff2048e5"));
		lt_invoice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		lt_vat_invoice.setTextColor(Color.parseColor("#ff666666"));
		lt_vat_invoice.setTypeface(Typeface.DEFAULT);
	}

	@Override
	public void update(Observable o, Object arg) {
		// The arg strings match the request names reported back through the presenter; any other
		// value leaves the screen open.
		if ("reqAddInvoice".equals(arg)) {
			ToastUtil.show(this, "添加成功");
			ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
		} else if ("reqEditInvoice".equals(arg)) {
			ToastUtil.show(this, "修改成功");
			ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
		} else if ("reqDelFp".equals(arg)) {
			ToastUtil.show(this, "删除成功");
			ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
		}

	}

}
