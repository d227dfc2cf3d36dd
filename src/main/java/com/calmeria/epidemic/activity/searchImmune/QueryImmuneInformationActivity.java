/*
 * Collects the criteria for an immune-record query: management region, a TEps worker and its town,
 * an animal owner, an animal type, a date range and an optional ear tag. onCreate fills the
 * defaults in three steps, and each click in onClick opens a picker, dialog or other activity.
 * Results from those activities come back through onActivityResult and are written into the same
 * views and fields, such as regionId, epsSid, animalOwner and xdrId. The query button checks that
 * the start date is before the end date and that any entered ear tag has 15 characters, then
 * starts EarTagDetailListActivity.
 */
package com.calmeria.epidemic.activity.searchImmune;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zaltazo.barcode.ScanActivity;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.EarTagDetailListActivity;
import com.calmeria.xdrinfo.xdractivity.SelectArea2Activity;
import com.calmeria.epidemic.activity.higth.ListenSlrBTActivity;
import com.calmeria.epidemic.activity.low.ListenBTActivity;
import com.calmeria.epidemic.adapter.AlertIconAdapter;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.RegionDataSource;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.scan.ScanDeviceManager;
import com.calmeria.epidemic.scan.ScanInitializer;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.views.ListSelectDialog;
import com.calmeria.epidemic.views.ScrollForeverTextView;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 免疫信息查询
 */
