/*
 * Robolectric tests drive MainActivity and the Help and About screens it opens, checking the
 * header text, the module grid's launch intents, the drawer actions, the update download and the
 * online-status label. Every test starts from a stored, signed-in user, and tests that need the
 * network first start the stub server through Launcher.serve. The static fields
 * ServerConfig.webServiceUrl and BaseApplication.serverSettings are shared by all tests, so a test
 * that changes them either sets them before building the activity or restores them in a finally
 * block.
 */
package daltavex.calmeria.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Timer;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.common.ServerConfig;
import daltavex.calmeria.mobile.service.StatusMonitorService;
import stubserver.StubServer;

/** Jobs 5-8: the module grid and its header, the drawer, the update, the online status. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Runs before each test so MainActivity opens on a signed-in session instead of sending the
     * user to sign in.
     */
    @Before
    public void setUp() throws Exception {
        Launcher.signedInBefore();
        Launcher.storedUser();
    }

    /**
     * Stops any stub server a test started, so a running server does not carry over into the next
     * test.
     */
    @After
    public void tearDown() {
        Launcher.stopServer();
    }

    /**
     * Builds the activity through its full start-up, then idles the main looper so work posted
     * during start-up has run before any assertion reads the views.
     */
    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A RecyclerView creates view holders only once it has been measured and laid out, so the
     * fixed 900x1600 bounds give findViewHolderForAdapterPosition a holder to click. Returns the
     * next started intent, or null when the click started nothing.
     */
    private static Intent clickTile(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.menuRecyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 1600);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Launcher.nextStarted();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The download finishes off the main thread, so this polls until an activity start has been
     * recorded, then checks that it is an APK view intent.
     */
    private static Intent installer() throws InterruptedException {
        assertTrue(Launcher.waitFor(() -> shadowOf(Launcher.app()).peekNextStartedActivity() != null));
        Intent install = Launcher.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        return install;
    }

    /**
     * NATIVE graphics mode makes getPixel return the colour that was actually drawn, which the
     * grey-icon check below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridOpensTheModuleHomesAndHeaderShowsTheUser() {
        MainActivity activity = main();
        assertEquals("张伟", text(activity, R.id.txtUsername));
        assertEquals("账号：zhangwei", text(activity, R.id.txtAccount));
        assertEquals("当前状态：在线", text(activity, R.id.txtOfflineStatus));
        assertEquals("版本 1.0", text(activity, R.id.txtVersion));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.menuRecyclerView)).getAdapter().getItemCount());

        Intent epidemic = clickTile(activity, 0);
        assertEquals("com.calmeria.epidemic.EpidemicFyHomeActivity", epidemic.getComponent().getClassName());
        assertEquals(1001L, epidemic.getLongExtra("UserID", 0));
        assertEquals("zhangwei", epidemic.getStringExtra("Account"));
        assertEquals("zw123456", epidemic.getStringExtra("Password"));
        assertEquals(1, epidemic.getIntExtra("SERVICE_STATUS", -1));
        assertNull(clickTile(activity, 1)); // a greyed module opens nothing
        RecyclerView grid = activity.findViewById(R.id.menuRecyclerView);
        ImageView greyed = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_menu_icon);
        Bitmap icon = ((BitmapDrawable) greyed.getDrawable()).getBitmap();
        int centre = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2); // an orange disc drawn in grey
        // Equal red, green and blue channels mean a grey pixel; requiring red above zero rules out
        // an all-black or empty centre, which would also have equal channels.
        assertTrue(Color.red(centre) > 0 && Color.red(centre) == Color.green(centre) && Color.green(centre) == Color.blue(centre));
        Intent owners = clickTile(activity, 2);
        assertEquals("com.calmeria.xdrinfo.XdrHomeActivity", owners.getComponent().getClassName());
        assertEquals(1001L, owners.getLongExtra("UserID", 0));
        assertEquals(0, owners.getIntExtra("ScanType", -1));
        assertEquals("zw123456", owners.getStringExtra("Password"));
    }

    @Test
    public void drawerOpensHelpAndAboutAndSignsOut() throws Exception {
        // The server is started before the activity is built, because the About screen's update
        // check below still goes to it.
        Launcher.serve();
        ServerConfig.webServiceUrl = "http://127.0.0.1:9/none.asmx"; // the grid's own start-up check finds nothing
        MainActivity activity = main();
        activity.findViewById(R.id.layout_help).performClick();
        assertEquals(HelpActivity.class.getName(), Launcher.nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.layout_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), Launcher.nextStarted().getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("帮助中心", text(help, R.id.screenTitle));
        help.findViewById(R.id.headerIcon).performClick();
        assertTrue(help.isFinishing());

        Launcher.prefs().edit().putInt("SignType", 1).commit(); // an owner's check goes by the JSON request
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0", text(about, R.id.aboutVersionTitle));
        about.findViewById(R.id.aboutPhoneText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = Launcher.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-55550100", call.getData().toString());
        about.findViewById(R.id.aboutCheckUpdateTitle).performClick();
        // The stub offers version 2.0.23.0101, so the check ends in an install intent for that
        // file name.
        assertTrue(installer().getData().toString().endsWith("_2.0.23.0101.apk"));

        // Confirming the dialog and then idling lets the sign-out steps run before the started
        // intent and the preferences are read.
        activity.findViewById(R.id.layout_signout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignInActivity.class.getName(), Launcher.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The defaults (true and 0) differ from the expected values, so these asserts fail if the
        // keys are missing rather than written.
        assertFalse(Launcher.prefs().getBoolean("IsLogin", true));
        assertEquals(-1, Launcher.prefs().getInt("SignType", 0));
    }

    /**
     * No URL override here, so the start-up update check finds the offered version and downloads
     * it.
     */
    @Test
    public void offeredVersionDownloadsWithProgressAndGoesToTheInstaller() throws Exception {
        StubServer server = Launcher.serve();
        main();
        Intent install = installer();
        assertEquals("content://daltavex.calmeria.mobile.fileprovider/external/Calmeria_2.0.23.0101.apk",
                install.getData().toString());
        File apk = new File(Environment.getExternalStorageDirectory(), "Calmeria_2.0.23.0101.apk");
        try (InputStream offered = new URL(server.baseUrl() + "/files/APK/Calmeria.apk").openStream()) {
            // Equal byte counts show that the whole offered file was saved to external storage.
            assertEquals(offered.readAllBytes().length, apk.length());
        }
        // A progress broadcast with value 100 shows the download reported completion.
        assertTrue(shadowOf(Launcher.app()).getBroadcastIntents().stream()
                .anyMatch(i -> "DOWNLOAD_PROGRESS".equals(i.getAction()) && i.getIntExtra("progress", 0) == 100));
    }

    @Test
    public void headerFollowsTheServerGoingAwayAndComingBack() throws Exception {
        StubServer server = Launcher.serve();
        MainActivity activity = main();
        // An interval of 1 makes the monitor poll quickly enough for waitFor to see the label
        // change.
        BaseApplication.serverSettings.onlineStatusCheckInterval = 1;
        StatusMonitorService monitor = Robolectric.buildService(StatusMonitorService.class).create().get();
        try {
            server.stop();
            assertTrue(Launcher.waitFor(() -> text(activity, R.id.txtOfflineStatus).equals("当前状态：离线")));
            // After the server goes away the application state reads 0 while offline.
            assertEquals(0, BaseApplication.appState);
            server.restart();
            assertTrue(Launcher.waitFor(() -> text(activity, R.id.txtOfflineStatus).equals("当前状态：在线")));
        } finally {
            // The service's timer is cancelled through reflection so it stops polling after this
            // test; the interval is reset to 5 for the tests that follow.
            Field timer = StatusMonitorService.class.getDeclaredField("timer");
            timer.setAccessible(true);
            ((Timer) timer.get(monitor)).cancel();
            BaseApplication.serverSettings.onlineStatusCheckInterval = 5;
        }
    }
}
