/*
 * Listens for screen on and off and for connectivity changes. When the network is up on
 * connectivity change or boot completion, it starts three sync jobs through DataSyncIntentService.
 * The registered flag pairs register with unregister, so each instance registers at most once and
 * unregisters only after a registration.
 */
package com.calmeria.epidemic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.calmeria.epidemic.service.DataSyncIntentService;
import com.calmeria.epidemic.util.LogUtil;
import daltavex.calmeria.mobile.ui.NetworkUtils;

/**
 * 广播接收者<br>
 * 接收解锁屏幕、联网、开机启动
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
    private final String tag = "MyBroadcastReceiver";
    /**
     * Keeps unregister from calling unregisterReceiver on a receiver that is not registered, which
     * Android rejects with IllegalArgumentException.
     */
    private boolean registered;

    public MyBroadcastReceiver() {
    }

    public void register(Context context) {
        if (!registered) {
            registered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            LogUtil.info(tag, "注册屏幕解锁、加锁广播接收者...");
            // Pass the same context to unregister, because the registration belongs to the context
            // it was made on.
            context.registerReceiver(this, intentFilter);
        }
    }

    public void unregister(Context context) {
        if (registered) {
            registered = false;
            LogUtil.info(tag, "注销屏幕解锁、加锁广播接收者...");
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.debug(tag, "onReceive Action=" + action);
        // Screen events reach this method only to be logged and ignored.
        if (Intent.ACTION_SCREEN_ON.equals(action) // 解锁
                || Intent.ACTION_SCREEN_OFF.equals(action) // 加锁
                ) {
            // 屏幕开关不触发同步
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // A connectivity broadcast also fires when the link drops, so the syncs start only
            // while a network is connected.
            if (NetworkUtils.isNetworkConnected()) {
                DataSyncIntentService.startImmuneSync(context);
                DataSyncIntentService.startBatchImmuneSync(context);
                DataSyncIntentService.startXdrSync(context);
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            if (NetworkUtils.isNetworkConnected()) {
                DataSyncIntentService.startImmuneSync(context);
                DataSyncIntentService.startBatchImmuneSync(context);
                DataSyncIntentService.startXdrSync(context);
            }
        }
    }
}
