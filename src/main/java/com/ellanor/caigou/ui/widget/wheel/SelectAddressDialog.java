/*
 * Shows a bottom-anchored dialog with three linked wheels for picking a province, city and
 * district from address JSON cached under the key "address", and reports the pick through
 * SelectAddressInterface. The constructor inflates the layout, binds the wheels, registers this
 * object as their change listener and fills them. initAddressDatas builds flat name arrays and
 * maps, which updateCities and updateAreas read whenever an upper wheel moves. The fields tmp1,
 * tmp2 and tmp3 track the live wheel indices, and only confirm copies them into the saved
 * positions that showDialog restores the next time it opens.
 */
package com.ellanor.caigou.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.BaseLangUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.AreasBean;
import com.ellanor.caigou.model.api.CitiesBean;
import com.ellanor.caigou.model.api.ProvincesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SelectAddressDialog implements OnWheelChangedListener
{
	@BindView(R.id.id_province)
	WheelView mViewProvince;
	@BindView(R.id.id_city)
	WheelView mViewCity;
	@BindView(R.id.id_district)
	WheelView mViewDistrict;

	/**
	 * 所有省
	 */
	protected String[] mProvinceDatas = new String[0];
	/**
	 * Parsed province tree, kept in the cached JSON order, so wheel indices map straight into it
	 * when confirm looks up codes.
	 */
	List<ProvincesBean> provinceList=new ArrayList<>();
	/**
	 * key - 省 value - 市
	 */
	protected Map<String, String[]> mCitisDatasMap=new HashMap<>();
	/**
	 * key - 市 values - 区
	 */
	protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	/**
	 * key - 区 values - 邮编
	 */
	protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
	/**
	 * 当前省的名称
	 */
	protected String mCurrentProviceName;

	/**
	 * 当前市的名称
	 */
	protected String mCurrentCityName;
	/**
	 * 当前区的名称
	 */
	protected String mCurrentDistrictName ="";

	/**
	 * 当前省的位置
	 */
	protected int mCurrentProviceNamePosition;

	/**
	 * 当前市的位置
	 */
	protected int mCurrentCityNamePosition;
	/**
	 * 当前区的位置
	 */
	protected int mCurrentDistrictNamePosition;

	/**
	 * 当前省的code
	 */
	protected String mCurrentProviceCode;

	/**
	 * 当前市的code
	 */
	protected String mCurrentCityCode;
	/**
	 * 当前区的code
	 */
	protected String mCurrentDistrictCode;



	/**
	 * 当前区的邮政编码
	 */
	protected String mCurrentZipCode = "";

	private Dialog overdialog;
	private boolean isHaveAll;
	private SelectAddressInterface selectAdd;
	private Activity context;
	public SelectAddressDialog(final Activity context, boolean isHaveAll, SelectAddressInterface selectAdd)
	{
		this.selectAdd = selectAdd;
		this.isHaveAll = isHaveAll;
		this.context=context;
		View currentView = View.inflate(context, R.layout.dialog_select_address, null);
		// Fills the @BindView wheel fields; setUpListener and setUpData both dereference them, so
		// this call has to come first.
		ButterKnife.bind(this, currentView);
		overdialog = new Dialog(context, R.style.dialog_lhp);
		overdialog.getWindow()
				.setWindowAnimations(R.style.mystyle);
		overdialog.setContentView(currentView);
		overdialog.setCanceledOnTouchOutside(false);
		setUpListener();
		setUpData();
	}


	/**
	 * Reapplies the last confirmed positions (all zero before any confirm), then shows the dialog
	 * and stretches its window to full width at the bottom of the screen, with its content height.
	 */
	public void showDialog(){
		if (overdialog!=null){
			if (mViewProvince!=null) {
				mViewProvince.setCurrentItem(mCurrentProviceNamePosition);
			}
			if (mViewCity!=null) {
				mViewCity.setCurrentItem(mCurrentCityNamePosition);
			}
			if (mViewDistrict!=null) {
				mViewDistrict.setCurrentItem(mCurrentDistrictNamePosition);
			}


			overdialog.show();
			//获取对话框窗口
			Window winWindow = overdialog.getWindow();
			View decorView = winWindow.getDecorView();

			decorView.setPadding(0, 0, 0, 0);

			//设定对话框大小,默认应该是设定底部
			WindowManager.LayoutParams lp = winWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			winWindow.setGravity(Gravity.BOTTOM);
			winWindow.setAttributes(lp);

		}
	}
	/**
	 * Live indices of the province, city and district wheels; they change as the user scrolls and
	 * are copied to the saved positions only on confirm.
	 */
	private int tmp1=0,tmp2=0,tmp3=0;
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		// A province change cascades through updateCities into updateAreas, while a city change
		// only rebuilds the district wheel.
		if (wheel == mViewProvince)
		{
			updateCities();
		} else if (wheel == mViewCity)
		{
			updateAreas();
		} else if (wheel == mViewDistrict)
		{
			// The district list is fetched with the live province and city indices, e.g. key "2,5"
			// for province 2 and city 5, and the zip code is looked up in mZipcodeDatasMap by
			// district name.
			mCurrentDistrictName = mDistrictDatasMap.get(districtKey(tmp1, tmp2))[newValue];
			tmp3=newValue;
			mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
		}
	}

	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private void updateCities()
	{
		// An index past the province array, for example when nothing was cached and the array is
		// empty, yields an empty name; its lookup below misses and falls back to a single blank
		// city.
		tmp1=mViewProvince.getCurrentItem();
		mCurrentProviceName = tmp1 < mProvinceDatas.length ? mProvinceDatas[tmp1] : "";
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		if (cities == null || cities.length == 0)
		{
			cities = new String[] { "" };
		}
		mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
		// Resets the city wheel to its first entry before refreshing districts, so the tmp2 read
		// in updateAreas starts at 0.
		mViewCity.setCurrentItem(0);
		updateAreas();
	}

	/**
	 * 根据当前的市，更新区WheelView的信息
	 */
	private void updateAreas()
	{
		tmp2=mViewCity.getCurrentItem();
		// City names are read again from the map by the current province name; a missing list or
		// an out-of-range index gives an empty city name.
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		mCurrentCityName = cities == null || tmp2 >= cities.length ? "" : cities[tmp2];
		String[] areas=mDistrictDatasMap.get(districtKey(tmp1, tmp2));
		if (areas==null||areas.length==0){
			areas= new String[]{""};
		}

		// The district name defaults to the first entry because the wheel is reset to item 0 just
		// below; an empty list gives a blank name.
		mCurrentDistrictName=areas[0];
		mViewDistrict.setViewAdapter(new ArrayWheelAdapter<>(context, areas));
		mViewDistrict.setCurrentItem(0);
	}

	/**
	 * Joins the two indices with a comma: province 2 and city 5 give "2,5".
	 */
	private static String districtKey(int province, int city)
	{
		return province + "," + city;
	}

	@OnClick({R.id.btn_confirm, R.id.btn_cancel}) public void onClick(View v)
	{
		switch (v.getId()){
			case R.id.btn_confirm:
				// The display string joins the three names with dashes, e.g. "P-C-D"; a blank
				// level still keeps its dash, as in "P-C-".
				selectAdd.setAreaString(mCurrentProviceName + "-"
						+ mCurrentCityName + "-" + mCurrentDistrictName);

				// Only a confirmed choice updates the saved positions that showDialog restores.
				mCurrentProviceNamePosition=tmp1;
				mCurrentCityNamePosition=tmp2;
				mCurrentDistrictNamePosition=tmp3;

				// Codes are read from provinceList with the same indices, which line up with the
				// wheel entries because the name arrays were built in list order.
				mCurrentProviceCode= provinceList.get(mCurrentProviceNamePosition).getProvinceCode();
				mCurrentCityCode= provinceList.get(mCurrentProviceNamePosition).getCities().get(mCurrentCityNamePosition).getCityCode();
				mCurrentDistrictCode= provinceList.get(mCurrentProviceNamePosition).getCities().get(mCurrentCityNamePosition).getAreas().get(mCurrentDistrictNamePosition).getAreaCode();

				selectAdd.setResult(mCurrentProviceName,mCurrentCityName,mCurrentDistrictName,mCurrentProviceCode, mCurrentCityCode, mCurrentDistrictCode);

				overdialog.cancel();
				break;
			case R.id.btn_cancel:
				overdialog.cancel();
				break;
		}
	}
	/**
	 * 初始化省市区数据并设置到WheelView
	 */
	private void setUpData()
	{
		// When the cache is empty the province array stays empty, and updateCities then gives each
		// lower wheel one blank entry.
		initAddressDatas();
		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceDatas));

		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		updateCities();
		updateAreas();
	}

	private void setUpListener()
	{
		// 添加change事件
		mViewProvince.addChangingListener(this);
		// 添加change事件
		mViewCity.addChangingListener(this);
		// 添加change事件

		mViewDistrict.addChangingListener(this);

	}


	/**
	 * 解析缓存中省市区的JSON数据
	 */

	protected void initAddressDatas()
	{
		// Reads the address tree as a JSON string stored under the key "address" by the app's
		// shared-preference helper.
		String address = CGApp.getInstance().getSpUtil().getString(context, "address");

		if (StringUtils.isEmpty(address)){
			return;
		}
		// Clearing first stops repeated calls from appending a second copy of the tree.
		provinceList.clear();
		Gson gson=new Gson();
		provinceList.addAll(gson.fromJson(address, new TypeToken<List<ProvincesBean>>(){}.getType()));
		if (provinceList!=null&&!provinceList.isEmpty()){
			// Seeds the current names from the first province, city and area, so the result has
			// values before any wheel moves; the zip code field takes that area's code.
			mCurrentProviceName=provinceList.get(0).getProvince();
			if (BaseLangUtil.isEmpty(mCurrentProviceName)){
				mCurrentProviceName="";
			}

			List<CitiesBean> cities = provinceList.get(0).getCities();
			if (cities!=null&&!cities.isEmpty()){
				mCurrentCityName=cities.get(0).getCity();
				List<AreasBean> areas = cities.get(0).getAreas();
				if (areas!=null&&!areas.isEmpty()){
					mCurrentDistrictName = areas.get(0).getArea();
					mCurrentZipCode = areas.get(0).getAreaCode();
				}
			}
		}

		mProvinceDatas = new String[provinceList.size()];

		for (int i=0; i< provinceList.size(); i++)
		{
			// 遍历所有省的数据
			mProvinceDatas[i]=provinceList.get(i).getProvince()==null?""+i:provinceList.get(i).getProvince();

			List<CitiesBean> cities = provinceList.get(i).getCities();
			String[] mCitiesDatas = new String[cities.size()];
			for (int j=0; j<cities.size(); j++)
			{
				mCitiesDatas[j] = cities.get(j).getCity();
				List<AreasBean> areas = cities.get(j).getAreas();
				String[] mAreasDatas = new String[areas.size()];
				AreasBean[] mAreas = new AreasBean[areas.size()];
				for (int k=0; k<areas.size(); k++)
				{
					mAreas[k]=areas.get(k);
					mAreasDatas[k] = areas.get(k).getArea();
				}
				// Districts are keyed by province and city position, so cities with the same name
				// keep their own lists.
				mDistrictDatasMap.put(districtKey(i, j), mAreasDatas);
			}
			mCitisDatasMap.put(mProvinceDatas[i], mCitiesDatas);
		}
	}

	/**
	 * Hides only the district wheel; its data and the values sent on confirm are still computed as
	 * before.
	 */
	public void hiddenThree() {
		mViewDistrict.setVisibility(View.GONE);
	}
}
