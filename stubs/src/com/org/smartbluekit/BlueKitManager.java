// Stand-in for the smartbluekit SDK's com.org.smartbluekit.BlueKitManager (vendor SDK, not served by a
// registry). No radio: a scan reports the devices put in range with putInRange(), connect() succeeds for
// those, and receive() delivers a reader's data as the device would. Callbacks run on the main thread.
package com.org.smartbluekit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BlueKitManager {
    public static final int DEVICE_TYPE_CLASSIC = 1;
    public static final int DEVICE_TYPE_LE = 2;

    public interface Callback {
        void onManagerBLEAvailable(boolean enable);

        void onDevicesFound(List<BlueDevice> deviceList);

        void onConnected(BlueDevice device);

        void onDisconnected(BlueDevice device);

        void onConnectFailed(BlueDevice device);

        void onScanStateWithDevice(BlueDevice device, String state);

        void onDataReceived(BlueDevice device, String data);

        void onDeviceMessage(BlueDevice device, String message);
    }

    /** Devices "in range", shared with SmartBlueManager. */
    static final List<SmartBlueDevice> inRange = new ArrayList<>();
    private static BlueKitManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private final List<BlueDevice> connected = new ArrayList<>();

    public static synchronized BlueKitManager getInstance(Context context) {
        if (instance == null) {
            instance = new BlueKitManager();
        }
        return instance;
    }

    /** Puts a device in range (a run or a test hands in the readers that "exist"); null clears them. */
    public static synchronized void putInRange(SmartBlueDevice device) {
        if (device == null) {
            inRange.clear();
        } else {
            inRange.add(device);
        }
    }

    static synchronized boolean isInRange(BlueDevice device) {
        for (BlueDevice d : inRange) {
            if (d.getAddress().equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void startScan(int deviceTypes) {
        final List<BlueDevice> found;
        synchronized (BlueKitManager.class) {
            found = new ArrayList<BlueDevice>(inRange);
        }
        handler.post(() -> {
            for (Callback c : new ArrayList<>(callbacks)) {
                c.onDevicesFound(found);
            }
        });
    }

    /** Scan results are delivered at once, so there is nothing to stop. */
    public void stopScan() {
    }

    public void connect(final BlueDevice device) {
        final boolean ok = device != null && isInRange(device);
        if (ok) {
            connected.add(device);
        }
        handler.post(() -> {
            for (Callback c : new ArrayList<>(callbacks)) {
                if (ok) {
                    c.onConnected(device);
                } else {
                    c.onConnectFailed(device);
                }
            }
        });
    }

    public void disconnect(final BlueDevice device) {
        if (device != null && connected.remove(device)) {
            handler.post(() -> {
                for (Callback c : new ArrayList<>(callbacks)) {
                    c.onDisconnected(device);
                }
            });
        }
    }

    /** A connected reader sends data (a scanned tag), as the device would. */
    public void receive(final BlueDevice device, final String data) {
        if (connected.contains(device)) {
            handler.post(() -> {
                for (Callback c : new ArrayList<>(callbacks)) {
                    c.onDataReceived(device, data);
                }
            });
        }
    }
}
