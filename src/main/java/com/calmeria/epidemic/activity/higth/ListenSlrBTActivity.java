/*
 * Connects to a saved Bluetooth RFID reader, polls it for tag IDs in a background loop, and
 * collects the distinct ear tag strings into a list that is returned to the calling screen.
 * Startup registers the Bluetooth receiver and EventBus, then either launches the device picker
 * (request 100) or goes through connectSavedDevice, checkBluetoothEnabled and connectDevice, whose
 * worker thread reports back through the handler's message codes. A successful connection calls
 * toggleScanning, which posts DiscoveryStartEvent; 500 ms later SetModeEvent runs inventEartag off
 * the main thread, which sets the reader mode and then calls readInventory repeatedly. Each parsed
 * result comes back as an InventoryResultEvent on the main thread, where eartags and the title
 * count are updated. The volatile scanning flag is shared by the UI thread, the receiver and the
 * polling loop, and clearing it is the only way the loop stops.
 */
package com.calmeria.epidemic.activity.higth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.EarTagListAdapter;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.error.EpidemicException;
import com.calmeria.epidemic.rfid.reader.ReaderConnection;
import com.calmeria.epidemic.ui.DialogUtils;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.DeviceUtil;
import com.calmeria.epidemic.util.HudToast;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 显示蓝牙监听耳标
 */
public class ListenSlrBTActivity extends BasicActivity implements View.OnClickListener, EarTagListAdapter.OnDeleteListener {
    private String tag = ListenSlrBTActivity.class.getName();
    private EarTagListAdapter adapter;
    protected TextView titleText;
    protected ImageView rightImage;
    private ListView eartagListView = null;
    private ProgressDialog progressDialog;
    private String deviceAddress;
    private BluetoothAdapter bluetoothAdapter;
    private boolean enableRequested;
    private ReaderConnection reader;
    /**
     * Read by the polling loop in inventEartag and written from the UI thread, the receiver and
     * the dialogs, so volatile makes a cleared flag visible to the loop and ends it after its
     * current poll.
     */
    private volatile boolean scanning = false;
    /**
     * Counts set-mode replies in a row that fail isValidResponse, and resets to 0 on a valid
     * reply; for example, failures one and two retry, and failure three (3 > 2) aborts the scan.
     */
    private volatile int setModeRetry;
    private volatile int listRetry;
    long[] vibratePattern = {100, 400, 100, 400}; // 停止 开启 停止 开启

    private Vibrator vibrator;

    private SoundPool soundPool;                //声明一个SoundPool

    /**
     * Distinct hex tag strings, each at most 15 characters; the adapter holds this same list
     * instance, so notifyDataSetChanged shows changes, and it is sent back under the extra
     * "eartaglist".
     */
    private ArrayList<String> eartags = new ArrayList<String>();

