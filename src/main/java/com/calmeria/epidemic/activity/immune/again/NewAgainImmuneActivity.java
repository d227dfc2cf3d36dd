/*
 * Lets the user pick, from the ear tags already assigned to one animal owner and animal, which
 * ears get a repeat immunization, and attaches the vaccine records entered for them. The tag
 * groups are either taken from a cache filled by the previous screen (intent "type" 2) or fetched
 * by a background query, and the result is held in `immuneBean`, which the expandable adapter
 * shares as its data. The user checks ears by group, one by one, through the select-all box or
 * through the quick 50/100 buttons. The vaccine button first checks the chosen numbers with the
 * server and then opens the vaccine entry screen, whose result writes a record into each checked
 * ear. Back or the left title button then gathers the records marked in this session and hands
 * them back through the result intent and a sticky EventBus event. Several scanner screens can
 * also be launched; their results are merged into `earTagList` without duplicates.
 */
package com.calmeria.epidemic.activity.immune.again;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zaltazo.barcode.ScanActivity;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.base.NewAgainImmuneBaseActivity;
import com.calmeria.epidemic.activity.higth.ListenSlrBTActivity;
import com.calmeria.epidemic.activity.immune.SearchEartagActivityNew;
import com.calmeria.epidemic.activity.low.ListenBTActivity;
import com.calmeria.epidemic.adapter.AlertIconAdapter;
import com.calmeria.epidemic.adapter.callback.PositionListener;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.data.netBean.bean.NewAgainImmuneBean;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.data.netBean.bean.request.general.CheckEarTagRequest;
import com.calmeria.epidemic.data.netBean.bean.request.general.QueryEarTagAssginForImmnueRequest;
import com.calmeria.epidemic.data.netBean.bean.response.general.CheckEarTagBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.RegionDataSource;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.dbutil.TEartagNewDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.event.ImmuneBeanHolder;
import com.calmeria.epidemic.entity.AgainImmuneEvent;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.scan.ScanDeviceManager;
import com.calmeria.epidemic.scan.ScanInitializer;
import com.calmeria.epidemic.util.ContextUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.WeakReferenceCache;
import com.calmeria.epidemic.views.LoadingDialog;
import com.smartahc.android.splitcore_androidx.SmartCore;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own click, group-expand, group-click, child-click and `PositionListener` handler;
 * the list-level click callbacks return false, so row selection is driven by the checkboxes bound
 * in the adapter.
 */
