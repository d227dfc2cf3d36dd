/*
 * Static helpers shared by the launcher's Robolectric tests. signedInBefore resets static state
 * that would otherwise carry over from earlier tests. serve and stopServer hold the single stub
 * server a test may start, so an @After can stop it. storedUser seeds a previously signed-in user
 * for offline sign-in. waitFor pumps the main looper while background work finishes. The rest read
 * toasts and started activities and draw a screenshot.
 */
package daltavex.calmeria.mobile.view;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.common.ServerConfig;
import daltavex.calmeria.mobile.dao.base.TSystemModule;
import daltavex.calmeria.mobile.dao.business.TUser;
import daltavex.calmeria.mobile.service2.DatabaseProvider;

/** Shared set-up of the launcher's job tests: a device that signed in before, permissions granted, waits. */
final class Launcher {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Launcher() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The same "App" preferences file the app reads and writes.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("App", Context.MODE_PRIVATE);
    }

    /** Behind the signature check (App/IsLogin already true), every permission granted, no state from earlier tests. */
    static void signedInBefore() throws Exception {
        // commit writes synchronously, so the activity sees the flag as soon as it starts.
        prefs().edit().putBoolean("IsLogin", true).commit();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CALL_PHONE);
        // DatabaseProvider keeps its sessions in static fields that outlive a test; nulling them
        // makes the next getSession open the databases anew.
        for (String name : new String[] {"session", "businessSession"}) {
            Field f = DatabaseProvider.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // FileProvider caches path roots statically; clearing the cache stops roots from an
        // earlier test's storage from being reused.
        Field paths = FileProvider.class.getDeclaredField("sCache"); // roots of an earlier test's storage
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // Reset to 1 for every test; the offline test sets 0 itself after this.
        BaseApplication.appState = 1;
        AboutUsActivity.isDownloading = false;
    }

    /**
     * Kept so that stopServer can stop whatever serve started without the test passing it back.
     */
    private static StubServer server;

    /** The back end's stand-in, with the app's URL fields pointed at it. */
    static StubServer serve() throws IOException {
        server = StubServer.start(0);
        StubServer.pointApp(server.baseUrl());
        return server;
    }

    static void stopServer() {
        // Tests that never started a server pass through; nulling the field makes a second call do
        // nothing.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** A user who signed in online before (the stand-in's zhangwei) and the module grid he saw. */
    static void storedUser() {
        // The stored password is the one the offline test types to succeed.
        TUser user = new TUser(1001L, "张伟", "zhangwei", "zw123456", null, 21, "新城区动物疫病预防控制中心", 610102, new Date());
        DatabaseProvider.getBusinessSession(app()).getTUserDao().insertOrReplace(user);
        // Three modules under 200, plus 200 itself under 1, give the grid this user saw.
        DatabaseProvider.getSession(app()).getTSystemModuleDao().insertOrReplaceInTx(Arrays.asList(
                new TSystemModule(200L, "业务系统", 1, 1), new TSystemModule(210L, "重大动物疫病防疫", 200, 1),
                new TSystemModule(221L, "相对人管理", 200, 2), new TSystemModule(211L, "产地检疫", 200, 3)));
        // UserID is stored under the same key the online sign-in writes, which the online test
        // reads back.
        prefs().edit().putInt("SignType", 0).putLong("UserID", 1001L).putLong("systemModule_update_time", 1L)
                .putLong("update_time", 1L).commit();
        ServerConfig.webServiceUrl = "http://127.0.0.1:9/none.asmx"; // no server: calls fail at once
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 30 s, idling the main looper on each pass; on a timeout it
        // returns false and callers assert the result.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            // Plain text toasts have no custom view, so their text is read directly.
            return ShadowToast.getTextOfLatestToast();
        }
        // Custom toasts show their text in the message_tv view of their own layout.
        return ((TextView) toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** Draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at full screen size gives the view tree a real size before
        // drawing, whatever layout it had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the output directory, such as target, if it does not exist.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    static Intent nextStarted() {
        // Each call takes the next started activity off Robolectric's list, so repeated calls move
        // on to later starts.
        return shadowOf(app()).getNextStartedActivity();
    }
}
