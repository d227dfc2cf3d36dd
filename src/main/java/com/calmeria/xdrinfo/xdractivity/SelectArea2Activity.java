/*
 * Lets the user pick an administrative region through cascading spinners for province, city,
 * county and town, and returns the chosen region id to the calling activity. The starting region
 * arrives in the "region" extra; initData walks up its parent chain to find its ancestors and
 * stores their list positions in p, ci, co and t. Binding the province spinner then sets off a
 * chain of selection callbacks, each loading the children of the chosen row into the next spinner
 * and applying its stored position once. The region_id field tracks the deepest real choice and is
 * sent back when the confirm button is tapped.
 */
package com.calmeria.xdrinfo.xdractivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.base.BasicActivity;
import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.util.LogUtil;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.DaoSession;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.TUser;

import java.util.List;

public class SelectArea2Activity extends BasicActivity implements
		View.OnClickListener {

	private Spinner provinceSpinner;// 定义省级spinner
	private Spinner citySpinner;// 定义市级spinner
	private Spinner countySpinner;// 定义县城级别的spinner
	private Spinner townSpinner;// 定义镇spinner
	/**
	 * Always hidden: both initViews and initData set it to GONE, and no list ever feeds it.
	 */
	private Spinner villageSpinner;// 定义村庄spinner

	/**
	 * Once the selection listener rebuilds cList, coList or tList, each holds a placeholder at
	 * index 0, so a spinner position is also a list index; pList has no placeholder.
	 */
	private List<TRegion> pList;// 省列表集和
	private List<TRegion> cList;// 市列表集合
	private List<TRegion> coList;// 县城列表集合
	private List<TRegion> tList;// 镇列表集合
	private String[] provinces;// 省名字
	private String[] citys;// 市名字
	private String[] countys;// 县名字
	private String[] towns;// 乡镇名字
	/**
	 * p, ci, co and t are pending spinner positions found by initData; each is applied once with
	 * setSelection and then reset to 0, so later changes open the next level at its prompt row.
	 * ci, co and t are offset by one for the placeholder, p is not.
	 */
	private int p;// 已经选择的省
	private int co;
	private int t;
	/**
	 * Region currently selected; it starts as the "region" extra (0 when absent) and is what the
	 * confirm button returns.
	 */
	private long region_id;
	private int ci;// 已经选择的市
	private final String tag = "SelectAreaActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_area);
		// Must be read before initViews, because initData inside it branches on this value.
		region_id = this.getIntent().getLongExtra("region", 0);
		initViews();
	}

	private void initViews() {
		// 左边返回方法
		ImageView left = (ImageView) findViewById(R.id.titlebar_left);
		left.setImageResource(R.drawable.title_back);
		left.setOnClickListener(this);
		TextView middle = (TextView) findViewById(R.id.titlebar_middle);
		middle.setText("区划");
		ImageView right1 = (ImageView) findViewById(R.id.titlebar_right1);
		right1.setImageResource(R.drawable.title_ok);
		right1.setOnClickListener(this);
		provinceSpinner = (Spinner) findViewById(R.id.select_area_province);
		citySpinner = (Spinner) findViewById(R.id.select_area_city);
		countySpinner = (Spinner) findViewById(R.id.select_area_county);
		townSpinner = (Spinner) findViewById(R.id.select_area_town);
		villageSpinner = (Spinner) findViewById(R.id.select_area_village);
		countySpinner.setVisibility(View.GONE);
		townSpinner.setVisibility(View.GONE);
		villageSpinner.setVisibility(View.GONE);
		try {
			// Any failure in the lookups below, such as get(0) on an empty query result, lands in
			// the catch and leaves later spinners unbound or still enabled.
			initData();
			// 获取region等级
			DaoSession daoSession = DBUtil.getDaoSession();
			long userId = AppState.getInstance().prefs.getLong(
					"App", "UserID", 0L);

			TUser teacherModel = daoSession.getTUserDao().load(userId);

			// This local region_id is the logged-in user's own region and shadows the field, so
			// the selection returned on confirm is not touched here.
			long region_id = teacherModel.getRegionid();

			List<TRegion> listTRegion = DBUtil.queryRegionDao().queryBuilder()
					.where(TRegionDao.Properties.Region_id.eq(region_id))
					.list();

			long regionLevel = listTRegion.get(0).getRegion_level();

			// Locks every level at or above the user's own: a level 3 user, for example, gets city
			// and county disabled and can change only the town. The province spinner is disabled
			// for everyone in initData.
			if (regionLevel > 1) {
				citySpinner.setEnabled(false);
			}
			if (regionLevel > 2) {
				countySpinner.setEnabled(false);
			}
			if (regionLevel > 3) {
				townSpinner.setEnabled(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills a spinner with names and installs the shared selection listener, which dispatches on
	 * the spinner's id. datas must hold at least one entry, since its first entry is logged.
	 */
	private void bindSpinner(final Spinner spinner, String[] datas) {
		LogUtil.info(tag, "setSpinner datas=" + datas[0]);
		ArrayAdapter<String> lunchList = new RegionSpinnerAdapter(this, datas);
		lunchList
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(lunchList);
		// Selecting a row here is what loads the next level, so setting an adapter and a selection
		// cascades from province to city to county to town without further calls.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int arg2, long arg3) {
				int i = spinner.getId();
				if (i == R.id.select_area_province) {
					// Deeper spinners are hidden when the province changes; the city spinner is
					// rebuilt and its own callback decides whether to show the county again.
					countySpinner.setVisibility(View.GONE);
					townSpinner.setVisibility(View.GONE);
					cList = DBUtil.queryRegionDao()
							.queryBuilder()
							.where(TRegionDao.Properties.Region_parent_id
									.eq(pList.get(arg2).getRegion_id())).list();
					// 数据库库没有 无的选项 所以将根据情况处理
					cList.add(0, new TRegion(0l));
					// After the insert above, spinner position j and cList index j name the same
					// row, with row 0 shown as the prompt text.
					citys = new String[cList.size()];
					for (int j = 0; j < citys.length; j++) {
						if (j == 0) {
							citys[j] = "请选择市";
						} else {
							citys[j] = cList.get(j).getRegion_name();
						}
					}
					bindSpinner(citySpinner, citys);
					Log.d(tag, "citys=" + citys.toString());
					// Applies the city found by initData on the first pass only; ci is then
					// cleared so a later province change opens at the prompt.
					citySpinner.setSelection(ci);
					ci = 0;

				} else if (i == R.id.select_area_city) {
					if (arg2 == 0) {
						// Choosing the city placeholder falls back to the currently selected
						// province's id.
						region_id = pList.get(provinceSpinner
								.getSelectedItemPosition()).getRegion_id();
						countySpinner.setSelection(arg2);
						townSpinner.setSelection(arg2);
						countySpinner.setVisibility(View.GONE);
						townSpinner.setVisibility(View.GONE);
					} else {
						countySpinner.setVisibility(View.VISIBLE);
						long tem = cList.get(arg2).getRegion_id();
						// An id of 0 leaves region_id at its previous value; the query below still
						// uses tem as the parent id.
						if (tem != 0) {
							region_id = tem;
						}
						LogUtil.debug(tag,
								"setSpinner city region_id=" + region_id);

						// Children of the chosen city: choosing position 2, for example, queries
						// the rows whose parent id is the id of cList.get(2).
						coList = DBUtil.queryRegionDao()
								.queryBuilder()
								.where(TRegionDao.Properties.Region_parent_id
										.eq(tem)).list();
						coList.add(0, new TRegion(0l));
						countys = new String[coList.size()];
						for (int j = 0; j < countys.length; j++) {
							if (j == 0) {
								countys[j] = "请选择县";
							} else {
								countys[j] = coList.get(j).getRegion_name();
							}
						}
						bindSpinner(countySpinner, countys);
						LogUtil.debug(tag, "countys=" + countys.toString());
						// co, like ci, is applied once and then cleared.
						countySpinner.setSelection(co);

						co = 0;
					}
				} else if (i == R.id.select_area_county) {
					if (arg2 == 0) {
						// Choosing the county prompt falls back to the id of the city row
						// currently selected.
						region_id = cList.get(citySpinner
								.getSelectedItemPosition()).getRegion_id();
						townSpinner.setSelection(arg2);
						townSpinner.setVisibility(View.GONE);
					} else {
						townSpinner.setVisibility(View.VISIBLE);
						long tem = coList.get(arg2).getRegion_id();
						if (tem != 0) {
							region_id = tem;
						}
						LogUtil.debug(tag,
								"setSpinner county region_id=" + region_id);

						tList = DBUtil.queryRegionDao()
								.queryBuilder()
								.where(TRegionDao.Properties.Region_parent_id
										.eq(tem)).list();
						Log.d(tag, "tList =" + tList.toString());
						tList.add(0, new TRegion(0l));
						towns = new String[tList.size()];
						for (int j = 0; j < towns.length; j++) {
							if (j == 0) {
								towns[j] = "请选择乡";
							} else {
								towns[j] = tList.get(j).getRegion_name();
							}
						}
						bindSpinner(townSpinner, towns);
						LogUtil.debug(tag, "towns =" + towns.toString());
						// t points at the starting town on the first pass; afterwards 0 selects
						// the prompt.
						townSpinner.setSelection(t);

						t = 0;
					}
				} else if (i == R.id.select_area_town) {

					if (arg2 == 0) {
						// Choosing the town placeholder falls back to the currently selected
						// county's id.
						region_id = coList.get(countySpinner
								.getSelectedItemPosition()).getRegion_id();
						Log.e("===================", "" + region_id);
					} else {
						long tem = tList.get(arg2).getRegion_id();
						if (tem != 0) {
							region_id = tem;
						}
						Log.d(tag, "tList " + tList.toString());
						Log.d(tag, "arg2 " + arg2);
						Log.d(tag, "setSpinner town region_id="
								+ region_id);
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				LogUtil.debug(tag, "setSpinner onNothingSelected...");
			}
		});

	}

	/**
	 * 初始化省级数据
	 */
	private void initData() {
		// With a starting region, climb its parent chain; without one, list every level 1 region
		// as a province with nothing preselected.
		if (region_id != 0) {
			List<TRegion> tRegionList = DBUtil.queryRegionDao().queryBuilder()
					.where(TRegionDao.Properties.Region_id.eq(region_id))
					.list();
			TRegion tr = tRegionList.get(0);
			long regionLevel = tr.getRegion_level();
			LogUtil.debug("dev----》", "tr" + tr.toString());
			LogUtil.debug(tag, "initData Region_level=" + regionLevel);

			long tp = 0;
			long cp = 0;
			long cip = 0;
			long pp = 0;

			// For a level 4 region, tp becomes its level 3 parent, cp the level 2 region above
			// that, cip the level 1 region and pp the parent of that level 1 region, so each
			// variable holds the id one spinner must show. Every lookup takes get(0) and so needs
			// the parent row to exist.
			if (regionLevel == 4) {
				tp = tr.getRegion_parent_id();
				cp = DBUtil
						.queryRegionDao()
						.queryBuilder()
						.where(TRegionDao.Properties.Region_id.eq(tp))
						.list().get(0).getRegion_parent_id();
				cip = DBUtil
						.queryRegionDao()
						.queryBuilder()
						.where(TRegionDao.Properties.Region_id.eq(cp)).list()
						.get(0).getRegion_parent_id();
				pp = DBUtil
						.queryRegionDao()
						.queryBuilder()
						.where(TRegionDao.Properties.Region_id.eq(cip)).list()
						.get(0).getRegion_parent_id();
			} else if (regionLevel == 3) {
				// A level 3 region is itself the county choice, so tp stays 0 and the walk starts
				// at its parent cp.
				cp = tr.getRegion_parent_id();
				tp = 0;
				cip = DBUtil
						.queryRegionDao()
						.queryBuilder()
						.where(TRegionDao.Properties.Region_id.eq(cp)).list()
						.get(0).getRegion_parent_id();
				pp = DBUtil
						.queryRegionDao()
						.queryBuilder()
						.where(TRegionDao.Properties.Region_id.eq(cip)).list()
						.get(0).getRegion_parent_id();

			} else if (regionLevel == 2) {// 忽略上一级
				// A level 2 region is itself the city choice; cip is its level 1 parent.
				cip = tr.getRegion_parent_id();
				pp = DBUtil
						.queryRegionDao()
						.queryBuilder()
						.where(TRegionDao.Properties.Region_id.eq(cip)).list()
						.get(0).getRegion_parent_id();
				cp = 0;
				tp = 0;

			} else if (regionLevel == 1) {
				// A level 1 region is itself the province, and pp is its parent, so pList lists it
				// among its siblings.
				pp = tr.getRegion_parent_id();
				LogUtil.debug(tag, "pp=" + pp);
				cp = 0;
				cip = region_id;
				tp = 0;
			}

			// 设置省界面
			pList = DBUtil.queryRegionDao().queryBuilder()
					.where(TRegionDao.Properties.Region_parent_id.eq(pp))
					.list();
			// pList holds the siblings of cip; for a level other than 1 to 4, pp stays 0 and the
			// regions with parent id 0 are listed instead.
			LogUtil.debug(tag, "pList=" + pList.toString());
			provinces = new String[pList.size()];
			// p is the position of cip with no offset, because the province spinner has no
			// placeholder row.
			for (int i = 0; i < pList.size(); i++) {// 为省赋值
				provinces[i] = pList.get(i).getRegion_name();
				if (cip == pList.get(i).getRegion_id()) {
					p = i;
					break;
				}
			}
			LogUtil.debug(tag, "cip=" + cip);
			// 设置市界面
			if (regionLevel > 1) {

				cList = DBUtil.queryRegionDao().queryBuilder()
						.where(TRegionDao.Properties.Region_parent_id.eq(cip))
						.list();
				Log.d(tag, "cList=" + cList.toString());

				// The +1 skips the placeholder the city list gets when the listener rebuilds it. A
				// level 2 region matches itself, a deeper one matches its city ancestor cp; if
				// that is row i = 2, ci becomes 3.
				for (int i = 0; i < cList.size(); i++) {
					if (regionLevel == 2) {
						if (region_id == cList.get(i).getRegion_id()) {
							ci = i + 1;
							break;
						}
					} else {
						if (cp == cList.get(i).getRegion_id()) {
							ci = i + 1;
							break;
						}
					}
				}
			}
			if (regionLevel > 2) {
				// 设置县界面
				coList = DBUtil.queryRegionDao().queryBuilder()
						.where(TRegionDao.Properties.Region_parent_id.eq(cp))
						.list();
				LogUtil.debug("dev----》", "coList" + coList.toString());
				// Same rule one level down: a level 3 region matches itself, a level 4 region
				// matches its county ancestor tp.
				for (int i = 0; i < coList.size(); i++) {
					if (regionLevel == 3) {
						if (region_id == coList.get(i).getRegion_id()) {
							co = i + 1;
							break;
						}
					} else {
						if (tp == coList.get(i).getRegion_id()) {
							co = i + 1;
							break;
						}
					}
				}
			}
			if (regionLevel > 3) {
				// 设置镇界面
				tList = DBUtil.queryRegionDao().queryBuilder()
						.where(TRegionDao.Properties.Region_parent_id.eq(tp))
						.list();
				// Only reached for level 4, where the region itself is the town.
				for (int i = 0; i < tList.size(); i++) {
					if (region_id == tList.get(i).getRegion_id()) {
						t = i + 1;
						break;
					}
				}
				LogUtil.debug("dev----》", "tList" + tList.toString());
			}

			LogUtil.debug(tag, "initData region_id=" + region_id + ",tp=" + tp
					+ ",t=" + t + ",cp=" + cp + ",c=" + co + ",cip=" + cip
					+ ",ci=" + ci + ",pp=" + pp + ",p=" + p);
		} else {
			// 读取Rg_level为1的省信息
			pList = DBUtil.queryRegionDao().queryBuilder()
					.where(TRegionDao.Properties.Region_level.eq(1)).list();
			provinces = new String[pList.size()];
			for (int i = 0; i < provinces.length; i++) {
				provinces[i] = pList.get(i).getRegion_name();
			}
			LogUtil.debug("dev----》", "pList" + pList.toString());
		}

		// Binding the province spinner at position p starts the selection cascade that rebuilds
		// the lower lists; p is then reset like ci, co and t.
		bindSpinner(provinceSpinner, provinces);
		provinceSpinner.setSelection(p);
		p = 0;
		// The province stays fixed for every user; only lower levels can be changed.
		provinceSpinner.setEnabled(false);
		villageSpinner.setVisibility(View.GONE);
		LogUtil.info(tag, "provinces" + provinces.toString());

	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.titlebar_left) {
			// Back leaves without setting a result, so the caller gets the default cancelled
			// result.
			this.finish();
		} else if (i == R.id.titlebar_right1) {
			// Confirm returns whatever the cascade and the user's choices last stored in
			// region_id, under the key "region_id".
			Intent i1 = new Intent();
			i1.putExtra("region_id", region_id);
			Log.d(tag, "onClick region_id=" + region_id);
			this.setResult(RESULT_OK, i1);
			this.finish();
		}
	}

	/**
	 * Shows each name at text size 18 in the C2 colour in both the closed spinner and its
	 * drop-down, reusing convertView when one is passed in. items is the array the ArrayAdapter
	 * was built on, so positions match.
	 */
	class RegionSpinnerAdapter extends ArrayAdapter<String> {
		private Context context;
		private String[] items;

		public RegionSpinnerAdapter(final Context context,
				final String[] objects) {
			super(context, android.R.layout.simple_spinner_item, objects);
			this.context = context;
			this.items = objects;
		}

		@Override
		public View getDropDownView(final int position, View convertView,
				final ViewGroup parent) {

			if (convertView == null) {
				final LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater
						.inflate(
								android.R.layout.simple_spinner_dropdown_item,
								parent, false);
			}

			final TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setTextSize(18);
			tv.setTextColor(getResources().getColor(R.color.C2));
			return convertView;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			if (convertView == null) {
				final LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater
						.inflate(android.R.layout.simple_spinner_item, parent,
								false);
			}

			final TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setTextSize(18);
			tv.setTextColor(getResources().getColor(R.color.C2));
			return convertView;
		}
	}

}
