/*
 * Keeps a working list of ear tag numbers and lets the user add, select and delete entries before
 * returning the list to the caller. The list arrives as the "TES" extra, and the available input
 * sources arrive as the "Scanncer" extra. Tapping the title scan button opens a dialog of those
 * sources, and each choice starts another activity under its own request code. onActivityResult
 * merges the numbers that come back into eartags without duplicates, then refreshList pushes the
 * list to the adapter. Row selection lives in adapter.checkedMap (position to checked) and
 * adapter.selectedItems, which item clicks, the select-all checkbox and the select_num area update
 * together.
 */
package com.calmeria.epidemic.activity.eartag;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import cn.zaltazo.barcode.ScanActivity;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.GiveBatchEartagActivity;
import com.calmeria.epidemic.activity.base.SelectBasicActivity;
import com.calmeria.epidemic.activity.higth.ListenSlrBTActivity;
import com.calmeria.epidemic.activity.low.ListenBTActivity;
import com.calmeria.epidemic.adapter.AlertIconAdapter;
import com.calmeria.epidemic.adapter.select.EartagSelectAdapter;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.RegionDataSource;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.scan.ScanDeviceManager;
import com.calmeria.epidemic.scan.ScanDeviceManager.DeviceType;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.views.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses views it does not declare, such as titleView, selectList, selectCheckBox, selectNumLayout,
 * deleteButton and rightButton1, so these come from SelectBasicActivity; this activity is also
 * their item-click and click listener.
 */