public class QueryImmuneInformationActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Log tag passed to LogUtil.debug in the result and selection handlers.
     */
    private final String tag = "QueryImmuneInformationActivity";
    //选择管理区类型
    private final int RESULT_REGION = R.id.add_animal_owner_area_ll;
    //打开高频蓝牙扫描
    private final int REQUEST_REGION_CODE_HI = 24;
    //打开低频蓝牙扫描
    private final int REQUEST_REGION_CODE_LOW = 23;
    //选择责任人
    private final int RESULT_OWNER = R.id.farm_trace_owner;
    //扫码类型
    private final int RESULT_SCAN_BARCODE = 22;
    /**
     * Request code matched in onActivityResult for a Moto scan-head result; that result is only
     * read when it arrives as RESULT_CANCELED.
     */
    private final int RESULT_SCAN_CAMERA_MOTO = 0x401;
    private EditText eartagEditText;
    private List<TAnimal> animalList;
    private TextView animalTypeTextView;
    private TAnimal selectedAnimal;
    private List<TEps> epsList;
    private TextView epsNameTextView;
    private ScrollForeverTextView townTextView;
    private TextView startDateTextView;
    private TextView endDateTextView;
    private View ownerInfoView;
    private TextView ownerNameTextView;
    private TextView ownerIdTextView;
    private TextView ownerId2TextView;
    private TextView ownerTypeTextView;
    private TextView ownerTelTextView;
    private TextView ownerTownTextView;
    private TextView animalTextView;
    private TAnimalOwnerNew animalOwner;
    private TextView ownerNameDisplay;
    private TextView ownerIdDisplay;
    private TextView ownerIdLabelTextView;
    private TextView ownerTypeDisplay;
    private TextView ownerTelDisplay;
    private TextView ownerTownDisplay;
    private View scanDialogView;
    private AlertDialog scanDialog;
    /**
     * Display names for the scanner dialog, kept index-aligned with filteredScanncers once
     * initData has run.
     */
    private String[] scanncerNames;
    private List<Scanncer> scanncerList;
    /**
     * scanncerList without the entry whose id is "0013"; showScanDialog builds its rows from this
     * list only.
     */
    private List<Scanncer> filteredScanncers;
    //选择管理区輸入框
    private TextView regionTextView;
    //选择管理区
    private long regionId;
    /**
     * Quoted, comma-separated EPC ids of every TImmune row wrapped in parentheses, built by
     * initData; stays null when the table is empty.
     */
    private String immuneEpcList;
    //扫描耳标规则
    private long selectedNostart = 1;
    /**
     * Sids of the TEps rows, in the same order as the names shown in the worker picker, so a
     * picked index maps straight to a sid.
     */
    private long[] epsSids;

    private long epsSid;
    private int userType;
    private long animalId;
    private long xdrId;
    /**
     * Position extra from the most recent owner selection result; -1 if the result carried none.
     */
    private int position;
    /**
     * Position from the first owner selection result only; later results leave it unchanged.
     */
    private int initialPosition;
    /**
     * True until the first owner result with RESULT_OK and no Delete flag has been handled; it
     * decides whether initialPosition is set.
     */
    private boolean firstResult = true;
    /**
     * Query range in epoch milliseconds, set by the query button; both keep their previous values
     * (initially 0) if the start date fails to parse.
     */
    long startTime;
    long endTime;

    private void closeActivity() {
        finish();
    }
    /**
     * Reads the "Scanncer" serializable extra and builds one name per scanner; if the extra is
     * missing or empty, scanncerNames keeps its old value. initData later rebuilds the names from
     * the filtered list, so the filtered names are the ones the dialog shows.
     */
    private void loadScanncers() {
        try {
            scanncerList = (List<Scanncer>) getIntent().getSerializableExtra("Scanncer");
            if (scanncerList != null && scanncerList.size() > 0) {
                scanncerNames = new String[scanncerList.size()];
                for (int i = 0; i < scanncerList.size(); i++) {
                    scanncerNames[i] = scanncerList.get(i).getName();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the views and click listeners, then shows defaults taken from the logged-in user: the
     * user's region short name and the matching TEps worker with that worker's town. Lookup
     * failures are caught and printed, leaving those texts empty.
     */
    private void initViews() {
        TextView middleTitlebar = (TextView) findViewById(R.id.titlebar_middle);
        middleTitlebar.setText("免疫信息查询");
        ImageView rightTitle = (ImageView) findViewById(R.id.titlebar_left);
        rightTitle.setOnClickListener(this);
        rightTitle.setImageResource(R.drawable.title_back);

        findViewById(RESULT_REGION).setOnClickListener(this);
        regionTextView = (TextView) findViewById(R.id.add_animal_owner_area_tv);
        findViewById(R.id.give_eartag_animal_fyy).setOnClickListener(this);
        findViewById(R.id.give_eartag_owner).setOnClickListener(this);
        findViewById(R.id.farm_trace_camera).setOnClickListener(this);
        ownerNameTextView = (TextView) findViewById(R.id.give_eartag_owner_name);
        ownerIdLabelTextView = (TextView) findViewById(R.id.give_eartag_owner_id_tv);
        ownerIdTextView = (TextView) findViewById(R.id.give_eartag_owner_id);
        ownerId2TextView = (TextView) findViewById(R.id.give_eartag_owner_id2);
        ownerTypeTextView = (TextView) findViewById(R.id.give_eartag_owner_type);
        findViewById(R.id.give_eartag_animal_type).setOnClickListener(this);
        findViewById(R.id.bn_query).setOnClickListener(this);
        startDateTextView = (TextView) findViewById(R.id.give_eartag_animal_month);
        startDateTextView.setOnClickListener(this);
        endDateTextView = (TextView) findViewById(R.id.give_eartag_animal_day);
        endDateTextView.setOnClickListener(this);
        eartagEditText = (EditText) findViewById(R.id.farm_trace_eartag);
        epsNameTextView = (TextView) findViewById(R.id.give_eartag_animal_fyy_tv);
        townTextView = (ScrollForeverTextView) findViewById(R.id.give_eartag_town_tv);
        animalTypeTextView = (TextView) findViewById(R.id.give_eartag_animal_type_tv);
        ownerTelTextView = (TextView) findViewById(R.id.give_eartag_owner_tel);
        animalTextView = (TextView) findViewById(R.id.animal_tv);
        ownerTownTextView = (TextView) findViewById(R.id.give_eartag_owner_town);
        ownerInfoView = findViewById(R.id.animalowner_info);
        ownerInfoView.setVisibility(View.GONE);
        ownerNameDisplay = (TextView) findViewById(R.id.give_eartag_owner_name);
        ownerIdDisplay = (TextView) findViewById(R.id.give_eartag_owner_id);
        ownerTypeDisplay = (TextView) findViewById(R.id.give_eartag_owner_type);
        ownerTelDisplay = (TextView) findViewById(R.id.give_eartag_owner_tel);
        ownerTownDisplay = (TextView) findViewById(R.id.give_eartag_owner_town);
        findViewById(R.id.farm_trace_camera).setOnClickListener(this);

        // The user id stored under "App"/"UserID" is the key for both the region default and the
        // TEps query below.
        long userId = DeviceManager.getInstance().appPre.getLong("App", "UserID", 0);
        TUser tUser = DBUtil.getDaoSession().getTUserDao().load(userId);
        regionId = tUser.getRegionid();
        String regionShortname = "";
        try {
            // Only the first matching region row is used; an empty result throws inside the try,
            // and the short name stays "".
            List<TRegion> areas = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list();
            regionShortname = areas.get(0).getRegion_shortname();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //默认的管理区
        regionTextView.setText(regionShortname);
        //默认的防疫员
        try {
            // The same UserID value is used twice: to filter TEps rows by owning user and to pick
            // the row whose sid equals it as the default worker.
            long defaultEpsSid = DeviceManager.getInstance().appPre.getLong("App", "UserID", 0);
            epsList = DBUtil.getDaoSession().getTEpsDao().queryBuilder()
                    .where(TEpsDao.Properties.UserId.eq(defaultEpsSid)).list();
            if (epsList != null) {
                for (int i = 0; i < epsList.size(); i++) {
                    TEps eps = epsList.get(i);
                    if (eps.getSid() == defaultEpsSid) {//默认显示的防疫员
                        epsSid = eps.getSid();
                        epsNameTextView.setText(eps.getName());
                        // The tag holds the list index and townTextView's tag holds the region id,
                        // so later code can read the selection back from the views.
                        epsNameTextView.setTag(i);
                        try {
                            long townId = eps.getRegion();
                            List<TRegion> areas = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(townId)).list();
                            String shortName = areas.get(0).getRegion_shortname();
                            townTextView.setText(shortName);
                            townTextView.setTag(townId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the stored user type is 36, the worker picker is disabled and the default chosen
        // above cannot be changed.
        userType = DeviceManager.getInstance().appPre.getInt("App", "UserType", 0);
        if (36 == userType) {
            findViewById(R.id.give_eartag_animal_fyy).setEnabled(false);
        }
    }

    /**
     * Shows a dialog listing the filtered scanners, each with an icon, and starts the reader the
     * user picks; nothing is built or shown while filteredScanncers is null or empty.
     */
    private void showScanDialog() {
        // The dialog is built once and then cached. Later calls show the cached dialog again.
        if (scanDialog == null) {
            int[] iconRes = null;
            // iconRes runs parallel to filteredScanncers; ids other than the four handled below
            // keep the int default 0 in their slot.
            if (filteredScanncers != null && filteredScanncers.size() > 0) {
                iconRes = new int[filteredScanncers.size()];
                int resSize = filteredScanncers.size();
                for (int i = 0; i < resSize; i++) {
                    Scanncer scanncerTemp = filteredScanncers.get(i);
                    if ("0009".equals(scanncerTemp.getId()) || "0010".equals(scanncerTemp.getId())) {
                        //Moto扫描头或摄像头
                        iconRes[i] = R.drawable.camera_scan;
                    } else if ("0011".equals(scanncerTemp.getId()) || "0012".equals(scanncerTemp.getId())) {
                        iconRes[i] = R.drawable.bluetooth_scan;
                    }
                }

                LayoutInflater inflater = LayoutInflater.from(this);
                scanDialogView = inflater.inflate(R.layout.scan_dialog, null);
                ListView listview = (ListView) scanDialogView.findViewById(R.id.listview_dialog);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each scanner id leads to its own path: "0009" calls startScan, "0010"
                        // opens ScanActivity, "0011" and "0012" open the two Bluetooth listeners.
                        // Each activity's result returns under its own request code in
                        // onActivityResult.
                        scanDialog.dismiss();
                        if ("0009".equals(filteredScanncers.get(position).getId())) {//Moto扫描头
                            startScan();
                        } else if ("0010".equals(filteredScanncers.get(position).getId())) {//手机摄像头
                            Intent intent = new Intent(QueryImmuneInformationActivity.this, ScanActivity.class);
                            startActivityForResult(intent, RESULT_SCAN_BARCODE);
                        } else if ("0011".equals(filteredScanncers.get(position).getId())) {//低频蓝牙
                            Intent lowIntent = new Intent(QueryImmuneInformationActivity.this, ListenBTActivity.class);
                            startActivityForResult(lowIntent, REQUEST_REGION_CODE_LOW);
                        } else if ("0012".equals(filteredScanncers.get(position).getId())) {//高频蓝牙
                            Intent lowIntent = new Intent(QueryImmuneInformationActivity.this, ListenSlrBTActivity.class);
                            startActivityForResult(lowIntent, REQUEST_REGION_CODE_HI);
                        }
                    }
                });
                AlertIconAdapter adapter = new AlertIconAdapter(this, iconRes, scanncerNames);
                listview.setAdapter(adapter);
                // show() is called before setContentView because AlertDialog installs its default
                // content when first shown; setting the inflated view afterwards replaces it.
                scanDialog = new AlertDialog.Builder(this).create();
                scanDialog.show();
                scanDialog.setContentView(scanDialogView);
            }
        } else {
            scanDialog.show();
        }
    }

    /**
     * Opens a date picker starting at the "yyyy-MM-dd" date in the given view and writes the
     * picked date back in the same format.
     */
    private void showDatePicker(final TextView textView) {
        DatePickerDialog.OnDateSetListener mOnDateSet = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // month is zero-based, so month < 9 covers displayed months 1 to 9, which need a
                // leading zero. For example, month index 2 and day 5 give the suffix "-03-05", and
                // month index 10 and day 12 give "-11-12".
                if (month < 9) {
                    if (day > 9) {
                        textView.setText(year + "-" + "0" + (month + 1) + "-" + day);
                    } else {
                        textView.setText(year + "-" + "0" + (month + 1) + "-" + "0" + day);
                    }
                } else {
                    if (day > 9) {
                        textView.setText(year + "-" + (month + 1) + "-" + day);
                    } else {
                        textView.setText(year + "-" + (month + 1) + "-" + "0" + day);
                    }
                }
            }
        };
        // initData always fills both date views first, so the split gives three numeric parts; if
        // parsing fails, the fields that were not reached stay 0 and the picker opens with those
        // values.
        String dateTime = textView.getText().toString();
        String[] date = dateTime.split("-");
        int year = 0;
        int mon = 0;
        int day = 0;
        try {
            year = Integer.valueOf(date[0]);
            mon = Integer.valueOf(date[1]) - 1;
            day = Integer.valueOf(date[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DatePickerDialog dateDialog = new DatePickerDialog(this, mOnDateSet, year, mon, day);
        dateDialog.show();
    }

    /**
     * Builds immuneEpcList, sets the default date range and filters the scanner list. It must run
     * after initViews because it writes into the date views that initViews looks up.
     */
    private void initData() {
        List<TImmune> list = DBUtil.getDaoSession().gettImmuneDao().queryBuilder().list();
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder("");
            sb.append("(");
            int len = list.size();
            for (int i = 0; i < len; i++) {
                // Each EPC id is quoted and followed by a comma; for two rows with ids a and b the
                // text becomes "('a','b')" after the final comma is cut off below.
                String temp = "'" + list.get(i).getEpcId() + "'" + ",";
                sb.append(temp);
            }
            // Cuts the text at the last comma to drop the separator after the final id; the
            // non-empty check above ensures a comma is present.
            sb = new StringBuilder(sb.substring(0, sb.lastIndexOf(",")));
            sb.append(")");
            immuneEpcList = sb.toString();

        }

        Calendar now = Calendar.getInstance();
        String endDate = formatDate(now.getTime(), "yyyy-MM-dd");
        // The start date is one month back plus one day. If today is day 15, the range starts on
        // day 16 of the previous month, so it spans one month including today.
        now.add(Calendar.MONTH, -1);
        now.add(Calendar.DAY_OF_MONTH, 1);
        String startDate = formatDate(now.getTime(), "yyyy-MM-dd");
        startDateTextView.setText(startDate);
        endDateTextView.setText(endDate);
        scanncerList = (List<Scanncer>) getIntent().getSerializableExtra("Scanncer");
        if (scanncerList != null && scanncerList.size() > 0) {
            filteredScanncers = new ArrayList<>();
            for (Scanncer scanncerTemp : scanncerList) {
                // Entries with id "0013" are left out, and the names are rebuilt from the filtered
                // list so dialog row i matches filteredScanncers.get(i).
                if (!"0013".equals(scanncerTemp.getId())) {
                    filteredScanncers.add(scanncerTemp);
                }
            }
            scanncerNames = new String[filteredScanncers.size()];
            int scanSize = filteredScanncers.size();
            for (int i = 0; i < scanSize; i++) {
                Scanncer scanncerTemp = filteredScanncers.get(i);
                scanncerNames[i] = scanncerTemp.getName();
            }
        }
    }

    /**
     * Hands selectedNostart, which the camera button copies from the chosen animal type, to
     * ScanInitializer before the Moto scan head starts.
     */
    public void startScan() {
        ScanInitializer initializer = new ScanInitializer();
        initializer.startInit(this, selectedNostart);
    }

    /**
     * Routes each returned result by request code into the views and fields: owner details,
     * region, or an ear tag from the barcode camera, the Moto scan head or either Bluetooth
     * reader.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug(tag, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        // A result under the query button's id is ignored.
        if (requestCode == R.id.bn_query) {
            return;
        }
        if (requestCode == RESULT_OWNER) {
            LogUtil.debug(tag, "onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                // When the owner picker reports Delete, the owner panel is hidden and animalOwner
                // is cleared. Otherwise the JSON in "TAO" is decoded and shown.
                boolean delete = data.getBooleanExtra("Delete", false);
                if (delete) {
                    ownerInfoView.setVisibility(View.GONE);
                    animalOwner = null;
                } else {
                    ownerInfoView.setVisibility(View.VISIBLE);
                    String json = data.getStringExtra("TAO");
                    animalOwner = (TAnimalOwnerNew) JsonUtil.fromJson(json, TAnimalOwnerNew.class);
                    LogUtil.debug(tag, "tao=" + animalOwner);
                    try {
                        int positionTemp = data.getIntExtra("position", -1);
                        if (firstResult) {
                            firstResult = false;
                            position = positionTemp;
                            initialPosition = positionTemp;
                        } else {
                            position = positionTemp;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ownerNameTextView.setText(animalOwner.getName());
                    // Type 1 shows the ID number in the first id view under the ID-card label. Any
                    // other type clears that view and shows the number in the second id view under
                    // the licence or legal-person label.
                    if (animalOwner.getType() == 1) {
                        ownerTypeTextView.setText("散养户");
                        ownerIdLabelTextView.setText("身份证号");
                        ownerIdTextView.setText(animalOwner.getIdno());
                        ownerId2TextView.setVisibility(View.GONE);
                    } else {
                        ownerTypeTextView.setText("养殖场");
                        ownerIdLabelTextView.setText("营业执照号码或法人身份证号码");
                        ownerIdTextView.setText("");
                        ownerId2TextView.setVisibility(View.VISIBLE);
                        ownerId2TextView.setText(animalOwner.getIdno());
                    }
                    ownerTelTextView.setText(animalOwner.getTel());
                    ownerTownTextView.setText(animalOwner.getRegionname());
                    animalTextView.setText(animalOwner.getAnimal());
                    // xdrId keeps the selected owner's id after the picker closes.
                    xdrId = animalOwner.getXdrid();
                }
            }
        } else if (requestCode == RESULT_REGION) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing "region_id" extra gives 0; the short name then comes from the first
                // matching region row, or stays "" if the lookup fails.
                regionId = data.getLongExtra("region_id", 0);
                String region_shortname = "";
                try {
                    List<TRegion> areas = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list();
                    region_shortname = areas.get(0).getRegion_shortname();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                regionTextView.setText(region_shortname);
            }
        } else if (requestCode == RESULT_SCAN_BARCODE) {//二维码扫描结果
            // The barcode is read only when ScanActivity returns its own RESULT_BARCODE code; any
            // other result code is ignored.
            if (resultCode == ScanActivity.RESULT_BARCODE) {
                String barCode = data.getStringExtra("barcode");
                eartagEditText.setText(barCode);
                Log.d("TAG", "barCode=" + barCode);
            }
        } else if (requestCode == RESULT_SCAN_CAMERA_MOTO) {//摩托扫码结果
            // The Moto scan data is read only on RESULT_CANCELED and only while the scan device
            // type is DEVICE_CAMERA_MOTO. A non-empty "ErrTip" is shown as a toast instead of
            // building a tag.
            if (resultCode == RESULT_CANCELED) {
                if (ScanDeviceManager.getInstance().getDeviceType() == ScanDeviceManager.DeviceType.DEVICE_CAMERA_MOTO) {
                    String errTip = data.getStringExtra("ErrTip");
                    if (errTip == null || "".equals(errTip)) {
                        // The ear tag is built as animal type + six-character region part +
                        // eight-digit mark number. The region part comes from the code looked up
                        // by regionSerial, or from regionSerial itself when no code is found.
                        final int animalType = data.getIntExtra("AnimalType", 1);
                        final int regionSerial = data.getIntExtra("RegionSerial", 0);
                        final int earMarkNumber = data.getIntExtra("EarMarkNumber", 0);
                        RegionDataSource dataSource = new RegionDataSource(this);
                        String regionCode = dataSource.queryRegionCode(regionSerial + "");
                        String eartag = null;
                        if (regionCode == null || "".equals(regionCode)) {
                            eartag = formatEartagNumber(animalType, regionSerial, earMarkNumber);
                        } else {
                            // A region code longer than six characters is cut to its first six.
                            // With type 1, code "1234567" and mark 42, the result is "1" +
                            // "123456" + "00000042" = "112345600000042".
                            if (regionCode.length() > 6) {
                                regionCode = regionCode.substring(0, 6);
                                eartag = String.format("%d%s%08d", animalType, regionCode, earMarkNumber);
                            } else {
                                // Shorter codes are zero-padded as numbers; "3701" becomes
                                // "003701". A code that is not numeric falls back to the padded
                                // regionSerial.
                                try {
                                    eartag = String.format("%d%06d%08d", animalType, Integer.valueOf(regionCode), earMarkNumber);
                                } catch (NumberFormatException e) {
                                    eartag = formatEartagNumber(animalType, regionSerial, earMarkNumber);
                                }
                            }

                        }
                        if (eartag != null && !"".equals(eartag)) {
                            eartagEditText.setText(eartag);
                            // Moves the cursor to the end of the filled-in tag.
                            eartagEditText.setSelection(eartagEditText.length());
                        }
                    } else {
                        HudToast.showToast(this, errTip);
                    }
                }
            }
        } else if (requestCode == REQUEST_REGION_CODE_LOW) {//低频蓝牙扫描
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> result = data.getStringArrayListExtra("eartaglist");
                if (result != null && result.size() > 0) {
                    // A single tag read from the low-frequency reader is filled in directly;
                    // several tags open a list so the user picks one.
                    if (result.size() == 1) {
                        eartagEditText.setText(result.get(0));
                    } else {
                        final String[] items = new String[result.size()];
                        int size = result.size();
                        for (int i = 0; i < size; i++) {
                            items[i] = result.get(i);
                        }
                        ListSelectDialog.showWithTitle(this, R.string.select_one_eartag, items,
                                new ListSelectDialog.OnItemPickedListener() {
                                    @Override
                                    public void onItemPicked(int position) {
                                        eartagEditText.setText(items[position]);
                                    }
                                }
                        );
                    }
                }
            }
        } else if (requestCode == REQUEST_REGION_CODE_HI) {//高频蓝牙扫描
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> result = data.getStringArrayListExtra("eartaglist");
                if (result != null && result.size() > 0) {
                    // Same handling as the low-frequency reader: a single high-frequency tag is
                    // filled in directly, and several are offered in a list.
                    if (result.size() == 1) {
                        eartagEditText.setText(result.get(0));
                    } else {
                        final String[] items = new String[result.size()];
                        int size = result.size();
                        for (int i = 0; i < size; i++) {
                            items[i] = result.get(i);
                        }
                        ListSelectDialog.showWithTitle(this, R.string.select_one_eartag, items,
                                new ListSelectDialog.OnItemPickedListener() {
                                    @Override
                                    public void onItemPicked(int position) {
                                        eartagEditText.setText(items[position]);
                                    }
                                }
                        );
                    }
                }
            }
        }
    }

    /**
     * Returns "" for a null date; otherwise formats with the device's default locale.
     */
    public static String formatDate(Date date, String pattern) {
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return sdf.format(date);
        }
        return "";
    }

    /**
     * Pads the region serial to six digits and the mark number to eight. For example, type 2,
     * serial 12 and mark 345 give "200001200000345", which is 15 characters when the type is one
     * digit and the numbers fit their widths.
     */
    private String formatEartagNumber(int animalType, int regionSerial, int earMarkNumber) {
        String eartag = String.format("%d%06d%08d", animalType, regionSerial, earMarkNumber);
        return eartag;
    }

    /**
     * Handles every click on the screen by view id; each picker writes its choice into the views
     * and the fields that onActivityResult and the query button later read.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.titlebar_left) {
            closeActivity();
        } else if (id == RESULT_REGION) {
            //获取登录用户的regionid
            long userId = DeviceManager.getInstance().appPre.getLong("App", "UserID", 0);
            // regionId is reset to the logged-in user's region before the region picker opens, so
            // the picker always starts from that region and not from an earlier selection.
            TUser tUser = DBUtil.getDaoSession().getTUserDao().load(userId);
            regionId = tUser.getRegionid();
            Intent intent = new Intent(this, SelectArea2Activity.class);
            intent.putExtra("region", regionId);
            startActivityForResult(intent, RESULT_REGION);
        } else if (id == R.id.give_eartag_owner) {
            // 打开ARouter添加路由请求
            String xdrUser = DeviceManager.getInstance().appPre.getString("App", "XdrUser", null);
            // With a stored "XdrUser" string, the owner picker gets it directly. Otherwise the
            // local TUser is sent as JSON under "OtherUser", and nothing opens when the user id is
            // 0 or unknown.
            if (!TextUtils.isEmpty(xdrUser)) {
                ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity")
                        .withBoolean("isSelect", true)
                        .withString("XdrUser", xdrUser)
                        .navigation(QueryImmuneInformationActivity.this, RESULT_OWNER);
            } else {
                long userIdTemp = DeviceManager.getInstance().appPre.getLong("App", "UserID", 0);
                if (userIdTemp > 0) {
                    TUser userTemp = DBUtil.getDaoSession().getTUserDao().load(userIdTemp);
                    if (userTemp != null) {
                        ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity")
                                .withBoolean("isSelect", true)
                                .withString("OtherUser", JsonUtil.toJson(userTemp, TUser.class))
                                .navigation(QueryImmuneInformationActivity.this, RESULT_OWNER);
                    }
                }
            }
        } else if (id == R.id.give_eartag_animal_fyy) {//选择防疫员
            // The worker list is queried again on every click, so newly synced TEps rows appear;
            // an empty result shows a toast asking for a sync.
            epsList = DBUtil.getDaoSession().getTEpsDao().queryBuilder()
                    .where(TEpsDao.Properties.UserId.eq(DeviceManager.getInstance().appPre.getLong("App", "UserID", 0))).list();
            if (epsList == null || epsList.size() == 0) {
                HudToast.showToast(this, "请先同步防疫员");
                return;
            }
            int size = epsList.size();
            final String[] names = new String[size];
            // names, regionIds and epsSids are parallel arrays, so one picked index sets the shown
            // name, regionId, epsSid and the town text together.
            final long[] regionIds = new long[epsList.size()];
            epsSids = new long[epsList.size()];
            for (int i = 0; i < size; i++) {
                names[i] = epsList.get(i).getName();
                regionIds[i] = epsList.get(i).getRegion();
                epsSids[i] = epsList.get(i).getSid();
            }
            ListSelectDialog.show(this, names, new ListSelectDialog.OnItemPickedListener() {
                @Override
                public void onItemPicked(int position) {
                    epsNameTextView.setText(names[position]);
                    epsNameTextView.setTag(position);
                    regionId = regionIds[position];
                    epsSid = epsSids[position];
                    LogUtil.debug(tag, "selectDialog region=" + regionId);

                    try {
                        List<TRegion> areas = DBUtil.queryRegionDao().queryBuilder().where(TRegionDao.Properties.Region_id.eq(regionId)).list();
                        String shortName = areas.get(0).getRegion_shortname();
                        townTextView.setText(shortName);
                        townTextView.setTag(regionId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else if (id == R.id.give_eartag_animal_type) {//动物种类
            // Only animal types with HasTag equal to 1 are offered; an empty result shows a toast
            // asking for a sync.
            animalList = DBUtil.getDaoSession().getTAnimalDao().queryBuilder()
                    .where(TAnimalDao.Properties.HasTag.eq(1)).list();
            if (animalList == null || animalList.size() == 0) {
                HudToast.showToast(this, "请先同步动物种类");
                return;
            }
            // Index 0 is the "不限" (any) entry with id 0, so every database row moves up by one
            // position in the picker.
            animalList.add(0, new TAnimal(0L, 0, "不限", 0, 0, 0, 0, 0));
            int typeSize = animalList.size();
            final String[] animalTypes = new String[typeSize];
            for (int i = 0; i < typeSize; i++) {
                animalTypes[i] = animalList.get(i).getName();
            }
            ListSelectDialog.show(this, animalTypes, new ListSelectDialog.OnItemPickedListener() {
                @Override
                public void onItemPicked(int position) {
                    animalTypeTextView.setText(animalTypes[position]);
                    animalTypeTextView.setTag(position);
                    // Picking a different animal object sets animalId and clears the ear tag
                    // field, so a tag read for the old type is not kept.
                    if (selectedAnimal != animalList.get(position)) {
                        selectedAnimal = animalList.get(position);
                        animalId = selectedAnimal.getId();//畜种id
                        eartagEditText.setText("");
                    }
                }
            });
        } else if (id == R.id.farm_trace_camera) {
            // Scanning needs a chosen animal type whose Nostart is not 0; that value becomes
            // selectedNostart for startScan.
            if (selectedAnimal == null) {
                HudToast.showToast(this, "请先选择有耳标的畜种");
                return;
            }
            selectedNostart = selectedAnimal.getNostart();
            if (selectedNostart == 0) {
                HudToast.showToast(this, "请先选择有耳标的畜种");
                return;
            }
            showScanDialog();
        } else if (id == R.id.give_eartag_animal_month) {//开始时间
            showDatePicker((TextView) v);
        } else if (id == R.id.give_eartag_animal_day) {//结束时间
            showDatePicker((TextView) v);
        } else if (id == R.id.bn_query) {
            String earTag = String.valueOf(eartagEditText.getText());

            String startTemp = startDateTextView.getText().toString();
            String endTemp = endDateTextView.getText().toString();
            // The start date parses to midnight. The end date is set into Calendar.getInstance(),
            // which keeps the current time of day, so a range that starts and ends on the same day
            // still passes the check below.
            SimpleDateFormat formatTemp = new SimpleDateFormat("yyyy-MM-dd");

            try {
                startTime = formatTemp.parse(startTemp).getTime();
                String[] endDateTemp = endTemp.split("-");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.valueOf(endDateTemp[0]));
                calendar.set(Calendar.MONTH, Integer.valueOf(endDateTemp[1]) - 1);
                calendar.set(Calendar.DATE, Integer.valueOf(endDateTemp[2]));
                endTime = calendar.getTimeInMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Equal or reversed ranges are rejected; this also fires when both times are still 0
            // because the start date never parsed.
            if (startTime >= endTime) {
                Toast.makeText(this, "开始时间不能大于截止时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // An empty tag field or a tag of exactly 15 characters starts
            // EarTagDetailListActivity. Any other length shows the ear tag reminder and nothing is
            // started.
            if (!TextUtils.isEmpty(earTag)) {
                if (earTag.length() != 15) {
                    //不是15位耳标提示
                    HudToast.showToast(QueryImmuneInformationActivity.this, getResources().getString(R.string.earTag_remind));
                } else {
                    EarTagDetailListActivity.start(this);
                }
            } else {
                EarTagDetailListActivity.start(this);
            }
        }
    }

    /**
     * Inflates the layout, then runs loadScanncers, initViews and initData in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_immune_information);
        try {
            scanncerList = (List<Scanncer>) getIntent().getSerializableExtra("Scanncer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadScanncers();
        initViews();
        initData();
    }

    /**
     * Back closes the screen through closeActivity and consumes the key; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
