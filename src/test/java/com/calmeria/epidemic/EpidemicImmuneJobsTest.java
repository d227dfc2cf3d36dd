/*
 * Drives the epidemic module end to end under Robolectric against a stub server that is started
 * per test and pointed to by the app. Each test opens the home screen with launcher-style extras,
 * then moves between screens by taking the next started Intent and building that activity itself.
 * Network replies arrive off the main thread, so waitUntil polls while idling the main looper,
 * while scripted UI steps idle or advance the looper clock by set durations. Results are checked
 * in the database, the App preferences, toasts and the immunisations the server stored.
 */
package com.calmeria.epidemic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltazo.barcode.ScanActivity;
import com.calmeria.epidemic.activity.EarTagDetailListActivity;
import com.calmeria.epidemic.activity.ImmuneActivityNew;
import com.calmeria.epidemic.activity.ModifyListActivity;
import com.calmeria.epidemic.activity.higth.ListenSlrBTActivity;
import com.calmeria.epidemic.activity.immune.AddVaccineActivity;
import com.calmeria.epidemic.activity.immune.GiveEartagActivityNew;
import com.calmeria.epidemic.activity.immune.again.AgainImmuneAddVaccineActivity;
import com.calmeria.epidemic.activity.immune.again.NewAgainImmuneActivity;
import com.calmeria.epidemic.activity.immune.first.NewSelectEarTagActivity;
import com.calmeria.epidemic.activity.immune.tagreader.TagReaderActivity;
import com.calmeria.epidemic.activity.low.ListenBTActivity;
import com.calmeria.epidemic.activity.searchImmune.QueryImmuneInformationActivity;
import com.calmeria.epidemic.data.netBean.bean.NewEarTagBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.dbutil.DaoSession;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.service.DataSyncIntentService;
import com.calmeria.epidemic.service.DataSyncService;
import com.google.gson.JsonObject;
import com.org.smartbluekit.BlueKitManager;
import com.org.smartbluekit.SmartBlueDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The epidemic module from its home: menu, immunisation sub-menu, first and repeat immunisation, ear tags from the devices. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicImmuneJobsTest {
    /**
     * The Robolectric application context; the tests read preferences and send broadcasts through
     * it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Fresh for each test: created in startServer, stopped in stopServer, and queried by uploaded
     * for what the app sent.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Passed port 0; the address actually served is read back from baseUrl on the next line.
        server = StubServer.start(0);
        // Runs before any activity is built, so the screens opened afterwards are pointed at this
        // server.
        StubServer.pointApp(server.baseUrl());
    }

    @After
    public void stopServer() {
        // JUnit runs @After methods even when the test fails, so the server never outlives its
        // test.
        server.stop();
    }

    /**
     * Polls for up to 400 rounds 25 ms apart, about 10 s of sleeping, draining main-looper tasks
     * each round so results posted back from background threads get delivered.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Checks once more after the loop, so a condition met on the last round passes and one
        // never met fails here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Text of the newest toast, read from its custom layout's message_tv; it fails if no toast has
     * been shown, so callers wait for one or expect one from a synchronous click.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** The launcher's MainActivity opening the module for the staff account zhangwei (seed user 1001). */
    private EpidemicFyHomeActivity home(String password) throws InterruptedException {
        // Launcher-style extras: user id 1001, scan type 2, the staff account, the given password
        // and SERVICE_STATUS 1; the first test checks UserID and ScanType reach the App
        // preferences.
        Intent i = new Intent(app, EpidemicFyHomeActivity.class).putExtra("UserID", 1001L).putExtra("ScanType", 2)
                .putExtra("Account", "zhangwei").putExtra("Password", password).putExtra("SERVICE_STATUS", 1);
        // setup() runs create, start, resume and visible, so the home screen's startup work has
        // begun before the tiles are awaited.
        EpidemicFyHomeActivity home = Robolectric.buildActivity(EpidemicFyHomeActivity.class, i).setup().get();
        ViewGroup tiles = home.findViewById(R.id.fy_home_items1);
        waitUntil(() -> tiles.getChildCount() == 12); // six menus, each with its divider
        return home;
    }

    /** The screen `from` starts next of the given type (waiting for the background check that opens it). */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Tries 200 times, 25 ms apart (about 5 s), idling the main looper between tries because
        // the screen may start the activity only after background work posts back.
        for (int i = 0; i < 200; i++) {
            Intent started = shadowOf(from).getNextStartedActivity();
            // getNextStartedActivity removes each Intent it returns, so Intents for other classes
            // are dropped as the loop passes them.
            if (started != null && type.getName().equals(started.getComponent().getClassName())) {
                // The screen is built from the Intent that was actually started, so it receives
                // the same extras.
                return Robolectric.buildActivity(type, started).setup().get();
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        throw new AssertionError(type.getName() + " not started");
    }

    @Test
    public void homeSignsInStoresTheUserAndShowsTheMenu() throws Exception {
        EpidemicFyHomeActivity home = home("zw123456");
        // The user row is written after the sign-in reply arrives, so it is polled for rather than
        // asserted at once.
        waitUntil(() -> DBUtil.getDaoSession().getTUserDao().load(1001L) != null);
        assertEquals("张伟", DBUtil.getDaoSession().getTUserDao().load(1001L).getName());
        SharedPreferences prefs = app.getSharedPreferences("App", Context.MODE_PRIVATE);
        assertEquals(1001L, prefs.getLong("UserID", 0));
        assertEquals(2, prefs.getInt("ScanType", 0));
        // Staff sign-in leaves EarTagType 0; the owner sign-in in the next test leaves 1.
        assertEquals(0, prefs.getInt("EarTagType", -1));
        // The first service the home screen starts must be the data sync service.
        assertEquals(DataSyncService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        ViewGroup tiles = home.findViewById(R.id.fy_home_items1);
        // Child 4 is the third menu tile, since each tile is followed by its divider (tiles at 0,
        // 2, 4, ...).
        assertEquals("免疫录入", ((TextView) tiles.getChildAt(4).findViewById(R.id.third_item_name)).getText().toString());
    }

    @Test
    public void ownerSignedInBySmsGetsTheMenuAsAnOwner() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("App", Context.MODE_PRIVATE);
        prefs.edit().putLong("UserID", 3001L).commit(); // as SMS sign-in leaves it
        // Owner JSON passed the way SMS sign-in does; its XDRId matches the UserID stored just
        // before.
        String owner = "{\"RowNo\":1,\"XDRId\":3001,\"Name\":\"刘建国\",\"Phone\":\"13900000001\",\"XDRType\":1}";
        EpidemicFyHomeActivity home = Robolectric.buildActivity(EpidemicFyHomeActivity.class,
                new Intent(app, EpidemicFyHomeActivity.class).putExtra("XdrUser", owner).putExtra("SERVICE_STATUS", 1))
                .setup().get();
        ViewGroup tiles = home.findViewById(R.id.fy_home_items1);
        waitUntil(() -> tiles.getChildCount() == 12);
        // The owner's id is stored as a string under XdrID, not as a long.
        assertEquals("3001", prefs.getString("XdrID", null));
        assertEquals(1, prefs.getInt("EarTagType", -1));
        assertTrue(prefs.getString("XdrUser", "").contains("刘建国"));
    }

    @Test
    public void wrongPasswordKeepsTheMenuButStoresNoUser() throws Exception {
        home("wrong");
        // A failed sign-in shows only as a toast, so the test waits for one before reading it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号认证失败", toast());
        // No row for user 1001 shows the wrong password stored nothing, while home() has already
        // shown the menu was built.
        assertNull(DBUtil.getDaoSession().getTUserDao().load(1001L));
    }

    @Test
    public void immunisationSubMenuOpensItsScreens() throws Exception {
        EpidemicFyHomeActivity home = home("zw123456");
        ((ViewGroup) home.findViewById(R.id.fy_home_items1)).getChildAt(4).performClick();
        // Tile 4 opens the immunisation menu, which next builds from the started Intent.
        ImmuneActivityNew menu = next(home, ImmuneActivityNew.class);
        ViewGroup buttons = menu.findViewById(R.id.ll_add_btn);
        assertEquals(3, buttons.getChildCount());
        assertEquals("扫码录入", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        Intent give = shadowOf(menu).getNextStartedActivity();
        assertEquals(GiveEartagActivityNew.class.getName(), give.getComponent().getClassName());
        // Scan entry sets SMLR and passes the scanner list, whose 6 entries are the six scanners
        // listed at scanWith.
        assertTrue(give.getBooleanExtra("SMLR", false));
        assertEquals(6, ((List<?>) give.getSerializableExtra("Scanncer")).size());
        buttons.getChildAt(1).performClick();
        // Each click's Intent is taken right after the click, so the click order matters: button 1
        // opens the tag detail list and modify_btn the modify list.
        assertEquals(EarTagDetailListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.modify_btn).performClick();
        assertEquals(ModifyListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The data a sync (job 2) leaves in the epidemic database: the pig and the (untagged) chicken, their vaccines,
     * a worker, the owner 刘建国; then the form for the given animal (0 pig, 1 chicken).
     */
    private GiveEartagActivityNew form(int animal) throws Exception {
        // Rows are inserted before home() runs, so every screen opened afterwards finds them.
        DaoSession db = DBUtil.getDaoSession();
        db.getTAnimalDao().insertOrReplace(new TAnimal(1L, 1L, "猪", 1L, 1L, 1L, 1L, 1L));
        db.getTAnimalDao().insertOrReplace(new TAnimal(4L, 4L, "鸡", 0L, 0L, 0L, 1L, 1L));
        db.getTVaccineDao().insertOrReplace(new TVaccine(11L, 11L, "猪口蹄疫O型灭活疫苗", 1L));
        db.getTVaccineDao().insertOrReplace(new TVaccine(12L, 12L, "高致病性猪蓝耳病活疫苗", 1L));
        db.getTVaccineDao().insertOrReplace(new TVaccine(41L, 41L, "H5+H7二价禽流感灭活疫苗", 4L));
        db.getTEpsDao().insertOrReplace(new TEps(501L, 501L, "赵强", 610102L, 1001L));
        db.getTAnimalOwnerNewDao().insert(new TAnimalOwnerNew(3001L, 1, "刘建国", "610102198001010011", "13900000001",
                610102001L, "西一路街道", "2025-01-01 00:00:00", 1, "西一路12号", "108.9520", "34.2710", null, null, "猪"));
        // Each form starts from the signed-in home screen and walks tile 4 and then the scan-entry
        // button, as a user would.
        EpidemicFyHomeActivity home = home("zw123456");
        ((ViewGroup) home.findViewById(R.id.fy_home_items1)).getChildAt(4).performClick();
        ImmuneActivityNew menu = next(home, ImmuneActivityNew.class);
        ((ViewGroup) menu.findViewById(R.id.ll_add_btn)).getChildAt(0).performClick();
        GiveEartagActivityNew give = next(menu, GiveEartagActivityNew.class);

        give.findViewById(R.id.give_eartag_owner).performClick(); // the owners' list, picked from
        // The owner picker itself is not run; its result is handed back directly under TAO, naming
        // the seeded owner 3001.
        Intent picker = shadowOf(give).getNextStartedActivityForResult().intent;
        shadowOf(give).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("TAO",
                "{\"XDRId\":3001,\"Name\":\"刘建国\",\"XDRType\":1,\"Status\":1}"));
        // pick chooses by index, so the animal argument must follow the dialog's order: 0 the pig,
        // 1 the chicken.
        give.findViewById(R.id.give_eartag_animal_type).performClick();
        pick(animal);
        // The first entry (index 0) of the next dialog is picked for this field.
        give.findViewById(R.id.give_eartag_animal_fyy).performClick();
        pick(0);
        ((EditText) give.findViewById(R.id.give_eartag_animal_day)).setText("60");
        ((EditText) give.findViewById(R.id.edt_animal_count)).setText("20");
        // The count of 20 typed here is the stock that the untagged-animal test exceeds with 30.
        return give;
    }

    /**
     * Clicks an item in the newest AlertDialog, then drains the main looper so the click handler
     * has updated the form before the caller goes on.
     */
    private static void pick(int item) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The vaccine form for the checked tags: 高致病性猪蓝耳病活疫苗 (or 口蹄疫), batch B01, 2 doses. */
    private static void vaccine(Activity form, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the tag list follows 500 ms later
        ((Spinner) form.findViewById(R.id.add_vaccine_spinner)).setSelection(position);
        // Lets the spinner's selection callback run before the other fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.add_vaccine_producer_yes)).setText("中牧");
        ((EditText) form.findViewById(R.id.add_vaccine_batch)).setText("B01");
        ((EditText) form.findViewById(R.id.add_vaccine_amount)).setText("2");
        // next_btn sends the vaccine details back and closes the form; callers check isFinishing
        // afterwards.
        form.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits the form, runs the upload it starts and returns the stored row. */
    private TImmune submitAndUpload(GiveEartagActivityNew give) {
        // The click must finish the form; the upload runs only when the intent service it started
        // is handled below.
        give.findViewById(R.id.btn_submit).performClick();
        assertTrue(give.isFinishing());
        Intent sync = shadowOf(give).getNextStartedService(); // after the home's DataSyncService
        // Walks the started-service queue in order until the sync intent service appears.
        while (!DataSyncIntentService.class.getName().equals(sync.getComponent().getClassName())) {
            sync = shadowOf(give).getNextStartedService();
        }
        // Calls the intent service's handling directly on the test thread, so the upload has
        // finished when it returns.
        Robolectric.buildIntentService(DataSyncIntentService.class, sync).create().handleIntent();
        List<TImmune> rows = DBUtil.getDaoSession().gettImmuneDao().loadAll();
        // Exactly one stored row is expected, since each test submits once.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * Matches on ImmuneId, so the local row's id must equal the id the server stored; the first
     * test checks the details were re-keyed to it.
     */
    private JsonObject uploaded(TImmune row) {
        for (JsonObject im : server.store().immunisations()) {
            if (im.get("ImmuneId").getAsLong() == row.getImmuneId()) {
                return im;
            }
        }
        throw new AssertionError("not on the server: " + row.getImmuneId());
    }

    /** The first immunisation's tag list as the form opens it, once the owner's issued tags are in. */
    private static NewSelectEarTagActivity firstTags(GiveEartagActivityNew give) throws InterruptedException {
        // The tag list is usable only once select_num becomes visible, which waitUntil polls for
        // while the owner's issued tags load.
        give.findViewById(R.id.give_eartag_xzym).performClick();
        NewSelectEarTagActivity tags = next(give, NewSelectEarTagActivity.class);
        waitUntil(() -> tags.findViewById(R.id.select_num).getVisibility() == View.VISIBLE);
        return tags;
    }

    /** Picks a scanner from the screen's scanner menu (the server's: 0010, 0011, 0012, 0013, 0024, 0025). */
    private static void scanWith(Activity screen, int item) {
        // The query screen's scanner menu sits behind farm_trace_camera; the other screens' menus
        // sit behind the title bar's right button.
        screen.findViewById(screen instanceof QueryImmuneInformationActivity ? R.id.farm_trace_camera : R.id.titlebar_right1).performClick();
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.listview_dialog)).performItemClick(null, item, 0);
        // Runs the chosen item's handler before the caller checks what it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tag numbers of the list's groups, newest group first. */
    private static List<List<String>> groups(NewSelectEarTagActivity tags) {
        // Reads the adapter rather than the views, so collapsed groups are counted too; each child
        // is cast to the EarTag bean.
        ExpandableListAdapter list = ((ExpandableListView) tags.findViewById(R.id.immune_detail_explistview)).getExpandableListAdapter();
        List<List<String>> groups = new ArrayList<>();
        // The outer list keeps the adapter's group order, with each group's tags in the adapter's
        // child order.
        for (int g = 0; g < list.getGroupCount(); g++) {
            groups.add(new ArrayList<>());
            for (int c = 0; c < list.getChildrenCount(g); c++) {
                groups.get(g).add(((NewEarTagBean.DataBean.EarTag) list.getChild(g, c)).getEarTagNum());
            }
        }
        return groups;
    }

    @Test
    public void firstImmunisationStoresTheTypedTagAndUploadsIt() throws Exception {
        GiveEartagActivityNew give = form(0);
        give.findViewById(R.id.btn_submit).performClick(); // nothing chosen yet: the form says so
        // The empty-form check answers with a toast at once, so no wait is needed.
        assertEquals(app.getString(R.string.please_input_vaccine_info), toast());
        NewSelectEarTagActivity tags = firstTags(give);
        ((EditText) tags.findViewById(R.id.query_et)).setText("161010200000005"); // typed in full
        ExpandableListView list = tags.findViewById(R.id.immune_detail_explistview);
        waitUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1); // the server's search
        // select_cb selects every listed tag (three in the repeat test), here the single search
        // hit.
        tags.findViewById(R.id.select_cb).performClick();
        tags.findViewById(R.id.select_vaccine).performClick();
        AddVaccineActivity form = next(tags, AddVaccineActivity.class);
        vaccine(form, 2);
        // Confirming the vaccine closes both the vaccine form and the tag list, leaving the give
        // form.
        assertTrue(form.isFinishing() && tags.isFinishing());
        // The give form's summary now counts one immunised tag.
        assertEquals("已免疫1个耳标", ((TextView) give.findViewById(R.id.give_eartag_xzym_tv)).getText().toString());

        TImmune row = submitAndUpload(give);
        // ImmuneType 1 for a first immunisation; the repeat test expects 2.
        assertEquals(1, row.getImmuneType());
        List<TImmuneDetail> details = DBUtil.getDaoSession().gettImmuneDetailDao().loadAll();
        assertEquals("161010200000005", details.get(0).getEarTagNum());
        assertEquals(Long.valueOf(row.getImmuneId()), details.get(0).getImmuneId()); // re-keyed to the server's id
        assertEquals(0, (int) DBUtil.getDaoSession().getTEartagNewDao().loadAll().get(0).getEartagId());
        JsonObject im = uploaded(row);
        // The upload carries owner 3001 from the picker's result and worker 501 from the seeded
        // TEps row.
        assertEquals(3001, im.get("XdrId").getAsLong());
        assertEquals(501, im.get("EPCId").getAsLong());
        assertEquals("161010200000005", im.getAsJsonArray("Details").get(0).getAsJsonObject().get("Number").getAsString());
    }

    @Test
    public void repeatImmunisationAddsAVaccineToTheImmunisedTags() throws Exception {
        GiveEartagActivityNew give = form(0);
        // again_immune switches the form to repeat immunisation, so the same button now opens the
        // repeat tag list.
        give.findViewById(R.id.again_immune).performClick();
        give.findViewById(R.id.give_eartag_xzym).performClick();
        NewAgainImmuneActivity tags = next(give, NewAgainImmuneActivity.class);
        waitUntil(() -> tags.findViewById(R.id.select_num).getVisibility() == View.VISIBLE); // last spring's three tags
        tags.findViewById(R.id.select_cb).performClick();
        tags.findViewById(R.id.select_vaccine).performClick();
        AgainImmuneAddVaccineActivity form = next(tags, AgainImmuneAddVaccineActivity.class);
        // Spinner position 3 here leads to vaccine 12 in the upload.
        vaccine(form, 3);
        assertTrue(form.isFinishing());
        // All three tags are counted once select-all is used.
        assertEquals("已免疫3个耳标", ((TextView) give.findViewById(R.id.give_eartag_xzym_tv)).getText().toString());

        TImmune row = submitAndUpload(give);
        assertEquals(2, row.getImmuneType());
        // One detail per tag, three locally and three in the upload.
        assertEquals(3, DBUtil.getDaoSession().gettImmuneDetailDao().loadAll().size());
        JsonObject im = uploaded(row);
        assertEquals(3, im.getAsJsonArray("Details").size());
        assertEquals(12, im.getAsJsonArray("Details").get(0).getAsJsonObject().get("VaccineId").getAsLong());
    }

    @Test
    public void untaggedAnimalIsImmunisedByCountNotAboveTheStock() throws Exception {
        GiveEartagActivityNew give = form(1);
        // For the chicken the same button skips the tag list and opens the vaccine form directly.
        give.findViewById(R.id.give_eartag_xzym).performClick();
        AddVaccineActivity form = next(give, AddVaccineActivity.class);
        vaccine(form, 2);
        // The finished form's result code and Intent are handed back to the give form by hand,
        // taken from the form's shadow.
        shadowOf(give).receiveResult(shadowOf(give).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ((EditText) give.findViewById(R.id.edt_animal_immune_count)).setText("30"); // more than the 20 kept
        give.findViewById(R.id.btn_submit).performClick();
        // Immunising 30 when 20 are kept is refused with a toast before anything is stored.
        assertEquals("免疫数量不能大于存栏量！", toast());
        ((EditText) give.findViewById(R.id.edt_animal_immune_count)).setText("15");

        // 15 is within the stock of 20, so this submit goes through.
        TImmune row = submitAndUpload(give);
        JsonObject im = uploaded(row);
        // IsEarTagAnimal 0 with ImmuneQuantity 15 shows the count path was used; 41 is the only
        // vaccine seeded for the chicken.
        assertEquals(0, im.get("IsEarTagAnimal").getAsInt());
        assertEquals(15, im.get("ImmuneQuantity").getAsInt());
        assertEquals(41, im.getAsJsonArray("Details").get(0).getAsJsonObject().get("VaccineId").getAsLong());
    }

    /** The pliers' driver service broadcasts each read: "xx" + tag + "yy"; a short one is dropped, an issued tag is ticked. */
    @Test
    public void earTagPliersReadsComeIntoTheTagList() throws Exception {
        NewSelectEarTagActivity tags = firstTags(form(0));
        // Group count before any read, so new groups can be counted against it.
        int issued = groups(tags).size();
        // Scanner menu item 4 is the pliers.
        scanWith(tags, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the screen's look at the pliers' state
        // The action and all three extras share this prefix; each read sends the raw text, the
        // open flag under style and the device field.
        String service = "com.smartahc.android.aiot.service.";
        BiConsumer<String, Boolean> read = (raw, open) -> {
            app.sendBroadcast(new Intent(service + "suspension").putExtra(service + "eartag.suspension", raw)
                    .putExtra(service + "style", open).putExtra(service + "device.suspension", "1,00:11:22:33:44:55"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // a closed stream is told 1.5 s later
        };
        // An open read of tag 161010200000031 lands alone as the newest group, index 0.
        read.accept("0A161010200000031FF", true);
        assertEquals(List.of("161010200000031"), groups(tags).get(0));
        // While the stream is open, the title button offers to disconnect.
        assertEquals("断开连接", ((TextView) tags.findViewById(R.id.title_right1)).getText().toString());
        read.accept("0A1610FF", true); // under 12 characters: no tag
        // Tag 005 is among the owner's issued tags, so it is ticked with a toast instead of being
        // added.
        read.accept("0A161010200000005FF", true);
        assertEquals("已包含该耳标，自动选中", toast());
        // The checked count is now 2, after the new tag and the ticked issued tag.
        assertEquals("2", ((TextView) tags.findViewById(R.id.all_check_num)).getText().toString());
        read.accept("0A161010200000032FF", false); // the stream closed
        assertEquals("耳标钳断开连接或应用后台关闭！", toast());
        // Only one group was added in all: the short read, the issued tag and the closing read 032
        // add none.
        assertEquals(issued + 1, groups(tags).size());
    }

    /** No reader saved: the picker; the reader picked there connects, its reads become one-tag groups, a repeat is refused. */
    @Test
    public void tagReaderPickedFromTheListSendsItsTags() throws Exception {
        // Bluetooth is set to enabled on the shadow adapter before any screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SmartBlueDevice reader = new SmartBlueDevice("TagReader", "00:11:22:33:44:55");
        BlueKitManager.putInRange(null);
        BlueKitManager.putInRange(reader);
        NewSelectEarTagActivity tags = firstTags(form(0));
        int issued = groups(tags).size();
        // Menu item 5 opens the reader picker, since no reader is saved.
        scanWith(tags, 5);
        TagReaderActivity picker = next(tags, TagReaderActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) picker.findViewById(R.id.lvBlue)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same read is sent twice, 900 ms apart; the second is refused with a toast.
        for (int i = 0; i < 2; i++) {
            BlueKitManager.getInstance(app).receive(reader, "1610102-00000041");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        }
        assertEquals("已包含该耳标，请重新扫描", toast());
        assertEquals(issued + 1, groups(tags).size());
        // The reader's hyphenated code arrives as 161010200000041, a group of one tag.
        assertEquals(List.of("161010200000041"), groups(tags).get(0));
    }

    /** The low-frequency and UHF readers' lists come back as one new group each, without tags already listed. */
    @Test
    public void readerListsComeBackAsNewGroups() throws Exception {
        NewSelectEarTagActivity tags = firstTags(form(0));
        // The first reader's list includes issued tag 005; the second brings one new tag.
        String[][] reads = {{"161010200000052", "161010200000005", "161010200000051"}, {"161010200000061"}};
        for (int i = 0; i < 2; i++) {
            // Menu items 1 and 2 start the low-frequency and UHF reader screens for a result.
            scanWith(tags, 1 + i);
            Intent reader = shadowOf(tags).getNextStartedActivityForResult().intent;
            assertEquals((i == 0 ? ListenBTActivity.class : ListenSlrBTActivity.class).getName(), reader.getComponent().getClassName());
            // Each reader's tags come back under eartaglist with RESULT_OK.
            shadowOf(tags).receiveResult(reader, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("eartaglist", new ArrayList<>(List.of(reads[i]))));
        }
        // The second reader's group is the newest, so it comes first.
        assertEquals(List.of("161010200000061"), groups(tags).get(0));
        // The first reader's group drops 005 and holds 051 before 052, not in the order they were
        // read.
        assertEquals(List.of("161010200000051", "161010200000052"), groups(tags).get(1));
    }

    /** The camera's tags come into the list as the pliers' do: a new one as its own group, one already listed ticked. */
    @Test
    public void cameraTagsComeIntoTheTagList() throws Exception {
        NewSelectEarTagActivity tags = firstTags(form(0));
        int issued = groups(tags).size();
        // A new code and then an issued one, each through menu item 0, the camera.
        for (String code : new String[]{"161010200000071", "161010200000005"}) {
            scanWith(tags, 0);
            Intent camera = shadowOf(tags).getNextStartedActivityForResult().intent;
            assertEquals(ScanActivity.class.getName(), camera.getComponent().getClassName());
            // The camera's result code is 100, not RESULT_OK, with the code under barcode.
            shadowOf(tags).receiveResult(camera, 100, new Intent().putExtra("barcode", code));
        }
        assertEquals(List.of("161010200000071"), groups(tags).get(0));
        assertEquals("已包含该耳标，自动选中", toast());
        assertEquals("2", ((TextView) tags.findViewById(R.id.all_check_num)).getText().toString());
        // Only the new code added a group; the issued one was ticked instead.
        assertEquals(issued + 1, groups(tags).size());
    }

    /** The immunisation query takes the camera's tag, once a tagged animal is chosen. */
    @Test
    public void immunisationQueryTakesTheCameraTag() throws Exception {
        // Only the pig is seeded, so it is the one tagged animal type the query can offer.
        DBUtil.getDaoSession().getTAnimalDao().insertOrReplace(new TAnimal(1L, 1L, "猪", 1L, 1L, 1L, 1L, 1L));
        EpidemicFyHomeActivity home = home("zw123456");
        // Sign-in must finish before the menu is used.
        waitUntil(() -> DBUtil.getDaoSession().getTUserDao().load(1001L) != null);
        ((ViewGroup) home.findViewById(R.id.fy_home_items1)).getChildAt(8).performClick();
        // Child 8, the fifth menu tile, opens the immunisation query.
        QueryImmuneInformationActivity query = next(home, QueryImmuneInformationActivity.class);
        query.findViewById(R.id.farm_trace_camera).performClick();
        // Without an animal type chosen, the camera is refused with a toast.
        assertEquals("请先选择有耳标的畜种", toast());
        query.findViewById(R.id.give_eartag_animal_type).performClick();
        pick(1); // 猪, after 不限
        scanWith(query, 0);
        Intent camera = shadowOf(query).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(query).receiveResult(camera, 100, new Intent().putExtra("barcode", "161010200000009"));
        // The scanned code fills the query's ear tag field.
        assertEquals("161010200000009", ((EditText) query.findViewById(R.id.farm_trace_eartag)).getText().toString());
    }
}