public class SelectEartagActivity extends SelectBasicActivity
		implements
			AdapterView.OnItemClickListener,
			View.OnClickListener {
	
	/**
	 * Created in showScanOptions and dismissed by its list click handler before the chosen source
	 * starts.
	 */
	private AlertDialog scanDialog;
	private List<Scanncer> scanners;
	/**
	 * Holds the display names at the same index as scanners, so a dialog position selects both.
	 */
	private String[] scannerNames;

	/**
	 * New entries are mostly inserted at index 0, so the newest show first; addEartag is the
	 * exception and appends at the end.
	 */
	private ArrayList<TEartagNew> eartags;
	private EartagSelectAdapter adapter;
	private LoadingDialog loadingDialog;
	
	private final String TAG = "SelectEartagActivity";
	
	/**
	 * Linear search by number: if "B" is already listed, adding "B" changes nothing, but the list
	 * is still refreshed, which also resets the select-all checkbox.
	 */
	private void addEartag(String no){
		boolean isExist = false;
		int leng = eartags.size();
		for (int i = 0; i < leng; i++) {
			if (eartags.get(i).getEartagno().equals(no)) {
				isExist = true;
				break;
			}
		}
		
		if (!isExist) {
			TEartagNew e = new TEartagNew();
			e.setEartagno(no);
			eartags.add(e);
		}
		refreshList();
	}
	
	/**
	 * 返回上级页面
	 */
	private void returnResult() {
		// Sends back the whole current list under the same "TES" key it was read from, with
		// RESULT_OK even if nothing changed.
		Intent data = new Intent();
		data.putExtra("TES", eartags);
		setResult(RESULT_OK, data);
		finish();
	}
	
	/**
	 * 设置确定按钮可点/不可点
	 */
	private void updateConfirmButton() {
		// With an empty list the select_num area loses its listener, so tapping it does nothing.
		if (eartags.size() > 0) {
			selectNumLayout.setOnClickListener(this);
		} else {
			selectNumLayout.setOnClickListener(null);
		}
	}
	
	/**
	 * 格式化得到耳标编号
	 */
	private String formatEartagNo(int animalType, int regionSerial, int earMarkNumber){
		// Pads to fixed widths: 1, 42, 123 gives "1" + "000042" + "00000123" = "100004200000123";
		// values wider than the pads widen the result.
		return String.format("%d%06d%08d", animalType,regionSerial,earMarkNumber);
	}
	
	/**
	 * dismiss dialog
	 */
	private void dismissLoading(){
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@SuppressWarnings("unchecked")
	private void loadScanners(){
		try {
			// The cast is unchecked; any exception is printed and swallowed, leaving scannerNames
			// unset.
			scanners = (List<Scanncer>) getIntent().getSerializableExtra("Scanncer");
			// A missing or empty list leaves scannerNames null.
			if (scanners != null && scanners.size() > 0) {
				scannerNames = new String[scanners.size()];
				for (int i = 0; i < scanners.size(); i++) {
					scannerNames[i] = scanners.get(i).getName();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 列表刷新
	 */
	private void refreshList() {
		adapter.setData(eartags);
		showSelectedCount(eartags.size(), "耳标");
		// Unchecking the box triggers the listener set in onCreate; it clears row checks only when
		// no row is unchecked.
		selectCheckBox.setVisibility(eartags.size() == 0? View.GONE:View.VISIBLE);
		selectCheckBox.setChecked(false);
		updateConfirmButton();
	}
	/**
	 * 启动扫码页面
	 */
	private void startScanActivity(){
		// Shown before launch and dismissed when the request 1002 result arrives, whatever its
		// code.
		showLoading("扫描设备初始化中...");
		Intent i = new Intent(this, ScanActivity.class);
		startActivityForResult(i, 1002);
	}
	
	/**
	 * 扫描设备选择对话框
	 */
	private void showScanDialog() {
		// Icons follow the scanners order; an id matching no branch leaves 0 in its slot.
		int[] images = new int[scanners.size()];
		for (int i = 0; i < scanners.size(); i++) {
			if ("0009".equals(scanners.get(i).getId())
					|| "0010".equals(scanners.get(i).getId())) {
				images[i] = R.drawable.camera_scan;
			} else if ("0011".equals(scanners.get(i).getId())
					|| "0012".equals(scanners.get(i).getId())) {
				images[i] = R.drawable.bluetooth_scan;
			} else if ("0013".equals(scanners.get(i).getId())) {
				images[i] = R.drawable.hand_add;
			}
		}
		showScanOptions(this, images, scannerNames);
	}
	/**
	 * 刷新按钮状态
	 */
	private void syncSelectAllState(){
		// True when no position maps to false; positions never put in the map count as neither, so
		// an empty map reads as all selected.
		boolean isSelectAll = !adapter.checkedMap.containsValue(false);
		selectCheckBox.setChecked(isSelectAll);
	}
	/**
	 * show loading dialog
	 * @param message
	 */
	private void showLoading(String message){
		// Does nothing if already showing, so a second call does not replace the message.
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
			loadingDialog.setStyle(0);
			loadingDialog.setMessage(message);
		}
	}
	/**
	 * 初始化loading dialog
	 */
	public void initLoadingDialog(){
		loadingDialog = new LoadingDialog(this);
		// Cannot be cancelled by the user; it closes only through dismissLoading.
		loadingDialog.setCancelable(false);
	}
	
	protected void startBluetoothScan() {
		// The 1024 result branch merges only while the device type is still DEVICE_BLUETOOTH_BIO,
		// so it is set before launching.
		ScanDeviceManager.getInstance().setDeviceType(DeviceType.DEVICE_BLUETOOTH_BIO);
		Intent intent = new Intent(this, ListenBTActivity.class);
		startActivityForResult(intent, 1024);
	}
	
	protected void startSlrBluetoothScan() {
		Intent intent = new Intent(this, ListenSlrBTActivity.class);
		// Its result is handled under request code 1000.
		startActivityForResult(intent, 1000);
	}
	
	
	public void showScanOptions(final Context context,int[] scannerIcons,String[] scannerNames) {
		LayoutInflater factory = LayoutInflater.from(context);
		View view = factory.inflate(R.layout.scan_dialog, null);
		ListView mListView = (ListView) view.findViewById(R.id.listview_dialog);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				scanDialog.dismiss();
				// The dialog position indexes scanners directly because the adapter was built from
				// scannerNames in the same order.
				if ("0010".equals(scanners.get(position).getId())) {
					startScanActivity();
				}else if ("0011".equals(scanners.get(position).getId())) {
					startBluetoothScan();
				} else if ("0012".equals(scanners.get(position).getId())) {
					startSlrBluetoothScan();
				} else if ("0013".equals(scanners.get(position).getId())) {
					// Passes the inherited animal and the current count; the range it returns is
					// handled under 1001.
					Intent intent2 = new Intent(SelectEartagActivity.this, GiveBatchEartagActivity.class);
					intent2.putExtra("TAnimal", animal);
					intent2.putExtra("TLength", eartags.size());
					startActivityForResult(intent2, 1001);
				}
			}
		});
		mListView.setAdapter(new AlertIconAdapter(context, scannerIcons,
				scannerNames));
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		scanDialog = builder.create();
		scanDialog.show();
		// Content is set on the window after show(), so the custom layout replaces the dialog's
		// default content instead of being replaced by it.
		scanDialog.getWindow().setContentView(view);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK && data != null) {
				// The range arrives as a prefix and start/end serials; the values are also stored
				// through the recorder, with the serials zero-padded to 8 digits.
				int num = data.getIntExtra("num", 0);
				int start = data.getIntExtra("start", 0);
				int end = data.getIntExtra("end", 0);
				String startStr = String.format("%08d", start);
				String endStr = String.format("%08d", end);

				DeviceManager.getInstance().recorder.put("App", "num",
						String.valueOf(num));
				DeviceManager.getInstance().recorder.put("App", "start",
						startStr);
				DeviceManager.getInstance().recorder.put("App", "end", endStr);

				// Builds prefix plus 8-digit serial: num 1, start 5, end 7 gives "100000005" to
				// "100000007"; each new one goes to index 0, so 7 ends on top; end below start
				// adds nothing.
				for (int i = 0; i < end - start + 1; i++) {
					boolean isExist = false;
					String no = String.format("%d%08d", num, start + i);
					Log.e(TAG, "no = " + no);
					for (TEartagNew item : eartags) {
						if (no.equals(item.getEartagno())) {
							isExist = true;
							break;
						}
					}
					if (!isExist) {
						TEartagNew item = new TEartagNew();
						item.setEartagId(0);
						item.setEartagno(no);
						eartags.add(0, item);
					}
				}
				refreshList();
			}
		} else if (requestCode == 1002) {
			dismissLoading();
			if (resultCode == ScanActivity.RESULT_BARCODE) {
				if (data != null) {
					String barcode = data.getStringExtra("barcode");
					if (!TextUtils.isEmpty(barcode)) {
						// With an empty list there is nothing to clash with, so the barcode is
						// added directly.
						if (eartags.size() == 0) {
							TEartagNew new1 = new TEartagNew();
							new1.setEartagId(0);
							new1.setEartagno(barcode);
							eartags.add(new1);
						} else {
							List<String> eartagNos = new ArrayList<String>();
							eartagNos.add(barcode);

							// The one-element list is emptied if any entry already has this
							// barcode, so only a new barcode is inserted at the top.
							for (TEartagNew tEartag : eartags) {
								if (eartagNos.contains(tEartag.getEartagno())) {
									eartagNos.remove(barcode);
								}
							}

							if (eartagNos.size() > 0) {
								for (String str : eartagNos) {
									TEartagNew new1 = new TEartagNew();
									new1.setEartagno(str);
									new1.setEartagId(0);
									eartags.add(0, new1);
								}
							}
						}
					}
				}
				// Runs for every RESULT_BARCODE result, even when no barcode was added.
				refreshList();
			}
		} else if (requestCode == 1024) {
			if (resultCode == RESULT_OK) {
				if (ScanDeviceManager.getInstance().getDeviceType() == DeviceType.DEVICE_BLUETOOTH_BIO) {
					// Strips numbers already listed, then inserts the rest one by one at index 0,
					// so ["X","Y"] ends as Y, X at the top.
					ArrayList<String> sr = data.getStringArrayListExtra("eartaglist"); 
					int leng = eartags.size();
					for (int i = 0; i < leng; i++) {
						TEartagNew tEartag = eartags.get(i);
						if (sr.contains(tEartag.getEartagno())) {
							sr.remove(tEartag.getEartagno());
						}
					}
					leng = sr.size();
					for (int i = 0; i < leng; i++) {
						TEartagNew new1 = new TEartagNew();
						new1.setEartagno(sr.get(i));
						new1.setEartagId(0);
						eartags.add(0, new1);
					}
					
					refreshList();
				}
			}
		} else if (requestCode == 1025) {
			if (ScanDeviceManager.getInstance().getDeviceType() == DeviceType.DEVICE_CAMERA_MOTO) {
				if (resultCode == RESULT_CANCELED) {
					// An empty or missing ErrTip means the read succeeded and the number parts are
					// present.
					String errTip = data.getStringExtra("ErrTip");
					if (errTip == null || "".equals(errTip)) {
						int animalType = data.getIntExtra("AnimalType", 1);
						int regionSerial = data.getIntExtra("RegionSerial", 0);
						int earMarkNumber = data.getIntExtra("EarMarkNumber", 0);
						RegionDataSource regionDataSource = new RegionDataSource(this);
						
						String eartagNo = "";
						String regionCode = regionDataSource.queryRegionCode(regionSerial + "");
						if (regionCode != null && !"".equals(regionCode)) {
							
							// A longer region code is cut to 6 chars ("110101001" gives "110101");
							// a shorter numeric one is zero-padded ("42" gives "000042"); a
							// non-numeric or missing one falls back to the serial itself.
							if (regionCode.length() > 6) {
								eartagNo = String.format("%d%s%08d",animalType,regionCode.substring(0, 6),earMarkNumber);
							} else {
								try {
									eartagNo = String.format("%d%06d%08d",animalType,Integer.parseInt(regionCode),earMarkNumber);
								} catch (NumberFormatException e) {
									eartagNo = formatEartagNo(animalType, regionSerial, earMarkNumber);
								}
							}
							
						} else {
							eartagNo = formatEartagNo(animalType, regionSerial, earMarkNumber);
						}
						
						if (!"".equals(eartagNo) && eartagNo != null) {
							addEartag(eartagNo);
						}
					} else {

						// On failure only the returned message is shown; the list is untouched.
						HudToast.showToast(this, errTip);
					}
				}
			}
		} else if (requestCode == 1000) {
			// Same merge as 1024, but it checks data and the list for null and does not check the
			// device type.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					ArrayList<String> sr = data.getStringArrayListExtra("eartaglist"); 
					if(sr == null){
						return;
					}
					int leng = eartags.size();
					for (int i = 0; i < leng; i++) {
						TEartagNew tEartag = eartags.get(i);
						if (sr.contains(tEartag.getEartagno())) {
							sr.remove(tEartag.getEartagno());
						}
					}
					leng = sr.size();
					for (int i = 0; i < leng; i++) {
						TEartagNew new1 = new TEartagNew();
						new1.setEartagno(sr.get(i));
						new1.setEartagId(0);
						eartags.add(0, new1);
					}
					
					refreshList();
				}
				
			}
	
			}
	}
	

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadScanners();
		initLoadingDialog();
		
		titleView.setText(R.string.title_activity_select_eartag_tv);
		selectCheckBox.setVisibility(View.VISIBLE);
		rightButton1.setImageResource(R.drawable.scan_icon);
		rightButton1.setOnClickListener(this);

		// Missing extra means starting empty; the same key is used when returning.
		eartags = (ArrayList<TEartagNew>) getIntent().getSerializableExtra("TES");
		if (eartags == null) {
			eartags = new ArrayList<TEartagNew>();
		}

		adapter = new EartagSelectAdapter(this, eartags);
		selectList.setAdapter(adapter);
		selectList.setOnItemClickListener(this);
		
		showSelectedCount(eartags.size(), "耳标");
		selectCheckBox.setVisibility(eartags.size() == 0? View.GONE:View.VISIBLE);
		
		selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener () {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking marks every position and adds each entry to selectedItems.
				if (isChecked) {
					for (int i = 0; i < adapter.getCount(); i++) {
						adapter.checkedMap.put(i, true);
						adapter.selectedItems.add(eartags.get(i));
					}
					deleteButton.setVisibility(View.VISIBLE);
				} else {
					// Clears only when no row is unchecked, so when syncSelectAllState unchecks
					// the box after one row is deselected, the other selections survive.
					if (!adapter.checkedMap.containsValue(false)) {
						for (int i = 0; i < adapter.getCount(); i++) {
							adapter.checkedMap.put(i, false);
						}
						adapter.selectedItems.clear();
						deleteButton.setVisibility(View.GONE);
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		updateConfirmButton();
		deleteButton.setOnClickListener(this);
		
		findViewById(R.id.titlebar_left).setOnClickListener(this);
		// Set after updateConfirmButton, so on open the select_num area responds even for an empty
		// list; later refreshes apply the empty-list rule.
		selectNumLayout.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the row holder from the clicked view's tag, toggles it, then records the new state
		// by position.
		EartagSelectAdapter.ViewHolder vh = (EartagSelectAdapter.ViewHolder) view.getTag();
		vh.checkBox.toggle();
		
		adapter.checkedMap.put(position, vh.checkBox.isChecked());
		adapter.notifyDataSetChanged();
		// The delete button is visible while any row is checked.
		if (adapter.checkedMap.containsValue(true)) {
			deleteButton.setVisibility(View.VISIBLE);
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		syncSelectAllState();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.titlebar_left) {
			this.returnResult();
		} else if (id == R.id.titlebar_right1) {
			showScanDialog();
		} else if (id == R.id.titlebar_right2) {
			// the second title button has no action here
		} else if (id == R.id.select_num) {
			// The select_num area toggles between select all and clear all and mirrors the result
			// in the checkbox; setting the checkbox also fires its listener.
			if(selectCheckBox.isChecked()){
				for (int i = 0; i < adapter.getCount(); i++) {
					adapter.checkedMap.put(i, false);
				}
				adapter.selectedItems.clear();
				deleteButton.setVisibility(View.GONE);
				selectCheckBox.setChecked(false);
			}else{
				for (int i = 0; i < adapter.getCount(); i++) {
					adapter.checkedMap.put(i, true);
					adapter.selectedItems.add(eartags.get(i));
				}
				deleteButton.setVisibility(View.VISIBLE);
				selectCheckBox.setChecked(true);
			}
			adapter.notifyDataSetChanged();
		} else if (id == R.id.select_del) {
			// Each selected entry is removed from eartags by equality; when the list ends up empty
			// the checkbox is hidden and the confirm listener is dropped.
			for (TEartagNew e : adapter.selectedItems) {
				eartags.remove(e);
			}
			adapter.setData(eartags);
			int size = eartags.size();
			showSelectedCount(size, "耳标");
			if (size == 0) {
				selectCheckBox.setChecked(false);
				selectCheckBox.setVisibility(View.GONE);
				updateConfirmButton();
			}
			deleteButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the list with RESULT_OK, the same as the title back button, instead of the
		// default finish.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			this.returnResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
