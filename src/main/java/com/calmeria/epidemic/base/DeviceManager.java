/*
 * Process-wide singleton that connects the app to the SmartCore device service and records what
 * the service broadcasts. init must be called first: it stores the context, creates the
 * PreferenceStore that the broadcast receiver writes into, starts the SDK and registers the
 * receiver. Device broadcasts store a connection flag and an address under the "App" group.
 * Suspension broadcasts store an address taken from a comma-separated extra. Tagcheck broadcasts
 * are only logged.
 */
package com.calmeria.epidemic.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.calmeria.epidemic.util.PreferenceStore;
import com.smartahc.android.splitcore_androidx.AppType;
import com.smartahc.android.splitcore_androidx.AppVersion;
import com.smartahc.android.splitcore_androidx.SmartCore;
import com.smartahc.android.splitcore_androidx.SmartUser;
import com.smartahc.android.splitcore_androidx.WindowLocation;

public class DeviceManager {

    /**
     * Starts equal to statusConnected.
     */
    public int state = 1;
    public final int statusConnected = 1;
    public final int statusDisconnected = 0;

    private Context context;
    private BroadcastReceiver receiver;

    public PreferenceStore recorder;
    /** Other names of {@link #recorder} used by the screens: one store. */
    public PreferenceStore scdata, appPre, preferences;

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile DeviceManager instance;

    private DeviceManager() {
        // Writes through recorder, which exists only after init. A broadcast arriving before init
        // would hit a null store, but registration happens inside init.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                switch (action) {
                    case "com.smartahc.android.aiot.service.suspension":
                        intent.getStringExtra("com.smartahc.android.aiot.service.eartag.suspension");
                        intent.getBooleanExtra("com.smartahc.android.aiot.service.style", true);
                        String stringExtraDev = intent.getStringExtra("com.smartahc.android.aiot.service.device.suspension");
                        Log.d("dev------》App", " stringExtraDev" + stringExtraDev);
                        if (!TextUtils.isEmpty(stringExtraDev) && !stringExtraDev.equals("")) {
                            // The second comma-separated field becomes Mac_Address. For example,
                            // "x,y" stores "y". A value with no comma stores nothing.
                            String[] parts = stringExtraDev.split(",");
                            if (parts.length > 1) {
                                String replace = parts[1];
                                recorder.putString("App", "Mac_Address", replace);
                            }
                        }
                        break;
                    case "com.smartahc.android.aiot.service.device":
                        String deviceInfo = intent.getStringExtra("com.smartahc.android.aiot.service.device.response");
                        Log.d("dev----》App", "deviceInfo" + deviceInfo);
                        // connect_status is "1" with the response saved as Mac_Address. A null or
                        // empty response sets "2" and leaves the previous address unchanged.
                        if (null != deviceInfo) {
                            if (!deviceInfo.equals("")) {
                                recorder.putString("App", "connect_status", "1");
                                recorder.putString("App", "Mac_Address", deviceInfo);
                            } else {
                                recorder.putString("App", "connect_status", "2");
                            }
                        } else {
                            recorder.putString("App", "connect_status", "2");
                        }
                        break;
                    case "com.smartahc.android.aiot.service.tagcheck":
                        // Defaults to -1 when the count extra is absent.
                        int tagcheckCount = intent.getIntExtra("com.smartahc.android.aiot.service.tagcheck.count", -1);
                        String tagcheckEnd = intent.getStringExtra("com.smartahc.android.aiot.service.tagcheck.end");
                        String tagcheckError = intent.getStringExtra("com.smartahc.android.aiot.service.tagcheck.error");
                        Log.d("dev------》App", " TAGCHECK_COUNT数量" + tagcheckCount);
                        Log.d("dev------》App", " TAGCHECK_END结束" + tagcheckEnd);
                        Log.d("dev------》App", " TAGCHECK_ERROR错误" + tagcheckError);
                        break;
                    default:
                        break;
                }
            }

        };
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }

        return instance;
    }

    /**
     * All three actions share one receiver, and its switch tells them apart.
     */
    private void registerReceivers() {
        context.registerReceiver(receiver, new IntentFilter("com.smartahc.android.aiot.service.suspension"));

        context.registerReceiver(receiver, new IntentFilter("com.smartahc.android.aiot.service.tagcheck"));

        context.registerReceiver(receiver, new IntentFilter("com.smartahc.android.aiot.service.device"));
    }

    private void initSdk() {
        // The SDK is started only on API 23 and above, while the receivers are registered on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SmartCore.INSTANCE.init(
                    getContext(),
                    new SmartUser("demo_user",
                            "PASSWORD_PLACEHOLDER",
                            null,
                            null,
                            true),
                    AppType.APP_DRIVER,
                    AppVersion.v2_1_1,
                    WindowLocation.top_left);
            SmartCore.INSTANCE.setAuthority("daltavex.calmeria.mobile.fileprovider");
            SmartCore.INSTANCE.startService();
        }

        registerReceivers();
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context;
        this.recorder = new PreferenceStore(context);
        // All four fields point to the same store, so a write through any one is seen through the
        // others.
        scdata = appPre = preferences = recorder;

        // Each call creates a new store and registers the receiver again, so call this once.
        initSdk();
    }
}
