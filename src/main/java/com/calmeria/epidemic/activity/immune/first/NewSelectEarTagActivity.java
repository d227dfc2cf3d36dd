/*
 * Lets the user build a two-level list of ear-tag ranges, each a group of single tags, select tags
 * in it, check the selection with the server, attach vaccine details and hand the result back.
 * Everything works on the one shared model, earTagBean. The server load, the search, the intent
 * extra "TES" and every scanner path (camera barcode, the Bluetooth listen pages, manual batch
 * entry, SmartCore pliers broadcasts and the low-power reader driven by BlueKitManager callbacks)
 * write into it, most of them by putting a new group at index 0 and calling refreshList. The
 * selection buttons lead to CheckEarTagTask, then AddVaccineActivity, whose result writes
 * EarTagInfoBeans onto the checked tags. Going back runs handleBack, which posts a sticky
 * NewImmuneEvent and finishes.
 */
package com.calmeria.epidemic.activity.immune.first;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zaltazo.barcode.ScanActivity;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.GiveBatchEartagActivity;
import com.calmeria.epidemic.activity.base.NewSecletEarTagBaseActivity;
import com.calmeria.epidemic.activity.higth.ListenSlrBTActivity;
import com.calmeria.epidemic.activity.immune.AddVaccineActivity;
import com.calmeria.epidemic.activity.immune.tagreader.TagReaderActivity;
import com.calmeria.epidemic.activity.low.ListenBTActivity;
import com.calmeria.epidemic.adapter.AlertIconAdapter;
import com.calmeria.epidemic.adapter.callback.PositionListener;
import com.calmeria.epidemic.adapter.callback.StatusListener;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.event.EarTagBeanHolder;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.data.netBean.bean.request.general.CheckEarTagRequest;
import com.calmeria.epidemic.data.netBean.bean.request.general.NewEarTagRequest;
import com.calmeria.epidemic.data.netBean.bean.response.general.CheckEarTagBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.entity.NewImmuneEvent;
import com.calmeria.epidemic.entity.RuiXuEarTagBean;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.scan.ScanDeviceManager;
import com.calmeria.epidemic.util.ContextUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.ScreenUtil;
import com.calmeria.epidemic.util.StateHolder;
import com.calmeria.epidemic.views.LoadingDialog;
import com.org.smartbluekit.BlueDevice;
import com.org.smartbluekit.BlueKitManager;
import com.smartahc.android.splitcore_androidx.AppType;
import com.smartahc.android.splitcore_androidx.AppVersion;
import com.smartahc.android.splitcore_androidx.SmartCore;
import com.smartahc.android.splitcore_androidx.SmartUser;
import com.smartahc.android.splitcore_androidx.WindowLocation;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class NewSelectEarTagActivity extends NewSecletEarTagBaseActivity implements View.OnClickListener, ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnGroupClickListener, PositionListener, StatusListener, ExpandableListView.OnChildClickListener, BlueKitManager.Callback {
    /**
     * Groups passed in through the "TES" extra, never null after onCreate. updateSelectAllListener
     * reads its size, not the live model's, to decide whether selectNumLayout gets a click
     * listener.
     */
    private List<NewEarTagBean.DataBean> originDataBeans;
    /**
     * Read from the intent with -1 as the default; both owner and animal id are sent as strings in
     * the ear-tag queries.
     */
    private long animalOwnerId;
    private long epsId;
    private long animalId;
    private boolean isSecond;


    /**
     * Filled by readScannerExtras in the same order as scanners, so index i of this array labels
     * scanner i in the chooser dialog.
     */
    private String[] scannerNames;//配置中的几种扫码设备
    private List<Scanncer> scanners;//配置中的几种扫码设备
    /**
     * Built once, on the first showScanDialog call, and reused after that.
     */
    private AlertDialog scanDialog;
    private final String logTag = "dbg-----------》";
    /**
     * Numbers of the checked tags, rebuilt and sorted each time the vaccine button is pressed,
     * then read on CheckEarTagTask's background thread.
     */
    private List<String> checkedEarTagNums;
    private List<TImmuneDetail> immuneDetails;
    private CheckEarTagRequest checkRequest;
    private NewEarTagRequest queryRequest;
    /**
     * Holds the same NewEarTagBean reference as earTagBean after each setData, so changes to the
     * model show up after a notify, without another setData.
     */
    private EarTagAdapter earTagAdapter;
    /**
     * Central model for the list. It stays null until a load succeeds, data is passed in, or a
     * scanner path creates it. Code that reads getData() assumes that once it exists its data list
     * is not null.
     */
    private NewEarTagBean earTagBean;
    /**
     * Set by onSelectAllToggle: true when the select-all box is ticked, false when it is cleared.
     */
    private boolean allChecked;
    List<NewEarTagBean.DataBean> allDataBeans;
    /**
     * Vaccine records gathered from AddVaccineActivity results. handleBack clears it and refills
     * it from the tags themselves, and that refilled list is what NewImmuneEvent carries.
     */
    List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoList;
    private List<NewEarTagBean.DataBean> queriedDataBeans;
    /**
     * Latest query text. SearchEarTagTask sends it to the server, and findEarTagInList compares
     * child numbers to it with exact equality.
     */
    private String searchText;
    /**
     * Tag number to use when a scan adds a new group. The pliers broadcast sets it to the payload
     * without its first two and last two characters; a camera barcode sets it to the raw text.
     */
    private String eartagCode;
    private LoadingDialog checkDialog;
    private LoadingDialog loadDialog;
    /**
     * Last reading from the low-power reader with dashes removed. addScannedEarTag reads it once
     * the delayed 1000 message arrives.
     */
    private String scannedNum;//扫描的耳标
    /**
     * Child list of the group built from a Bluetooth-listen result (request 1024).
     */
    private List<NewEarTagBean.DataBean.EarTag> addedEarTags;//后面的页面添加的耳标
    private List<NewEarTagBean.DataBean> tempDataBeans;
    /**
     * Child list of the group built from a ListenSlrBTActivity result (request scanRequestCode).
     */
    private ArrayList<NewEarTagBean.DataBean.EarTag> rangeEarTags;//所选的段的耳标列表
    /**
     * Shared by the search and by the low-power connect flow; whichever started last is the one
     * dismissed in onPostExecute or in the connect callbacks.
     */
    private LoadingDialog progressDialog;
    /**
     * Saved reader address used to match scan results. onDevicesFound sets it to null after
     * connecting so later result batches do not connect again.
     */
    private String tagReaderAddress;
    private BlueDevice deviceFromEvent;
    private ArrayList<TEartagNew> scannedTags;
    /**
     * Request code for ListenSlrBTActivity. Its value also appears as a uiHandler message id, but
     * request codes and message ids are separate and do not clash.
     */
    int scanRequestCode = 1000;
    /**
     * Set to 2 when the pliers deliver a valid tag and back to 1 after the stream-ended toast, so
     * that toast appears once per run of valid reads.
     */
    private int receiverState = 1;//默认广播关闭2表示连接
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
        bluetoothManager.removeCallback(this);
        bluetoothManager.stopScan();
        bluetoothManager.disconnect(connectedDevice);
    }
    /**
     * Detaches this activity from BlueKit events and stops scanning. The connect-failure path
     * calls it when it hands control to TagReaderActivity.
     */
    private void resetBluetooth() {
        bluetoothManager.removeCallback(this);
        bluetoothManager.stopScan();
    }
    /**
     * Set true in onConnected and false in onDisconnected. The TagReader event handler reads it to
     * decide whether an older device must be disconnected first.
     */
    private boolean deviceConnected = false;
    private BlueDevice connectedDevice = null;
    // 手持蓝牙
    private BlueKitManager bluetoothManager = null;
    /**
     * Default adapter; onCreate finishes the screen when it is null. showScanDialog uses isEnabled
     * to choose between connecting and asking the user to turn Bluetooth on.
     */
    private BluetoothAdapter bluetoothAdapter = null;
    private int scanMode = 0;
    private boolean scanning = false;
    /**
     * Sent as a string in the check request; it is never assigned in this class.
     */
    private int scanType;
    /**
     * Receives the three SmartCore service actions. Suspension carries tag reads and stream
     * status, device is only logged, and tagcheck reports the end of a session. onResume registers
     * it for all three actions.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String stringExtra;
            switch (action) {
                case "com.smartahc.android.aiot.service.suspension":
                    String stringExtraEar = intent.getStringExtra("com.smartahc.android.aiot.service.eartag.suspension");
                    boolean streamStatus = intent.getBooleanExtra("com.smartahc.android.aiot.service.style", true);
                    String stringExtraDev = intent.getStringExtra("com.smartahc.android.aiot.service.device.suspension");
                    Log.d("dbg----》", "booleanExtra " +streamStatus);
                    // A non-empty device string means pliers are attached, so the title text
                    // switches to the disconnect label.
                    if (!TextUtils.isEmpty(stringExtraDev)&&!stringExtraDev.equals("")){
                        Log.d("dbg------》", " stringExtraDev" +stringExtraDev);
                        String[] splitDev = stringExtraDev.split(",");
                        String avater = splitDev.length > 1 ? splitDev[1] : "";
                        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String format = sdf.format(new Date());
                        if (!TextUtils.isEmpty(stringExtraDev)){
                            rightText1.setText("断开连接");
                        }else{
                            rightText1.setText("");
                        }
                    }
                    // Replaced on every suspension broadcast. A click unsubscribes from SmartCore
                    // and disconnects it; this listener does not clear the label itself.
                    rightText1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SmartCore smartCore = SmartCore.INSTANCE;
                            smartCore.unsubscribe();
                            smartCore.disconnect();
                        }
                    });
                    // The stream has stopped after at least one valid read. Show the toast 1.5 s
                    // later, reset the state, and return so that no tag from this broadcast is
                    // processed.
                    if (!streamStatus && receiverState == 2){
                        new Handler().postDelayed(() -> {
                            HudToast.showToast(NewSelectEarTagActivity.this, "耳标钳断开连接或应用后台关闭！");

                        }, 1500);
                        receiverState = 1;//广播关闭
                        return;
                    }
                    // A read counts only when it has at least 12 characters. Dropping two
                    // characters from each end then leaves at least 8, which the last-8-character
                    // range logic in handleScannedEarTag needs. A 16-character payload keeps
                    // characters 2 through 13.
                    boolean earTagValid = !TextUtils.isEmpty(stringExtraEar) && stringExtraEar.length() >= 12;
                    if (earTagValid){
                        String substring = stringExtraEar.substring(2);
                        eartagCode = substring.substring(0, substring.length() -2);
                        Log.d("dbg----》", " substring " +eartagCode);

                    }
                    if (earTagValid){
                        receiverState = 2;//连接
                        // Passes the untrimmed payload, which is used only for the contains()
                        // match against listed tags; a new group is built from eartagCode. It runs
                        // on the UI thread because it touches views.
                        runOnUiThread(()->handleScannedEarTag(stringExtraEar));
                    }

                    break;
                case "com.smartahc.android.aiot.service.device":
                    stringExtra = intent.getStringExtra("com.smartahc.android.aiot.service.device.response");
                    Log.d("dbg----》", "deviceInfo" +stringExtra);

                    break;
                case "com.smartahc.android.aiot.service.tagcheck":
                    int tagCount = intent.getIntExtra("com.smartahc.android.aiot.service.tagcheck.count", -1);
                    stringExtra = intent.getStringExtra("com.smartahc.android.aiot.service.tagcheck.end");//断开连接的
                    String errorString = intent.getStringExtra("com.smartahc.android.aiot.service.tagcheck.error");
                    Log.d("dbg------》", " TAGCHECK_COUNT数量" +tagCount);
                    Log.d("dbg------》", " TAGCHECK_END结束" +stringExtra);
                    Log.d("dbg------》", " TAGCHECK_ERROR错误" +errorString);
                    if (!TextUtils.isEmpty(stringExtra)){
                        if (stringExtra.equals("end")){
                            HudToast.showToast(NewSelectEarTagActivity.this, "已断开电子耳标钳连接");
                            rightText1.setText("");
                            //断开连接
                            SmartCore smartCore = SmartCore.INSTANCE;
                            smartCore.disconnect();
                            DeviceManager.getInstance().preferences.putString("App", "Success_UpLoad", "1");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Either selects a tag that is already listed or adds the scanned tag as a new checked group
     * at the top. The first listed number found inside the scanned string wins: it is checked, its
     * group's state is recomputed and the group is expanded. A new group is created only when
     * nothing matches.
     */
    private void handleScannedEarTag(String stringExtra) {
        if (earTagBean!=null){
            int nCount = earTagBean.getData().size();
            Log.d("dbg----》", " nCount " + nCount);
            if (nCount>0){
                for (int i = 0; i < nCount; i++) {
                    List<NewEarTagBean.DataBean.EarTag> earTags = earTagBean.getData().get(i).getEarTags();
                    for (int j = 0; j < earTags.size(); j++) {
                        // Matching uses contains on the raw string, so a listed number matches
                        // when it appears anywhere inside the longer payload, including its
                        // framing characters.
                        if (stringExtra.contains(earTags.get(j).getEarTagNum())){
                            HudToast.showToast(NewSelectEarTagActivity.this, "已包含该耳标，自动选中");
                            earTags.get(j).setChecked(true);
                            updateGroupChecked(earTagBean,i);
                            immuneDetailList.expandGroup(i);
                            return;
                        }
                    }
                }

            }
        }
        // Wraps the single code in a one-element list, so the loop below runs exactly once, with j
        // equal to 0.
        RuiXuEarTagBean bean = new RuiXuEarTagBean();
        bean.setEartag(eartagCode);
        List<RuiXuEarTagBean> earTagBeanList = new ArrayList<>();
        earTagBeanList.clear();
        earTagBeanList.add(bean);
        Log.d("dbg----》", " earTagBeanList " +earTagBeanList.toString());
        for (int j = 0; j <earTagBeanList.size() ; j++) {
            List<NewEarTagBean.DataBean.EarTag> mearTagList = new ArrayList<>();
            NewEarTagBean.DataBean.EarTag mearTag = new NewEarTagBean.DataBean.EarTag();
            mearTag.setEarTagNum(earTagBeanList.get(j).getEartag());
            mearTagList.add(mearTag);
            mearTag.setChecked(true);

            NewEarTagBean.DataBean mdataBean = new NewEarTagBean.DataBean();
            mdataBean.setTotalNumber(mearTagList.size());
            mdataBean.setEarTags(mearTagList);
            // Splits the number the way the group header expects. Prefix is the first 7 characters
            // and start/end are the last 8. For "123456789012345" that gives prefix "1234567" and
            // "89012345" for both ends, and the header reads the full number on each side.
            // eartagCode must have at least 8 characters, or substring throws.
            String mcode = earTagBeanList.get(earTagBeanList.size()-1).getEartag();
            mdataBean.setRangeEnd(mcode.substring(mcode.length() - 8));
            mdataBean.setPrefix(earTagBeanList.get(0).getEartag().substring(0,7));
            mdataBean.setRangeStart(earTagBeanList.get(j).getEartag().substring(earTagBeanList.get(j).getEartag().length() - 8));
            SimpleDateFormat sdf1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
            String mtime  = sdf1.format(new Date(System.currentTimeMillis()));
            mdataBean.setCheckTime(mtime);//添加数据
            // Marks the group as added by a scan so the adapter shows its add-type label.
            mdataBean.setAddType(true);
            if (earTagBean==null){
                earTagBean = new NewEarTagBean();
            }
            if (earTagBean.getData() == null){
                List<NewEarTagBean.DataBean> mearTagBeenList = new ArrayList<>();
                mearTagBeenList.add(mdataBean);
                earTagBean.setData(mearTagBeenList);
            }else{
                // New groups go first so they appear at the top of the list.
                earTagBean.getData().add(0,mdataBean);
            }
            // Index j is 0 here, which is the new group's position after inserting at 0.
            // updateGroupChecked also refreshes the list.
            updateGroupChecked(earTagBean,j);
        }

    }

    @Override
    public void onResume() {
        // State 1 is the value onDevicesFound requires before it acts on BlueKit scan results.
        super.onResume();
        LogUtil.debug("dbg---》"," onResume");
        StateHolder.setState(1);
        registerReceivers();
    }
    /**
     * Moves BlueKit callbacks onto the main thread. Message 1000 (sent 800 ms after a reading)
     * adds the scanned tag. Message 2000 (sent 800 ms after a failed connect) opens the reader
     * picker with request 101 and detaches from BlueKit.
     */
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    addScannedEarTag();
                    break;
                case 2000:
                    Intent intent = new Intent(NewSelectEarTagActivity.this, TagReaderActivity.class);
                    startActivityForResult(intent, 101);
                    resetBluetooth();
                    break;
            }
        }
    };

    /**
     * 将低功耗耳标钳扫描到的耳标作为新号段加入列表
     */
    private void addScannedEarTag() {
        // Unlike the pliers path, a number that is already listed is rejected with a toast rather
        // than selected. The new group keeps its default check and add-type flags.
        List<NewEarTagBean.DataBean.EarTag> scannedEarTags = new ArrayList<>();
        NewEarTagBean.DataBean.EarTag scannedEarTag = new NewEarTagBean.DataBean.EarTag();
        scannedEarTag.setEarTagNum(scannedNum);
        scannedEarTags.add(scannedEarTag);
        NewEarTagBean currentBean = earTagBean;
        if (currentBean != null) {
            // A non-null model is assumed to have a non-null data list here.
            int nCount = currentBean.getData().size();
            Log.d("dbg----》", " nCount " + nCount);
            if (nCount > 0) {
                for (int i = 0; i < nCount; i++) {
                    List<NewEarTagBean.DataBean.EarTag> earTags = earTagBean.getData().get(i).getEarTags();
                    for (int j = 0; j < earTags.size(); j++) {
                        String earTagNum = earTags.get(j).getEarTagNum();
                        if (scannedNum.contains(earTagNum)) {
                            HudToast.showToast(this, "已包含该耳标，请重新扫描");
                            return;
                        }
                    }
                }
            }
        }
        String code = scannedNum;
        // Same split as handleScannedEarTag: the last 8 characters for both ends and the first 7
        // for the prefix, so scannedNum must have at least 8 characters.
        String range = code.substring(code.length() - 8);
        LogUtil.debug("dbg--->", "号段" + range);
        NewEarTagBean.DataBean dataBean = new NewEarTagBean.DataBean();
        dataBean.setTotalNumber(scannedEarTags.size());
        dataBean.setEarTags(scannedEarTags);
        dataBean.setRangeEnd("" + range);
        dataBean.setPrefix("" + scannedNum.substring(0, 7));
        dataBean.setRangeStart("" + range);
        dataBean.setCheckTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(System.currentTimeMillis())));
        if (earTagBean == null) {
            earTagBean = new NewEarTagBean();
        }
        if (earTagBean.getData() == null) {
            List<NewEarTagBean.DataBean> dataBeans = new ArrayList<>();
            dataBeans.add(dataBean);
            earTagBean.setData(dataBeans);
        } else {
            earTagBean.getData().add(0, dataBean);
        }
        refreshList();
    }
    /**
     * Shows a non-cancelable loading dialog that LoadEarTagTask.onPostExecute dismisses. onCreate
     * calls it when nothing was passed in, the clear button calls it, and a failed search falls
     * back to it.
     */
    private void initData2() {
        loadDialog = new LoadingDialog(this);
        loadDialog.setMessage("正在加载中...");
        loadDialog.setCancelable(false);
        loadDialog.show();
        new LoadEarTagTask().execute();
    }
    /**
     * One receiver object is registered three times, once per action. The single
     * unregisterReceiver call in onDestroy removes it.
     */
    private void registerReceivers() {
        registerReceiver(bluetoothReceiver, new IntentFilter("com.smartahc.android.aiot.service.suspension"));
        registerReceiver(bluetoothReceiver, new IntentFilter("com.smartahc.android.aiot.service.tagcheck"));
        registerReceiver(bluetoothReceiver, new IntentFilter("com.smartahc.android.aiot.service.device"));
    }
    private void unregisterReceivers() {
        unregisterReceiver(bluetoothReceiver);
    }
    /**
     * Requires earTagBean and its data list to be non-null. Empty data hides both selection bars.
     */
    private void refreshList() {
        earTagAdapter.setData(earTagBean);
        selectNumLayout.setVisibility(earTagBean.getData().size() == 0 ? View.GONE : View.VISIBLE);
        allCheckLayout.setVisibility(earTagBean.getData().size() == 0 ? View.GONE : View.VISIBLE);
        updateSelectAllListener();
    }
    /**
     * Message 1 carries a child index found by findEarTagInList. The first group is expanded and
     * the list scrolls to that child inside it.
     */
    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int index = (int) msg.obj;
                    Log.d("dbg-----》", " count" + index);
                    immuneDetailList.expandGroup(0);
                    immuneDetailList.scrollToChild(0, index);
            }
        }
    };
    /**
     * Sends one message per exact match, with the child's index inside its own group as the
     * payload.
     */
    private void findEarTagInList(NewEarTagBean searchEarTagBean) {
        Log.d("dbg---->", "搜索");
        for (int i = 0; i < searchEarTagBean.getData().size(); i++) {
            for (int j = 0; j < searchEarTagBean.getData().get(i).getEarTags().size(); j++) {
                if (searchEarTagBean.getData().get(i).getEarTags().get(j).getEarTagNum().equals(searchText)) {
                    Message msg = searchHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = j;
                    searchHandler.sendMessage(msg);
                    Log.d("dbg---->", "发送索引");
                }
            }
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning false leaves expand and collapse on a group tap to ExpandableListView itself.
        return false;
    }

    @Override
    public void onGroupExpand(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Manual batch result: numeric prefix "num" plus an inclusive start and end. Each tag is
        // the prefix followed by the number zero-padded to 8 digits. num 1234567, start 5, end 7
        // gives 123456700000005 to 123456700000007, with range texts "00000005" and "00000007". If
        // end is below start, the loop adds no tags but the empty group is still inserted.
        if (requestCode == R.id.titlebar_right1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<NewEarTagBean.DataBean.EarTag> textViewEarTagList = new ArrayList<>();
                    int num = data.getIntExtra("num", 0);
                    int s = data.getIntExtra("start", 0);
                    int e = data.getIntExtra("end", 0);
                    String sTag = String.format("%08d", s);
                    String eTag = String.format("%08d", e);
                    for (int i = 0; i < (e - s) + 1; i++) {
                        String newSS = String.format("%d%08d", num, s + i);
                        NewEarTagBean.DataBean.EarTag earTag = new NewEarTagBean.DataBean.EarTag();
                        earTag.setEarTagNum(newSS);
                        textViewEarTagList.add(earTag);
                    }
                    LogUtil.debug("dbg---》", "" + num);
                    LogUtil.debug("dbg---》", "" + s);
                    LogUtil.debug("dbg---》", "" + e);
                    NewEarTagBean.DataBean dataBean = new NewEarTagBean.DataBean();
                    dataBean.setTotalNumber(textViewEarTagList.size());
                    dataBean.setEarTags(textViewEarTagList);
                    dataBean.setRangeEnd("" + eTag);
                    dataBean.setPrefix("" + num);
                    dataBean.setRangeStart("" + sTag);
                    //时间转换
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                    String times = sdf.format(new Date(System.currentTimeMillis()));
                    //日期时间类型的动态数据
                    dataBean.setCheckTime(times);//添加数据
                    if (earTagBean == null) {
                        earTagBean = new NewEarTagBean();
                    }
                    if (earTagBean.getData() == null) {
                        tempDataBeans = earTagBean.getData();
                        tempDataBeans = new ArrayList<>();
                        tempDataBeans.add(dataBean);
                        earTagBean.setData(tempDataBeans);
                    } else {
                        earTagBean.getData().add(0, dataBean);
                    }

                    // Clears the select-all box when any group is unchecked. setChecked fires
                    // onSelectAllToggle(false), which uncheck tags only when every tag is checked.
                    for (int i = 0; i < earTagBean.getData().size(); i++) {
                        boolean checked = earTagBean.getData().get(i).getChecked();
                        if (checked == false) {
                            selectCheckBox.setChecked(false);
                        }
                    }

                    refreshList();
                    Log.d("dbg---》", " 添加耳标" + earTagBean.getData().toString());
                }
            }
        } else if (requestCode == 22){
            // ScanActivity reports success with its own RESULT_BARCODE code rather than RESULT_OK.
            if (resultCode == ScanActivity.RESULT_BARCODE){
                if (data!=null){
                    String lzxpAction = data.getStringExtra("barcode");
                    if (!TextUtils.isEmpty(lzxpAction)){
                        // Into the shown list as the pliers' tags go: a tag already listed is selected
                        eartagCode = lzxpAction;
                        handleScannedEarTag(lzxpAction);
                    }

                }
                // Runs even when no barcode came back, and it assumes earTagBean already exists.
                refreshList();
            }

        } else if (requestCode == R.id.select_vaccine) {
            // Vaccine details chosen in AddVaccineActivity are applied to every checked tag. A tag
            // that already holds a record with the same vaccine id has that record overwritten.
            // Any other tag gets a new record appended, and the new record is also added to
            // earTagInfoList. data is assumed non-null on RESULT_OK.
            if (resultCode == RESULT_OK) {
                TVaccine vaccine = (TVaccine) data.getSerializableExtra("TVaccine");
                String batch = data.getStringExtra("batch");
                double capacity = data.getDoubleExtra("amount", 0.0);
                String unit = data.getStringExtra("unit");
                String factory = data.getStringExtra("producer");
                String vaccineFactory = data.getStringExtra("producerYes");
                String vaccineName = data.getStringExtra("name");
                String vaccinePzwh = data.getStringExtra("recordNum");
                String vaccineCode = data.getStringExtra("code");
                String vaccineTel = data.getStringExtra("contact");
                String remark = data.getStringExtra("note");
                String immunedd = data.getStringExtra("immuneDate");
                String feedBackTimeFmt = data.getStringExtra("feedbackDate");
                String notImmunedReason = data.getStringExtra("reason");//未免疫原因
                long vaccineId = vaccine.getId();
                for (int i = 0; i < earTagBean.getData().size(); i++) {
                    for (int j = 0; j < earTagBean.getData().get(i).getEarTags().size(); j++) {
                        List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoBeans = earTagBean.getData().get(i).getEarTags().get(j).getEarTagInfoBeans();
                        // A missing list is replaced with a new one, which is attached to the tag
                        // only when a record is appended.
                        if (earTagInfoBeans == null) {
                            earTagInfoBeans = new ArrayList<>();
                        }
                        if (earTagBean.getData().get(i).getEarTags().get(j).getChecked()) {
                            Log.d("dbg-----》", "Checked TRUE " + earTagBean.getData().indexOf(earTagBean.getData().get(i))
                                    + " " + earTagBean.getData().get(i).getEarTags().indexOf(earTagBean.getData().get(i).getEarTags().get(j)));
                            //选择了耳标
                            int markID = 0;
                            // markID turns 1 when an existing record for this vaccine was updated;
                            // when it stays 0, a new record is added instead.
                            if (earTagInfoBeans.size()> 0){
                                //免疫信息不为空
                                for (NewEarTagBean.DataBean.EarTag.EarTagInfoBean tagInfoBean : earTagInfoBeans) {
                                    if (tagInfoBean.getVaccineId() == vaccineId){
                                        Log.d("dbg-----》", "ID相等"); //之前已经添加了，这次给点击的耳标 重新赋值
                                        new NewEarTagBean.DataBean.EarTag.EarTagInfoBean();
                                        tagInfoBean.setVaccineId((int) vaccineId);
                                        tagInfoBean.setBatch(batch);
                                        tagInfoBean.setNumber(earTagBean.getData().get(i).getEarTags().get(j).getEarTagNum());
                                        tagInfoBean.setCapacity(String.valueOf(capacity));
                                        tagInfoBean.setUnit(unit);
                                        // The manufacturer falls back to the "producerYes" extra
                                        // when "producer" is empty. The same fallback is used
                                        // wherever a record is filled.
                                        if (!TextUtils.isEmpty(factory)){
                                            tagInfoBean.setVaccineFactory(factory);
                                        }else{
                                            tagInfoBean.setVaccineFactory(vaccineFactory);
                                        }
                                        tagInfoBean.setVaccineName(vaccineName);
                                        tagInfoBean.setVaccineCode(vaccineCode);
                                        tagInfoBean.setVaccinePzwh(vaccinePzwh);
                                        tagInfoBean.setVaccineTel(vaccineTel);
                                        tagInfoBean.setNotImmunedReason(notImmunedReason);
                                        tagInfoBean.setRemark(remark);
                                        tagInfoBean.setFeedBackTimeFmt(feedBackTimeFmt);
                                        // With no immune date from the result, the current time in
                                        // yyyy-MM-dd HH:mm:ss is stored instead.
                                        if (!TextUtils.isEmpty(immunedd)){
                                            tagInfoBean.setImmunedd(immunedd);
                                        }else{
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            String dateFormat = sdf.format(new Date(System.currentTimeMillis()));
                                            tagInfoBean.setImmunedd(dateFormat);
                                        }
                                        markID = 1;
                                    }
                                }
                                //两个比较都完毕之后
                                if (markID == 0){
                                    Log.d("dbg-----》", "ID不相等");
                                    NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBean = new NewEarTagBean.DataBean.EarTag.EarTagInfoBean();
                                    earTagInfoBean.setBatch(batch);
                                    earTagInfoBean.setVaccineId((int) vaccineId);
                                    earTagInfoBean.setNumber(earTagBean.getData().get(i).getEarTags().get(j).getEarTagNum());
                                    earTagInfoBean.setCapacity(String.valueOf(capacity));
                                    earTagInfoBean.setUnit(unit);
                                    if (!TextUtils.isEmpty(factory)) {
                                        earTagInfoBean.setVaccineFactory(factory);
                                    } else {
                                        earTagInfoBean.setVaccineFactory(vaccineFactory);
                                    }
                                    earTagInfoBean.setVaccineName(vaccineName);
                                    earTagInfoBean.setVaccineCode(vaccineCode);
                                    earTagInfoBean.setVaccinePzwh(vaccinePzwh);
                                    earTagInfoBean.setVaccineTel(vaccineTel);
                                    earTagInfoBean.setNotImmunedReason(notImmunedReason);
                                    earTagInfoBean.setRemark(remark);
                                    earTagInfoBean.setFeedBackTimeFmt(feedBackTimeFmt);
                                    if (!TextUtils.isEmpty(immunedd)) {
                                        earTagInfoBean.setImmunedd(immunedd);
                                    } else {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        String dateFormat = sdf.format(new Date(System.currentTimeMillis()));
                                        earTagInfoBean.setImmunedd(dateFormat);
                                    }
                                    earTagInfoBeans.add(earTagInfoBean);
                                    earTagBean.getData().get(i).getEarTags().get(j).setEarTagInfoBeans(earTagInfoBeans);
                                    earTagInfoList.add(earTagInfoBean);//所有选中的免疫信息集合
                                }
                            }else{
                                Log.d("dbg-----》", "ID不相等");
                                NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBean = new NewEarTagBean.DataBean.EarTag.EarTagInfoBean();
                                earTagInfoBean.setBatch(batch);
                                earTagInfoBean.setVaccineId((int) vaccineId);
                                earTagInfoBean.setNumber(earTagBean.getData().get(i).getEarTags().get(j).getEarTagNum());
                                earTagInfoBean.setCapacity(String.valueOf(capacity));
                                earTagInfoBean.setUnit(unit);
                                if (!TextUtils.isEmpty(factory)) {
                                    earTagInfoBean.setVaccineFactory(factory);
                                } else {
                                    earTagInfoBean.setVaccineFactory(vaccineFactory);
                                }
                                earTagInfoBean.setVaccineName(vaccineName);
                                earTagInfoBean.setVaccineCode(vaccineCode);
                                earTagInfoBean.setVaccinePzwh(vaccinePzwh);
                                earTagInfoBean.setVaccineTel(vaccineTel);
                                earTagInfoBean.setNotImmunedReason(notImmunedReason);
                                earTagInfoBean.setRemark(remark);
                                earTagInfoBean.setFeedBackTimeFmt(feedBackTimeFmt);
                                if (!TextUtils.isEmpty(immunedd)) {
                                    earTagInfoBean.setImmunedd(immunedd);
                                } else {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    String dateFormat = sdf.format(new Date(System.currentTimeMillis()));
                                    earTagInfoBean.setImmunedd(dateFormat);
                                }
                                earTagInfoBeans.add(earTagInfoBean);
                                earTagBean.getData().get(i).getEarTags().get(j).setEarTagInfoBeans(earTagInfoBeans);

                                earTagInfoList.add(earTagInfoBean);//所有选中的免疫信息集合
                            }
                        }
                    }

                }
                Log.d("dbg---》", "earTagInfoBean" + earTagInfoList.toString());
                // Redraws the children so getChildView rebuilds their info rows from the changed
                // records.
                earTagAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == scanRequestCode) {
            //选择范围
            if (resultCode == RESULT_OK) {
                // Range result from ListenSlrBTActivity. Numbers already in the list are removed,
                // and the rest become one new group at the top whose range covers the lowest to
                // the highest remaining number.
                if (data != null) {
                    //所选耳标的范围
                    ArrayList<String> egList = data.getStringArrayListExtra("eartaglist");
                    if (egList != null) {
                        // Sorting puts the lowest number first and the highest last. Equal-length
                        // digit strings sort numerically.
                        Collections.sort(egList);
                        List<String> rangEarTagList = new ArrayList<>();
                        LogUtil.debug("dbg---->", "egList" + egList.toString());
                        //列表里面的集合
                        if (earTagBean != null) {
                            for (int i = 0; i < earTagBean.getData().size(); i++) {
                                List<NewEarTagBean.DataBean.EarTag> earTags = earTagBean.getData().get(i).getEarTags();
                                for (int j = 0; j < earTags.size(); j++) {
                                    rangEarTagList.add(earTags.get(j).getEarTagNum());
                                }
                            }
                            int re = rangEarTagList.size();
                            LogUtil.debug("dbg---->", "扫描得数量" + re);
                            // Removes one occurrence of each listed number. If the result holds
                            // 01, 02 and 03 and 02 is already listed, the group gets 01 and 03
                            // with range 01 to 03.
                            for (int i = 0; i < re; i++) {
                                String retag = rangEarTagList.get(i);
                                if (egList.contains(retag)) {
                                    egList.remove(retag);
                                }
                            }
                            Collections.sort(egList);
                            LogUtil.debug("dbg---->", "去除重复得egList" + egList.toString());
                        }
                        // When every returned number is already listed, nothing is added and the
                        // list is not refreshed.
                        if (egList.isEmpty()) {
                            return;
                        }
                        rangeEarTags = new ArrayList<>();
                        for (int i = 0; i < egList.size(); i++) {
                            NewEarTagBean.DataBean.EarTag rangeEarTag = new NewEarTagBean.DataBean.EarTag();
                            rangeEarTag.setEarTagNum(egList.get(i));
                            rangeEarTags.add(rangeEarTag);
                        }
                        NewEarTagBean.DataBean dataBean = new NewEarTagBean.DataBean();
                        dataBean.setTotalNumber(rangeEarTags.size());
                        dataBean.setEarTags(rangeEarTags);
                        String siniEanTag = egList.get(egList.size() - 1);
                        dataBean.setRangeEnd(siniEanTag.substring(siniEanTag.length() - 8));

                        // The prefix comes from the first 7 characters of the lowest number. The
                        // group assumes every number in it shares that prefix.
                        dataBean.setPrefix(egList.get(0).substring(0, 7));
                        String substring = egList.get(0).substring(egList.get(0).length() - 8);
                        dataBean.setRangeStart(substring);
                        //时间转换
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                        String time = sdf1.format(new Date(System.currentTimeMillis()));
                        //日期时间类型的动态数据
                        dataBean.setCheckTime(time);//添加数据
                        dataBean.setAddType(false);
                        if (earTagBean == null) {
                            earTagBean = new NewEarTagBean();
                        }
                        if (earTagBean.getData() == null) {
                            List<NewEarTagBean.DataBean> mearTagBeenList = new ArrayList<>();
                            mearTagBeenList.add(dataBean);
                            earTagBean.setData(mearTagBeenList);
                        } else {
                            earTagBean.getData().add(0, dataBean);
                        }
                        refreshList();
                    }

                }
            }
        } else if (requestCode == 1024){
            if (resultCode == RESULT_OK) {
                // Accepted only when openBluetoothListen set the device type before opening the
                // page. The handling matches the scanRequestCode branch, but egList and the
                // model's data are used without null checks.
                if (ScanDeviceManager.getInstance().getDeviceType() == ScanDeviceManager.DeviceType.DEVICE_BLUETOOTH_BIO){
                    ArrayList<String> egList = data.getStringArrayListExtra("eartaglist");
                    Collections.sort(egList);
                    List<String> rangEarTagList = new ArrayList<>();
                    LogUtil.debug("dbg---->", "egList" + egList.toString());
                    //列表里面的集合
                    if (earTagBean != null) {
                        for (int i = 0; i < earTagBean.getData().size(); i++) {
                            List<NewEarTagBean.DataBean.EarTag> earTags = earTagBean.getData().get(i).getEarTags();
                            for (int j = 0; j < earTags.size(); j++) {
                                rangEarTagList.add(earTags.get(j).getEarTagNum());
                            }
                        }
                        int re = rangEarTagList.size();
                        LogUtil.debug("dbg---->", "扫描得数量" + re);
                        for (int i = 0; i < re; i++) {
                            String retag = rangEarTagList.get(i);
                            if (egList.contains(retag)) {
                                egList.remove(retag);
                            }
                        }
                        Collections.sort(egList);
                        LogUtil.debug("dbg---->", "去除重复得egList" + egList.toString());
                    }
                    if (egList.isEmpty()) {
                        return;
                    }
                    addedEarTags = new ArrayList<>();
                    for (int i = 0; i < egList.size(); i++) {
                        NewEarTagBean.DataBean.EarTag rangeEarTag = new NewEarTagBean.DataBean.EarTag();
                        rangeEarTag.setEarTagNum(egList.get(i));
                        addedEarTags.add(rangeEarTag);
                    }
                    NewEarTagBean.DataBean dataBean = new NewEarTagBean.DataBean();
                    dataBean.setTotalNumber(addedEarTags.size());
                    dataBean.setEarTags(addedEarTags);
                    String last = egList.get(egList.size() - 1);
                    dataBean.setRangeEnd(last.substring(last.length() - 8));

                    dataBean.setPrefix(egList.get(0).substring(0, 7));
                    String substring = egList.get(0).substring(egList.get(0).length() - 8);
                    dataBean.setRangeStart(substring);
                    //时间转换
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                    String time = sdf1.format(new Date(System.currentTimeMillis()));
                    dataBean.setCheckTime(time);
                    dataBean.setAddType(false);
                    if (earTagBean == null) {
                        earTagBean = new NewEarTagBean();
                    }
                    if (earTagBean.getData() == null) {
                        List<NewEarTagBean.DataBean> mearTagBeenList = new ArrayList<>();
                        mearTagBeenList.add(dataBean);
                        earTagBean.setData(mearTagBeenList);
                    } else {
                        earTagBean.getData().add(0, dataBean);
                    }
                    refreshList();
                }


            }
        }

        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Numbers already held in scannedTags are dropped; each remaining one is put at
                // the front as a TEartagNew with id 0. The refresh that follows redraws from
                // earTagBean.
                ArrayList<String> eartag_list = data.getStringArrayListExtra("select_eartag_list");
                int scannedSize = scannedTags.size();
                for (int i = 0; i <scannedSize ; i++) {
                    TEartagNew tEartagNew = scannedTags.get(i);
                    if (eartag_list.contains(tEartagNew.getEartagno())){
                        eartag_list.remove(tEartagNew.getEartagno());
                    }

                }
                int eartagListSize = eartag_list.size();
                for (int i = 0; i < eartagListSize; i++) {
                    TEartagNew tEartagNew = new TEartagNew();
                    tEartagNew.setEartagno(eartag_list.get(i));
                    tEartagNew.setEartagId(0);
                    scannedTags.add(0,tEartagNew);
                }
                refreshList();

            }
        }
        // Reached when TagReaderActivity comes back with its own code; it is only logged.
        if (requestCode == 101 && resultCode == TagReaderActivity.REQUEST_CODE) {
            LogUtil.debug("dbg---->", "连接返回，开始扫面。。。。");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left://标题栏左边按钮
                handleBack();
                break;
            case R.id.titlebar_right1://标题栏右边一按钮点击事件
                showScanDialog();
                break;

            // The button is hidden in onCreate. If tapped, it asks for permissions on API 23 and
            // above, then shows a "not available" toast.
            case R.id.titlebar_right2://标题栏右边二按钮点击事件
                // 申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestRequiredPermissions();
                }
                HudToast.showToast(this,"暂无法使用！");
                break;
            case R.id.select_num:
                break;
            // Deletion in two passes. First, groups whose own flag is checked are removed whole.
            // Then checked children are removed from the remaining groups. A group with 2 of 5
            // tags checked keeps 3, and a group emptied this way stays listed.
            case R.id.select_del://删除选中得号段
                List<NewEarTagBean.DataBean> earTagNewData = earTagBean.getData();
                Iterator<NewEarTagBean.DataBean> iterator = earTagNewData.iterator();
                while (iterator.hasNext()) {
                    NewEarTagBean.DataBean newEarTagDB = iterator.next();
                    if (newEarTagDB.getChecked()) {
                        iterator.remove();
                    }
                }
                for (NewEarTagBean.DataBean newEarTagDB : earTagNewData) {
                    Iterator<NewEarTagBean.DataBean.EarTag> childIterator = newEarTagDB.getEarTags().iterator();
                    while (childIterator.hasNext()) {
                        NewEarTagBean.DataBean.EarTag ear = childIterator.next();
                        if (ear.getChecked()) {
                            childIterator.remove();
                        }
                    }
                }
                deleteButton.setVisibility(View.GONE);
                vaccineButton.setVisibility(View.GONE);
                if (earTagBean.getData().size() == 0) {
                    selectNumLayout.setVisibility(View.GONE);
                    HudToast.showToast(this, "当前在暂无耳标");
                }
                refreshList();
                break;
            case R.id.select_vaccine://选择疫苗
                // Gathers the checked numbers in sorted order, then asks the server whether they
                // can be used before opening the vaccine screen.
                checkedEarTagNums.clear();
                List<NewEarTagBean.DataBean> dataBeans = earTagBean.getData();
                for (NewEarTagBean.DataBean newEarTagDB : dataBeans) {
                    List<NewEarTagBean.DataBean.EarTag> earTags = newEarTagDB.getEarTags();
                    for (NewEarTagBean.DataBean.EarTag next : earTags) {
                        if (next.getChecked()) {
                            String eartagNum = next.getEarTagNum();
                            checkedEarTagNums.add(eartagNum);
                            Collections.sort(checkedEarTagNums);
                            Log.d("dbg----》", "next" + eartagNum.toString());
                        }
                    }
                }

                //开启新的线程，进行耳标检验
                checkDialog = new LoadingDialog(this);
                checkDialog.setMessage("耳标检验中...");
                checkDialog.setCancelable(false);
                checkDialog.show();
                new CheckEarTagTask().execute();
                Log.d("dbg----》", "mEarTagList" + checkedEarTagNums.size());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: showScanDialog reads the scanner list and names it fills.
        readScannerExtras();
        Intent intent = getIntent();
        isSecond = intent.getBooleanExtra("IsSecond", false);
        animalOwnerId = intent.getLongExtra("AnimalOwnerId", -1);
        epsId = intent.getLongExtra("EpsId", -1);
        animalId = intent.getLongExtra("AnimalId", -1);
        /**
         * 添加标题
         */
        titleView.setText(R.string.immune);
        /**
         * 设置右边,自定义
         */
        rightButton1.setImageResource(R.drawable.scan_icon);
        rightButton1.setOnClickListener(this);
        rightButton1.setVisibility(View.VISIBLE);
        /**
         * 设置右边,自定义
         */
        rightButton2.setImageResource(R.drawable.scan_iv);
        rightButton2.setOnClickListener(this);
        rightButton2.setVisibility(View.GONE);
        /**
         * 返回按钮监听
         */
        findViewById(R.id.titlebar_left).setOnClickListener(this);
        selectCheckBox.setVisibility(View.VISIBLE);
        StateHolder.setState(1);
        // Unchecked cast of the serializable extra; a missing extra becomes an empty list just
        // below.
        originDataBeans = (List<NewEarTagBean.DataBean>) getIntent().getSerializableExtra("TES");
        if (originDataBeans == null) {
            originDataBeans = new ArrayList<>();
        }
        // earTagBean may still be null here; the adapter's count methods return 0 for a null
        // model.
        earTagAdapter = new EarTagAdapter(this, earTagBean);
        earTagAdapter.setGroupListener(this);
        earTagAdapter.setChildListener(this);
        immuneDetailList.setOnGroupExpandListener(this);
        immuneDetailList.setOnGroupClickListener(this);
        immuneDetailList.setOnChildClickListener(this);
        immuneDetailList.setAdapter(earTagAdapter);
        selectCheckBox.setOnClickListener(this);
        updateSelectAllListener();
        deleteButton.setOnClickListener(this);
        vaccineButton.setOnClickListener(this);
        // Registered before the passed-in data is applied. setChecked(true) below therefore runs
        // onSelectAllToggle(true): one checked incoming group checks every group and tag.
        selectCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onSelectAllToggle(compoundButton, isChecked));
        if (originDataBeans != null && originDataBeans.size() > 0) {
            earTagBean = new NewEarTagBean();
            earTagBean.setData(originDataBeans);
            refreshList();
            for (int i = 0; i < originDataBeans.size(); i++) {
                boolean checked = originDataBeans.get(i).getChecked();
                if (checked) {
                    selectCheckBox.setChecked(checked);
                }
            }
        } else {
            // With nothing passed in, the list comes from the server.
            initData2();
        }

        Log.d("dbg---->", "从耳标发放界面传过来的 dataBeans " + originDataBeans.toString());


        queryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown exactly while the box has text.
                if (s.toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                // A server search starts once the text is longer than 14 characters. Each further
                // change while it stays that long starts another SearchEarTagTask.
                if (searchText.length() > 14) {
                    //根据文本进行查询，
                    ContextUtil.hideSoftKeyboard(NewSelectEarTagActivity.this);
                    progressDialog = new LoadingDialog(NewSelectEarTagActivity.this);
                    progressDialog.setMessage("正在搜索中...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new SearchEarTagTask().execute();
                }

            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text goes through the watcher, which searches nothing at length 0,
                // and then the full list is reloaded.
                queryEditText.setText("");
                initData2();
            }
        });
        checkedEarTagNums = new ArrayList<>();
        immuneDetails = new ArrayList<>();
        earTagInfoList = new ArrayList<>();
        allDataBeans = new ArrayList<>();
        queriedDataBeans = new ArrayList<>();
        earTagInfoList.clear();
        allDataBeans.clear();

        // Registers this activity for connect, scan and data callbacks; onDestroy and
        // resetBluetooth remove it.
        bluetoothManager = BlueKitManager.getInstance(this);
        bluetoothManager.addCallback(this);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Finishing here also skips SmartCore start-up and the delayed connection-status check
        // below.
        if (bluetoothAdapter == null) {
            HudToast.showToast(this, "本机无蓝牙，连接失败");
            finish();
            return;
        }

        //初始化时启动服务
        if (Build.VERSION.SDK_INT<= Build.VERSION_CODES.M) {
            SmartCore smartCore = SmartCore.INSTANCE;
            smartCore.init(this, new SmartUser("sample_user", "PASSWORD_PLACEHOLDER", null, null, true),
                    AppType.APP_DRIVER,
                    AppVersion.v2_1_1,
                    WindowLocation.top_left);
            smartCore.setAuthority("daltavex.calmeria.mobile.fileprovider");
            smartCore.startService();
        }else{
            SmartCore.INSTANCE.startService();
        }
        // After 1.6 s, reads the stored connect_status. "1" shows the disconnect label with a
        // listener that clears it and disconnects SmartCore; any other value clears the label.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String connectStatus = DeviceManager.getInstance().preferences.getString("App", "connect_status", "0");
                Log.d("dbg----》", "保存的connect_status" +connectStatus);
                if (connectStatus.equals("1")){
                    rightText1.setText("断开连接");
                    rightText1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightText1.setText("");
                            SmartCore smartCore = SmartCore.INSTANCE;
                            smartCore.disconnect();
                        }
                    });
                }else{
                    rightText1.setText("");
                }
            }
        }, 1600);
    }

    /**
     * Lazily builds the scanner chooser. Icons are chosen by scanner id, and an id without a
     * matching branch leaves 0 in its slot of the icon array. Item clicks dismiss the dialog and
     * dispatch on the same ids. Later calls only show the existing dialog again.
     */
    private void showScanDialog() {
        if (scanDialog == null) {
            int[] imgId = new int[scanners.size()];
            for (int i = 0, num = scanners.size(); i < num; i++) {
                if ("0009".equals(scanners.get(i).getId()) ||
                        "0010".equals(scanners.get(i).getId())) {
                    imgId[i] = R.drawable.camera_scan;
                } else if ("0011".equals(scanners.get(i).getId()) ||
                        "0012".equals(scanners.get(i).getId())) {
                    imgId[i] = R.drawable.bluetooth_scan;
                } else if ("0013".equals(scanners.get(i).getId())) {
                    imgId[i] = R.drawable.hand_add;
                } else if ("0024".equals(scanners.get(i).getId())) {
                    imgId[i] = R.drawable.ear_tag_pliers;
                } else if ("0025".equals(scanners.get(i).getId())) {
                    //低功耗耳标钳
                    imgId[i] = R.drawable.ble_scan_iv;
                }
            }
            View view = LayoutInflater.from(this).inflate(R.layout.scan_dialog, null);
            ListView listDialog = (ListView) view.findViewById(R.id.listview_dialog);
            listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each branch starts a different input path; its result arrives in
                    // onActivityResult under the request code passed here.
                    scanDialog.dismiss();
                    if ("0010".equals(scanners.get(position).getId())) {
                        //打开扫码页面
                        Intent intent = new Intent(NewSelectEarTagActivity.this, ScanActivity.class);
                        startActivityForResult(intent, 22);
                    } else if ("0011".equals(scanners.get(position).getId())) {
                        openBluetoothListen();
                    } else if ("0012".equals(scanners.get(position).getId())) {
                        Intent intent = new Intent(NewSelectEarTagActivity.this, ListenSlrBTActivity.class);
                        startActivityForResult(intent, scanRequestCode);
                    } else if ("0013".equals(scanners.get(position).getId())) {
                        //手动添加
                        if (earTagBean == null) {
                            earTagBean = new NewEarTagBean();
                            earTagBean.setData(new ArrayList<>());
                        }
                        if (earTagBean.getData() != null && earTagBean.getData().size() > 0) {
                            if (earTagBean.getData().size()>=1000){
                                HudToast.showToast(NewSelectEarTagActivity.this,"当前耳标记录大于1000个，不能继续添加！");
                            }else{
                                startBatchEartag();
                            }
                        } else {
                            startBatchEartag();
                        }
                    } else if ("0024".equals(scanners.get(position).getId())) {
                        //耳标钳
                        //进行动态权限申请
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Pliers path: after the permission request the SmartCore service is
                            // bound. The hardware command is sent only when the driver is
                            // installed; otherwise a toast asks the user to install it. Reads then
                            // arrive through bluetoothReceiver.
                            requestRequiredPermissions();
                        }
                        SmartCore smartCore = SmartCore.INSTANCE;
                        smartCore.setAuthority("daltavex.calmeria.mobile.fileprovider");
                        smartCore.bindService();
                        boolean running = smartCore.isDriverInstalled();
                        if (running){
                            sendHardwareCommand();
                        }else{
                            HudToast.showToast(NewSelectEarTagActivity.this, "请先安装睿驱动，在进行使用！");
                        }

                    } else if ("0025".equals(scanners.get(position).getId())) {
                        //低功耗耳标钳
                        String addr = DeviceManager.getInstance().preferences.getString("App", "TagReader", "");
                        if (TextUtils.isEmpty(addr)) {
                            Intent intent = new Intent(NewSelectEarTagActivity.this, TagReaderActivity.class);
                            startActivityForResult(intent, 101);
                        } else {
                            //检查蓝牙状态，如果蓝牙已开启则直接连接设备
                            if (!bluetoothAdapter.isEnabled()) {
                                showBluetoothOpenDialog();
                            } else {
                                connectLowPowerBluetooth();
                            }
                        }
                    }
                }
            });
            ListAdapter listAdapter = new AlertIconAdapter(NewSelectEarTagActivity.this, imgId, scannerNames);
            listDialog.setAdapter(listAdapter);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            scanDialog = builder.create();
            scanDialog.show();
            // The custom view is set after show(). Show creates the dialog's own layout, which
            // would otherwise replace a view set earlier.
            scanDialog.getWindow().setContentView(view);
        }
        if (!scanDialog.isShowing()) {
            scanDialog.show();
        }
    }


    protected void openBluetoothListen() {
        // The device type must be set before the page opens, because the 1024 result is handled
        // only for this type.
        ScanDeviceManager.getInstance().setDeviceType(ScanDeviceManager.DeviceType.DEVICE_BLUETOOTH_BIO);
        //打开蓝牙扫码页面
        Intent intent = new Intent(NewSelectEarTagActivity.this, ListenBTActivity.class);
        startActivityForResult(intent, 1024);
    }

    /**
     * Recomputes one group's flag as true only when all its children are checked; 3 children with
     * 2 checked gives false, and an empty group gives true. The delete and vaccine buttons show
     * when any tag in any group is checked. It then expands the group, syncs the select-all box,
     * updates the count and refreshes.
     */
    private void updateGroupChecked(NewEarTagBean newEarTag, int position) {
        //打印现在的数据
        Log.d("dbg-----------》", "newEarTagBean" +newEarTag.toString());
        Log.d("dbg-----------》", "groupPosition 索引" + position);
        int childrenCount = newEarTag.getData().get(position).getChildrenCount();
        boolean groupIsChecked = true;
        for (int i = 0; i < childrenCount; i++) {
            if (!newEarTag.getData().get(position).getChildItem(i).getChecked()) {
                groupIsChecked = false;
            }
        }
        newEarTag.getData().get(position).setChecked(groupIsChecked);
        List<NewEarTagBean.DataBean> dataBeans = newEarTag.getData();
        boolean isElementChecked = false;
        for (NewEarTagBean.DataBean bean : dataBeans) {
            List<NewEarTagBean.DataBean.EarTag> earTags = bean.getEarTags();
            for (NewEarTagBean.DataBean.EarTag earTag : earTags) {
                if (earTag.getChecked()) {
                    isElementChecked = true;
                    break;

                }
            }
        }
        if (isElementChecked) {
            deleteButton.setVisibility(View.VISIBLE);
            vaccineButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            vaccineButton.setVisibility(View.GONE);
        }
        immuneDetailList.expandGroup(position);
        earTagAdapter.syncSelectAll();
        updateSelectedCount();
        refreshList();
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Returning false leaves child taps to the list; selection changes go through the child
        // checkbox listeners.
        return false;
    }

    private void startBatchEartag() {
        Intent intent = new Intent(NewSelectEarTagActivity.this, GiveBatchEartagActivity.class);
        // animal is supplied by the base class. The batch result comes back under the
        // titlebar_right1 request code.
        intent.putExtra("TAnimal", animal);
        startActivityForResult(intent, R.id.titlebar_right1);
    }


    private void updateSelectAllListener() {
        if (originDataBeans.size() > 0) {
            selectNumLayout.setOnClickListener(this);
        } else {
            selectNumLayout.setOnClickListener(null);
        }
    }

    /**
     * ImmuneNumber carries count. The sticky NewImmuneEvent carries the gathered records, the
     * remaining groups and count; because it is sticky, a subscriber that registers after this
     * screen finishes still receives it.
     */
    private void finishWithImmuneEvent(int count) {
        //返回耳标列表和免疫的数量
        Intent intent = new Intent();
        intent.putExtra("ImmuneNumber", count);
        List<NewEarTagBean.DataBean> finalEarTagBeans = earTagBean.getData();
        //发送eventBus事件
        EventBus.getDefault().postSticky(new NewImmuneEvent(earTagInfoList,earTagBean.getData(),count));
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Server check of the selected tags. On success it opens the vaccine screen; otherwise it
     * shows the server's message.
     */
    private class CheckEarTagTask extends AsyncTask<Void, Integer, CheckEarTagBean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected CheckEarTagBean doInBackground(Void... params) {
            // Runs a blocking request off the UI thread with the joined tag numbers, animal id,
            // scanType, stored user id and stored "XdrID" value ("0" by default). Any exception
            // becomes null.
            try {
                String City = DeviceManager.getInstance().preferences.getString("App", "XdrID", "0");
                long UserID = DeviceManager.getInstance().preferences.getLong("App", "UserID", -1);
                String stringUserID = String.valueOf(UserID);
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < checkedEarTagNums.size(); i++) {
                    String eartagNum = checkedEarTagNums.get(i);
                    if (eartagNum.length() > 0) {
                        s.append(",");
                    }
                    s.append(eartagNum);
                }
                checkRequest = new CheckEarTagRequest(s.toString(),
                        String.valueOf(animalId), String.valueOf(scanType), stringUserID, City);
                return checkRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(CheckEarTagBean result) {
            checkDialog.dismiss();
            // A null result just closes the dialog; the user gets no message.
            if (result == null) {
                return;
            } else {
                if (result.Result == 0) {
                    // Result 0 means the tags passed: the vaccine screen opens and reports back
                    // under select_vaccine, the group list is published for it, and any connected
                    // reader is disconnected.
                    Intent intent = new Intent(NewSelectEarTagActivity.this, AddVaccineActivity.class);
                    intent.putExtra("AnimalId", animalId);
                    intent.putExtra("hasTag", animal.getHasTag());

                    Log.d("dbg----》", "  hasTag"  + animal.getHasTag());
                    startActivityForResult(intent, R.id.select_vaccine);
                    //将所有选中的数据存放在EventBus中
                    sendEarTagsEvent();

                    if (connectedDevice != null){
                        // 蓝牙断开连接
                        bluetoothManager.disconnect(connectedDevice);
                    }
                } else {
                    HudToast.showToast(NewSelectEarTagActivity.this, result.Message);
                }
            }
        }
    }

    /**
     * Waits 500 ms on searchHandler before posting the live group list as a sticky
     * EarTagBeanHolder, so the post happens after the vaccine screen has been started.
     */
    private void sendEarTagsEvent() {
        searchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new EarTagBeanHolder(earTagBean.getData()));
            }
        }, 500);
    }

    /**
     * Loads the full tag list for this owner and animal, sending an empty search string.
     */
    private class LoadEarTagTask extends AsyncTask<Void, Integer, NewEarTagBean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected NewEarTagBean doInBackground(Void... params) {
            try {
                long userId = DeviceManager.getInstance().preferences.getLong("App", "UserID", -1);
                String userIds = String.valueOf(userId);
                queryRequest = new NewEarTagRequest(String.valueOf(animalId), animalOwnerId + "", "");
                Log.d("dbg----》", "相对人的ID" + animalOwnerId);
                Log.d("dbg----》", "动物ID" + animalId);

                return queryRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(NewEarTagBean result) {
            loadDialog.dismiss();
            if (result == null) {
                return;
            } else {
                // On result 0 the model is replaced even when empty, and null data becomes an
                // empty list so later getData() calls are safe. With no groups the bars are hidden
                // and a toast is shown, but refreshList is not called, so the adapter keeps
                // whatever it held before.
                if (result.getResult() == 0) {
                    earTagBean = result;
                    if (result.getData() == null) {
                        result.setData(new ArrayList<>());
                    }
                    if (result.getData() != null && result.getData().size() > 0) {
                        //数据不为空的时候
                        Log.d("dbg-----》", result.getData().toString() + "新街口数据");
                        earTagBean = result;
                        queriedDataBeans = result.getData();
                        refreshList();
                    } else {
                        selectNumLayout.setVisibility(View.GONE);
                        allCheckLayout.setVisibility(View.GONE);
                        HudToast.showToast(NewSelectEarTagActivity.this, "没有查询到免疫的耳标，请先发放或签收耳标");
                    }
                } else {
                    selectNumLayout.setVisibility(View.GONE);
                    allCheckLayout.setVisibility(View.GONE);
                    HudToast.showToast(NewSelectEarTagActivity.this, "没有查询到免疫的耳标，请先发放或签收耳标");
                }
            }
        }
    }

    /**
     * Same request as LoadEarTagTask but with searchText as the filter.
     */
    private class SearchEarTagTask extends AsyncTask<Void, Integer, NewEarTagBean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected NewEarTagBean doInBackground(Void... params) {
            try {
                long userId = DeviceManager.getInstance().preferences.getLong("App", "UserID", -1);
                String userIds = String.valueOf(userId);
                queryRequest = new NewEarTagRequest(String.valueOf(animalId), animalOwnerId + "", searchText);
                Log.d("dbg----》", "相对人的ID" + animalOwnerId);
                Log.d("dbg----》", "动物ID" + animalId);
                return queryRequest.getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(NewEarTagBean result) {
            progressDialog.dismiss();
            if (result == null) {
                return;
            } else {
                if (result.getResult() == 0) {
                    // Hits replace the whole model with the search result, then the matching child
                    // is scrolled into view. No hits, or a non-zero result, clears the box and
                    // reloads the full list.
                    if (result.getData() != null && result.getData().size() > 0) {
                        Log.d("dbg-----》", result.getData().toString() + "新街口数据");
                        earTagBean = result;
                        refreshList();
                        findEarTagInList(result);
                    } else {
                        HudToast.showToast(NewSelectEarTagActivity.this, "未查询到数据");
                        queryEditText.setText("");
                        initData2();
                    }
                } else {
                    HudToast.showToast(NewSelectEarTagActivity.this, "未查询到数据");
                    queryEditText.setText("");
                    initData2();
                }
            }
        }
    }

    /**
     * Shows groups (DataBean) with their tags (EarTag) as children. Its own reference, earTagData,
     * is swapped in setData. Some methods read the activity's earTagBean directly, so both
     * references must point to the same model for selection state to agree. Click listeners change
     * the model and then call notifyDataSetChanged.
     */
    private class EarTagAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {
        private LayoutInflater inflater;
        private NewEarTagBean earTagData;
        private TVaccineDao vaccineDao;
        private TImmuneDetailDao immuneDetailDao;
        private Context context;

        public EarTagAdapter(Context context, NewEarTagBean earTag) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.vaccineDao = DBUtil.getDaoSession().getTVaccineDao();
            this.immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
            this.earTagData = earTag;

        }
        Map<Integer, Boolean> selectedMap = new HashMap<>();
        List<List<Map<Integer, Boolean>>> selectedChildMaps = new ArrayList<>();
        private PositionListener groupListener;

        private StatusListener childListener;

        @Override
        public int getGroupCount() {
            // A null model yields no groups, which lets the list be set up before any data exists.
            return earTagData == null ? 0 : earTagData.getData().size();
        }

        @Override
        public int getChildrenCount(int i) {
            if (earTagData == null) {
                return 0;
            }

            List<NewEarTagBean.DataBean.EarTag> earTags = earTagData.getData().get(i).getEarTags();
            return earTags == null ? 0 : earTags.size();
        }

        @Override
        public Object getGroup(int i) {

            return earTagData == null ? null : earTagData.getData().get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            if (earTagData == null) {
                return null;
            }
            List<NewEarTagBean.DataBean.EarTag> earTags = earTagData.getData().get(i).getEarTags();
            return earTags == null ? null : earTags.get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return getCombinedChildId(i, i1);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Binds one group header. Recycled rows reuse their ViewHolder, so every visible part and
         * listener is set again on each bind.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            final NewEarTagBean.DataBean dataBean = earTagData.getData().get(groupPosition);

            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                groupViewHolder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.new_group_item_layout, null);
                groupViewHolder.rangeText = (TextView) convertView.findViewById(R.id.ear_tag_num_tv);
                groupViewHolder.countText = (TextView) convertView.findViewById(R.id.num_tv);
                groupViewHolder.timeText = (TextView) convertView.findViewById(R.id.times_tv);
                groupViewHolder.checkBox = convertView.findViewById(R.id.item_select_vaccine_cb);
                groupViewHolder.expandBtn = convertView.findViewById(R.id.expansion_btn);
                //快速选择
                groupViewHolder.quickLayout = convertView.findViewById(R.id.quick_selection_ll);
                groupViewHolder.quickOneBtn = convertView.findViewById(R.id.quick_selection_one_bt);
                groupViewHolder.quickTwoBtn = convertView.findViewById(R.id.quick_selection_two_bt);
                groupViewHolder.shrinkBtn = convertView.findViewById(R.id.shrink_btn);
                groupViewHolder.shrinkLayout = convertView.findViewById(R.id.shrink_ll);
                groupViewHolder.itemCountText = convertView.findViewById(R.id.item_count_tv);
                groupViewHolder.addTypeText = convertView.findViewById(R.id.add_type_tv);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            // The buttons are made non-focusable so they do not take focus from the row, which
            // would stop group clicks from reaching the list.
            groupViewHolder.expandBtn.setFocusable(false);
            groupViewHolder.expandBtn.setClickable(true);
            groupViewHolder.shrinkBtn.setFocusable(false);
            groupViewHolder.shrinkBtn.setClickable(true);
            groupViewHolder.quickOneBtn.setFocusable(false);
            groupViewHolder.quickOneBtn.setClickable(true);
            groupViewHolder.quickTwoBtn.setFocusable(false);
            groupViewHolder.quickTwoBtn.setClickable(true);

            // Shows the range as prefix+start--prefix+end. Prefix "1234567" with "00000005" and
            // "00000007" reads 123456700000005--123456700000007.
            groupViewHolder.rangeText.setText( dataBean.getPrefix() + dataBean.getRangeStart()+ "--" +
                    dataBean.getPrefix() + dataBean.getRangeEnd() );
            // Shows the stored total, while the selected count below is counted from the children
            // on every bind.
            groupViewHolder.countText.setText(dataBean.getTotalNumber() + "");
            groupViewHolder.timeText.setText(dataBean.getCheckTime());
            List<NewEarTagBean.DataBean.EarTag> allEarTagBeans = dataBean.getEarTags();
            List<NewEarTagBean.DataBean.EarTag> mCheckedEarTagBeans = new ArrayList<>();
            for (int i = 0; i < allEarTagBeans.size(); i++) {
                boolean checked = allEarTagBeans.get(i).getChecked();
                if (checked){
                    mCheckedEarTagBeans.add(allEarTagBeans.get(i));
                }else {
                    mCheckedEarTagBeans.remove(allEarTagBeans.get(i));
                }
            }
            groupViewHolder.itemCountText.setText(mCheckedEarTagBeans.size()+"");
            // Only groups added by the pliers or barcode path have this flag set, so only they
            // show the add-type label.
            boolean addType = dataBean.isAddType();
            if (addType){
                groupViewHolder.addTypeText.setVisibility(View.VISIBLE);
            }else{
                groupViewHolder.addTypeText.setVisibility(View.GONE);
            }
            groupViewHolder.checkBox.setChecked(dataBean.getChecked());
            // Bound again on every bind because the row may now show a different group position.
            groupViewHolder.checkBox.setOnClickListener(new GroupCheckListener(groupPosition, isExpanded, groupViewHolder.itemCountText));
            GroupViewHolder finalGroupViewHolder = groupViewHolder;
            finalGroupViewHolder.expandBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding goes through the activity (onPosition), which calls expandGroup.
                    // The visibility changes here only cover the time until the next bind, which
                    // sets them from isExpanded.
                    groupListener.onPosition(groupPosition);
                    finalGroupViewHolder.expandBtn.setVisibility(View.GONE);
                    finalGroupViewHolder.shrinkLayout.setVisibility(View.VISIBLE);
                    finalGroupViewHolder.quickLayout.setVisibility(View.VISIBLE);
                }
            });
            groupViewHolder.shrinkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    childListener.onStatus(groupPosition);
                    finalGroupViewHolder.expandBtn.setVisibility(View.VISIBLE);
                    finalGroupViewHolder.quickLayout.setVisibility(View.GONE);
                    finalGroupViewHolder.shrinkLayout.setVisibility(View.GONE);
                }
            });

            Log.d(logTag, " isExpanded " + isExpanded);
            // The expand button and the quick-select and collapse areas switch with the group's
            // expanded state.
            if (isExpanded) {
                groupViewHolder.expandBtn.setVisibility(View.GONE);
                groupViewHolder.quickLayout.setVisibility(View.VISIBLE);
                groupViewHolder.shrinkLayout.setVisibility(View.VISIBLE);

            } else {
                groupViewHolder.expandBtn.setVisibility(View.VISIBLE);
                groupViewHolder.quickLayout.setVisibility(View.GONE);
                groupViewHolder.shrinkLayout.setVisibility(View.GONE);

            }
            groupViewHolder.quickOneBtn.setOnClickListener(new SelectFiftyListener(groupPosition, isExpanded));
            groupViewHolder.quickTwoBtn.setOnClickListener(new SelectHundredListener(groupPosition, isExpanded));
            return convertView;
        }




        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The child row shows its checkbox, number and one text row per vaccine record.
            final NewEarTagBean.DataBean.EarTag earTag = (NewEarTagBean.DataBean.EarTag) earTagData.getData().get(groupPosition).getEarTags().get(childPosition);
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                childViewHolder = new ChildViewHolder();
                convertView = inflater.inflate(R.layout.item_new_ear_tag_vaccine, null);
                childViewHolder.statusText = (TextView) convertView.findViewById(R.id.item_select_vaccine_sta);
                childViewHolder.numText = (TextView) convertView.findViewById(R.id.item_select_vaccine_num);
                childViewHolder.allLayout = convertView.findViewById(R.id.all_ll);
                childViewHolder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll);
                childViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select_child_cb);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            childViewHolder.checkBox.setChecked(earTag.getChecked());
            childViewHolder.checkBox.setOnClickListener(new ChildClickListener(groupPosition, childPosition));
            childViewHolder.numText.setText(earTag.getEarTagNum());

            List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfo = earTag.getEarTagInfoBeans();
            // Clears rows left from a recycled view before adding this tag's records.
            childViewHolder.infoLayout.removeAllViews();
            if (earTagInfo != null && earTagInfo.size() > 0){
                for (int i = 0; i < earTagInfo.size(); i++) {
                    NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBean = earTagInfo.get(i);
                    Log.d("dbg----》", "适配器数据" + earTagInfo.toString());
                    String vaccineInfo = buildVaccineInfo(earTagInfoBean);
                    if (TextUtils.isEmpty(vaccineInfo)){
                        continue;
                    }
                    addInfoRow(childViewHolder.infoLayout, vaccineInfo);
                }
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /**
         * Takes the child index first and the group index second. It toggles one tag and
         * recomputes its group flag (true only when every child is checked). The action buttons
         * are shown when any tag in the activity's model is checked. It then syncs select-all,
         * updates the count and redraws.
         */
        public void toggleChild(int position, int groupPosition) {
            earTagData.getData().get(groupPosition).getChildItem(position).toggle();
           //设置父条目是否选中
            boolean groupIsChecked = true;
            int childrenCount = earTagData.getData().get(groupPosition).getChildrenCount();
            for (int i = 0; i <childrenCount ; i++) {
                if (!earTagData.getData().get(groupPosition).getChildItem(i).getChecked()){
                    groupIsChecked = false;
                }
            }
            earTagData.getData().get(groupPosition).setChecked(groupIsChecked);
            List<NewEarTagBean.DataBean> dataBeans = NewSelectEarTagActivity.this.earTagBean.getData();
            boolean isElementChecked = false;
            for (NewEarTagBean.DataBean bean : dataBeans) {
                List<NewEarTagBean.DataBean.EarTag> earTags = bean.getEarTags();
                for (NewEarTagBean.DataBean.EarTag earTag : earTags) {
                    if (earTag.getChecked()) {
                        isElementChecked = true;
                        break;

                    }
                }
            }
            if (isElementChecked) {
                deleteButton.setVisibility(View.VISIBLE);
                vaccineButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
                vaccineButton.setVisibility(View.GONE);
            }
            syncSelectAll();
            updateSelectedCount();
            notifyDataSetChanged();
        }
        /**
         * Ticks the select-all box only when every tag in every group is checked. Clearing it
         * fires onSelectAllToggle(false), which leaves individual selections alone because at
         * least one tag is unchecked.
         */
        private void syncSelectAll() {
            List<NewEarTagBean.DataBean> dataBeans = earTagBean.getData();
            Log.d("dbg----》","点击旋蒸");
            boolean groupIsChecked = true;
            for (NewEarTagBean.DataBean bean : dataBeans) {
                List<NewEarTagBean.DataBean.EarTag> earTags = bean.getEarTags();
                for (NewEarTagBean.DataBean.EarTag earTag : earTags) {
                    if (!earTag.getChecked()) {
                        groupIsChecked = false;
                    }
                }
            }
            selectCheckBox.setChecked(groupIsChecked);
        }

        /**
         * Replaces the adapter's model reference and redraws; refreshList calls it after each
         * change to earTagBean.
         */
        public void setData(NewEarTagBean newEarTagBean) {
            earTagData = newEarTagBean;
            notifyDataSetChanged();
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return super.getCombinedChildId(groupId, childId);

        }
        public void setGroupListener(PositionListener groupListener) {
            this.groupListener = groupListener;
        }

        public void setChildListener(StatusListener childListener) {
            this.childListener = childListener;
        }

        /**
         * 选择数量判断
         */
        class SelectFiftyListener implements View.OnClickListener {
            private int groupPosition;
            private boolean isExpanded;

            SelectFiftyListener(int groupPosition, boolean isExpanded) {
                this.groupPosition = groupPosition;
                this.isExpanded = isExpanded;
            }

            @Override
            public void onClick(View view) {

                int childrenCount = earTagData.getData().get(groupPosition).getChildrenCount();
                boolean groupIsChecked = earTagData.getData().get(groupPosition).getChecked();

                for (int i = 0; i <childrenCount; i++) {
                    earTagData.getData().get(groupPosition).getChildItem(i).setChecked(false);
                }
                Log.d("dbg---》", "groupIsChecked" + groupIsChecked);
                groupIsChecked = true;
                if (childrenCount > 50) {
                    Log.d("dbg---》", "大于50");
                    for (int i = 0; i < 50; i++) {
                        earTagData.getData().get(groupPosition).getChildItem(i).toggle();
                        deleteButton.setVisibility(View.VISIBLE);
                        vaccineButton.setVisibility(View.VISIBLE);
                        earTagData.getData().get(groupPosition).setChecked(false);
                    }
                } else if (childrenCount <= 50) {
                    Log.d("dbg---》", "小于50");
                    for (int i = 0; i < childrenCount; i++) {
                        earTagData.getData().get(groupPosition).getChildItem(i).toggle();
                        deleteButton.setVisibility(View.VISIBLE);
                        vaccineButton.setVisibility(View.VISIBLE);
                        if (!earTagData.getData().get(groupPosition).getChildItem(i).getChecked()){
                            groupIsChecked = false;
                        }
                    }
                    earTagData.getData().get(groupPosition).setChecked(groupIsChecked);
                }
                syncSelectAll();
                updateSelectedCount();
                notifyDataSetChanged();
            }
        }

        /**
         * 选择数量判断
         */
        class SelectHundredListener implements View.OnClickListener {
            private int groupPosition;
            private boolean isExpanded;

            SelectHundredListener(int groupPosition, boolean isExpanded) {
                this.groupPosition = groupPosition;
                this.isExpanded = isExpanded;
            }

            @Override
            public void onClick(View view) {
                Log.d("dbg----》", selectedChildMaps.toString() + "默认selectedMapChild");
                int childrenCount = earTagData.getData().get(groupPosition).getChildrenCount();
                boolean groupIsChecked = earTagData.getData().get(groupPosition).getChecked();
                for (int i = 0; i <childrenCount; i++) {
                    earTagData.getData().get(groupPosition).getChildItem(i).setChecked(false);
                }
                groupIsChecked = true;
                if (childrenCount > 100) {
                    Log.d("dbg---》", "大于100");
                    for (int i = 0; i <100; i++) {
                        earTagData.getData().get(groupPosition).getChildItem(i).toggle();
                        deleteButton.setVisibility(View.VISIBLE);
                        vaccineButton.setVisibility(View.VISIBLE);
                        earTagData.getData().get(groupPosition).setChecked(false);
                    }
                } else if (childrenCount <= 100) {
                    Log.d("dbg---》", "小于100");
                    for (int i = 0; i < childrenCount; i++) {
                        earTagData.getData().get(groupPosition).getChildItem(i).toggle();
                        deleteButton.setVisibility(View.VISIBLE);
                        vaccineButton.setVisibility(View.VISIBLE);
                        if (!earTagData.getData().get(groupPosition).getChildItem(i).getChecked()){
                            groupIsChecked = false;
                        }
                    }
                    earTagData.getData().get(groupPosition).setChecked(groupIsChecked);
                }
                syncSelectAll();
                updateSelectedCount();
                notifyDataSetChanged();
            }
        }


        /**
         * Toggles the group's own flag and copies it to every child. The action buttons stay
         * visible when any group flag is set; a group with only some children checked does not
         * count here.
         */
        class GroupCheckListener implements View.OnClickListener {
            private int groupPosition;
            private boolean isExpanded;
            private TextView itemCountText;

            GroupCheckListener(int groupPosition, boolean isExpanded, TextView itemCountText) {
                this.groupPosition = groupPosition;
                this.isExpanded = isExpanded;
                this.itemCountText = itemCountText;
            }

            @Override
            public void onClick(View view) {
                Log.d("dbg----》", selectedMap.toString() + "默认selectedMap");
                earTagData.getData().get(groupPosition).toggle();
                int childrenCount = earTagData.getData().get(groupPosition).getChildrenCount();
                boolean groupIsChecked = earTagData.getData().get(groupPosition).getChecked();
                for (int i = 0; i < childrenCount; i++) {
                    earTagData.getData().get(groupPosition).getChildItem(i).setChecked(groupIsChecked);
                }
                List<NewEarTagBean.DataBean> dataBeans = NewSelectEarTagActivity.this.earTagBean.getData();
                boolean isElementChecked = false;
                for (NewEarTagBean.DataBean bean : dataBeans) {

                    if (bean.getChecked()) {
                        isElementChecked = true;
                        break;

                    }
                }
                if (isElementChecked) {
                    deleteButton.setVisibility(View.VISIBLE);
                    vaccineButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    vaccineButton.setVisibility(View.GONE);
                }
                syncSelectAll();
                updateSelectedCount();
                notifyDataSetChanged();

            }
        }

        class ChildClickListener implements View.OnClickListener {
            private int groupPosition;
            private int childPosition;

            ChildClickListener(int groupPosition, int childPosition) {
                this.groupPosition = groupPosition;
                this.childPosition = childPosition;
            }

            @Override
            public void onClick(View view) {

                //选中或取消局部
                toggleChild(childPosition, groupPosition);
                Log.d("dbg----》", selectedChildMaps.toString() + "默认selectedMapChild");
            }
        }

        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
            toggleChild(groupPosition, childPosition);
            return true;
        }

        public class ChildViewHolder {
            public CheckBox checkBox;
            TextView statusText, numText;
            LinearLayout infoLayout;
            LinearLayout allLayout;

        }

        public class GroupViewHolder {
            TextView rangeText;
            TextView countText,timeText;
            public CheckBox checkBox;
            public Button expandBtn;
            //快速选择
            public LinearLayout quickLayout;
            public Button quickOneBtn;
            public Button quickTwoBtn;
            public Button shrinkBtn;
            public LinearLayout shrinkLayout;
            public TextView itemCountText;
            public TextView addTypeText;

        }

        /**
         * Builds the text for one vaccine record. Name, trace code, approval number and contact
         * are added when present. If the local database has the vaccine id, or the record has a
         * trace code, the immunised block (manufacturer, batch, dose as capacity plus unit,
         * remark) follows. Otherwise the not-immunised block (reason, immune time, feedback time,
         * remark) follows.
         */
        private String buildVaccineInfo(NewEarTagBean.DataBean.EarTag.EarTagInfoBean earTagInfoBean) {
            StringBuilder str = new StringBuilder();
            int vaccineId = (int) earTagInfoBean.getVaccineId();
            //查询该耳标中的疫苗信息
            TVaccine vaccine = null;
            // The database lookup is skipped for negative ids; unique() returns null when there is
            // no matching row.
            if (vaccineId >= 0) {
                vaccine = vaccineDao.queryBuilder().where(TVaccineDao.Properties.Id.eq(vaccineId)).unique();
            }
            if (!TextUtils.isEmpty(earTagInfoBean.getVaccineName())){
                str.append("疫苗：" + earTagInfoBean.getVaccineName() + "\n");
            }
            if (!TextUtils.isEmpty(earTagInfoBean.getVaccineCode())){
                str.append("疫苗追溯码：" + earTagInfoBean.getVaccineCode() + "\n");
            }
            if (!TextUtils.isEmpty(earTagInfoBean.getVaccinePzwh())){
                str.append("批准文号：" + earTagInfoBean.getVaccinePzwh() + "\n");
            }
            if (!TextUtils.isEmpty(earTagInfoBean.getVaccineTel())){
                str.append("联系方式：" + earTagInfoBean.getVaccineTel() + "\n");
            }
            if (vaccine != null || earTagInfoBean.getVaccineCode() != null) {
                if (!TextUtils.isEmpty(earTagInfoBean.getVaccineFactory())){
                    str.append("疫苗厂家：" + earTagInfoBean.getVaccineFactory() + "\n");
                }
                str.append("批次：" + earTagInfoBean.getBatch() + "\n");
                str.append("剂量：" + earTagInfoBean.getCapacity() +" "+ earTagInfoBean.getUnit() + "\n");
                if (!TextUtils.isEmpty(earTagInfoBean.getRemark())){
                    str.append("备注：" + earTagInfoBean.getRemark());
                }else{
                    str.append("备注：" + "\n");
                }
            } else {
                str.append("未免疫\n");
                str.append("未免疫原因：" + earTagInfoBean.getNotImmunedReason() + "\n");
                str.append("免疫时间：" + earTagInfoBean.getImmunedd() + "\n");
                str.append("反馈时间：" + earTagInfoBean.getFeedBackTimeFmt() + "\n");
                str.append("备注：" + earTagInfoBean.getRemark());
            }
            return str.toString();
        }
        /**
         * Adds one record as a full-width TextView with a top margin, side padding and 16 sp text.
         */
        private void addInfoRow(LinearLayout layout, String info) {
                    TextView infoText = new TextView(layout.getContext());
                    infoText.setText(info);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, dpToPx(layout.getContext(), 21), 0, 0);
                    infoText.setPadding(dpToPx(layout.getContext(), 5), 0, dpToPx(layout.getContext(), 10), 0);
                    infoText.setTextSize(16);
                    layout.addView(infoText, params);
                }

        /**
         * Returns dp times 3: 21 gives 63 and 5 gives 15. The context is not read.
         */
        private int dpToPx(Context context, int dp) {
            return dp * 3;
        }


    }

    /**
     * 后退键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so back is handled only through handleBack and all other
        // keys are consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回
            handleBack();
        }
        return true;
    }

    /**
     * 返回处理函数
     */
    private void handleBack() {
        // Collects the checked tags that hold at least one vaccine record and rebuilds
        // earTagInfoList from their records. With none, the screen closes without a result. If the
        // select-all box is ticked, it finishes with the event right away. Otherwise it asks
        // before discarding unchecked tags. The count passed on is the number of such tags, not
        // the number of records.
        List<NewEarTagBean.DataBean.EarTag> finalEartags = new ArrayList<>();
        List<NewEarTagBean.DataBean.EarTag> all = new ArrayList<>();
        all.clear();
        earTagInfoList.clear();
        if (earTagBean == null) {
            finish();
            return;
        }
        if (earTagBean != null && earTagBean.getData().size() > 0) {
            List<NewEarTagBean.DataBean> data = earTagBean.getData();
            //遍历大集合
            for (int i = 0; i < data.size(); i++) {
                List<NewEarTagBean.DataBean.EarTag> earTags = data.get(i).getEarTags();
                for (int j = 0; j < earTags.size(); j++) {
                    boolean checked = earTags.get(j).getChecked();
                    NewEarTagBean.DataBean.EarTag earTag = new NewEarTagBean.DataBean.EarTag();
                    earTag.setEarTagNum(earTags.get(j).getEarTagNum());
                    List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoBeans = earTags.get(j).getEarTagInfoBeans();
                    if (checked && earTagInfoBeans!=null && earTagInfoBeans.size() > 0){
                        earTag.setEarTagInfoBeans(earTagInfoBeans);
                        all.add(earTag);

                    }
                }
            }
            if (all.size() > 0){
                for (int i = 0; i <all.size() ; i++) {
                    List<NewEarTagBean.DataBean.EarTag.EarTagInfoBean> earTagInfoBeans = all.get(i).getEarTagInfoBeans();
                    if (earTagInfoBeans!=null&& earTagInfoBeans.size() > 0){
                        for (int j = 0; j <earTagInfoBeans.size() ; j++) {
                            earTagInfoList.add(earTagInfoBeans.get(j));
                        }
                    }
                }
            }

            // Example: 3 checked tags where 2 have records gives 2. With every tag checked it
            // finishes directly; otherwise the confirm dialog opens.
            if (all.size() > 0 && selectCheckBox.isChecked()) {
                finishWithImmuneEvent(all.size());
            } else if (all.size() > 0) {
                showNoRangeDialog(all);
            } else {
                finish();
            }
            Log.d("dbg---》", "earTagList" + finalEartags.size() + finalEartags.toString());
            Log.d("dbg---》", "all" + all.size() + all.toString());
            Log.d("dbg---》", "earTagInfoBean" + earTagInfoList.size() + earTagInfoList.toString());
            Log.d("dbg---》", "newEarTagBean" + earTagBean.getData().size() + "   这是pos " +earTagBean.toString());
        } else {
            finish();
        }
    }

    /**
     * Confirming prunes the unchecked tags from the model and then finishes with the event;
     * cancelling keeps the user on the screen.
     */
    private void showNoRangeDialog(final List<NewEarTagBean.DataBean.EarTag> finalEartags) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("没有选择的耳标号段，将在下次免疫时使用");
        ad.setNegativeButton("取消", null);
        ad.setPositiveButton("确定", (dialog, which) -> {
            removeUnchecked();
            finishWithImmuneEvent(finalEartags.size());
        });
        AlertDialog dialog = ad.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Keeps only checked tags and adjusts each group's total. A group stored with 10 tags of which
     * 4 are checked ends with a total of 4. Every group is flagged checked, and groups left with
     * no tags are removed afterwards.
     */
    private void removeUnchecked() {
        //遍历整个集合,将没有选中的移除
        List<NewEarTagBean.DataBean> removeUncheckedBeens = earTagBean.getData();
        for (NewEarTagBean.DataBean newEarTagBean : removeUncheckedBeens) {
            List<NewEarTagBean.DataBean.EarTag> earTags = newEarTagBean.getEarTags();
            Iterator<NewEarTagBean.DataBean.EarTag> iterator = earTags.iterator();
            int totalNumber = newEarTagBean.getTotalNumber();
            newEarTagBean.setChecked(true);
            while (iterator.hasNext()) {
                NewEarTagBean.DataBean.EarTag element = iterator.next();
                if (!element.getChecked()) {
                    iterator.remove();//移除选中状态为false的 移除数据的同时集合长度也会改变
                    totalNumber--;
                }
            }
            newEarTagBean.setTotalNumber(totalNumber);
            Log.d("dbg----->", " 删除过的新数据" + earTagBean.getData().toString());
            Log.d("dbg----->", " totalNumber" + totalNumber);
        }
        Iterator<NewEarTagBean.DataBean> iterator = removeUncheckedBeens.iterator();
        while (iterator.hasNext()) {
            NewEarTagBean.DataBean element = iterator.next();
            List<NewEarTagBean.DataBean.EarTag> earTags = element.getEarTags();
            if (earTags.size() > 0) {
                continue;
            }
            iterator.remove();//移除没有耳标的号段
        }
    }


    /**
     * Writes the number of checked tags across all groups to allCheckNum; groups with 3 and 1
     * checked show 4.
     */
    private void updateSelectedCount() {
        List<NewEarTagBean.DataBean> dataBeans = earTagBean.getData();
        List<NewEarTagBean.DataBean.EarTag> newChildList = new ArrayList<>();
        if (!allChecked) {
            newChildList.clear();
        }
        for (int i = 0; i < dataBeans.size(); i++) {
            List<NewEarTagBean.DataBean.EarTag> earTags = dataBeans.get(i).getEarTags();
            for (int j = 0; j < earTags.size(); j++) {
                if (earTags.get(j).getChecked()) {
                    newChildList.add(earTags.get(j));
                } else {
                    newChildList.remove(earTags.get(j));
                }
            }
        }
        allCheckNum.setText(newChildList.size() + "");
        Log.d("dbg----》", "EarTagSizeList" + newChildList.size());
    }
    /**
     * Sends a fixed JSON command through SmartCore. It is called only after bindService and only
     * when the driver is installed.
     */
    private void sendHardwareCommand(){
        SmartCore.INSTANCE.sendCommand( "{\"id\":23,\"func\":1,\"hardware_selection\":[\"耳标钳\"],\"app_show_name\":\"戴标\",\"categoryfunc\":12}");
    }

    @Override
    protected String[] getRequiredPermissions() {
        // Storage read and write are the permissions this screen asks for.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }
    /**
     * Exceptions, including a missing extra, are printed and leave scanners and scannerNames as
     * they were.
     */
    private void readScannerExtras() {
        try {
            Intent intentX = getIntent();
            scanners = (List<Scanncer>) intentX.getSerializableExtra("Scanncer");
            LogUtil.debug("dbg----》","扫描类型"+scanners.toString());
            if (scanners != null && scanners.size() > 0) {
                scannerNames = new String[scanners.size()];
                for (int i = 0, num = scanners.size(); i < num; i++) {
                    scannerNames[i] = scanners.get(i).getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ticked checks every group and tag and shows the action buttons. Cleared resets every tag,
     * collapses groups and hides the buttons only when all tags are currently checked, which is
     * the user unticking the box itself; a clear triggered by syncSelectAll after one tag was
     * unchecked keeps the other selections.
     */
    private void onSelectAllToggle(CompoundButton compoundButton, boolean isChecked) {
        boolean groupIsChecked = true;
        if (isChecked) {
            int groupCount = earTagAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                earTagBean.getData().get(i).setChecked(isChecked);
                int childrenCount = earTagBean.getData().get(i).getChildrenCount();
                for (int j = 0; j < childrenCount; j++) {
                    earTagBean.getData().get(i).getChildItem(j).setChecked(isChecked);
                }
            }
            deleteButton.setVisibility(View.VISIBLE);
            vaccineButton.setVisibility(View.VISIBLE);
            allChecked = true;
            Log.d("dbg---》", "全选");
            updateSelectedCount();
        } else {
            List<NewEarTagBean.DataBean> dataBeans = earTagBean.getData();
            for (NewEarTagBean.DataBean bean : dataBeans) {
                List<NewEarTagBean.DataBean.EarTag> earTags = bean.getEarTags();
                for (NewEarTagBean.DataBean.EarTag earTag : earTags) {
                    if (!earTag.getChecked()) {
                        groupIsChecked = false;
                    }
                }
            }
            if (groupIsChecked) {
                //全为选中状态，可取消全选
                int groupCount = earTagAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    earTagBean.getData().get(i).setChecked(isChecked);
                    immuneDetailList.collapseGroup(i);
                    int childrenCount = earTagBean.getData().get(i).getChildrenCount();
                    for (int j = 0; j < childrenCount; j++) {
                        earTagBean.getData().get(i).getChildItem(j).setChecked(isChecked);
                    }
                }
                deleteButton.setVisibility(View.GONE);
                vaccineButton.setVisibility(View.GONE);
            }
            allChecked = false;
            Log.d("dbg---》", "取消全选");
            updateSelectedCount();
        }
        earTagAdapter.notifyDataSetChanged();
    }
    /**
     * Asks whether to turn Bluetooth on. The width is set to 85% of the screen after show(), when
     * the window attributes apply; a 1080 px wide screen gives 918.
     */
    private void showBluetoothOpenDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_common, null);
        AlertDialog bluetoothDialog = new AlertDialog.Builder(this).create();
        bluetoothDialog.setView(contentView);
        bluetoothDialog.setCanceledOnTouchOutside(false);
        bluetoothDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView negativeTv = contentView.findViewById(R.id.negative_tv);
        TextView positiveTv = contentView.findViewById(R.id.positive_tv);
        TextView contentTv = contentView.findViewById(R.id.content_tv);
        contentTv.setText("蓝牙功能尚未打开，是否打开蓝牙？");
        negativeTv.setOnClickListener(view -> bluetoothDialog.dismiss());
        positiveTv.setOnClickListener(view -> enableBluetooth(bluetoothDialog, view));
        bluetoothDialog.show();
        WindowManager.LayoutParams params = bluetoothDialog.getWindow().getAttributes();
        double screenW = ScreenUtil.getScreenWidth(this);
        params.width = (int) (screenW * 0.85);
        bluetoothDialog.getWindow().setAttributes(params);
    }
    /**
     * Only asks the adapter to turn Bluetooth on; connecting still needs another pick from the
     * scanner dialog.
     */
    private void enableBluetooth(AlertDialog dialog, View v) {
            dialog.dismiss();
            bluetoothAdapter.enable();

    }
    @Override
    public void onManagerBLEAvailable(boolean enable) {
        Log.d("dbg-----------》", "onManagerBLEAvailable: ");
    }

    @Override
    public void onPosition(int groupPosition) {
        immuneDetailList.expandGroup(groupPosition);

    }

    @Override
    public void onStatus(int groupPosition) {
        immuneDetailList.collapseGroup(groupPosition);
    }
    @Override
    protected void initDeviceListener() {
        super.initDeviceListener();
        LogUtil.debug("dbg---->","device");
        loadingHelper.on("TagReader", new Action1<Object>() {
            @Override
            public void call(Object o) {
                deviceFromEvent = (BlueDevice) o;
                LogUtil.debug("dbg---->","device" + deviceFromEvent.toString());
                // 已连接其他设备时先断开旧设备
                if (deviceConnected) {
                    if (connectedDevice != deviceFromEvent) {
                        bluetoothManager.disconnect(connectedDevice);
                    }
                }
                connectedDevice=deviceFromEvent;
                bluetoothManager.connect(deviceFromEvent);
            }
        });
    }
    /**
     * Only acts when a reader address is saved. It shows the connecting dialog and starts a
     * classic plus LE scan after 2 s; results arrive in onDevicesFound.
     */
    public void connectLowPowerBluetooth() {
        tagReaderAddress = DeviceManager.getInstance().preferences.getString("App", "TagReader", "");
        LogUtil.debug("dbg-------》", tagReaderAddress + " 低功耗蓝牙 ");
        if (!TextUtils.isEmpty(tagReaderAddress)) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setMessage("正在连接设备...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bluetoothManager.startScan(BlueKitManager.DEVICE_TYPE_CLASSIC | BlueKitManager.DEVICE_TYPE_LE);
                }
            }, 2000);
        }
    }
    @Override
    public void onDevicesFound(List<BlueDevice> deviceList) {
        // 未扫描到设备时10秒后跳转到连接页面
        LogUtil.debug("dbg---》"," 扫描的设备" + deviceList.size());
        // Scan results are ignored unless the state is 1, which onCreate and onResume set.
        if (StateHolder.getState() == 1) {
            if (deviceList.size() == 0) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Intent intent = new Intent(NewSelectEarTagActivity.this, TagReaderActivity.class);
                        startActivityForResult(intent, 101);
                    }
                }, 10000L);
            }

            // An address of null means a matching device was already found and connected.
            if (tagReaderAddress != null) {
                // 检查扫描到的设备中有无已绑定的设备
                for (BlueDevice bluetoothDevice : deviceList) {
                    if (bluetoothDevice.getAddress().equals(tagReaderAddress)) {
                        // 连接设备
                        bluetoothManager.connect(bluetoothDevice);
                        // 防止多次连接
                        tagReaderAddress = null;
                        return;
                    }
                }

            }
        }
    }
    @Override
    public void onConnected(BlueDevice bluetoothDevice) {
        // 连接成功设置全局标记
        // 扫描动画消失
        if (progressDialog != null) progressDialog.dismiss();
        deviceConnected = true;
        connectedDevice = bluetoothDevice;
        LogUtil.debug("dbg---》", "blueDevice" +bluetoothDevice.getName());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadDialog = new LoadingDialog(NewSelectEarTagActivity.this);
                loadDialog.show();
                loadDialog.setMessage("连接设备成功,开始扫描...");
            }
        });
    }

    @Override
    public void onDisconnected(BlueDevice bluetoothDevice) {
        // Only the flag is cleared; connectedDevice keeps the last device, which onDestroy passes
        // to disconnect.
        deviceConnected = false;
    }

    @Override
    public void onConnectFailed(BlueDevice bluetoothDevice) {
        // 连接失败
        if (progressDialog != null) progressDialog.dismiss();
        HudToast.showToast(this, "连接设备失败，请重试...");
        uiHandler.sendEmptyMessageDelayed(2000, 800);
    }

    @Override
    public void onScanStateWithDevice(BlueDevice bluetoothDevice, String s) {
        Log.d("dbg-----------》", "onScanStateWithDevice: ***********" + s);
    }

    @Override
    public void onDataReceived(BlueDevice bluetoothDevice, String s) {
        scannedNum = s.replace("-", "");
        LogUtil.debug("dbg----->", "耳标号"+scannedNum);
        uiHandler.sendEmptyMessageDelayed(1000, 800);
    }

    @Override
    public void onDeviceMessage(BlueDevice bluetoothDevice, String s) {
    }
}