public class NewAgainImmuneActivity extends NewAgainImmuneBaseActivity
		implements View.OnClickListener, ExpandableListView.OnGroupExpandListener,
		ExpandableListView.OnGroupClickListener, PositionListener, ExpandableListView.OnChildClickListener {
	private int mode = 0;

	private TEartagNewDao earTagDao;
	/**
	 * Comes from the intent's "type" extra; the value 2 makes `onCreate` read its groups from
	 * `WeakReferenceCache` key "6" and skip the server query.
	 */
	private int sourceType;
	/**
	 * Owner and animal IDs are read from the intent with a default of -1 and are sent as strings
	 * in both query requests and the check request.
	 */
	private long ownerId;
	private long epsId;
	private boolean isSecond;
	private long animalId;
	/**
	 * Filled from the intent's "Scanncer" extra by `loadScanners`; `scannerNames` is kept
	 * index-aligned with it so that a dialog position picks both the label and the scanner ID.
	 */
	private List<Scanncer> scanners;
	private String[] scannerNames;

	private EarTagExpandableAdapter adapter;

	private final String tag = "NewAgainImmuneActivity";
	/**
	 * Request code for `ListenSlrBTActivity`; its result goes through the same merge as the
	 * Bluetooth gun but does not depend on the device type.
	 */
	int scanRequestCode = 1000;

	/**
	 * The device type is set before launch because the request-code 1024 branch of
	 * `onActivityResult` accepts the list only while the type is still `DEVICE_BLUETOOTH_BIO`.
	 */
	protected void openBluetoothScanner() {
		ScanDeviceManager.getInstance().setDeviceType(ScanDeviceManager.DeviceType.DEVICE_BLUETOOTH_BIO);
		Intent intent = new Intent(NewAgainImmuneActivity.this, ListenBTActivity.class);
		startActivityForResult(intent, 1024);
	}

	/**
	 * Built lazily on the first `showScanDialog` call and reused afterwards, so the scanner list
	 * and icons are fixed at that moment.
	 */
	private AlertDialog scanDialog;

	/**
	 * Each loading dialog is created right before its task starts and dismissed in that task's
	 * `onPostExecute`; none of them is cancelable, so the screen stays blocked until the task
	 * ends.
	 */
	private LoadingDialog loadDialog;
	Handler handler = new Handler();
	private LoadingDialog checkDialog;
	private QueryEarTagAssginForImmnueRequest queryRequest;
	/**
	 * The model shown by the list: a `getData()` list of groups, each with an ear list. It is null
	 * until cached data or a successful query sets it, and every replacement must be followed by
	 * `refreshView` so that the adapter sees the same object.
	 */
	private NewAgainImmuneBean immuneBean;


	/**
	 * Scanner results are merged here; new numbers are inserted at index 0, so the latest scans
	 * come first.
	 */
	private ArrayList<TEartagNew> earTagList;

	private CheckEarTagRequest checkRequest;

	/**
	 * Holds the checked ear numbers, sorted and deduplicated before the check request turns them
	 * into a comma-separated string.
	 */
	private List<String> selectedEarNumbers;
	/**
	 * Despite its name, this collects every ear number in the list, checked or not; only its size
	 * is stored and passed to the vaccine screen.
	 */
	private List<String> unselectedEarNumbers;
	private List<TImmuneDetail> immuneDetails;
	/**
	 * Vaccine records written by the vaccine-entry result; `submitSelection` reads whether it is
	 * empty to decide if anything should be returned, then rebuilds it from the records marked
	 * with 1.
	 */
	List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfos;
	List<NewAgainImmuneBean.DataBean> dataBeanList;
	/**
	 * Groups handed over by the previous screen, or an empty list. Besides seeding `immuneBean`,
	 * its size gates the click listener in `refreshSubmitButton` and the loop bound in
	 * `submitSelection`.
	 */
	private List<NewAgainImmuneBean.DataBean> dataBeans;

	private List<NewAgainImmuneBean.DataBean.EarListBean> earLists;
	/**
	 * Sent as the check-type parameter of `CheckEarTagRequest`.
	 */
	private int checkType;
	private String searchKeyword;
	private LoadingDialog searchDialog;

	@Override
	public void onGroupExpand(int groupPosition) {
	}

	/**
	 * Called by the adapter's expand button with the group index; expanding here makes the list
	 * rebind the group row with `isExpanded` true.
	 */
	@Override
	public void onPosition(int groupPosition) {
		immuneDetailList.expandGroup(groupPosition);
	}


	/**
	 * Dispatches on the request code. The scanner branches merge new ear numbers into `earTagList`
	 * while skipping ones already present, and the `select_vaccine` branch writes the returned
	 * vaccine data into every checked ear of `immuneBean`.
	 */
	@SuppressWarnings({"unchecked"})
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result carries a prefix `num` and an inclusive range `start..end`, so `end-start+1`
		// numbers are generated; when end is below start the loop does not run.
		if (requestCode == R.id.titlebar_right1) {
			if (resultCode == RESULT_OK) {
				if (data == null) {
					return;
				}
				ArrayList<NewEarTagBean.DataBean.EarTag> earTags=new ArrayList<>();
				 int num = data.getIntExtra("num", 0);
				 int start = data.getIntExtra("start", 0);
				 int end = data.getIntExtra("end", 0);

				for(int i= 0;i<(end-start)+1;i++){
					// The prefix is followed by the running number zero-padded to 8 digits, e.g.
					// num=1, start=5, end=7 gives "100000005", "100000006" and "100000007".
					String currentEar = String.format("%d%08d", num, start+i);
					NewEarTagBean.DataBean.EarTag earTag = new NewEarTagBean.DataBean.EarTag();
					earTag.setEarTagNum(currentEar);
					earTags.add(earTag);
				}

				NewEarTagBean.DataBean dataBean = new NewEarTagBean.DataBean();
				dataBean.setTotalNumber(earTags.size());
				dataBean.setEarTags(earTags);
				dataBean.setRangeEnd(end+"");
				dataBean.setPrefix(num+"");
				dataBean.setRangeStart(start+"");
				dataBean.setCheckTime(new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss ").format(new Date(
						System.currentTimeMillis())));
				refreshView();

				Log.d("dev---》", " 添加耳标"+immuneBean.getData().toString());
			}
		} else if (requestCode == 22) {
			if (resultCode == ScanActivity.RESULT_BARCODE) {
				if (data != null) {
					final String contents = data.getStringExtra("barcode");
					if (!TextUtils.isEmpty(contents)) {
						// With an empty list there is nothing to compare against, so the tag is
						// added directly with ID 0.
						if (earTagList.size() == 0) {
							TEartagNew t = new TEartagNew();
							t.setEartagno(contents);
							t.setEartagId(0);
							earTagList.add(t);
						} else {
							// A one-element list is emptied when any existing tag has the same
							// number, so the loop below adds the code only when it is new, at the
							// front of the list.
							List<String> mlist = new ArrayList<String>();

							mlist.add(contents);
							for (TEartagNew estr : earTagList) {
								if (mlist.contains(estr.getEartagno()))
									mlist.remove(contents);
							}

							if (mlist.size() > 0) {
								for (int i = 0; i < mlist.size(); i++) {
									TEartagNew tEar = new TEartagNew();
									tEar.setEartagId(0);
									tEar.setEartagno(mlist.get(i));
									earTagList.add(0, tEar);
								}
							}
						}

					}
				}
				refreshView();
			}
		} else if (requestCode == R.id.select_vaccine) {
			if (resultCode == RESULT_OK) {
				TVaccine vaccine = (TVaccine) data.getSerializableExtra("TVaccine");
				String batch = data.getStringExtra("batch");
				double amount = data.getDoubleExtra("amount", 0);
				String mUnit = data.getStringExtra("unit");
				String producer = data.getStringExtra("producer");
				String producerYes = data.getStringExtra("producerYes");
				String name = data.getStringExtra("name");
				String recordNum = data.getStringExtra("recordNum");
				String code = data.getStringExtra("code");
				String contact = data.getStringExtra("contact");
				String note = data.getStringExtra("note");
				String immuneDate = data.getStringExtra("immuneDate");
				String feedbackDate = data.getStringExtra("feedbackDate");
				String reason = data.getStringExtra("reason");
				// The vaccine ID decides whether an ear's existing record is updated or a new
				// record is appended; it is stored cast to int.
				long vaccineId = vaccine.getId();
				for (NewAgainImmuneBean.DataBean newAgainImmuneBean : immuneBean.getData()) {
					for (NewAgainImmuneBean.DataBean.EarListBean earListBean : newAgainImmuneBean.getEarList()) {
						List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfoBeans = earListBean.getEarTagInfo();
						// An ear without records gets a fresh list; that list is attached to the
						// ear only when a new record is appended below.
						if (earTagInfoBeans == null) {
							earTagInfoBeans = new ArrayList<>();
						}

						//判断耳号是否选中
						if (earListBean.getChecked()) {
							Log.d("dev-----》", "Checked TRUE " + immuneBean.getData().indexOf(newAgainImmuneBean) + " " + newAgainImmuneBean.getEarList().indexOf(earListBean));
							//已有同一疫苗的记录就更新
							boolean flag = false;
							for (NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean earTagInfoBean : earTagInfoBeans) {
								if (earTagInfoBean.getVaccineId() == vaccineId) {
									Log.d("dev-----》", "ID相等");
									earTagInfoBean.setVaccineId((int) vaccineId);
                                    earTagInfoBean.setBatch(batch);
                                    earTagInfoBean.setNumber(earListBean.getEarNumber());
                                    earTagInfoBean.setCapacity(String.valueOf(amount));
                                    earTagInfoBean.setUnit(mUnit);
                                    // A non-empty "producer" extra wins; otherwise "producerYes"
                                    // fills the factory field.
                                    if (!TextUtils.isEmpty(producer)) {
                                        earTagInfoBean.setVaccineFactory(producer);
                                    } else {
                                        earTagInfoBean.setVaccineFactory(producerYes);
                                    }

                                    earTagInfoBean.setVaccineName(name);
                                    earTagInfoBean.setVaccineCode(code);
                                    earTagInfoBean.setVaccinePzwh(recordNum);
                                    earTagInfoBean.setVaccineTel(contact);
                                    earTagInfoBean.setNotImmunedReason(reason);
                                    earTagInfoBean.setRemark(note);
                                    earTagInfoBean.setFeedBackTime(feedbackDate);
                                    // Mark 1 is what `submitSelection` filters on when it collects
                                    // the records to return.
                                    earTagInfoBean.setMark(1);
                                    // An empty immune date falls back to the current time in
                                    // "yyyy-MM-dd HH:mm:ss".
                                    if (!TextUtils.isEmpty(immuneDate)) {
                                        earTagInfoBean.setImmuned(immuneDate);
                                    } else {
                                        earTagInfoBean.setImmuned(new SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss").format(new Date(
                                                System.currentTimeMillis())));
                                    }
                                    // Also adding the record here makes `earTagInfos` non-empty,
                                    // which `submitSelection` reads as "vaccine data was entered".
                                    earTagInfos.add(earTagInfoBean);
                                    flag = true;
                                }

                            }

                            // No record for this vaccine was found, so a new one is built with the
                            // same fields and appended to the ear's list.
                            if (!flag) {
                                Log.d("dev-----》", "ID不相等");
                                NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean earTagInfoBean = new NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean();

                                earTagInfoBean.setBatch(batch);
                                earTagInfoBean.setVaccineId((int) vaccineId);
                                earTagInfoBean.setNumber(earListBean.getEarNumber());
                                earTagInfoBean.setCapacity(String.valueOf(amount));
                                earTagInfoBean.setUnit(mUnit);
                                if (!TextUtils.isEmpty(producer)) {
                                    earTagInfoBean.setVaccineFactory(producer);
                                } else {
                                    earTagInfoBean.setVaccineFactory(producerYes);
                                }

                                earTagInfoBean.setVaccineName(name);
                                earTagInfoBean.setVaccineCode(code);
                                earTagInfoBean.setVaccinePzwh(recordNum);
                                earTagInfoBean.setVaccineTel(contact);
                                earTagInfoBean.setNotImmunedReason(reason);
                                earTagInfoBean.setRemark(note);
                                earTagInfoBean.setFeedBackTime(feedbackDate);
                                earTagInfoBean.setMark(1);
                                if (!TextUtils.isEmpty(immuneDate)) {
                                    earTagInfoBean.setImmuned(immuneDate);
                                } else {
                                    earTagInfoBean.setImmuned(new SimpleDateFormat(
                                            "yyyy-MM-dd HH:mm:ss").format(new Date(
                                            System.currentTimeMillis())));
                                }

                                earTagInfoBeans.add(earTagInfoBean);
                                // Needed for ears whose list was created above; for existing lists
                                // it sets the same reference again.
                                earListBean.setEarTagInfo(earTagInfoBeans);
                                earTagInfos.add(earTagInfoBean);
                            }
                        }
                    }
                }

				Log.d("dev---》", "earTagInfoBean" + earTagInfos.toString());
				Log.d("dev---》", "dataBeanList" + dataBeanList.toString());
				// Rebinds the child rows so that `getVaccineInfo` renders the new or updated
				// records under each ear.
				adapter.notifyDataSetChanged();

			}
		} else if (requestCode == 1025) {
			if (resultCode == RESULT_CANCELED
					&& ScanDeviceManager.getInstance().getDeviceType() == ScanDeviceManager.DeviceType.DEVICE_CAMERA_MOTO) {
				String err = data.getStringExtra("ErrTip");
				LogUtil.debug(tag, "ET=" + err);

				if (err == null || "".equals(err)) {
					int number = data.getIntExtra("AnimalType", 1);
					int regionSerial = data.getIntExtra("RegionSerial", 0);
					int earTag = data.getIntExtra("EarMarkNumber", 0);
					// The region serial is looked up as a region code; the ear number is the
					// animal type digit(s), a 6-character region part and the 8-digit tag number.
					String queryed = new RegionDataSource(this).queryRegionCode("" + regionSerial);
					String earTagNumber;
					if (queryed != null && !"".equals(queryed)) {
						// Codes longer than 6 characters are cut to their first 6, e.g. type 1,
						// code "1101050" and tag 123 give "1" + "110105" + "00000123".
						if (queryed.length() > 6) {
							earTagNumber = String.format("%d%s%08d", number, queryed.substring(0, 6), earTag);
						} else {
							// Codes of up to 6 characters are zero-padded numerically, e.g. "4201"
							// becomes "004201"; a non-numeric code falls back to the raw serial
							// through `buildEarNumber`.
							try {
								earTagNumber = String.format("%d%06d%08d", number, Integer.valueOf(queryed), earTag);
							} catch (NumberFormatException nfe) {
								earTagNumber = buildEarNumber(number, regionSerial, earTag);
							}
						}
					} else {
						earTagNumber = buildEarNumber(number, regionSerial, earTag);
					}

					// `addEarTag` skips numbers already in the list and appends at the end; unlike
					// the other branches, no `refreshView` follows.
					if (earTagNumber != null && !"".equals(earTagNumber)) {
						addEarTag(earTagNumber);
					}
				} else {
					HudToast.showToast(this, err);
				}
			}
		} else if (requestCode == scanRequestCode) {
			if (resultCode == RESULT_OK && data != null) {
				ArrayList<String> returnedStringList = data.getStringArrayListExtra("eartaglist");

				if (returnedStringList != null) {
					int len = earTagList.size();
					for (int i = 0; i < len; i++) {
						TEartagNew t = earTagList.get(i);

						// `remove(Object)` drops only the first matching entry of the returned
						// list.
						if (returnedStringList.contains(t.getEartagno())) {
							returnedStringList.remove(t.getEartagno());
						}

					}

					len = returnedStringList.size();
					for (int i = 0; i < len; i++) {
						TEartagNew t = new TEartagNew();
						t.setEartagno(returnedStringList.get(i));
						t.setEartagId(0);
						earTagList.add(0, t);
					}

					refreshView();
				}
			}

		} else if (requestCode == 1024) {
			// 蓝牙耳标枪返回的数据
			if (resultCode == RESULT_OK
					&& ScanDeviceManager.getInstance().getDeviceType() == ScanDeviceManager.DeviceType.DEVICE_BLUETOOTH_BIO) {
				ArrayList<String> returnedStringList = data.getStringArrayListExtra("eartaglist");

				int len = earTagList.size();
				for (int i = 0; i < len; i++) {
					TEartagNew string = earTagList.get(i);

					if (returnedStringList.contains(string.getEartagno())) {
						returnedStringList.remove(string.getEartagno());
					}
				}

				len = returnedStringList.size();
				for (int i = 0; i < len; i++) {
					TEartagNew tEar = new TEartagNew();
					tEar.setEartagno(returnedStringList.get(i));
					tEar.setEartagId(0);
					earTagList.add(0, tEar);

				}

				refreshView();
			}
		} else if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				ArrayList<String> returnedStringList = data.getStringArrayListExtra("select_eartag_list");
				int len = earTagList.size();
				for (int i = 0; i < len; i++) {
					TEartagNew s = earTagList.get(i);
					if (returnedStringList.contains(s.getEartagno())) {
						returnedStringList.remove(s.getEartagno());
					}
				}
				len = returnedStringList.size();
				for (int i = 0; i < len; i++) {
					TEartagNew tearTag = new TEartagNew();
					tearTag.setEartagno(returnedStringList.get(i));
					tearTag.setEartagId(0);
					earTagList.add(0, tearTag);
				}

				refreshView();
			}
		}

	}
	/**
	 * Keeps only the checked ears. Each group's count starts from `getEarCount()` and drops by one
	 * for each unchecked ear removed, e.g. 10 ears with 3 unchecked leaves a count of 7. Every
	 * group is then flagged checked, and groups whose count reaches 0 are dropped.
	 */
	private void keepCheckedEars() {

		for (NewAgainImmuneBean.DataBean dataBeans : immuneBean.getData()) {
			// Removing through the `Iterator` avoids a `ConcurrentModificationException` while
			// walking the ear list.
			Iterator<NewAgainImmuneBean.DataBean.EarListBean> earListBeans = dataBeans.getEarList().iterator();
			int totalNumber = dataBeans.getEarCount();
			dataBeans.setChecked(true);
			while (earListBeans.hasNext()) {
				if (!earListBeans.next().getChecked()) {
					earListBeans.remove();
					totalNumber--;
				}
			}
			dataBeans.setEarCount(totalNumber);
			Log.d("dev----->", " totalNumber" + totalNumber);
		}

		// Groups are dropped in a second pass so that the counts settled in the first pass decide
		// removal; a count of 0 or below removes the group.
		Iterator<NewAgainImmuneBean.DataBean> iterator = immuneBean.getData().iterator();
		while (iterator.hasNext()) {

			NewAgainImmuneBean.DataBean dataBean = iterator.next();
			int i = dataBean.getEarCount();
			if (i > 0) {
				continue;
			}
			iterator.remove();

		}

		Log.d("dev---》", "newEarTagBean" + immuneBean.getData().size() + "   这是pos " + immuneBean.toString());
	}



	/**
	 * The left title button submits; right button 2 opens the scanner picker; right button 3 opens
	 * the tag search with request code 100.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.titlebar_left) {
			submitSelection();
		} else if (id == R.id.titlebar_right2) {
			showScanDialog();
		} else if (id == R.id.titlebar_right3) {
			// The animal name and owner name are forwarded from this screen's own intent so the
			// search screen can show them.
			Intent sPauseEar = new Intent(this, SearchEartagActivityNew.class);
			sPauseEar.putExtra("AnimalId", animalId);
			sPauseEar.putExtra("AnimalOwnerId", ownerId);
			if (getIntent() != null){
				sPauseEar.putExtra("AnimalName",getIntent().getStringExtra("AnimalName"));
				sPauseEar.putExtra("animal_owner_name",getIntent().getStringExtra("animal_owner_name"));
			}

			startActivityForResult(sPauseEar, 100);

		} else if (id == R.id.select_del) { //删除耳标

			// Deletion works in two passes: first whole checked groups are dropped, then checked
			// ears inside the remaining groups.
			List<NewAgainImmuneBean.DataBean> dataBeans = immuneBean.getData();

			// 删除选中的分组
			Iterator<NewAgainImmuneBean.DataBean> dataBeanIterator = dataBeans.iterator();
			while (dataBeanIterator.hasNext()){
				NewAgainImmuneBean.DataBean next = dataBeanIterator.next();
				if (next.getChecked()){
					dataBeanIterator.remove();
				}
			}

			// 删除分组里选中的耳号
			for (NewAgainImmuneBean.DataBean dataBean : dataBeans) {
				Iterator<NewAgainImmuneBean.DataBean.EarListBean> iterator = dataBean.getEarList().iterator();
					while(iterator.hasNext()){
						NewAgainImmuneBean.DataBean.EarListBean next = iterator.next();
						if (next.getChecked()){
							iterator.remove();
						}
				}
			}


			// After both passes no checked group or ear is left, so the delete and vaccine buttons
			// are hidden.
			deleteButton.setVisibility(View.GONE);
			vaccineButton.setVisibility(View.GONE);

			// An empty list also hides the selection bar and tells the user that no tags remain.
			if (immuneBean.getData().size() == 0){
				selectNumLayout.setVisibility(View.GONE);
				HudToast.showToast(this,"当前在暂无耳标!");
			}


			refreshView();

		} else if (id == R.id.select_vaccine) {

			// Both lists are rebuilt on each press: every ear number goes into the second list,
			// and checked ones also go into the first.
			selectedEarNumbers.clear();
			unselectedEarNumbers.clear();

			for (NewAgainImmuneBean.DataBean earTagBean : immuneBean.getData()) {
				for (NewAgainImmuneBean.DataBean.EarListBean  earTag : earTagBean.getEarList()) {
					unselectedEarNumbers.add(earTag.getEarNumber());
					if (earTag.getChecked()) {
						String earNumber = earTag.getEarNumber();
						selectedEarNumbers.add(earNumber);
					Log.d("dev----》","next"+earNumber.toString());
				}
			}
		}
			// Sorting before `removeDuplicates` (which keeps the first occurrence) leaves each
			// list in ascending order with one copy of each number.
			Collections.sort(selectedEarNumbers);
			removeDuplicates(selectedEarNumbers);

			Collections.sort(unselectedEarNumbers);
			removeDuplicates(unselectedEarNumbers);

			// The two counts are stored in the "App" recorder section under "mEarTagList" and
			// "mNoCheckEarTagList".
			DeviceManager.getInstance().recorder.putInt("App",
					"mEarTagList", selectedEarNumbers.size());
			DeviceManager.getInstance().recorder.putInt("App",
					"mNoCheckEarTagList", unselectedEarNumbers.size());

			// A non-cancelable dialog blocks the screen until `CheckEarTagTask.onPostExecute`
			// dismisses it.
			checkDialog = new LoadingDialog(NewAgainImmuneActivity.this);
			checkDialog.setMessage("耳标检验中...");
			checkDialog.setCancelable(false);
			checkDialog.show();
			new CheckEarTagTask().execute();

			Log.d("dev----》","mEarTagList"+selectedEarNumbers.size());
			Log.d("dev----》","mNoCheckEarTagList"+unselectedEarNumbers.size());

		}

	}

	/**
	 * Order matters here: the scanners are read first, listeners are wired, then the list is
	 * filled either from cached groups or from an async query, and the selection lists are created
	 * last.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadScanners();
		Intent intent = getIntent();

		// The intent extras default to false or -1 when absent.
		isSecond = intent.getBooleanExtra("IsSecond", false);
		rightButton3.setVisibility(View.INVISIBLE);
		earTagDao = DBUtil.getDaoSession().getTEartagNewDao();
		ownerId = intent.getLongExtra("AnimalOwnerId", -1);
		epsId = intent.getLongExtra("EpsId", -1);
		animalId = intent.getLongExtra("AnimalId", -1);
		sourceType = intent.getIntExtra("type", -1);
		titleView.setText("再次免疫");
		rightButton3.setImageResource(R.drawable.icon_search);
		rightButton3.setOnClickListener(this);
		findViewById(R.id.titlebar_left).setOnClickListener(this);

		selectCheckBox.setVisibility(View.VISIBLE);
		// With type 2 the groups come from the weak-reference cache; a cleared entry yields null
		// and falls back to an empty list.
		if (sourceType == 2) {

			dataBeans = (List<NewAgainImmuneBean.DataBean>)WeakReferenceCache.getInstance().getObject("6");
			if (dataBeans == null) {
				dataBeans = new ArrayList<>();
			}

		} else {

			if (dataBeans == null) {
				dataBeans = new ArrayList<>();
			}

		}

		// `immuneBean` is still null here, so the adapter reports 0 groups until `refreshView`
		// hands it the data.
		adapter = new EarTagExpandableAdapter(this, immuneBean);
		adapter.setListener(this);

		immuneDetailList.setOnGroupExpandListener(this);
		immuneDetailList.setOnGroupClickListener(this);
		immuneDetailList.setOnChildClickListener(this);
        immuneDetailList.setAdapter(adapter);



		selectCheckBox.setOnClickListener(this);


		// With an empty `dataBeans` this clears the selection bar's click listener.
		refreshSubmitButton();

		deleteButton.setOnClickListener(this);
		vaccineButton.setOnClickListener(this);

		// Ticking the box checks every group and ear. Unticking clears everything only when every
		// ear is still checked, i.e. when the user unticked it directly; when `syncSelectAllState`
		// unticks it because one ear was cleared, some ear is unchecked and the selection is kept.
		selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


				if (isChecked){
					// The adapter's group count equals `immuneBean.getData().size()` because the
					// adapter holds the same bean.
					int groupCount = adapter.getGroupCount();
					for (int pos = 0; pos < groupCount; pos++) {
						immuneBean.getData().get(pos).setChecked(isChecked);

						int childrenCount = immuneBean.getData().get(pos).getChildrenCount();
						for (int i = 0; i < childrenCount; i++) {
							immuneBean.getData().get(pos).getChildItem(i).setChecked(isChecked);

						}
					}
					deleteButton.setVisibility(View.VISIBLE);
					vaccineButton.setVisibility(View.VISIBLE);
					Log.d("dev---》", "全选");
				}

				if (!isChecked){
					boolean earCount = true;
					for (NewAgainImmuneBean.DataBean dataBean : immuneBean.getData()) {
						for (NewAgainImmuneBean.DataBean.EarListBean earTag : dataBean.getEarList()) {
							if (!earTag.getChecked()) {
								earCount = false;
							}
						}
					}
					if (earCount){

						int groupCount = adapter.getGroupCount();

						for (int pos = 0; pos < groupCount; pos++) {
							immuneBean.getData().get(pos).setChecked(isChecked);
							// Groups are collapsed as they are cleared.
							immuneDetailList.collapseGroup(pos);

							int childrenCount = immuneBean.getData().get(pos).getChildrenCount();
							for (int i = 0; i < childrenCount; i++) {
								immuneBean.getData().get(pos).getChildItem(i).setChecked(isChecked);
							}
						}
						deleteButton.setVisibility(View.GONE);
						vaccineButton.setVisibility(View.GONE);
					}

					Log.d("dev---》", "取消全选");

				}

				adapter.notifyDataSetChanged();
			}
		});

		// The clear button is shown whenever the field has any text; a search runs after each edit
		// once the text exceeds 14 characters.
		queryEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int count, int after) {

				if (s.toString().length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				searchKeyword = s.toString();
				// A 15-character entry such as a full ear number starts the first search, and
				// every further character starts another one.
				if (searchKeyword.length() > 14){

					ContextUtil.hideSoftKeyboard(NewAgainImmuneActivity.this);

					searchDialog = new LoadingDialog(NewAgainImmuneActivity.this);
					searchDialog.setMessage("正在搜索中...");
					searchDialog.setCancelable(false);
					searchDialog.show();
					new SearchEarTagTask().execute();
				}

			}
		});



		// Non-empty cached groups are wrapped in a new bean and shown without a server call. If
		// any group arrives checked, ticking the select-all box runs its listener, which checks
		// every group and ear.
		if (dataBeans != null && dataBeans.size() > 0) {
			NewAgainImmuneBean newEarTagBean1 = new NewAgainImmuneBean();
			newEarTagBean1.setData(dataBeans);
			immuneBean = newEarTagBean1;
			refreshView();

			for (int i = 0; i < dataBeans.size(); i++) {
				boolean checked = dataBeans.get(i).getChecked();
				if (checked){
					selectCheckBox.setChecked(checked);
				}
			}

		} else {
		// Without cached groups the full list is fetched from the server.
		loadImmuneData();

		}


		Log.d("dev---->", "从耳标发放界面传过来的 dataBeans" + dataBeans.toString());



		// Empty text does not trigger a search in the watcher, so the full list is reloaded
		// explicitly.
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				queryEditText.setText("");
				loadImmuneData();

			}
		});


		// These lists exist only from this point on; everything that reads them runs later, in
		// response to clicks or results.
		selectedEarNumbers = new ArrayList<>();
		unselectedEarNumbers = new ArrayList<>();
		immuneDetails = new ArrayList<>();
		earTagInfos = new ArrayList<>();
		dataBeanList = new ArrayList<>();
		earLists = new ArrayList<>();

		earTagInfos.clear();
		dataBeanList.clear();
		earLists.clear();


	}

	/**
	 * For every ear whose number equals the search keyword, posts its index within its group to
	 * `eventHandler`; the group index is not sent, and the handler expands and scrolls within
	 * group 0.
	 */
	private void highlightSearchedEar(NewAgainImmuneBean page) {
		Log.d("dev---->", "搜索");

		for (int i = 0; i < page.getData().size(); i++) {

			List<NewAgainImmuneBean.DataBean.EarListBean> earList = page.getData().get(i).getEarList();
			for (int m = 0; m < earList.size(); m++) {
				String earNumber = page.getData().get(i).getEarList().get(m).getEarNumber();
				if (earNumber.equals(searchKeyword)){
					Message message = eventHandler.obtainMessage();
					message.what = 1;
					message.obj = m;
					eventHandler.sendMessage(message);
					Log.d("dev---->","发送索引");


				}
			}
		}

	}


	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Back runs the same submit path as the left title button; returning true consumes every key,
	 * not just Back.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			submitSelection();

		}
		return true;
	}



	/**
	 * Sends a fixed JSON command through `SmartCore`; it is used when the scanner with ID "0024"
	 * is picked.
	 */
	private void sendScannerConfig() {
		String ec = "{\"id\":23"
				+ ",\"func\":1"
				+ ",\"hardware_selection\":[\"耳标钳\"]"
				+ ",\"app_show_name\":\"戴标\"" + ",\"categoryfunc\":12}";
		SmartCore.INSTANCE.sendCommand(ec);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Storage read and write permissions; on API 23 and above they are requested when scanner
	 * "0024" is picked.
	 */
	@Override
	protected String[] getRequiredPermissions() {
		return new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
	}


	/**
	 * Checks the selected ear numbers with the server off the main thread; on success it opens the
	 * vaccine entry screen with request code `R.id.select_vaccine`, so its result lands in the
	 * matching `onActivityResult` branch.
	 */
	private class CheckEarTagTask extends AsyncTask<Void, Integer, CheckEarTagBean> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected CheckEarTagBean doInBackground(Void... p) {
			try {
				// The area code comes from the "XdrID" entry (default "0") and the user ID from
				// "UserID" (default -1) in the "App" recorder section.
				String areaCode = DeviceManager.getInstance().recorder.getString("App", "XdrID", "0");
				long userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", -1);

				StringBuilder buffer = new StringBuilder();

				// Builds a comma-separated string of the checked ear numbers for the check
				// request.
				for (String str : selectedEarNumbers) {
					if (str.length() > 0) {
						buffer.append(",");
					}
					buffer.append(str);
				}

				checkRequest = new CheckEarTagRequest(buffer.toString(), animalId + "", checkType + "", userId + "",
						areaCode);
				CheckEarTagBean cb = checkRequest.getResult();
				return cb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(CheckEarTagBean result) {
			checkDialog.dismiss();
			if (result == null) {
				return;
			}
			// A `Result` of 0 means the check passed; any other value shows the server's message
			// and stays on this screen.
			if (result.Result == 0) {
				Intent intent = new Intent(NewAgainImmuneActivity.this, AgainImmuneAddVaccineActivity.class);
				intent.putExtra("AnimalId", animalId );
				intent.putExtra("hasTag", animal.getHasTag());
				intent.putExtra("mEarTagListSize", selectedEarNumbers.size());
				intent.putExtra("mNoCheckEarTagList", unselectedEarNumbers.size());
				Log.d("dev----》","  hasTag"+animal.getHasTag());

				// The current groups are cached under key "2" for the vaccine screen before it
				// starts.
				WeakReferenceCache.getInstance().putObject("2",immuneBean.getData());

				startActivityForResult(intent, R.id.select_vaccine);
				// Posts the sticky holder event 500 ms later.
				postImmuneEvent();
			} else {
				HudToast.showToast(NewAgainImmuneActivity.this, result.Message);
			}
		}

	}

	/**
	 * Fetches the owner's full tag list for this animal; it passes "-1" as the first request
	 * argument and an empty keyword.
	 */
	private class LoadImmuneDataTask extends AsyncTask<Void, Integer, NewAgainImmuneBean> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected NewAgainImmuneBean doInBackground(Void... p) {
			try {
				long userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", -1);

				queryRequest = new QueryEarTagAssginForImmnueRequest(-1 +"", ownerId +"", animalId + "", "");
				Log.d("dev----》","相对人的ID" + ownerId);
				Log.d("dev----》","动物ID" + animalId);
				NewAgainImmuneBean cb = queryRequest.getResult();
				return cb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(NewAgainImmuneBean result) {
			loadDialog.dismiss();
			// Only a `Result` of 0 with at least one group replaces `immuneBean`; otherwise the
			// selection bar is hidden, a toast says nothing was found, and the previous bean is
			// kept.
			if (result != null && result.getResult() == 0) {
				if (result.getData() != null && result.getData().size() > 0) {
					Log.d("dev-----》",result.getData().toString()+"新街口数据");
					immuneBean = result;
					refreshView();
				} else {
					selectNumLayout.setVisibility(View.GONE);
					HudToast.showToast(NewAgainImmuneActivity.this, "没有查询到免疫的耳标，请先免疫耳标");

				}
			} else {
				selectNumLayout.setVisibility(View.GONE);

				HudToast.showToast(NewAgainImmuneActivity.this, "没有查询到免疫的耳标，请先免疫耳标");
			}

		}

	}

	/**
	 * Runs the same query with the stored user ID and the current keyword; it runs each time the
	 * text exceeds 14 characters.
	 */
	private class SearchEarTagTask extends AsyncTask<Void, Integer, NewAgainImmuneBean> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected NewAgainImmuneBean doInBackground(Void... p) {
			try {
				long userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", -1);

				queryRequest = new QueryEarTagAssginForImmnueRequest(userId +"", ownerId +"", animalId + "", searchKeyword);
				Log.d("dev----》","相对人的ID" + ownerId);
				Log.d("dev----》","动物ID" + animalId);
				NewAgainImmuneBean cb = queryRequest.getResult();
				return cb;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(NewAgainImmuneBean result) {
			searchDialog.dismiss();
			if (result == null) {
				return;
			}
			// A hit replaces the list with the search result and scrolls to the match; an empty or
			// failed result clears the field and reloads the full list, while a null result only
			// closes the dialog.
			if (result.getResult() == 0) {
				if (result.getData() != null && result.getData().size() > 0) {
					immuneBean = result;
					refreshView();
					highlightSearchedEar(result);

				} else {
					HudToast.showToast(NewAgainImmuneActivity.this, "未查询到数据");
					queryEditText.setText("");
					loadImmuneData();
				}
			} else {
				HudToast.showToast(NewAgainImmuneActivity.this, "未查询到数据");
				queryEditText.setText("");
				loadImmuneData();

			}

		}

	}


	/**
	 * A new non-cancelable dialog is created for each load and closed by
	 * `LoadImmuneDataTask.onPostExecute`.
	 */
	private void loadImmuneData() {
		loadDialog = new LoadingDialog(NewAgainImmuneActivity.this);
		loadDialog.setMessage("正在加载中...");
		loadDialog.setCancelable(false);
		loadDialog.show();
		new LoadImmuneDataTask().execute();
	}


	/**
	 * Needs `immuneBean` to be non-null. It pushes the bean into the adapter, which collapses
	 * group 0, and hides the selection bar when there are no groups.
	 */
	private void refreshView() {
		adapter.setData(immuneBean);

		selectNumLayout.setVisibility(immuneBean.getData().size() == 0 ? View.GONE : View.VISIBLE);

		refreshSubmitButton();
	}


	/**
	 * The listener depends on the cached `dataBeans`, not on the currently shown `immuneBean`.
	 */
	private void refreshSubmitButton() {
		selectNumLayout.setOnClickListener(dataBeans.size() > 0 ? this : null);

	}


	/**
	 * Returning false leaves the click to the list's default handling; selection changes come from
	 * the checkbox listeners bound in the adapter.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		return false;
	}

	/**
	 * Returning false keeps the default expand and collapse on group click.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}

	/**
	 * Runs on Back and on the left title button. With no bean it just finishes; with no vaccine
	 * record entered since the last clear it also finishes without a result. Otherwise it gathers
	 * the checked ears that have records, collects their mark-1 records into `earTagInfos`, and
	 * returns them directly, after a confirm dialog, or by finishing with a sticky event.
	 */
	private void submitSelection() {
		List<NewAgainImmuneBean.DataBean.EarListBean> all = new ArrayList<>();
		List<NewAgainImmuneBean.DataBean.EarListBean> selected = new ArrayList<>();
		all.clear();
		selected.clear();
		// The flag is captured before the list is cleared, because the list is rebuilt below from
		// the ears themselves.
		boolean hasVaccineInfo = earTagInfos.size() != 0;
		earTagInfos.clear();

		if (immuneBean == null){
			finish();
		}else {
			if (hasVaccineInfo) {

				List<NewAgainImmuneBean.DataBean> data = immuneBean.getData();
				// When no cached groups exist, `dataBeans` becomes the same list as `data`, so the
				// loop bound below matches the number of groups being read.
				if (dataBeans.size() == 0) {
					Log.d("dev---->", "GOGOOGOGO");
					dataBeans = data;

				}

				// 整合数据
				for (int i = 0; i < dataBeans.size(); i++) {

					List<NewAgainImmuneBean.DataBean.EarListBean> earList = data.get(i).getEarList();
					for (int y = 0; y < earList.size(); y++) {
						Boolean aBoolean = earList.get(y).getChecked();

						// The copy carries only the ear number and a shared reference to its
						// record list, not its checked flag.
						NewAgainImmuneBean.DataBean.EarListBean listBean = new NewAgainImmuneBean.DataBean.EarListBean();
						listBean.setEarNumber(earList.get(y).getEarNumber());

						List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfo = earList.get(y).getEarTagInfo();

						// Only checked ears with at least one record are counted, e.g. 5 checked
						// ears of which 3 have records give 3.
						if (aBoolean){
							if (earTagInfo!= null && earTagInfo.size()>0){

								listBean.setEarTagInfo(earTagInfo);
								all.add(listBean);
							}
						}
					}

				}

				if (all.size()>0){
					for (int y = 0; y < all.size(); y++) {


						List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfo = all.get(y).getEarTagInfo();
						if (earTagInfo!= null && earTagInfo.size()>0){

							// Only records marked 1 by the vaccine-entry result are returned;
							// other records on the same ear stay out.
							for (int z = 0; z < earTagInfo.size(); z++) {

								int mark = earTagInfo.get(z).getMark();
								if (mark == 1){
									earTagInfos.add(earTagInfo.get(z));
								}
							}
						}

					}

				}

				// With select-all ticked the ears are returned at once; with a partial selection
				// the user first confirms that unselected tags are kept for later; with no
				// qualifying ear the screen finishes and a sticky event with count 0 is still
				// posted.
				if (all.size() > 0 && selectCheckBox.isChecked()){
					returnResult(all.size());
				}else if (all.size() > 0) {
					confirmEmptySelection(all);
				}else {
					finish();
					EventBus.getDefault().postSticky(new AgainImmuneEvent(earTagInfos, all.size()));
				}
				Log.d("dev---》", "all" + all.size() + all.toString());
				Log.d("dev---》", "earTagInfoBean" + earTagInfos.size() + earTagInfos.toString());

				Log.d("dev---》", "mAllEarTagInfoBean  ==== 返回选中得" + selected.size() + selected.toString());

			} else finish();
		}

	}


	/**
	 * Created with the no-argument constructor during activity construction, so it runs on the
	 * main thread's looper; `what` 1 carries a child index from `highlightSearchedEar`.
	 */
	private final Handler eventHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int pos = (int) msg.obj;
				Log.d("dev-----》"," count" + pos);
				// The match is always looked up in group 0: that group is expanded and the list
				// scrolls to the posted child index inside it.
				immuneDetailList.expandGroup(0);
				immuneDetailList.scrollToChild(0,pos);

			}
		}

	};

	/**
	 * Posts the current groups as a sticky `ImmuneBeanHolder` 500 ms later; `immuneBean` is read
	 * when the runnable runs, not when it is scheduled.
	 */
	private void postImmuneEvent() {
		eventHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().postSticky(new ImmuneBeanHolder(immuneBean.getData()));
			}
		}, 500L);
	}



	/**
	 * Confirming prunes every unchecked ear and empty group from `immuneBean` through
	 * `keepCheckedEars` before returning; cancelling or touching outside just closes the dialog
	 * and stays on the screen.
	 */
	private void confirmEmptySelection(final List<NewAgainImmuneBean.DataBean.EarListBean> all) {

		AlertDialog.Builder builder = new AlertDialog.Builder(NewAgainImmuneActivity.this);
		builder.setMessage("没有选择的耳标号段，将在下次免疫时使用");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				keepCheckedEars();

				returnResult(all.size());
			}
		});

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Puts the count, the mark-1 records ("TES") and the current groups ("TES_AGAIN_IMMUNE") into
	 * the result intent, and posts the same records and count as a sticky `AgainImmuneEvent`
	 * before finishing; the casts need both lists to be serializable at runtime.
	 */
	private void returnResult(int alignmentCount) {
		Intent intent = new Intent();
		intent.putExtra("ImmuneNumber", alignmentCount);
		intent.putExtra("TES", (Serializable) earTagInfos);
		intent.putExtra("TES_AGAIN_IMMUNE", (Serializable) immuneBean.getData());
		EventBus.getDefault().postSticky(new AgainImmuneEvent(earTagInfos, alignmentCount));

		setResult(RESULT_OK, intent);
		finish();

	}


	//去重复
	public static List<String> removeDuplicates(List<String> list) {
		// Set不能重复，LinkedHashSet保留顺序
		Set<String> set = new LinkedHashSet<>();
		// 把List的全部数据加载到Set集合中去
		set.addAll(list);
		// 清空List空间
		list.clear();
		// 再把Set集合中的数据加载到List集合中去
		list.addAll(set);
		// 返回去重后的List
		return list;
	}

	/**
	 * Each scanner ID maps to one action: "0009" starts `ScanInitializer`, "0010" the barcode
	 * camera (code 22), "0011" the Bluetooth gun (code 1024), "0012" `ListenSlrBTActivity` (code
	 * 1000), "0013" does nothing, and "0024" requests permissions and sends the scanner config.
	 */
	private void showScanDialog() {
		if (scanDialog == null) {
			AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The dialog is dismissed before launching the chosen scanner so it is not
					// left above the next screen.
					scanDialog.dismiss();

					if ("0009".equals(scanners.get(position).getId())) {
						ScanInitializer scanInitializer = new ScanInitializer();
						scanInitializer.startInit(NewAgainImmuneActivity.this,noStart);

					} else if ("0010".equals(scanners.get(position).getId())) {
						// 扫码枪
						Intent intent = new Intent(NewAgainImmuneActivity.this, ScanActivity.class);
						startActivityForResult(intent, 22);

					} else if ("0011".equals(scanners.get(position).getId())) {
						// 蓝牙耳标枪
						openBluetoothScanner();

					} else if ("0012".equals(scanners.get(position).getId())) {
						Intent intent = new Intent(NewAgainImmuneActivity.this,ListenSlrBTActivity.class);
						startActivityForResult(intent, scanRequestCode);

					} else if ("0013".equals(scanners.get(position).getId())) {
					} else if ("0024".equals(scanners.get(position).getId())) {

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							requestRequiredPermissions();
						}

						sendScannerConfig();
					}
				}
			};

			// Icons follow the same ID mapping; an ID not listed leaves its slot at 0.
			int[] icons = new int[scanners.size()];
			for (int i = 0; i < scanners.size(); i++) {
				if ("0009".equals(scanners.get(i).getId())
						|| "0010".equals(scanners.get(i).getId())) {
					icons[i] = R.drawable.camera_scan;
				} else if ("0011".equals(scanners.get(i).getId())
						|| "0012".equals(scanners.get(i).getId())) {
					icons[i] = R.drawable.bluetooth_scan;
				} else if ("0013".equals(scanners.get(i).getId())) {
					icons[i] = R.drawable.hand_add;
				} else if ("0024".equals(scanners.get(i).getId())) {
					icons[i] = R.drawable.ear_tag_pliers;
				}
			}
			View view = LayoutInflater.from(this).inflate(R.layout.scan_dialog, null);
			ListView listView = (ListView) view.findViewById(R.id.listview_dialog);
			listView.setOnItemClickListener(listener);
			AlertIconAdapter adapter = new AlertIconAdapter(this, icons, scannerNames);
			listView.setAdapter(adapter);
			scanDialog = new AlertDialog.Builder(this).create();
			// The window content is replaced after `show()`, so the inflated list layout is shown
			// instead of the default dialog body.
			scanDialog.show();
			scanDialog.getWindow().setContentView(view);

		}
		// Later calls reuse the existing dialog and only show it again when hidden.
		if (!scanDialog.isShowing()) {
			scanDialog.show();
		}
	}

	/**
	 * Type, region code padded to 6 digits and ear number padded to 8, e.g. (1, 110105, 123) gives
	 * "111010500000123"; a region code wider than 6 digits is kept whole.
	 */
	private String buildEarNumber(int type, int regionCode, int earNumber) {
		return String.format("%d%06d%08d", type, regionCode, earNumber);
	}

	// 列表里还没有该耳号时加入
	private void addEarTag(String earTagNumber) {
		// The check is a linear scan comparing ear numbers as strings; the new entry is appended
		// at the end without setting an ID.
		boolean isExist = false;
		for (int i = 0; i < earTagList.size(); i++) {
			if (earTagList.get(i).getEartagno().equals(earTagNumber)) {
				isExist = true;
				break;
			}
		}

		if (!isExist) {
			TEartagNew et = new TEartagNew();
			et.setEartagno(earTagNumber);
			earTagList.add(et);
		}
	}

	/**
	 * Reads the scanner list passed by the caller and builds the label array in the same order; an
	 * exception such as a failed cast is only printed.
	 */
	@SuppressWarnings("unchecked")
	private void loadScanners() {
		try {
			scanners = (List<Scanncer>) getIntent().getSerializableExtra("Scanncer");
			if (scanners != null && scanners.size() > 0) {
				scannerNames = new String[scanners.size()];
				int len = scanners.size();
				for (int i = 0; i < len; i++) {

					scannerNames[i] = scanners.get(i).getName();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders groups as rows with a range, count, time and checkbox, and ears as child rows with
	 * their vaccine records. It reads through `data`, while the selection-state checks read the
	 * activity's `immuneBean`; `refreshView` keeps both pointing at the same bean.
	 */
	private  class EarTagExpandableAdapter extends BaseExpandableListAdapter
			implements ExpandableListView.OnChildClickListener {
		Map<Integer, Boolean> selectedMap=new HashMap<>();
		List<List<Map<Integer, Boolean>>> selectedMapChild = new ArrayList<>();
		private LayoutInflater inflater;

		private NewAgainImmuneBean data;

		private TVaccineDao vaccineDao;
		private TImmuneDetailDao immuneDetailDao;
		private PositionListener expandListener;
		private Context mContext;


		/**
		 * The bean may be null; the count and lookup methods then report no groups.
		 */
		public EarTagExpandableAdapter(Context context, final NewAgainImmuneBean earTagBeans) {
			mContext = context;
			this.inflater = LayoutInflater.from(context);
			this.vaccineDao = DBUtil.getDaoSession().getTVaccineDao();
			this.immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
			this.data = earTagBeans;


		}
		public void setListener(PositionListener listener){
			expandListener = listener;

		}



		/**
		 * Group 0 is collapsed before the rebind so a new list does not open with a stale
		 * expansion.
		 */
		public void setData(NewAgainImmuneBean immuneDetails) {
			data = immuneDetails;
			immuneDetailList.collapseGroup(0);
			notifyDataSetChanged();

		}

		@Override
		public int getGroupCount() {
			// Guards only against a null bean; its `getData()` list is assumed to be present.
			return data == null ? 0 : data.getData().size();
		}


		@Override
		public Object getGroup(int groupPosition) {
			return data == null ? null : data.getData().get(groupPosition);
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			if (data == null) {
				return 0;
			}
			List<NewAgainImmuneBean.DataBean.EarListBean> earList = data.getData().get(groupPosition).getEarList();
			return earList == null ? 0 : earList.size();
		}

		/**
		 * Group and child IDs are built from positions, so they change when groups or ears are
		 * removed.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			if (data == null) {
				return null;
			}
			List<NewAgainImmuneBean.DataBean.EarListBean> childValues=data.getData().get(groupPosition).getEarList();
			return childValues==null?null:childValues.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return getCombinedChildId(groupPosition, childPosition);
		}

		@Override
		public long getCombinedChildId(long groupId, long childId) {
			return super.getCombinedChildId(groupId, childId);
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		/**
		 * Rows are recycled through a holder kept in the view tag, so every listener and
		 * visibility is set again on each bind.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

			final NewAgainImmuneBean.DataBean earTagBean = data.getData().get(groupPosition);
			GroupViewHolder holder;
			if (convertView == null) {
				holder = new GroupViewHolder();
				convertView = inflater.inflate(R.layout.new_group_item_layout_agin, null);
				holder.rangeText = convertView.findViewById(R.id.ear_tag_num_tv);//耳号
				holder.countText = convertView.findViewById(R.id.num_tv);//数量
				holder.timeText = convertView.findViewById(R.id.times_tv);//时间
				holder.checkBox = convertView.findViewById(R.id.item_select_vaccine_cb);//选择
				holder.expandBtn = convertView.findViewById(R.id.expansion_btn);//展开
				holder.quickLayout = convertView.findViewById(R.id.quick_selection_ll);//展开详情
				holder.quickOneBtn = convertView.findViewById(R.id.quick_selection_one_bt);
				holder.quickTwoBtn = convertView.findViewById(R.id.quick_selection_two_bt);
				convertView.setTag(holder);
			}
			else {
				holder = (GroupViewHolder) convertView.getTag();
			}

			// The buttons are made non-focusable so the row itself still receives group clicks for
			// expand and collapse.
			holder.expandBtn.setFocusable(false);
			holder.expandBtn.setClickable(true);
			holder.quickOneBtn.setFocusable(false);
			holder.quickOneBtn.setClickable(true);
			holder.quickTwoBtn.setFocusable(false);
			holder.quickTwoBtn.setClickable(true);

			// The group's comma-separated ear list gives the shown range from its first to its
			// last entry, e.g. "A,B,C" is shown as "A——C", and a single ear "A" as "A——A".
			List<String> earArray = Arrays.asList(earTagBean.getEarArray().split(","));
			Log.d("dev----->","earArray" + earArray.toString());
			holder.rangeText.setText(earArray.get(0)+"——"+earArray.get(earArray.size()-1));
			holder.countText.setText(""+earTagBean.getEarCount());
			holder.timeText.setText(earTagBean.getImmuned());
			holder.checkBox.setChecked(earTagBean.getChecked());
			// Each listener captures the group position at bind time and is replaced on the next
			// bind.
			holder.checkBox.setOnClickListener(new GroupCheckClickListener(groupPosition,isExpanded));


			//展开详情
			holder.expandBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					expandListener.onPosition(groupPosition);
					holder.expandBtn.setVisibility(View.GONE);
					holder.quickLayout.setVisibility(View.VISIBLE);

				}
			});

			if (isExpanded) {
				holder.expandBtn.setVisibility(View.GONE);
				holder.quickLayout.setVisibility(View.VISIBLE);

			} else {
				holder.expandBtn.setVisibility(View.VISIBLE);
				holder.quickLayout.setVisibility(View.GONE);
			}

			//快速选中前50条数据
			holder.quickOneBtn.setOnClickListener(new QuickSelectOver50Listener(groupPosition,isExpanded));

			//快速选中前100条数据
			holder.quickTwoBtn.setOnClickListener(new QuickSelectOver100Listener(groupPosition,isExpanded));



			return convertView;

		}


		/**
		 * Binds one ear's checkbox, number and one text block per vaccine record.
		 */
		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView,
				ViewGroup parent) {

			final NewAgainImmuneBean.DataBean.EarListBean earTagBean = data.getData().get(groupPosition).getEarList().get(childPosition);
			ChildViewHolder holder;
			if (convertView == null) {
				holder = new ChildViewHolder();
				convertView = inflater.inflate(R.layout.item_new_ear_tag_vaccine, null);
				holder.statusText = convertView.findViewById(R.id.item_select_vaccine_sta);//选择框后面的疫苗
				holder.numText = convertView.findViewById(R.id.item_select_vaccine_num);//单个耳号
				holder.allLayout = convertView.findViewById(R.id.all_ll);//所有耳标的集合布局
				holder.infoLayout = convertView.findViewById(R.id.ll);//单个耳标疫苗的集合布局
				holder.checkBox = convertView.findViewById(R.id.item_select_child_cb);//child复选框
				convertView.setTag(holder);
			} else {
				holder = (ChildViewHolder) convertView.getTag();
			}

			holder.checkBox.setChecked(earTagBean.getChecked());
			holder.checkBox.setOnClickListener(new ChildCheckClickListener(childPosition,groupPosition ));
			holder.numText.setText(earTagBean.getEarNumber());
			List<NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean> earTagInfo = earTagBean.getEarTagInfo();

			//每次更新的时候先移除
			holder.infoLayout.removeAllViews();

			if (earTagInfo !=null && earTagInfo.size()>0) {
				for (int i = 0; i < earTagInfo.size(); i++) {
					NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean earTagInfoBean = earTagInfo.get(i);
					Log.d("dev----》","适配器数据"+earTagInfo.toString());
					String vaccineInfo = getVaccineInfo(earTagInfoBean);
					if (!TextUtils.isEmpty(vaccineInfo)) {
						addInfoTextView(holder.infoLayout, vaccineInfo);
					}
				}


			}
			return convertView;
		}

		/**
		 * 切换单个耳号的选中状态，并同步分组和全选状态
		 * @param childPosition
		 * @param groupPosition
		 */
		public void toggleChild(int childPosition, int groupPosition) {
			data.getData().get(groupPosition).getChildItem(childPosition).toggle();
			int childrenCount = data.getData().get(groupPosition).getChildrenCount();
			boolean groupIsChecked=true;
			for (int i = 0; i < childrenCount; i++) {
				if (!data.getData().get(groupPosition).getChildItem(i).getChecked()){
					groupIsChecked = false;
				}
			}
			data.getData().get(groupPosition).setChecked(groupIsChecked);
			boolean checked = false;
			for (NewAgainImmuneBean.DataBean dataBean : immuneBean.getData()) {
				for (NewAgainImmuneBean.DataBean.EarListBean earTag : dataBean.getEarList()) {
					if (earTag.getChecked()){
						checked = true;
						break;
					}
				}

			}
			if (checked){
				deleteButton.setVisibility(View.VISIBLE);
				vaccineButton.setVisibility(View.VISIBLE);
			}else {
				deleteButton.setVisibility(View.GONE);
				vaccineButton.setVisibility(View.GONE);
			}

			syncSelectAllState();
			notifyDataSetChanged();

		}

		// 分组的复选框
		class GroupCheckClickListener implements View.OnClickListener {
			private int groupPosition;
			private boolean isExpanded;

			GroupCheckClickListener(int groupPosition, boolean isExpanded) {
				this.groupPosition = groupPosition;
				this.isExpanded = isExpanded;

			}
			@Override
			public void onClick(View v) {
				Log.d("dev----》", selectedMap.toString() + "默认selectedMap");

				data.getData().get(groupPosition).toggle();

				int childrenCount = data.getData().get(groupPosition).getChildrenCount();
				boolean groupIsChecked=data.getData().get(groupPosition).getChecked();

				for (int i = 0; i < childrenCount; i++) {
					data.getData().get(groupPosition).getChildItem(i).setChecked(groupIsChecked );

				}

				boolean checked = false;
				for (NewAgainImmuneBean.DataBean dataBean : immuneBean.getData()) {
					if (dataBean.getChecked()){
						checked = true;
						break;
					}
				}
				if (checked){
					deleteButton.setVisibility(View.VISIBLE);
					vaccineButton.setVisibility(View.VISIBLE);
				}else {
					deleteButton.setVisibility(View.GONE);
					vaccineButton.setVisibility(View.GONE);
				}

				syncSelectAllState();
				notifyDataSetChanged();

			}


		}
		/**
		 * 控制全部选择框
		 */
		private void syncSelectAllState() {
			boolean allselect = true;
			for (NewAgainImmuneBean.DataBean dataBean : immuneBean.getData()) {
				for (NewAgainImmuneBean.DataBean.EarListBean earTag : dataBean.getEarList()) {
					if (!earTag.getChecked()) {
						allselect = false;
					}
				}
			}

			selectCheckBox.setChecked(allselect);


		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			toggleChild(groupPosition,childPosition);
			return true;
		}
		/**
		 * 子选择的复选框
		 */
		class  ChildCheckClickListener implements View.OnClickListener{
			private int groupPosition;
			private  int childPosition;
			ChildCheckClickListener(int childPosition,int groupPosition){
				this.groupPosition=groupPosition;
				this.childPosition=childPosition;
			}
			@Override
			public void onClick(View v) {
				toggleChild(childPosition,groupPosition);
				Log.d("dev----》", selectedMapChild.toString() + "默认selectedMapChild");

			}
		}


		/**
		 * 快速选择前50条数据
		 */
		class  QuickSelectOver50Listener implements  View.OnClickListener{
			private int groupPosition;
			private boolean isExpanded;

			QuickSelectOver50Listener(int groupPosition, boolean isExpanded) {
				this.groupPosition = groupPosition;
				this.isExpanded = isExpanded;
			}
			@Override
			public void onClick(View v) {
				// Clears the group, then checks its first 50 ears. A group with more than 50 ears
				// stays unchecked as a group; a group with 50 or fewer has all its ears checked.
				int childrenCount = data.getData().get(groupPosition).getChildrenCount();
				boolean groupIsChecked=data.getData().get(groupPosition).getChecked();

				for (int i = 0; i < childrenCount; i++) {
					// The loops below rely on this clearing: calling `toggle()` on a cleared ear
					// always leaves it checked.
					data.getData().get(groupPosition).getChildItem(i).setChecked(false);
				}
				Log.d("dev---》", "groupIsChecked" + groupIsChecked);

				// Example: 120 ears gives ears 0–49 checked and 50–119 unchecked, with the group
				// flag false.
				if (childrenCount>50){
					Log.d("dev---》", "大于50");

					for (int i=0;i<50;i++) {
						data.getData().get(groupPosition).getChildItem(i).toggle();
						deleteButton.setVisibility(View.VISIBLE);
						vaccineButton.setVisibility(View.VISIBLE);
						data.getData().get(groupPosition).setChecked(false);

					}
				} else if (childrenCount<=50){
					Log.d("dev---》", "小于50");
					// Each toggle after the clearing yields checked, so `allselect` stays true for
					// a non-empty group; a group with no ears gets its flag set to true without
					// changing the buttons.
					boolean allselect = true;
					for (int i=0;i<childrenCount;i++) {
						data.getData().get(groupPosition).getChildItem(i).toggle();
						deleteButton.setVisibility(View.VISIBLE);
						vaccineButton.setVisibility(View.VISIBLE);
						if (!data.getData().get(groupPosition).getChildItem(i).getChecked()){
							allselect = false;
						}

					}
					data.getData().get(groupPosition).setChecked(allselect);
				}

				syncSelectAllState();
				notifyDataSetChanged();
			}
		}

		/**
		 * 快速选择前100条数据
		 */
		class  QuickSelectOver100Listener implements  View.OnClickListener{
			private int groupPosition;
			private boolean isExpanded;

			QuickSelectOver100Listener(int groupPosition, boolean isExpanded) {
				this.groupPosition = groupPosition;
				this.isExpanded = isExpanded;
			}
			@Override
			public void onClick(View v) {
				Log.d("dev----》", selectedMapChild.toString() + "默认selectedMapChild");
				// Same scheme as the 50 button with a cap of 100, e.g. 150 ears gives the first
				// 100 checked and the group flag false, while 80 ears are all checked and the
				// group flag set.
				int childrenCount = data.getData().get(groupPosition).getChildrenCount();
				boolean groupIsChecked=data.getData().get(groupPosition).getChecked();

				for (int i = 0; i < childrenCount; i++) {
					data.getData().get(groupPosition).getChildItem(i).setChecked(false);
				}

				if (childrenCount>100){
					Log.d("dev---》", "大于100");

					for (int i=0;i<100;i++) {
						data.getData().get(groupPosition).getChildItem(i).toggle();
						deleteButton.setVisibility(View.VISIBLE);
						vaccineButton.setVisibility(View.VISIBLE);
						data.getData().get(groupPosition).setChecked(false);
					}
				}else if (childrenCount<=100){
					Log.d("dev---》", "小于100");
					boolean allselect = true;

					for (int i=0;i<childrenCount;i++) {
						data.getData().get(groupPosition).getChildItem(i).toggle();
						deleteButton.setVisibility(View.VISIBLE);
						vaccineButton.setVisibility(View.VISIBLE);
						if (!data.getData().get(groupPosition).getChildItem(i).getChecked()){
							allselect = false;
						}
					}
					data.getData().get(groupPosition).setChecked(allselect);
				}

				syncSelectAllState();
				notifyDataSetChanged();

			}
		}




		private class GroupViewHolder {
			TextView rangeText;//耳标
			TextView timeText;//时间
			TextView countText;//数量
			public CheckBox checkBox;//父复选框
			public Button expandBtn;//展开
			public LinearLayout quickLayout;//展开布局
			public Button quickOneBtn;//快速选中前50条
			public Button quickTwoBtn;//快速选中前100条

		}


		private class ChildViewHolder {
			TextView numText;//单个耳号
			TextView statusText;//选择框后面的疫苗
			LinearLayout allLayout;
			LinearLayout infoLayout;//单个疫苗的布局
			public CheckBox checkBox;//child复选框
		}

		private void addInfoTextView(LinearLayout container, String text) {
			TextView textView = new TextView(container.getContext());
			textView.setText(text);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			);

			// With the fixed factor of `toPixels`, a 21 top margin becomes 63 px, and the 5 and 10
			// paddings become 15 and 30 px; the text size of 16 is in sp.
			int topMargin = toPixels(container.getContext(),21);
			params.setMargins(0, topMargin, 0, 0); // 左, 上, 右, 下 的边距
			textView.setPadding(toPixels(container.getContext(),5), 0, toPixels(container.getContext(),10), 0); // 左, 上, 右, 下 的内边距
			textView.setTextSize(16);

			// Add TextView to the LinearLayout
			container.addView(textView, params);
		}

		/**
		 * Multiplies by a fixed 3; the context argument is not read.
		 */
		private int toPixels(Context context, int i) {
			return (int) (i*3);

		}

		/**
		 * Builds the text for one vaccine record. The optional name, trace code, approval number
		 * and contact lines appear only when non-empty. A record with no matching local vaccine
		 * and a null code is shown as "not immunized", with reason, times and remark; any other
		 * record shows factory, batch, dose as "capacity unit", and remark.
		 */
		private String getVaccineInfo(NewAgainImmuneBean.DataBean.EarListBean.EarTagInfoBean earTagInfoBean) {

			StringBuilder vaccineInfo = new StringBuilder();

			TVaccine vaccine = null;
			// A vaccine ID of 0 or more triggers a local database lookup; `unique()` gives null
			// when no row matches.
			if (earTagInfoBean.getVaccineId()>=0){

			vaccine = vaccineDao.queryBuilder().where(TVaccineDao.Properties.Id.eq(earTagInfoBean.getVaccineId())).unique();
			}

			if (!TextUtils.isEmpty(earTagInfoBean.getVaccineName())) {
				vaccineInfo.append("疫苗："+earTagInfoBean.getVaccineName() + "\n");
			}


			if (!TextUtils.isEmpty(earTagInfoBean.getVaccineCode())) {
				vaccineInfo.append("疫苗追溯码："+earTagInfoBean.getVaccineCode() + "\n");
			}

			if (!TextUtils.isEmpty(earTagInfoBean.getVaccinePzwh())) {
				vaccineInfo.append("批准文号："+earTagInfoBean.getVaccinePzwh() + "\n");
			}

			if (!TextUtils.isEmpty(earTagInfoBean.getVaccineTel())) {
				vaccineInfo.append("联系方式："+earTagInfoBean.getVaccineTel() + "\n");
			}
			// Only a null code counts as missing here; an empty code string leads to the batch and
			// dose form.
			if (vaccine == null && earTagInfoBean.getVaccineCode() == null) {
				// There is no matching data in the database for this vaccine ID

				vaccineInfo.append("未免疫" + "\n");
				vaccineInfo.append("未免疫原因："+earTagInfoBean.getNotImmunedReason() + "\n");
				vaccineInfo.append("免疫时间："  + earTagInfoBean.getFeedBackTime() + "\n");
				vaccineInfo.append("反馈时间："  + earTagInfoBean.getFeedBackTime() + "\n");

				vaccineInfo.append("备注：" + earTagInfoBean.getRemark());

			} else {
				if (!TextUtils.isEmpty(earTagInfoBean.getVaccineFactory())) {
					vaccineInfo.append("疫苗厂家："+earTagInfoBean.getVaccineFactory() + "\n");
				}


				vaccineInfo.append( "批次："+ earTagInfoBean.getBatch() + "\n");
				vaccineInfo.append("剂量：" + earTagInfoBean.getCapacity()  + " " + earTagInfoBean.getUnit() + "\n");
				if (!TextUtils.isEmpty(earTagInfoBean.getRemark())) {
					vaccineInfo.append("备注："+earTagInfoBean.getRemark());
				} else {
					vaccineInfo.append("备注：" + "\n");
				}

			}

			return vaccineInfo.toString();
		}

	}

}
