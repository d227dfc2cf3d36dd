/*
 * Scans for nearby Bluetooth devices, lists them with name, address, type and signal strength, and
 * connects to a chosen one whose name contains "Dual-SPP" through a ReaderConnection. The search
 * button unbonds such devices and starts discovery; the broadcast receiver reloads bonded devices
 * when discovery starts and appends each newly found device. A tap either starts pairing, which
 * ends in connectDevice once the bond-complete broadcast arrives, or connects at once if the
 * device is already bonded. Connection attempts run on worker threads and report back through
 * connectHandler, which finishes the activity with resultCode on success. The devices list,
 * rssiByAddress and connection are shared between the main thread and those workers, and the last
 * connected address is saved so the next scan reconnects to it automatically.
 */
package com.calmeria.epidemic.activity.higth;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.rfid.reader.ReaderConnection;
import com.calmeria.epidemic.ui.DialogUtils;
import com.bth.api.cls.BluetoothDeviceInfo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ConnRlsBlueTooth extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Posted after each automatic reconnect attempt, whether it succeeds or fails, so the list is
     * rebuilt on the main thread by onEventMainThread.
     */
    public static class RefreshEvent {
    }

    /**
     * Passed to setResult when a connection succeeds; inside onActivityResult the parameter of the
     * same name hides this field.
     */
    public static int resultCode = 1011;
    private static final String TAG = ConnRlsBlueTooth.class.getName();
    private Button searchButton;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    private ListView deviceList;
    /**
     * 排列方式值
     */
    int sortMode = 1;
    /**
     * 蓝牙类型值
     */
    int blueMode = 0;
    /**
     * 设备类型值
     */
    int typeMode = 0;
    /**
     * 信号强度值
     */
    int rssiMode = 0;

    /**
     * Used both as the row map keys and as the SimpleAdapter "from" array, so their order must
     * match the view id array: sort number, name and address, type, RSSI.
     */
    String[] columnKeys = {"sort", "blue", "type", "rssi"};

    /**
     * A LinkedHashMap keeps insertion order, so refreshDeviceInfoList numbers its rows in the
     * order entries were added.
     */
    Map<String, BluetoothDeviceInfo> deviceInfos = new LinkedHashMap<String, BluetoothDeviceInfo>();

    /**
     * Set when the enable request is launched so initAdapter does not launch it twice; it is
     * cleared only when that request returns a result other than cancel.
     */
    private boolean enablePending;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Row positions in the ListView equal indexes in this list, and onItemClick relies on that, so
     * every change must be followed by refreshDeviceList to keep the two aligned.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Filled only from ACTION_FOUND broadcasts, so a bonded device that was not seen in the scan
     * shows "null" in its RSSI column.
     */
    private Map<String, Short> rssiByAddress = new HashMap<>();

    /**
     * Message codes: 1 shows the "adding" progress, 2 reports success and finishes with
     * resultCode, 3 reports failure in a dialog. It is created with the activity, so it handles
     * messages on the main thread and worker threads can post to it.
     */
    private Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    progressDialog.setMessage(getResources().getString(R.string.adding_dev));
                    progressDialog.show();
                    break;
                }
                case 2: {
                    progressDialog.setMessage(getResources().getString(R.string.add_device_suc));
                    progressDialog.show();
                    progressDialog.dismiss();

                    Intent intent = new Intent();
                    setResult(resultCode, intent);
                    finish();
                    break;
                }
                case 3: {

                    progressDialog.dismiss();
                    DialogUtils.createMessageDialog(ConnRlsBlueTooth.this, "", getResources().getString(R.string.add_specify_dev)
                            ).show();
                    break;
                }
            }
        }
    };
    private ReaderConnection connection;

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) { // 发现设备
                BluetoothDevice btd = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (btd != null) {
                    Bundle extras = intent.getExtras();
                    short rssi = extras.getShort(BluetoothDevice.EXTRA_RSSI); // 获得RSSI信号值
                    // Stored before the duplicate check, so a device reported again still has its
                    // latest RSSI under its address.
                    rssiByAddress.put(btd.getAddress(), rssi);
                    handleDeviceFound(btd);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                handleDiscoveryStarted();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                handleDiscoveryFinished();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                //状态改变的广播
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        Log.d(TAG, "正在配对......");
                        progressDialog.setMessage(getResources().getString(R.string.msg_paring));
                        progressDialog.show();
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d(TAG, "完成配对");

                        progressDialog.setMessage(getResources().getString(R.string.msg_paired));
                        progressDialog.show();

                        // Completing a bond starts the connection; this is how a tap on an
                        // unbonded device, which only starts pairing, reaches connectDevice.
                        connectDevice(device);
                        break;
                    // BOND_NONE falls through to default and only logs.
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG, "取消配对");
                    default:
                        break;
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The default 0 matches none of the four cases, so a broadcast without the extra
                // is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;

                    case BluetoothAdapter.STATE_ON:
                        // Once the adapter comes on, for example after the enable dialog, a scan
                        // starts without a tap by simulating the search button.
                        searchButton.performClick();
                        break;

                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;

                }
            }
        }

        private void handleDiscoveryFinished() {
            Log.i(TAG, "finish discovery");
            progressDialog.setMessage(getResources().getString(R.string.msg_scan_over));
            progressDialog.dismiss();
            // The list is rebuilt here as well, so rows reflect the final state of devices when
            // discovery ends.
            refreshDeviceList();
        }

        private void handleDeviceFound(BluetoothDevice btd) {
            // Uses the address-or-name check, so a second device sharing a non-empty name with a
            // listed one is not added.
            if (!isAlreadyFound(btd)) {
                Log.i(TAG, "Device " + btd.getName() + " found " + btd.toString());
                devices.add(btd);
                refreshDeviceList();
            }
        }

        private void handleDiscoveryStarted() {
            Log.i(TAG, "start discovery");
            progressDialog.setMessage(getResources().getString(R.string.msg_scaning));
            progressDialog.show();
            // A fresh list is created and the bonded devices are loaded first, so they appear at
            // the top ahead of newly found ones.
            devices = new ArrayList<>();
            loadBondedDevices();
        }
    };

    /**
     * Registered in initData before initAdapter, so the STATE_ON broadcast caused by enabling the
     * adapter is received and starts a scan.
     */
    private void registerReceivers() {
        // Register for discovery, adapter state and bond state broadcasts
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);
    }


    /**
     * The connect call runs on its own thread; the UI is updated only through connectHandler
     * messages 1, 2 or 3.
     */
    private void connectDevice(final BluetoothDevice device) {
        connectHandler.sendEmptyMessage(1);

        Thread thread = new Thread() {
            public void run() {
                ReaderConnection conn = new ReaderConnection(ConnRlsBlueTooth.this, device);//新建蓝牙链接
                if (conn.connect()) {//设备连接
                    connectHandler.sendEmptyMessage(2);
                    connection = conn;
                    // The saved address is what loadBondedDevices compares against to reconnect
                    // automatically on a later scan.
                    DeviceManager.getInstance().recorder.putString(AppConfig.deviceModel, AppConfig.addressKey, connection.getAddress());//记录最后一次MAC信息
                } else {
                    connectHandler.sendEmptyMessage(3);

                }

            }
        };
        thread.start();

    }

    /**
     * Closes and clears the connection only if it reports itself connected; a connection that is
     * not connected keeps its reference. Any running discovery is cancelled.
     */
    private void disconnect() {
        if (connection != null) {
            if (connection.isConnected()) {
                try {
                    connection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection = null;
            }
        }
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled() && bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
    }

    /**
     * Two devices count as the same if their addresses match, or if both have non-empty names and
     * the names are equal; for example two readers both named "Dual-SPP" with different addresses
     * leave only the first listed.
     */
    private boolean isAlreadyFound(BluetoothDevice btd) {
        for (BluetoothDevice device : devices) {
            if (btd.getAddress().equals(device.getAddress())) {
                return true;
            }
            if (!TextUtils.isEmpty(btd.getName()) && !TextUtils.isEmpty(device.getName()))
                if (btd.getName().equals(device.getName())) {
                    return true;
                }
        }
        return false;
    }

    private void initAdapter() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter the field stays null; onClick and the cancel listener check for this
        // before using it.
        if (bluetoothAdapter == null) {
            HudToast.showToast(this, "不支持蓝牙设备");
            return;
        }
        if (!bluetoothAdapter.isEnabled() && !enablePending) {
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
            enablePending = true;
        }

    }


    /**
     * Must run before initData, because the receiver and refreshDeviceList use progressDialog and
     * deviceList.
     */
    private void initViews() {
        searchButton = (Button) this.findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(this);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.INVISIBLE);
        ((TextView) this.findViewById(R.id.titlebar_middle)).setText("添加设备");
        ImageView leftButton = (ImageView) this.findViewById(R.id.titlebar_left);
        leftButton.setImageResource(R.drawable.title_back);
        leftButton.setOnClickListener(this);
        deviceList = (ListView) this.findViewById(R.id.lvBlue);
        deviceList.setOnItemClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
        progressDialog.setIndeterminate(true);
        // Cancelling the progress dialog stops discovery, which in turn delivers
        // DISCOVERY_FINISHED and rebuilds the list.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                }
            }
        });
    }


    /**
     * Called only from the discovery-started handler, after devices has been replaced; bonded
     * devices are added without the duplicate check.
     */
    private void loadBondedDevices() {
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Log.i(TAG, "found paired device " + device.getName() + " " + device.toString());
                devices.add(device);

                String lastAddress = DeviceManager.getInstance().recorder.getString(AppConfig.deviceModel, AppConfig.addressKey, "");
                Log.d(TAG, "last device " + lastAddress);
                if (lastAddress.equals(device.getAddress())) {
                    // Only one automatic connection is made; the field is assigned before connect
                    // finishes, so a tap during the attempt gets the "already connected" toast.
                    if (connection == null) {
                        Log.d(TAG, "will connect to last device " + lastAddress);
                        connection = new ReaderConnection(ConnRlsBlueTooth.this,device);//新建蓝牙链接

                        new Thread() {
                            @Override
                            public void run() {
                                if (connection.connect()) {//设备连接
                                    DeviceManager.getInstance().recorder.putString(AppConfig.deviceModel, AppConfig.addressKey, connection.getAddress());//记录最后一次MAC信息
                                } else {
                                    DialogUtils.showToastInThread(ConnRlsBlueTooth.this, getResources().getString(R.string.msg_fail_to_connect) + connection.getAddress());
                                    // Reset on failure so a later tap or scan can try again.
                                    connection = null;
                                }
                                // The list is refreshed through EventBus because this runs on a
                                // worker thread, and ListView adapters must be set on the main
                                // thread.
                                EventBus.getDefault().post(new RefreshEvent());

                            }
                        }.start();
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole adapter from devices, numbering rows from 1 in list order, so two devices
     * give rows "1" and "2".
     */
    private void refreshDeviceList() {
        List<Map<String, String>> deviceStatusList = new ArrayList<>();
        Map<String, String> tempMap = null;
        int sortNum = 1;
        for (BluetoothDevice device : devices) {
            tempMap = new HashMap<>();
            tempMap.put(columnKeys[0], String.valueOf(sortNum)); // 序号
            sortNum++;
            tempMap.put(columnKeys[1], device.getName() + "\r\n"
                    + device.getAddress()); // 设备名称
            String type = "2.0";

            // getType exists only above JELLY_BEAN_MR1, so older systems always show "2.0". Type 1
            // is DEVICE_TYPE_CLASSIC; every other type, including dual-mode and unknown, is shown
            // as "BLE".
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (device.getType() != 1) {
                    type = "BLE";
                }
            }
            tempMap.put(columnKeys[2], type); // 设备类型
            // A missing RSSI entry gives a null Short, which String.valueOf turns into the text
            // "null".
            tempMap.put(columnKeys[3], String.valueOf(rssiByAddress.get(device.getAddress())));// RSSI
            deviceStatusList.add(tempMap);

        }

        SimpleAdapter adapter = new SimpleAdapter(
                this,
                deviceStatusList,
                R.layout.listitemview_blue,
                columnKeys,
                new int[]{R.id.view_sort, R.id.view_bluetooth, R.id.view_type,
                        R.id.view_rssi});
        deviceList.setAdapter(adapter);
    }

    /**
     * Builds the same row layout as refreshDeviceList but from deviceInfos, using the stored RSSI
     * and type; it is run by refreshHandler message 0.
     */
    private void refreshDeviceInfoList() {
        List<Map<String, String>> deviceStatusList = new ArrayList<>();
        Map<String, String> tempMap = null;
        int sortNum = 1;
        for (Map.Entry<String, BluetoothDeviceInfo> entry : deviceInfos.entrySet()) {
            BluetoothDeviceInfo btd = (BluetoothDeviceInfo) entry.getValue();
            tempMap = new HashMap<>();
            tempMap.put(columnKeys[0], String.valueOf(sortNum)); // 序号
            sortNum++;
            tempMap.put(columnKeys[1], btd.getName() + "\r\n"
                    + btd.getAddress()); // 设备名称

            String type;
            if (btd.getType() == 1) {
                type = "2.0";
            } else {
                type = "BLE";
            }
            tempMap.put(columnKeys[2], type); // 设备类型
            tempMap.put(columnKeys[3], String.valueOf(btd.getRssi()));// RSSI
            deviceStatusList.add(tempMap);

        }

        SimpleAdapter adapter = new SimpleAdapter(
                this,
                deviceStatusList,
                R.layout.listitemview_blue,
                columnKeys,
                new int[]{R.id.view_sort, R.id.view_bluetooth, R.id.view_type,
                        R.id.view_rssi});
        deviceList.setAdapter(adapter);
    }

    /**
     * removeBond is reached by reflection; any failure is only logged, and the device stays in the
     * list.
     */
    private void unpairDevice(BluetoothDevice device) {
        try {

            Method m = device.getClass()

                    .getMethod("removeBond", (Class[]) null);

            m.invoke(device, (Object[]) null);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * EventBus registration comes first so RefreshEvents posted by an early reconnect are not
     * missed; the initial refresh shows an empty list.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        registerReceivers();
        initAdapter();
        refreshDeviceList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // On cancel, a warning dialog offers to turn on the adapter directly; enablePending
            // stays true, so initAdapter will not ask again.
            if (resultCode == RESULT_CANCELED) {

                new AlertDialog.Builder(ConnRlsBlueTooth.this)
                        .setTitle(getResources().getString(R.string.msg_waring))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(getResources().getString(R.string.msg_bt_not_enable))
                        .setPositiveButton(getResources().getString(R.string.button_clear),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        bluetoothAdapter.enable();
                                        dialog.dismiss();
                                    }
                                }).create().show();
            } else {
                enablePending = false;
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.titlebar_left) {
            disconnect();
            finish();
        } else if (v.getId() == R.id.btnSearch) {
            Log.i(TAG, "start scan");
            // Bonded devices whose names contain "Dual-SPP" are unbonded before each scan, so
            // tapping them later goes through createBond and the bond-state broadcast.
            devices.clear();
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter != null ? bluetoothAdapter.getBondedDevices() : new HashSet<BluetoothDevice>();

            if (pairedDevices.size() > 0) {

                for (BluetoothDevice btd : pairedDevices) {
                    Log.i(TAG, "已连接过的蓝牙设备:" + btd.getAddress());
                    if (!TextUtils.isEmpty(btd.getName()) && btd.getName().contains("Dual-SPP")) {
                        unpairDevice(btd);
                    }
                }
            } else {
                Log.i(TAG, "还没有已配对的远程蓝牙设备！");
            }

            // Rebuilding with the now empty list clears the rows until discovery events refill
            // them.
            refreshDeviceList();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.startDiscovery();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.conn_slr_bluetooth);

        initViews();//控件初始化

        initData();//UI数据初始化
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering here balances the registration made in initData; disconnect then closes
        // the connection and stops discovery.
        unregisterReceiver(bluetoothReceiver);
        disconnect();
    }

    /**
     * Runs on the main thread regardless of the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        refreshDeviceList();
    }

    //蓝牙设备列表选择
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (devices.size() > 0) {
            //点击列表后改变背景颜色
            arg1.setBackgroundColor(Color.YELLOW);

            // arg2 is the tapped row position, valid as an index only while the adapter was built
            // from this same list.
            BluetoothDevice device = devices.get(arg2);

            String name = device.getName();
            if (!TextUtils.isEmpty(name)) {

                // Only names containing "Dual-SPP" are accepted; other names get a toast, and
                // devices with empty names are ignored silently.
                if (name.contains("Dual-SPP")) {
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {

                        try {
                            // The pairing result is not read here; it arrives later as
                            // ACTION_BOND_STATE_CHANGED, where BOND_BONDED calls connectDevice.
                            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                            //开始配对
                            createBondMethod.invoke(device);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }

                        Log.d(TAG, "开始配对");
                    } else {
                        // An already bonded device is connected directly, unless a connection
                        // already exists.
                        if (connection == null) {
                            connectDevice(device);
                        } else {
                            HudToast.showToast(this, getResources().getString(R.string.msg_already_connect));
                        }
                    }
                } else {
                    HudToast.showToast(this, getResources().getString(R.string.add_specify_dev));
                }
            }
        }
    }

    /**
     * Public so other code can post message 0 to rebuild the list from deviceInfos; other codes
     * are ignored.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    refreshDeviceInfoList();
                    break;
                }
            }
        }
    };

}
