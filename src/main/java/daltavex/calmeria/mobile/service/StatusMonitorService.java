/*
 * Runs a background service that polls server reachability on a Timer and broadcasts a
 * "StatusChange" intent when the app's shared online state flips. onCreate schedules the polling
 * task and onDestroy cancels the timer. The task remembers lastStatus, so repeated identical
 * results do nothing. Binding returns an empty LocalBinder.
 */
package daltavex.calmeria.mobile.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.mobile.util.MobileUtils;
import daltavex.calmeria.mobile.view.SignInActivity;

public class StatusMonitorService extends Service {

    /**
     * 本地访问绑定对象
     */
    LocalBinder binder = new LocalBinder();

    public StatusMonitorService() {
    }

    protected final String tag = "StatusMonitorService";

    /// 本地Binder对象
    class LocalBinder extends Binder {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Starts at -1 so that a first result of 0 or 1 differs from it and gets processed.
     */
    private int lastStatus = -1;

    /**
     * A Timer runs its tasks on its own background thread, so checkStatus never runs on the main
     * thread.
     */
    private Timer timer = new Timer();

    private TimerTask statusTask = new TimerTask() {

        @Override
        public void run() {
            checkStatus();
        }

        private void checkStatus() {
            //检测网络连接状态
            int status = MobileUtils.checkServerReachable(StatusMonitorService.this);
            // Only results 0 and 1 update lastStatus; any other value leaves it unchanged and is
            // checked again on the next tick.
            if (status != lastStatus) {

                //获取普通的PendingIntent对象,用于跳转界面
                PendingIntent pending = PendingIntent.getActivity(StatusMonitorService.this
                        , 0, new Intent(StatusMonitorService.this, SignInActivity.class)
                        , PendingIntent.FLAG_UPDATE_CURRENT);

                Intent intent = new Intent("StatusChange");
                switch (status) {
                    // 0 means offline. Even on a new result, nothing is broadcast if
                    // BaseApplication.appState already holds 0; otherwise the broadcast carries
                    // false.
                    case 0: {
                        lastStatus = status;

                        //常规状态下转为离线状态
                        if (BaseApplication.appState != 0) {

                            BaseApplication.appState = 0;

                            //发送一个状态转换广播消息
                            intent.putExtra("StatusChange", false);
                            sendBroadcast(intent);
                        }

                    }
                    break;
                    // 1 means online and mirrors case 0: appState becomes 1 and the broadcast
                    // extra is true.
                    case 1: {
                        lastStatus = status;

                        //离线状态下转为常规状态
                        if (BaseApplication.appState != 1) {

                            BaseApplication.appState = 1;
                            //发送一个状态转换广播消息
                            intent.putExtra("StatusChange", true);
                            sendBroadcast(intent);
                        }

                    }
                    break;
                    default: {

                    }
                }

            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // The delay argument is the calling thread's CPU time in milliseconds, so it is normally
        // short. The period is the interval times 1000; an interval of 30 gives a check every
        // 30,000 ms. An interval of 0 makes schedule throw IllegalArgumentException.
        timer.schedule(statusTask, SystemClock.currentThreadTimeMillis()
                , BaseApplication.serverSettings.onlineStatusCheckInterval * 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and schedules polling again.
        return Service.START_STICKY;
    }


    @Override
    public void onDestroy() {
        // A cancelled Timer cannot schedule again, so polling resumes only in a new service
        // instance with its own Timer.
        timer.cancel();
        super.onDestroy();


    }

    /**
     * 停止状态监控
     */
    public static void stopMonitoring() {

    }

    /**
     * 启动状态监控
     */
    public static void startMonitoring() {


    }


}