    /**
     * 广播接收者
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Of the registered actions, only adapter state changes and ACL disconnects are
            // handled here; every other action arrives and is ignored.
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing extra yields 0, which matches neither case below, so nothing
                    // happens.
                    int extra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (extra) {
                        case BluetoothAdapter.STATE_OFF:
                            // If Bluetooth turns off mid-scan, the end event dismisses the
                            // progress dialog and clearing the flag stops the background loop.
                            if (scanning) {
                                EventBus.getDefault().post(new DiscoveryEndEvent());
                                scanning = false;
                            }
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // Turning Bluetooth on, for example after the enable prompt, retries
                            // the connection to the saved address.
                            connectSavedDevice();
                            break;
                    }
                } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                    // The device in the intent is not checked, so an ACL disconnect from any
                    // device dismisses the dialog and shows the check-device toast.
                    progressDialog.dismiss();
                    HudToast.showToast(ListenSlrBTActivity.this, getResources().getString(R.string.check_device));
                }
            }
        }
    };

    /**
     * Built with the no-argument constructor on the main thread, so it runs on the main looper and
     * lets worker threads drive UI updates: 1 connecting, 2 connected, 3 failed, 5 reconnect, 6
     * abort after set-mode failures, 7 begin set-mode.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:// 连接设备中
                    Log.e(tag, "connecting");
                    progressDialog.setMessage(getResources().getString(R.string.connecting_device));
                    progressDialog.show();
                    break;
                case 2:// 连接设备成功～ 进行耳标的扫描
                    Log.e(tag, "connecting ok");
                    progressDialog.setMessage(getResources().getString(R.string.msg_already_connect));
                    progressDialog.show();
                    progressDialog.dismiss();
                    // Starts scanning when the flag is false; if it is already true, the toggle
                    // clears it instead.
                    toggleScanning();
                    break;
                case 3:// 连接设备失败
                    progressDialog.dismiss();
                    if (!isFinishing()) {
                        // OK closes the screen without setting a result.
                        DialogUtils.createMessageDialogWithListener(ListenSlrBTActivity.this, "", getResources()
                                        .getString(R.string.msg_fail_to_connect),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).show();
                    }
                    break;
                case 5:
                    // Sent with a 1 s delay after the device picker returns, so connection uses
                    // the freshly reloaded address.
                    connectSavedDevice();
                    break;
                case 6:
                    // Tags gathered before the reader failed are still returned as RESULT_OK; with
                    // none, no result is set before finishing.
                    if (eartags.size() > 0) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("eartaglist", eartags);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    HudToast.showToast(ListenSlrBTActivity.this, getResources().getString(R.string.dev_exception));
                    break;
                case 7:
                    // Sent 500 ms after DiscoveryStartEvent; the subscriber is in BACKGROUND mode,
                    // so posting from the main thread hands it to a background thread.
                    EventBus.getDefault().post(new SetModeEvent());
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_bt);
        initViews();
        initData();
    }

    private void initViews() {
        eartagListView = (ListView) findViewById(R.id.earteg_list);
        adapter = new EarTagListAdapter(this, eartags);
        eartagListView.setAdapter(adapter);
        adapter.setDeleteListener(this);
        ImageView leftImage = (ImageView) findViewById(R.id.titlebar_left);
        leftImage.setImageResource(R.drawable.title_back);
        leftImage.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.titlebar_middle);
        // Starting count; later updates write the count in red through Html.fromHtml.
        titleText.setText("扫描耳标号 0 个");
        rightImage = (ImageView) findViewById(R.id.titlebar_right1);
        rightImage.setImageResource(R.drawable.title_ok);
        rightImage.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
        progressDialog.setIndeterminate(true);
        // On small screens a touch outside cannot cancel the dialog, and cancelling it by other
        // means clears scanning so the polling loop ends.
        if (!DeviceUtil.isLargeScreen(this)) {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (scanning) {
                        scanning = false;
                    }
                }
            });
        } else {
            // On large screens the back key clears scanning instead; returning false still lets
            // the dialog handle the key itself.
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (scanning) {
                            scanning = false;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The receiver and EventBus are registered before any connection starts, so a STATE_ON
     * broadcast and the scan events are not missed.
     */
    private void initData() {
        // 注册广播
        registerBluetoothReceiver();
        // 注册EventBus的总线
        EventBus.getDefault().register(this);
        // 初始化播放提示音的工具对象
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        // The pool allows 10 streams on the system audio stream; addScannedTags plays sample ID 1
        // for each new tag.
        soundPool.load(this, R.raw.beep, 1);
        // 初始化震动的工具
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // An empty saved address means no reader was chosen yet, so the picker is opened with
        // request code 100 and handled in onActivityResult.
        deviceAddress = DeviceManager.getInstance().recorder.getString
                (AppConfig.deviceModel, AppConfig.addressKey, "");
        if (TextUtils.isEmpty(deviceAddress)) {
            Intent intent = new Intent(ListenSlrBTActivity.this, ConnRlsBlueTooth.class);
            startActivityForResult(intent, 100);
        } else {
            connectSavedDevice();
        }
    }

