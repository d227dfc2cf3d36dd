/*
 * Scans for nearby Bluetooth devices through SmartBlueManager and lets the user pick the one named
 * "TagReader". Its address is stored in DeviceManager and the screen closes with result code
 * REQUEST_CODE. onCreate prepares the system adapter and registers this activity as the manager's
 * listener. It then either scans right away or first asks to turn Bluetooth on. Scan results
 * arrive in onManagerDevicesFound, which fills the list and closes the loading dialog, while the
 * connection callbacks only update the connected fields.
 */
package com.calmeria.epidemic.activity.immune.tagreader;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.ScreenUtil;
import com.calmeria.epidemic.util.StateHolder;
import com.calmeria.epidemic.views.LoadingDialog;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import com.org.smartbluekit.SmartBlueDevice;
import com.org.smartbluekit.SmartBlueManager;

import java.util.List;

public class TagReaderActivity extends BasicActivity implements View.OnClickListener, SmartBlueManager.DeviceListener {


    /**
     * Created in onCreate only when the phone has a Bluetooth adapter; stays null otherwise.
     */
    private SmartBlueManager bluetoothManager = null;
    private boolean connected = false;
    private SmartBlueDevice connectedDevice = null;
    /**
     * Also passed to setResult as the result code, so a caller must compare resultCode with this
     * value.
     */
    public static int REQUEST_CODE = 1011;
    private TextView searchButton;
    private RecyclerView recyclerView;
    private TagReaderBlueToothAdapter deviceAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Static, so it outlives a single activity instance and is fetched again only while null.
     */
    private static BluetoothAdapter bluetoothAdapter;

    private void onBackClick(View v) {
        finish();
    }

    private void scanAfterEnable() {
        if (!isFinishing()) {
            startScan();
        }
    }

    /**
     * BluetoothAdapter.enable() only starts turning the radio on and returns at once, so the scan
     * is deferred by a second.
     */
    private void onEnableConfirmed(final AlertDialog dialog, View view) {
        dialog.dismiss();

        bluetoothAdapter.enable();
        // This Handler is bound to the main looper; the delayed scan is skipped if the activity
        // has finished during that second.
        new Handler().postDelayed(() -> scanAfterEnable(), 1000);
    }

    // 提示是否打开蓝牙
    private void showEnableBluetoothDialog() {
        // Only the positive button turns Bluetooth on and then scans; the negative one just closes
        // the dialog.
        @SuppressLint("InflateParams")
        View enableView = getLayoutInflater().inflate(R.layout.dialog_common, null);
        final AlertDialog enableDlg = new AlertDialog.Builder(this).create();
        enableDlg.setView(enableView);
        // Touching outside cannot dismiss it, so the user must choose one of the two buttons.
        enableDlg.setCanceledOnTouchOutside(false);
        enableDlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView mNegative = enableView.findViewById(R.id.negative_tv);
        TextView mPositive = enableView.findViewById(R.id.positive_tv);
        TextView mContent = enableView.findViewById(R.id.content_tv);

        mContent.setText("蓝牙功能尚未打开，是否打开蓝牙？");

        mNegative.setOnClickListener(v -> enableDlg.dismiss());
        mPositive.setOnClickListener(v -> {
            onEnableConfirmed(enableDlg, v);
        });
        enableDlg.show();

        // The width is set after show(). At 0.85 of the screen, a 1080-pixel-wide screen gives a
        // 918-pixel dialog.
        WindowManager.LayoutParams p = enableDlg.getWindow().getAttributes();
        p.width = (int) (ScreenUtil.getScreenWidth(this) * 0.85);
        enableDlg.getWindow().setAttributes(p);
    }

    /**
     * @param device 连接失败的设备
     */
    @Override
    public void onConnectFailed(SmartBlueDevice device) {

        HudToast.showToast(TagReaderActivity.this, "连接设备失败，请重试...");
    }

    @Override
    public void onDisconnected(SmartBlueDevice device) {
        connected = false;

    }


    @Override
    public void onScanStateWithDevice(SmartBlueDevice device, String state) {
        Log.d("dbg----》", "onScanStateWithDevice: ***********" + state);
    }


    /**
     * setData replaces what the list shows. The loading dialog closes on an empty list, with a
     * prompt to search again, or once a device named exactly "TagReader" is among the results.
     * Otherwise it keeps showing.
     */
    @Override
    public void onManagerDevicesFound(List<SmartBlueDevice> deviceList) {
        Log.d("dbg-----》", "onManagerDevicesFound: " + deviceList.size() + deviceList.toString());
        if (deviceList.size() == 0) {
            if (loadingDialog != null) {
                loadingDialog.stop();
                loadingDialog.dismiss();
            }
            HudToast.showToast(TagReaderActivity.this, "请再次搜索设备");
        } else {
            deviceAdapter.setData(deviceList);
            for (SmartBlueDevice device : deviceList) {
                //找到TagReader设备后关闭加载框
        if (device.getName().equals("TagReader")) {
            if (loadingDialog != null) {
                loadingDialog.stop();
                loadingDialog.dismiss();
            }
                    break;
                }
            }
        }
    }

