/*
 * Robolectric tests of SignInActivity, each starting from Launcher.signedInBefore and, where a
 * server is needed, the stub from Launcher.serve. Background calls post their results to the main
 * looper, so tests wait with Launcher.waitFor before checking toasts, views, preferences or stored
 * rows. Success is seen as the activity finishing and MainActivity being the next started
 * activity. The online test also opens that grid with the server stopped. The SMS test reads the
 * code the stub issued and picks the second of two owners in the dialog.
 */
package daltavex.calmeria.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.dao.base.TSystemModuleDao;
import daltavex.calmeria.mobile.dao.base.TSystemUserModuleDao;
import daltavex.calmeria.mobile.dao.business.TUser;
import daltavex.calmeria.mobile.service2.DatabaseProvider;
import daltavex.calmeria.mobile.xmodel.XdrModule;
import daltavex.calmeria.mobile.xmodel.XdrUser;
import stubserver.StubServer;

/** Jobs 1-4: the sign-in chooser, account sign-in online and offline (and automatic), SMS sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in behind the signature check, with statics and caches reset.
        Launcher.signedInBefore();
    }

    @After
    public void tearDown() {
        // Stops the server a test started, even when an assertion failed.
        Launcher.stopServer();
    }

    private static SignInActivity start() {
        // setup drives the activity through create, start and resume; idling then runs any work it
        // posted.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(SignInActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Also the README's start command: the app from its manifest, the server running, a PNG of the first screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chooserShowsOncePermissionsAreGranted() throws Exception {
        Launcher.serve();
        // Resolving the launcher intent from the manifest shows that SignInActivity is the app's
        // entry screen.
        Intent launch = Launcher.app().getPackageManager().getLaunchIntentForPackage(Launcher.app().getPackageName());
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // NATIVE graphics mode lets the drawing produce real pixels in the PNG.
        Launcher.screenshot(activity, new File("target/start.png"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_layout).getVisibility());
        // At first only the chooser shows; the user panel stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.user_info_panel).getVisibility());
        activity.findViewById(R.id.sms_login_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smsLoginPan).getVisibility());
        activity.findViewById(R.id.back_icon).performClick();
        // The back icon returns from the SMS panel to the chooser.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_layout).getVisibility());
    }

    @Test
    public void accountSignInOnlineSyncsModulesThenOpensTheGrid() throws Exception {
        Launcher.serve();
        SignInActivity activity = start();
        // Choosing account sign-in syncs the module list first; a non-zero update time shows the
        // sync has finished.
        activity.findViewById(R.id.account_login_btn).performClick();
        assertTrue(Launcher.waitFor(() -> Launcher.prefs().getLong("systemModule_update_time", 0) != 0));
        // The stub supplies four modules under parent 200.
        assertEquals(4, DatabaseProvider.getSession(activity).getTSystemModuleDao().queryBuilder()
                .where(TSystemModuleDao.Properties.Parent.eq(200)).count());

        type(activity, R.id.et_accountlogin_account_editext, "zhangwei");
        type(activity, R.id.et_accountlogin_password_editext, "wrong");
        activity.findViewById(R.id.login_btn).performClick();
        // A wrong password gives a toast and leaves the main layout hidden.
        assertTrue(Launcher.waitFor(() -> "登录失败".equals(Launcher.lastToast())));
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout).getVisibility());

        type(activity, R.id.et_accountlogin_password_editext, "zw123456");
        activity.findViewById(R.id.login_btn).performClick();
        // On success the activity finishes after starting the grid.
        assertTrue(Launcher.waitFor(activity::isFinishing));
        Intent main = Launcher.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        TUser user = DatabaseProvider.getBusinessSession(activity).getTUserDao().load(1001L);
        assertEquals("张伟", user.getName());
        assertEquals(1001L, Launcher.prefs().getLong("UserID", 0));
        // The stub's module rights for user 1001 are stored as five rows.
        assertEquals(5, DatabaseProvider.getSession(activity).getTSystemUserModuleDao().queryBuilder()
                .where(TSystemUserModuleDao.Properties.UserId.eq(1001L)).count());

        // With the server stopped, the grid's own update check fails and the grid keeps the stored
        // modules.
        Launcher.stopServer(); // the grid's own update check then finds nothing
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The grid shows four entries.
        assertEquals(4, ((RecyclerView) grid.findViewById(R.id.menuRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void offlineSignInWithTheStoredUserAndAutoSignIn() throws Exception {
        Launcher.storedUser();
        // App state 0 makes the sign-in offline, checked against the user stored on the device.
        BaseApplication.appState = 0;
        // Remember-password is off, so the launcher waits for input instead of going straight to
        // the grid.
        Launcher.prefs().edit().putBoolean("CheckBoxPassword", false).commit();
        SignInActivity activity = start();
        assertEquals("zhangwei", ((EditText) activity.findViewById(R.id.et_accountlogin_account_editext)).getText().toString());
        type(activity, R.id.et_accountlogin_password_editext, "wrong");
        activity.findViewById(R.id.login_btn).performClick();
        // Offline, a wrong password gets the "not signed in before" message rather than a
        // wrong-password message.
        assertEquals("你还未登录过，请先联网登录", Launcher.lastToast());
        type(activity, R.id.et_accountlogin_password_editext, "zw123456");
        activity.findViewById(R.id.login_btn).performClick();
        // The stored password is accepted offline and the grid opens.
        assertEquals(MainActivity.class.getName(), Launcher.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // remembered password: the launcher goes straight on to the grid
        Launcher.prefs().edit().putBoolean("CheckBoxPassword", true).commit();
        // With remember-password on, starting the activity alone opens the grid and finishes the
        // launcher.
        SignInActivity again = start();
        assertEquals(MainActivity.class.getName(), Launcher.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void smsSignInAsksWhichOwnerWhenThePhoneHasSeveral() throws Exception {
        StubServer server = Launcher.serve();
        SignInActivity activity = start();
        activity.findViewById(R.id.sms_login_btn).performClick();
        type(activity, R.id.et_login_account_edittext, "13900000001");
        activity.findViewById(R.id.btn_login_sendsms).performClick();
        assertTrue(Launcher.waitFor(() -> "验证码已发送".equals(Launcher.lastToast())));
        // The code is read from the stub's store, exactly as it issued it for this phone.
        type(activity, R.id.et_login_password_edittext, server.store().smsCode("13900000001"));
        activity.findViewById(R.id.login_btn).performClick();
        // The phone belongs to several owners, so sign-in asks through a dialog.
        assertTrue(Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));

        RecyclerView owners = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_select_user_list);
        owners.measure(0, 0);
        // Measuring and laying out the list creates its view holders, so position 1 can be
        // clicked.
        owners.layout(0, 0, 800, 1200);
        assertEquals(2, owners.getAdapter().getItemCount());
        // Picks the second owner, who is then passed on to the grid.
        owners.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent main = Launcher.nextStarted();
        XdrUser chosen = (XdrUser) main.getSerializableExtra("XdrUser");
        assertEquals("周长青", chosen.getName());
        assertEquals(2, ((ArrayList<XdrModule>) main.getSerializableExtra("XdrModules")).size());
        // The chosen owner's id, 3004, becomes the stored UserID, and the phone is stored too.
        assertEquals(3004L, Launcher.prefs().getLong("UserID", 0));
        assertEquals("13900000001", Launcher.prefs().getString("Phone", ""));
    }

    @Test
    public void signInRefusesAnEmptyAccountABadPhoneAndAWrongCode() throws Exception {
        Launcher.serve();
        SignInActivity activity = start();
        activity.findViewById(R.id.account_login_btn).performClick();
        // This only waits for the module sync; the result is not asserted.
        Launcher.waitFor(() -> Launcher.prefs().getLong("systemModule_update_time", 0) != 0);
        type(activity, R.id.et_accountlogin_password_editext, "zw123456");
        activity.findViewById(R.id.login_btn).performClick();
        // The account field is left empty, so sign-in is refused before any request.
        assertEquals("用户名和密码均不能为空", Launcher.lastToast());

        activity.findViewById(R.id.back_icon).performClick();
        activity.findViewById(R.id.sms_login_btn).performClick();
        type(activity, R.id.et_login_account_edittext, "2390000000");
        activity.findViewById(R.id.btn_login_sendsms).performClick();
        // A ten-digit number starting with 2 fails the phone check before any code is sent.
        assertEquals("手机号码格式不正确", Launcher.lastToast());
        type(activity, R.id.et_login_account_edittext, "13900000002");
        type(activity, R.id.et_login_password_edittext, "000000");
        activity.findViewById(R.id.login_btn).performClick();
        // A code the stub never issued gets the wrong-or-expired message.
        assertTrue(Launcher.waitFor(() -> "验证码错误或已过期".equals(Launcher.lastToast())));
        // The activity stays open after the refusal.
        assertFalse(activity.isFinishing());
    }
}
