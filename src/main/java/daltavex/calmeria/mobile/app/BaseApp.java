/*
 * Serves as the application class. It installs MultiDex first, then in onCreate initialises the
 * app-state and device singletons, registers itself for activity lifecycle callbacks, and sets up
 * ARouter and the Umeng SDK. Foreground state is tracked with one counter: onActivityStarted
 * increments it and onActivityStopped decrements it. A rise from 0 to 1 logs a return to the
 * foreground, and a fall to 0 logs a move to the background. onTerminate destroys ARouter and
 * unregisters the callbacks.
 */
package daltavex.calmeria.mobile.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.xdrinfo.base.AppState;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.commonsdk.UMConfigure;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.baselib.util.LogUtils;

public class BaseApp extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    // 是否开启路由日志与调试模式
    private boolean arouterEnabled = true;
    /**
     * Counts activities that have been started but not yet stopped, so 0 means none is visible.
     */
    private int startedActivityCount;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed in attachBaseContext, before onCreate, so that classes in
        // secondary dex files can load when onCreate uses them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppState.getInstance().init(this);
        DeviceManager.getInstance().init(this);

        registerActivityLifecycleCallbacks(this);
        // ARouter's logging and debug mode only take effect when they are switched on before
        // ARouter.init.
        if (arouterEnabled) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
        unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // 第一个Activity启动时应用回到前台
        if (startedActivityCount - 1 == 0) {
            LogUtils.d("TAG", "App 从后台回到前台了" + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // This decrement pairs with the increment in onActivityStarted, so rotations and
        // transitions between activities balance out.
        startedActivityCount--;
        // 最后一个Activity停止时应用进入后台
        if (startedActivityCount == 0) {
            LogUtils.d("TAG", "App 从前台切换到后台了" + activity.getLocalClassName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
