/*
 * Stand-in for the SmartAHC AIoT SDK (splitcore_androidx): the ear-tag pliers' driver and its service.
 * A plain stand-in: the device can't be had here, so its calls do nothing beyond letting the app's code run
 * (the driver counts as installed once init has run). The pliers' tag reads reach the app as the
 * broadcasts that DeviceManager registers for.
 */
package com.smartahc.android.splitcore_androidx;

import android.content.Context;

public enum SmartCore {
    INSTANCE;

    private Context context;

    public void init(Context context, SmartUser user, AppType appType, AppVersion appVersion, WindowLocation location) {
        this.context = context.getApplicationContext();
    }

    public void setAuthority(String authority) {
    }

    public void startService() {
    }

    public void bindService() {
    }

    /** The driver counts as installed once the SDK has been initialised. */
    public boolean isDriverInstalled() {
        return context != null;
    }

    public void sendCommand(String command) {
    }

    public void unsubscribe() {
    }

    public void disconnect() {
    }
}