    /**
     * 注册一个广播接收者来监听手机获取蓝牙开关和配对情况
     */
    private void registerBluetoothReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(bluetoothReceiver, intentFilter);
    }

    /**
     * 向发现耳标集合中添加发现的耳标
     */
    private void addScannedTags(ReaderConnection.InventoryResult result) {
        // Each raw ID becomes a hex string cut to its first 15 characters and is added only if not
        // already present; a 20-character string keeps 15, and a 12-character one is kept whole.
        for (byte[] idBytes : result.tagIds) {
            String tempTag = DialogUtils.bytesToHex(idBytes);
            if (tempTag.length() > 15) {
                tempTag = tempTag.substring(0, 15);
            }
            // Both branches add the tag and give the same feedback; the empty case only skips the
            // contains check, so each distinct tag vibrates and beeps once.
            if (eartags.size() != 0) {
                if (!eartags.contains(tempTag)) {
                    Log.e(tag, " 扫描到了 " + tempTag);
                    eartags.add(tempTag);
                    // A repeat index of -1 plays the pattern once instead of looping.
                    vibrator.vibrate(vibratePattern, -1);
                    // Arguments are sample ID, left and right volume 1, priority 0, no loop,
                    // normal rate.
                    soundPool.play(1, 1, 1, 0, 0, 1);
                }
            } else {
                Log.e(tag, " 扫描到了 " + tempTag);
                eartags.add(tempTag);
                vibrator.vibrate(vibratePattern, -1);
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
        }
    }

    /**
     * 连接指定的蓝牙设备
     */
    private void connectDevice(final BluetoothDevice device) {
        //连接提示
        handler.sendEmptyMessage(1);
        //开启子线程连接设备
        new Thread() {
            public void run() {

                // connect() blocks, so it runs on this thread; the result is reported to the
                // handler as message 2 or 3.
                ReaderConnection tempReader = new ReaderConnection(ListenSlrBTActivity.this, device);
                if (tempReader.connect()) {
                    handler.sendEmptyMessage(2);
                    reader = tempReader;
                } else {
                    //连接失败的提示
                    handler.sendEmptyMessage(3);
                }
            }

            ;
        }.start();
    }

    /**
     * 断开ReaderConnection
     */
    private void disconnectReader() {
        // The reader is closed and cleared only when it is still connected; otherwise the field
        // keeps its value.
        if (reader != null && reader.isConnected()) {
            try {
                reader.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            reader = null;
        }
    }

    /**
     * 切换扫描状态
     */
    private void toggleScanning() {
        // Starting posts the start event and sets the flag; stopping only clears the flag, and the
        // background loop then exits and posts DiscoveryEndEvent.
        if (!scanning) {
            // 开始扫描的事件
            EventBus.getDefault().post(new DiscoveryStartEvent());
            // beginInvent uses EventBus's default posting mode and so runs synchronously before
            // this line, but SetModeEvent comes 500 ms later, by which time the flag is true and
            // the loop will run.
            scanning = !scanning;
            titleText.setText(Html.fromHtml(String.format("扫描耳标号  <font color=red>%d</font> 个", eartags.size())));
        } else {
            scanning = !scanning;
        }
    }

    // 开始识别的事件
    public class DiscoveryStartEvent {
    }

    ;

    // 识别标签的结果返回
    public class InventoryResultEvent {
        /**
         * Parsed tag IDs from one poll, carried from the background loop to the main thread.
         */
        private ReaderConnection.InventoryResult result;

        public InventoryResultEvent(ReaderConnection.InventoryResult result) {
            this.result = result;
        }
    }

    ;

    // 识别标签的结束事件
    public class DiscoveryEndEvent {
    }

    /**
     * 开始扫描标签
     */
    @Subscribe
    public void beginInvent(DiscoveryStartEvent event) {
        // Runs on the posting thread, the main thread when called from toggleScanning; the delayed
        // message 7 starts the set-mode step.
        Log.e(tag, "DISCOVERYING START");
        progressDialog.setMessage(getResources().getString(R.string.discovery_epc));
        progressDialog.show();
        handler.sendEmptyMessageDelayed(7, 500);
    }

    /**
     * 发现了标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void discoveredEartag(InventoryResultEvent event$) {
        // MAIN mode makes list and view changes happen on the UI thread, though the event is
        // posted from the background loop.
        addScannedTags(event$.result);
        refreshCount();

    }

    /**
     * 设置为读写器模式
     */
    public class SetModeEvent {

    }

    @Subscribe
    public void endDiscoverying(DiscoveryEndEvent event) {
        // Posted when the polling loop exits, when set-mode fails three times, or when Bluetooth
        // turns off mid-scan.
        progressDialog.dismiss();
        soundPool.release();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void inventEartag(SetModeEvent event$) {
        try {
            // Sends set-mode with argument 1 and waits up to 3000 ms for the reply.
            reader.setMode((byte) 1);
            byte[] bytes = reader.readResponse(3000);
            Log.e(tag, "设置读写器模式指令后 " + DialogUtils.bytesToHex(bytes) + " retry time = " + setModeRetry);
            if (!ReaderConnection.isValidResponse(bytes)) {
                // 设置读写器的模式没有返回 重复扫描
                setModeRetry++;
                // Third invalid reply: stop scanning, end discovery, and have the handler return
                // any gathered tags and close.
                if (setModeRetry > 2) {
                    scanning = false;
                    EventBus.getDefault().post(new DiscoveryEndEvent());
                    handler.sendEmptyMessage(6);
                    return;
                } else {
                    // This method already runs off the main thread, so EventBus's BACKGROUND mode
                    // delivers the repost synchronously: the retry runs as a nested call before
                    // this call goes on to the loop below.
                    EventBus.getDefault().post(new SetModeEvent());
                }
            } else {
                setModeRetry = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (EpidemicException e) {
            // A timeout does not count toward setModeRetry; execution still continues into the
            // polling loop.
            Log.i(tag, "设置读写器模式指令后 Timeout!!@");
        }
        // Polls until scanning is cleared; a poll taking 120 ms is followed by spinning until more
        // than 500 ms have passed since its start.
        while (scanning) {
            long start = SystemClock.uptimeMillis();
            readInventory();
            // 一次盘点不能少于 500 毫秒
            long delta;
            // Spins without sleeping until more than 500 ms have elapsed since start.
            while ((delta = SystemClock.uptimeMillis() - start) <= 500) {
                continue;
            }
        }
        // Posted from this background thread once the flag is cleared.
        EventBus.getDefault().post(new DiscoveryEndEvent());
    }

    /**
     * 连接绑定的设备
     */
    private void connectSavedDevice() {
        // When Bluetooth is off, checkBluetoothEnabled prompts and returns false; the STATE_ON
        // broadcast later calls this again.
        if (checkBluetoothEnabled()) {
            if (!TextUtils.isEmpty(deviceAddress)) {
                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
                connectDevice(device);
            }
        }
    }

    /**
     * 开始列出标签
     */
    private void readInventory() {
        try {
            // A reply that fails isValidResponse is dropped without parsing, and the loop simply
            // polls again.
            reader.sendListTags(1, 0, 0);
            byte[] bytes = reader.readResponse(3000);
            Log.e(tag, "开始列出标签返回 " + DialogUtils.bytesToHex(bytes) + " retry time = " + listRetry);
            if (!ReaderConnection.isValidResponse(bytes)) {
                // 没有返回 重复执行
                return;
            }
            ReaderConnection.InventoryResult result = ReaderConnection.parseInventory(bytes);
            EventBus.getDefault().post(new InventoryResultEvent(result));

        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (EpidemicException e) {
            e.printStackTrace();
            Log.e(tag, "列出解析标签 Timeout!!!");
        }
    }

    /**
     * 验证蓝牙设备可用
     */
    private boolean checkBluetoothEnabled() {
        // Reloads the adapter field that connectSavedDevice uses; after one enable prompt,
        // enableRequested makes this return true even while Bluetooth is still off.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            HudToast.showToast(this, "不支持蓝牙设备");
            return false;
        } else if (!bluetoothAdapter.isEnabled() && !enableRequested) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 101);
            enableRequested = true;
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the device picker: a matching result code reloads the address and
        // reconnects after 1 s, and any other code finishes with -11.
        if (requestCode == 100) {
            if (resultCode == ConnRlsBlueTooth.resultCode) {
                deviceAddress = DeviceManager.getInstance().recorder.getString
                        (AppConfig.deviceModel, AppConfig.addressKey, "");
                handler.sendEmptyMessageDelayed(5, 1000);
            } else {
                setResult(-11);
                finish();
            }
        } else if (requestCode == 101) {
            // Request 101 is the enable prompt: cancelling shows a warning whose button calls
            // enable() directly while enableRequested stays true; success resets the flag.
            if (resultCode == RESULT_CANCELED) {
                new AlertDialog.Builder(ListenSlrBTActivity.this)
                        .setTitle(getResources().getString(R.string.msg_waring))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(getResources().getString(R.string.msg_bt_not_enable))
                        .setPositiveButton(getResources().getString(R.string.button_clear),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        bluetoothAdapter.enable();
                                        dialog.dismiss();
                                    }
                                })
                        .create().show();
            } else {
                enableRequested = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title-bar back button stops the loop and finishes with result -11 and no tags.
        if (id == R.id.titlebar_left) {
            scanning = false;
            this.setResult(-11);
            finish();
        } else if (id == R.id.titlebar_right1) {
            // With no tags, the positive button finishes without setting a result and the negative
            // button only closes the dialog.
            if (eartags.size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ListenSlrBTActivity.this);
                builder.setMessage(getResources().getString(R.string.none_add_tip));
                builder.setNegativeButton(getResources().getString(R.string.deviceC), null);
                builder.setPositiveButton(getResources().getString(R.string.button_clear),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                // Returns the collected tags to the caller.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("eartaglist", eartags);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 刷新列表及标题中的耳标数量
     */
    private void refreshCount() {
        adapter.notifyDataSetChanged();
        titleText.setText(Html.fromHtml(String.format("扫描耳标号  <font color=red>%d</font> 个", eartags.size())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops further event delivery; clearing scanning last lets the
        // background loop end after its current poll.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(bluetoothReceiver);
        soundPool.release();
        disconnectReader();
        scanning = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == (KeyEvent.KEYCODE_BACK)) {
            // Hardware back goes through the confirm button, so it returns the gathered tags,
            // unlike the title-bar back button, which returns -11.
            findViewById(R.id.titlebar_right1).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //调用 EarTagListAdapter.OnDeleteListener 回调
    @Override
    public void onDelete(String eartag) {
        // Tags are distinct, so removing the first match clears that tag completely.
        eartags.remove(eartag);
        adapter.notifyDataSetChanged();
        titleText.setText(Html.fromHtml(String.format("扫描耳标号  <font color=red>%d</font> 个", eartags.size())));
        // When the last tag is deleted, the positive button can restart a scan and the negative
        // button does nothing.
        if (eartags.size() == 0) {
            // 继续扫描还是 退出
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.tip))
                    .setMessage(getResources().getString(R.string.tips))
                    .setPositiveButton(getResources().getString(R.string.button_clear),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starts a new scan when none is running.
                                    if (!scanning) {
                                        toggleScanning();
                                    }
                                }
                            })
                    .setNegativeButton(getResources().getString(R.string.deviceC),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
        }
    }
}
