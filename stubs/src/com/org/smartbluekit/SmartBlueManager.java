// Stand-in for the smartbluekit SDK's com.org.smartbluekit.SmartBlueManager (vendor SDK, not served by a
// registry): the SDK's scanner under its other name. No radio: a scan reports the devices put in range
// with BlueKitManager.putInRange(). Listeners are called on the main thread.
package com.org.smartbluekit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SmartBlueManager {
    public static final int TYPE_BLE = 1;
    public static final int TYPE_CLASSIC = 2;

    public interface DeviceListener {
        void onConnected(SmartBlueDevice device);

        void onDisconnected(SmartBlueDevice device);

        void onConnectFailed(SmartBlueDevice device);

        void onScanStateWithDevice(SmartBlueDevice device, String state);

        void onManagerDevicesFound(List<SmartBlueDevice> deviceList);

        void onError(SmartBlueDevice device, String errMsg);

        void onDataReceived(SmartBlueDevice device, String content);

        void onBluetoothStateChanged(boolean enabled);
    }

    private static SmartBlueManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DeviceListener> listeners = new ArrayList<>();

    public static synchronized SmartBlueManager getInstance(Context context) {
        if (instance == null) {
            instance = new SmartBlueManager();
        }
        return instance;
    }

    public void addListener(DeviceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DeviceListener listener) {
        listeners.remove(listener);
    }

    public void scanDevices(int types) {
        final List<SmartBlueDevice> found;
        synchronized (BlueKitManager.class) {
            found = new ArrayList<>(BlueKitManager.inRange);
        }
        handler.post(() -> {
            for (DeviceListener l : new ArrayList<>(listeners)) {
                l.onManagerDevicesFound(found);
            }
        });
    }

    /** Ends scanning: results not yet delivered are dropped. */
    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
