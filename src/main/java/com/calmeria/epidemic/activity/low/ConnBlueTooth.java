/*
 * Lists nearby Bluetooth devices found by discovery and lets the user pick one whose name marks it
 * as a supported tag reader. onCreate builds the views and registers for EventBus events and
 * discovery broadcasts. The search button starts discovery, or first offers to switch Bluetooth
 * on, and the receiver fills the list as devices are found. Picking a supported device posts a
 * DeviceEvent, and a background subscriber test-connects over RFCOMM. On success it saves the
 * address in preferences and finishes with result code 1011; on failure it posts a TipsEvent that
 * shows a toast on the main thread. The name list and the name-to-address map are shared state
 * that must be kept in step.
 */
package com.calmeria.epidemic.activity.low;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.HudToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:蓝牙
 */
public class ConnBlueTooth extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 蓝牙返回码
     */
    public static int resultCode = 1011;
    /**
     * 设备搜索按钮
     */
    private Button searchButton;
    /**
     * 设备搜索条
     */
    private ProgressBar progressBar;
    private ListView deviceList;
    /**
     * Wraps deviceNames itself rather than a copy, so any change to that list appears only after
     * notifyDataSetChanged is called.
     */
    private ArrayAdapter<String> deviceAdapter;
    // 蓝牙适配器
    private BluetoothAdapter bluetoothAdapter = null;
    // 设备名称
    private ArrayList<String> deviceNames = new ArrayList<>();
    // 设备地址
    private HashMap<String, String> deviceAddresses = new HashMap<>();

    // 判断蓝牙是否打开
    private int isBluetoothEnabled() {
        // Refreshes the field as a side effect, so later calls such as startDiscovery use this
        // adapter; returns 1 only when an adapter exists and is enabled.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return 0;
        } else {
            return 1;
        }
    }

    private void initViews() {
        TextView tv = (TextView) findViewById(R.id.titlebar_middle);
        tv.setText("添加设备");
        ImageView iv = (ImageView) findViewById(R.id.titlebar_left);
        iv.setImageResource(R.drawable.title_back);
        iv.setOnClickListener(this);

        deviceList = (ListView) findViewById(R.id.lvBlue);
        deviceList.setOnItemClickListener(this);

        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, deviceNames);
        deviceList.setAdapter(deviceAdapter);
        // 设备搜索按钮
        searchButton = (Button) findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(this);
        // 搜索条
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // Hidden until a search starts; the discovery-finished broadcast hides it again.
        progressBar.setVisibility(View.INVISIBLE);
    }

    // 当蓝牙设备未打开时 进行提示是否打开
    private void showEnableBluetoothDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("蓝牙功能尚未打开，是否打开蓝牙？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // enable() returns before the radio is actually on, so discovery starts when the
                // adapter reports STATE_ON, or at once when enable() does nothing.
                if (!bluetoothAdapter.enable() || bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.startDiscovery();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        // Touching outside acts like cancel: the dialog closes and Bluetooth stays off.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

    }

    private void initData() {
        // Must be registered before any row is clicked, or the posted DeviceEvent reaches no
        // subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 10);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // STATE_CHANGED lets the receiver start discovery once Bluetooth turns on after the user
        // accepts the dialog.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver(discoveryReceiver, filter);
    }

    /**
     * 描述:蓝牙搜索反馈（ACTION_FOUND为蓝牙扫描时才会有的反馈） BroadcastReceiver为广播
     */
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 如果是发现设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                String name = device.getName();
                // Unnamed devices are dropped because each row and the address map are keyed by
                // the device name.
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                // 如果是如果发现的蓝牙设备有名字则添加到ListView的适配器里
                if (!deviceAddresses.containsKey(name)) {
                    deviceNames.add(name);
                    // 数据改变通知
                    deviceAdapter.notifyDataSetChanged();
                }
                deviceAddresses.put(device.getName(), device.getAddress());
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Undoes the disabling done in onClick when a search starts.
                progressBar.setVisibility(View.INVISIBLE);
                searchButton.setEnabled(true);
                searchButton.setClickable(true);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                // The ERROR default means an intent without a state extra never matches STATE_ON
                // and starts no scan.
                bluetoothAdapter.startDiscovery();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            case R.id.btnSearch:
                // 打开搜索功能
                if (bluetoothAdapter == null) {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                }
                // A running scan is cancelled so the search below restarts from an empty list.
                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }

                if (bluetoothAdapter == null) {
                    HudToast.showToast(ConnBlueTooth.this, "不支持蓝牙设备");
                    return;
                }
                // 如果蓝牙设备没有打开则进行提示
                if (!bluetoothAdapter.isEnabled()) {
                    showEnableBluetoothDialog();
                } else {
                    // The search button is disabled here and re-enabled on the failure path
                    // below. After a successful start it is re-enabled when discovery finishes.
                    searchButton.setEnabled(false);
                    searchButton.setClickable(false);
                    // 清空原有的列表重新加载
                    deviceAddresses.clear();
                    deviceNames.clear();
                    deviceAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.VISIBLE);

                    // Also refreshes the adapter field. It returns 0 only if Bluetooth was
                    // switched off since the isEnabled check above.
                    if (isBluetoothEnabled() == 0) {
                        progressBar.setVisibility(View.INVISIBLE);
                        HudToast.showToast(this, "蓝牙未打开");
                        searchButton.setEnabled(true);
                        searchButton.setClickable(true);
                    } else {
                        bluetoothAdapter.startDiscovery();
                    }
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tipsDevice(TipsEvent event) {//连接失败提示
        // Runs on the main thread because the failure event is posted from the background connect
        // method.
        HudToast.showToast(ConnBlueTooth.this, getResources().getString(R.string.add_specify_dev));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void connCorrectDevice(DeviceEvent event) {//蓝牙连接异步线程方法
        BluetoothDevice device = null;
        BluetoothSocket socket = null;
        // UUID.fromString throws IllegalArgumentException if the configured string is not a valid
        // UUID.
        UUID uuid = UUID.fromString(AppConfig.bluetoothUuid);
        device = bluetoothAdapter.getRemoteDevice(event.address);
        try {
            socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            // An IOException here, such as a refused or timed-out connection, ends the method
            // after the failure toast is posted, and nothing is saved.
            socket.connect();
        } catch (IOException e) {
            //提示连接失败
            EventBus.getDefault().post(new TipsEvent());
            e.printStackTrace();
            return;
        }

        SharedPreferences sp = getSharedPreferences("session", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The chosen address is stored under "default" in the "session" preferences; commit writes
        // it synchronously before the activity finishes.
        editor.putString("default", event.address);
        editor.commit();

        try {
            // The socket is closed once the address is saved, so no connection stays open after
            // this activity ends.
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent i = new Intent();
        // The result intent has no extras; the chosen address exists only in the preferences
        // written above.
        setResult(resultCode, i);
        finish();
    }

    /**
     * 描述:蓝牙点击
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        // 选择蓝牙设备时的绑定
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            HudToast.showToast(this, "不支持蓝牙设备");
        }
        // arg2 is the row position, which indexes deviceNames directly. Only names containing
        // either marker substring go on to a connection attempt.
        if (deviceNames.get(arg2).contains("RFID-BT") || deviceNames.get(arg2).contains("BIO-TAG")) {//过滤蓝牙名字
            // The address is looked up by the row's name, so it is the last address seen for that
            // name.
            EventBus.getDefault().post(new DeviceEvent(deviceAddresses.get(deviceNames.get(arg2))));
            HudToast.showToast(this, getResources().getString(R.string.adding_dev));
        } else {
            HudToast.showToast(this, getResources().getString(R.string.add_specify_dev));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connbluetooth);

        initViews();
        initData();
    }

    /**
     * 描述:取消蓝牙扫描
     */
    @Override
    protected void onDestroy() {
        // Unregistering first stops later events from reaching this finishing activity.
        EventBus.getDefault().unregister(this);
        // 当关闭搜索页面时取消搜索
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Pairs with the registration in initData; the receiver must not outlive the activity.
        unregisterReceiver(discoveryReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键时设置返回码并退出当前的activity
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sets result -11, unlike 1011 for a saved device, so a caller can tell
                // cancel from success.
                setResult(-11);
                ConnBlueTooth.this.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //连接失败提示消息事件
    public class TipsEvent {
    }

    //蓝牙连接异步线程消息事件
    public class DeviceEvent {
        /**
         * Read directly by the outer class's background subscriber, which opens a connection to
         * this address.
         */
        private String address;

        public DeviceEvent(String address) {
            this.address = address;
        }
    }

}
