/*
 * Base activity that every screen can extend. On create it records itself in the static
 * currentActivity, styles the status bar, creates a SubscriptionHolder, registers with
 * ActivityManager and then calls the initDeviceListener hook. onDestroy undoes each of these
 * steps. lastTime is set to the formatted current time in onStart and onRestart.
 */
package com.calmeria.epidemic.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.util.ActivityManager;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.SubscriptionHolder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;

public class BasicActivity extends AppCompatActivity {

    /**
     * Cleared and set to null in onDestroy, so subclasses must not use it after destruction.
     */
    protected SubscriptionHolder loadingHelper = null;

    public static Context currentActivity;

    String lastTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so it holds the most recently created activity across all screens.
        currentActivity = this;

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.logocolor)
                .init();
        loadingHelper = new SubscriptionHolder();

        ActivityManager.getInstance().addActivity(this);
        initDeviceListener();
    }

    @Override
    protected void onDestroy() {
        if (loadingHelper != null) {
            loadingHelper.clear();
            loadingHelper = null;
        }
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older screen after a newer one
        // was created leaves the newer reference intact.
        if (currentActivity == this) {
            currentActivity = null;
        }
        ImmersionBar.destroy(this, null);

        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Empty hook that subclasses override. It runs last in onCreate, after loadingHelper and
     * ActivityManager registration are already in place.
     */
    protected void initDeviceListener() {}

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lastTime = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lastTime = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