    /**
     * Each call creates and shows a new LoadingDialog, then asks the manager to scan for BLE and
     * classic devices at once by OR-ing the two type flags.
     */
    private void startScan() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在搜索中...");
        loadingDialog.show();
        bluetoothManager.scanDevices(SmartBlueManager.TYPE_BLE | SmartBlueManager.TYPE_CLASSIC);//监听多种设备
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar search button is handled here. Any discovery the system adapter is
        // running is cancelled before a new manager scan starts.
        if (v.getId() == R.id.title_right) {
            if (bluetoothAdapter == null) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (bluetoothAdapter.isDiscovering()) {//判断是否在搜索,如果在搜索，就取消搜索
                bluetoothAdapter.cancelDiscovery();
            }
            //判断蓝牙设备适配器是否空
            if (bluetoothAdapter == null) {
                HudToast.showToast(TagReaderActivity.this, "不支持蓝牙设备");
                return;
            }

            startScan();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_reader);

        ImageView backButton = (ImageView) this.findViewById(R.id.titlebar_left);
        backButton.setImageResource(R.drawable.title_back);
        backButton.setOnClickListener(view -> onBackClick(view));
        TextView middleTextView = (TextView) this.findViewById(R.id.titlebar_middle);
        middleTextView.setText("TagReader蓝牙");
        searchButton = (TextView) findViewById(R.id.title_right);
        searchButton.setText("搜索设备");
        recyclerView = findViewById(R.id.lvBlue);
        searchButton.setOnClickListener(this);
        StateHolder.setState(2);
        // 判断蓝牙设备适配器
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // On a phone with no Bluetooth adapter the screen shows a toast and closes.
        if (bluetoothAdapter == null) {
            HudToast.showToast(this, "本机无蓝牙，连接失败");
            finish();
            // Returning early means bluetoothManager is never created; onDestroy skips it then.
            return;
        }
        bluetoothManager = SmartBlueManager.getInstance(this);

        // Registering here lets the scan and connection callbacks reach this activity; onDestroy
        // removes it.
        bluetoothManager.addListener(this);
// 设置RecyclerView的LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new TagReaderBlueToothAdapter(R.layout.item_tag_reader, this);
        recyclerView.setAdapter(deviceAdapter);

        // 设备列表点击
        deviceAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View itemView, final BaseRecyclerViewHolder holder, final int pos) {
                SmartBlueDevice  device= deviceAdapter.getItem(pos);
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                //判断蓝牙设备适配器是否空
                if (bluetoothAdapter == null) {
                    HudToast.showToast(TagReaderActivity.this, "不支持蓝牙设备");
                }

                // Only the exact, case-sensitive name "TagReader" is accepted; any other device
                // just gets a toast.
                if (deviceAdapter.getItem(pos).getName().equals("TagReader")) {
                    loadingHelper.post("TagReader", device);
                    Intent intent = new Intent();
                    // The intent carries no extras; the chosen address is handed on through
                    // DeviceManager instead.
                    setResult(REQUEST_CODE, intent);
                    // finish() only schedules closing, so the recorder write below still runs in
                    // this handler.
                    finish();
                    DeviceManager.getInstance().recorder.put("App", "TagReader", device.getAddress());

                } else {
                    HudToast.showToast(TagReaderActivity.this, "请添加指定设备...");
                }


            }

            @Override
            public boolean onItemLongClick(final View itemView, final BaseRecyclerViewHolder holder, final int pos) {
                return false;
            }
        });
        // Scanning starts at once when Bluetooth is on; otherwise it waits until the user agrees
        // to turn it on.
        if (!bluetoothAdapter.isEnabled()) {//如果蓝牙没有打开 弹出是否
            //通知用户打开蓝牙
            showEnableBluetoothDialog();
        } else {
            //如果蓝牙已经打开扫描设备列表
            startScan();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销监听
        if (bluetoothManager != null) {
            bluetoothManager.removeListener(this);
            bluetoothManager.close();
        }
    }

    @Override
    public void onError(SmartBlueDevice device, String errMsg) {

    }

    @Override
    public void onDataReceived(SmartBlueDevice device, String contentString) {

    }

    @Override
    public void onConnected(SmartBlueDevice device) {
        // Records the connected device; onDisconnected clears only the flag and leaves
        // connectedDevice as it was.
        connected = true;
        connectedDevice = device;
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {

    }
}
