/*
 * Drives the epidemic module's screens under Robolectric against a local StubServer. Each test
 * seeds the on-device DAO tables, opens screens through open(), types into their views and clicks,
 * then checks toasts, started intents, results, what the server store received and what the local
 * database holds. The setup starts the server, points the app at it and marks user 1001 as signed
 * in before any screen opens; stop() tears down every opened controller and then the server.
 * await() polls a condition while idling the main looper so that background loads and posted
 * callbacks can finish. pickOwner() and firstRow() build on await() to wait for server-filled
 * lists before they lay those lists out and tap rows.
 */
package com.calmeria.epidemic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.eartag.SelectEartagActivity;
import com.calmeria.epidemic.activity.searchImmune.QueryImmuneInformationActivity;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDisease;
import com.calmeria.epidemic.db.TBatchImmunePlan;
import com.calmeria.epidemic.db.TBatchImmunePlanDetail;
import com.calmeria.epidemic.db.TDisease;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.dbutil.DaoSession;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDao;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.service.DataSyncIntentService;
import com.calmeria.xdrinfo.xdractivity.SelectAnimalOwnerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * The epidemic module's screens run as its home opens them: staff 1001 signed in (prefs App/UserID etc., TUser row),
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EpidemicScreensTest {

    /**
     * Started fresh for each test and stopped in stop(); its store() records the requests and
     * payloads the screens send.
     */
    private StubServer server;
    private Application app;
    private DaoSession db;
    /**
     * Every controller built by open(), kept so that stop() can take each screen through pause,
     * stop and destroy after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedInStaff() throws Exception {
        // Port 0 lets the server bind any free port; baseUrl() then carries the real one, which
        // pointApp hands to the app before any screen makes a request.
        server = StubServer.start(0);
        StubServer.pointApp(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the login prefs are in place before the first screen
        // reads them during setup().
        app.getSharedPreferences("App", 0).edit().putBoolean("IsLogin", true).putLong("UserID", 1001)
                .putInt("UserType", 1).putInt("EarTagType", 2).commit();
        db = DBUtil.getDaoSession();
        // insertOrReplace keeps the setup repeatable if a row with this id already exists; the id
        // matches the UserID pref written above.
        db.getTUserDao().insertOrReplace(new TUser(1001L, "zhangwei", "zw123456", "张伟", "", 21, "新城区动物疫病预防控制中心", 610102, 0));
    }

    @After
    public void stop() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy(); // as the screens end: EventBus is shared
        server.stop();
    }

    /**
     * Checks the condition, then fails with "timed out" once 15 seconds have passed, otherwise
     * idles the main looper and sleeps 20 ms before checking again. A condition that is already
     * true returns at once without running queued work.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Searches the latest toast's own view for message_tv, so this reads only toasts built with
     * that layout; with no toast shown there is nothing to read and the call fails.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /**
     * Setting the component on the given intent lets an intent a screen started be replayed as the
     * launch intent; setup() runs create through resume and visible, and the controller is
     * recorded for teardown.
     */
    private <T extends Activity> T open(Class<T> screen, Intent extras) {
        ActivityController<T> c = Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * True once any request the server recorded carries this name, e.g. "EditXdrEx" after the
     * owner sync.
     */
    private boolean sent(String name) {
        return server.store().received().stream().anyMatch(r -> r.name().equals(name));
    }

    /** The owner picker that a form opened through ARouter: the row at position is tapped and returned to the form. */
    private TAnimalOwnerNew pickOwner(Activity form, int position) throws Exception {
        // The form must have started the picker just before this call, because the next started
        // intent is taken as the picker's launch intent.
        Intent sent = shadowOf(form).getNextStartedActivity();
        SelectAnimalOwnerActivity picker = open(SelectAnimalOwnerActivity.class, sent);
        ListView rows = picker.findViewById(R.id.select_lv);
        // The owner list fills from the server asynchronously; four rows is the count these tests
        // expect.
        await(() -> rows.getAdapter().getCount() == 4);
        // A ListView creates child views only after measure and layout, so without these two calls
        // getChildAt(position) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        rows.performItemClick(rows.getChildAt(position), position, position);
        // The picker has set its result by the time the click returns; receiveResult hands it to
        // the form's onActivityResult as a real return would.
        Intent picked = shadowOf(picker).getResultIntent();
        shadowOf(form).receiveResult(sent, shadowOf(picker).getResultCode(), picked);
        // The chosen owner travels as JSON under TAO; it is parsed here so callers can compare its
        // name with what the form shows.
        return new Gson().fromJson(picked.getStringExtra("TAO"), TAnimalOwnerNew.class);
    }

    @Test
    public void batchImmunisationIsQueuedAndPosted() throws Exception {
        // One timestamp fills every date column of the seeded plan and its detail row.
        Date now = new Date();
        // the synced plan: pigs against foot-and-mouth disease; the staff member is also a worker
        db.getTAnimalDao().insert(new TAnimal(1L, 1, "猪", 1, 1, 1, 1, 1));
        db.getTDiseaseDao().insert(new TDisease(101L, 101, "口蹄疫"));
        db.getTAnimalDiseaseDao().insert(new TAnimalDisease(1L, 1, 101));
        db.getTBatchImmunePlanDao().insert(new TBatchImmunePlan(1L, "2025年春季集中免疫", "张伟", "13800000001", now, now, now, 1001));
        db.getTBatchImmunePlanDetailDao().insert(new TBatchImmunePlanDetail(1L, 1, 1, now, 1001));
        db.getTEpsDao().insert(new TEps(1L, 1001, "张伟", 610102, 1001));
        AddBatchImmuneActivity form = open(AddBatchImmuneActivity.class, new Intent());
        // Runs work the screen posted during setup before the first click.
        ShadowLooper.idleMainLooper();
        // Submitting before an owner is picked must be refused with the please_select_animalowner
        // toast.
        form.findViewById(R.id.titlebar_right1).performClick();
        assertEquals(app.getString(R.string.please_select_animalowner), toast());

        form.findViewById(R.id.add_batch_immune_animalowner).performClick();
        // Position 1 taps the second owner row.
        TAnimalOwnerNew owner = pickOwner(form, 1);
        assertEquals(owner.getName(), ((TextView) form.findViewById(R.id.give_eartag_owner_name)).getText().toString());
        ((EditText) form.findViewById(R.id.immune_plan_anum)).setText("20");
        ((EditText) form.findViewById(R.id.immune_type_etnum)).setText("18");
        // With 20 planned and 18 immunised, saving toasts success, closes the form and stores 18
        // in the local batch row.
        form.findViewById(R.id.titlebar_right1).performClick();
        assertEquals("添加成功", toast());
        assertTrue(form.isFinishing());
        assertEquals(18, db.getTBatchImmuneDao().loadAll().get(0).getImmunecount());

        // Saving starts DataSyncIntentService; Robolectric records started services without
        // running them, so the test builds the service from that intent and calls handleIntent
        // itself.
        Intent sync = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DataSyncIntentService.class, sync).create().handleIntent();
        // The first queued payload must carry the picked owner's name and plan id 1 from the
        // seeded TBatchImmunePlan.
        JsonObject posted = server.store().queueData().get(0);
        assertEquals(owner.getName(), posted.get("FarmerName").getAsString());
        assertEquals(1, posted.get("ImmunePlanID").getAsInt());
    }

    /** The first row of a server list once it has loaded. */
    static View firstRow(RecyclerView rows) throws InterruptedException {
        // Waits until the adapter has items, then measures and lays out so the RecyclerView
        // creates its child views; returns the view at position 0.
        await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return rows.getChildAt(0);
    }

    @Test
    public void immunisationQueryListsTheUploadedRecordsAndShowsOne() throws Exception {
        // An empty scanner list fills the Scanncer extra.
        QueryImmuneInformationActivity query = open(QueryImmuneInformationActivity.class,
                new Intent().putExtra("Scanncer", new ArrayList<Scanncer>()));
        query.findViewById(R.id.give_eartag_owner).performClick();
        TAnimalOwnerNew owner = pickOwner(query, 2);
        assertEquals(owner.getName(), ((TextView) query.findViewById(R.id.give_eartag_owner_name)).getText().toString());
        ((EditText) query.findViewById(R.id.farm_trace_eartag)).setText("16101020000000");
        // With a tag number entered, the query is refused with the earTag_remind toast and no
        // screen is started.
        query.findViewById(R.id.bn_query).performClick();
        assertEquals(app.getString(R.string.earTag_remind), toast());
        assertNull(shadowOf(query).getNextStartedActivity());
        ((EditText) query.findViewById(R.id.farm_trace_eartag)).setText("");
        // With the tag field cleared, the query runs on the picked owner alone and starts the
        // detail list.
        query.findViewById(R.id.bn_query).performClick();

        EarTagDetailListActivity list = open(EarTagDetailListActivity.class, shadowOf(query).getNextStartedActivity());
        View row = firstRow(list.findViewById(R.id.recyclerview));
        // Rows in this list hide modify_btn, unlike the ModifyListActivity rows used in the next
        // test.
        assertEquals(View.GONE, row.findViewById(R.id.modify_btn).getVisibility());
        row.performClick();
        ModifyDetailsActivity details = open(ModifyDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        TextView date = details.findViewById(R.id.immune_date_textview);
        // The detail labels fill only after the record's request returns, so the test waits for
        // the date text before checking it and the tag count.
        await(() -> date.length() > 0);
        assertEquals("免疫日期：2025-03-10 09:30:00", date.getText().toString());
        assertEquals("耳标数量：3", ((TextView) details.findViewById(R.id.eartag_cnt_textview)).getText().toString());
    }

    @Test
    public void uploadedRecordIsModifiedOnTheServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // each screen's load is done when its looper idles
        db.getTAnimalDao().insert(new TAnimal(1L, 1, "猪", 1, 1, 1, 1, 1));
        db.getTVaccineDao().insert(new TVaccine(11L, 11, "猪口蹄疫O型灭活疫苗", 1));
        ModifyListActivity list = open(ModifyListActivity.class, new Intent());
        // The first uploaded record's modify button starts the vaccine screen.
        firstRow(list.findViewById(R.id.recyclerview)).findViewById(R.id.modify_btn).performClick();

        ModifyVaccineActivity vaccine = open(ModifyVaccineActivity.class, shadowOf(list).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        ((Spinner) vaccine.findViewById(R.id.add_vaccine_spinner)).setSelection(2);
        // The spinner delivers its selection callback through a post, so the looper is idled
        // before typing into the fields that follow.
        ShadowLooper.idleMainLooper();
        ((EditText) vaccine.findViewById(R.id.add_vaccine_batch)).setText("20250401");
        ((EditText) vaccine.findViewById(R.id.add_vaccine_amount)).setText("2");
        ((EditText) vaccine.findViewById(R.id.add_vaccine_producer_yes)).setText("中牧股份");
        vaccine.findViewById(R.id.next_btn).performClick();
        // The next button passes the edited vaccine data on to the confirm screen in this intent.
        Intent next = shadowOf(vaccine).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("type", -1)); // a tagged animal: its tags go along
        ModifyImmunedActivity confirm = open(ModifyImmunedActivity.class, next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the tags arrive 300 ms after the start
        ((EditText) confirm.findViewById(R.id.give_eartag_animal_day)).setText("90");
        confirm.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // then the device's copy is rewritten

        // Submitting closes the whole chain: the confirm screen, the vaccine screen and the list.
        assertTrue(confirm.isFinishing() && vaccine.isFinishing() && list.isFinishing());
        // The server's first record must show 90 days and, in its first detail entry, the batch
        // and maker typed on the vaccine screen.
        JsonObject record = server.store().immunisations().get(0);
        assertEquals(90, record.get("Days").getAsInt());
        JsonObject tag = record.getAsJsonArray("Details").get(0).getAsJsonObject();
        assertEquals("20250401", tag.get("Batch").getAsString());
        assertEquals("中牧股份", tag.get("VaccineFactory").getAsString());
        // The local TImmune copy with ImmuneId 9001 is rewritten in the background, so the test
        // waits for it before reading it.
        await(() -> db.gettImmuneDao().queryBuilder().where(TImmuneDao.Properties.ImmuneId.eq(9001)).count() > 0);
        TImmune copy = db.gettImmuneDao().queryBuilder().where(TImmuneDao.Properties.ImmuneId.eq(9001)).unique();
        assertEquals(90, copy.getDays());
    }

    @Test
    public void dataSyncFetchesBaseDataPlansWorkersAndSyncsOwners() throws Exception {
        // One screen is driven through each download button in turn, and each step waits on the
        // row count or pref that marks it done.
        TAnimalOwnerNewDao owners = db.getTAnimalOwnerNewDao();
        // 3001 changed on the device after the server's copy (uploaded); 3003 is older here (refreshed from the server)
        owners.insert(new TAnimalOwnerNew(3001, 1, "刘建国", "610102198001010011", "13900000009", 610102001, "西一路街道",
                "2099-01-01 00:00:00", 1, "西一路12号", "", "", null, "", "猪"));
        owners.insert(new TAnimalOwnerNew(3003, 1, "陈秀", "610103197505050022", "13900000003", 610103001, "南院门街道",
                "2000-01-01 00:00:00", 1, "", "", "", null, "", "羊"));
        DataUpdatActivity screen = open(DataUpdatActivity.class, new Intent().putExtra("has_batch_immune", true));

        screen.findViewById(R.id.data_updat_animal).performClick();
        // The animal download ends with four animal rows and a toast; the pig row's Nostart and
        // HasTag flags must both be 1.
        await(() -> db.getTAnimalDao().count() == 4 && ShadowToast.shownToastCount() > 0);
        TAnimal pig = db.getTAnimalDao().load(1L);
        assertEquals(1, pig.getNostart());
        assertEquals(1, pig.getHasTag());
        // the same version again: nothing new
        screen.findViewById(R.id.data_updat_animal).performClick();
        // A second press with the same data must toast no_more_new_data.
        await(() -> app.getString(R.string.no_more_new_data).equals(toast()));

        screen.findViewById(R.id.data_updat_vaccine).performClick();
        // Vaccines, plans with their details and workers each download into their own tables; each
        // wait targets the count this test expects.
        await(() -> db.getTVaccineDao().count() == 5);
        screen.findViewById(R.id.data_updat_immune).performClick();
        await(() -> db.getTBatchImmunePlanDetailDao().count() == 3);
        assertEquals("2025年春季集中免疫", db.getTBatchImmunePlanDao().loadAll().get(0).getPlanname());
        screen.findViewById(R.id.data_updat_fyy).performClick();
        await(() -> db.getTEpsDao().count() == 2);

        // Owner sync first asks for confirmation, and the positive button of the latest dialog
        // starts it.
        screen.findViewById(R.id.data_updat_animalowner).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SharedPreferences prefs = app.getSharedPreferences("App", 0);
        // A non-zero animalowner_update_time marks the end of the owner sync.
        await(() -> prefs.getLong("animalowner_update_time", 0) > 0);
        assertTrue(sent("EditXdrEx"));
        // Owner 3003 must take the server's name, while owner 3001's phone number must reach the
        // server.
        assertEquals("陈秀英", owners.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(3003)).unique().getName());
        JsonObject uploaded = server.store().owners().stream().filter(o -> o.get("XdrId").getAsLong() == 3001).findFirst().get();
        assertEquals("13900000009", uploaded.get("Tel").getAsString());

        // another user on this device: the base data has not changed, yet that user's plans come
        db.getTUserDao().insertOrReplace(new TUser(1002L, "lina", "ln654321", "李娜", "", 22, "碑林区动物疫病预防控制中心", 610103, 0));
        // Switching UserID to 1002 and fetching plans again must add a second plan.
        app.getSharedPreferences("App", 0).edit().putLong("UserID", 1002).commit();
        screen.findViewById(R.id.data_updat_immune).performClick();
        await(() -> db.getTBatchImmunePlanDao().count() == 2);
    }

    @Test
    public void earTagBatchIsSignedForAndRangeEntryChecksTheSpecies() throws Exception {
        EarTagCollectionActivity list = open(EarTagCollectionActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The collection list fills from the server with a single batch whose prefix is shown on
        // its row.
        await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        View row = rows.getChildAt(0);
        assertEquals("1610102", ((TextView) row.findViewById(R.id.ear_tag_prefix_tv)).getText().toString());
        row.findViewById(R.id.status_btn).performClick();
        // Signing sends CheckEarTagFromReceive and then toasts; afterwards the server's batch 7003
        // must be marked signed.
        await(() -> sent("CheckEarTagFromReceive") && ShadowToast.shownToastCount() > 0);
        assertEquals("签收成功", toast());
        assertTrue(server.store().batches().stream().anyMatch(b -> b.get("ID").getAsInt() == 7003 && b.get("Signed").getAsBoolean()));

        // tag range for pigs (species digit 1); a cattle prefix is refused, the pig one is returned
        TAnimal pig = new TAnimal(1L, 1, "猪", 1, 1, 1, 1, 1);
        // The range screen receives the pig type and TLength 990.
        GiveBatchEartagActivity range = open(GiveBatchEartagActivity.class, new Intent().putExtra("TAnimal", pig).putExtra("TLength", 990));
        ShadowLooper.idleMainLooper();
        ((EditText) range.findViewById(R.id.add_eartag_num)).setText("2610102");
        ((EditText) range.findViewById(R.id.add_eartag_start)).setText("00000001");
        ((EditText) range.findViewById(R.id.add_eartag_end)).setText("00000010");
        // Prefix 2610102 with the range 00000001 to 00000010 is refused with the mismatch toast,
        // and the screen stays open.
        range.findViewById(R.id.titlebar_right1).performClick();
        assertEquals("耳标号段与动物种类不匹配，请重新输入", toast());
        assertFalse(range.isFinishing());
        ((EditText) range.findViewById(R.id.add_eartag_num)).setText("1610102");
        range.findViewById(R.id.titlebar_right1).performClick();
        assertTrue(range.isFinishing());
        // The accepted range comes back as num 1610102 and end 10, and the prefix is stored as the
        // first TEartagStart row.
        Intent result = shadowOf(range).getResultIntent();
        assertEquals(1610102, result.getIntExtra("num", 0));
        assertEquals(10, result.getIntExtra("end", 0));
        assertEquals("1610102", db.getTEartagStartDao().loadAll().get(0).getName());
    }

    @Test
    public void tagsAreSelectedFromAnEnteredRange() throws Exception {
        TAnimal pig = new TAnimal(1L, 1, "猪", 1, 1, 1, 1, 1);
        // Gson reads the lenient JSON with unquoted names and single quotes into the only scanner
        // entry offered.
        ArrayList<Scanncer> scanners = new ArrayList<>(List.of(new Gson().fromJson("{Id:'0013',Name:'手工录入'}", Scanncer.class)));
        SelectEartagActivity select = open(SelectEartagActivity.class, new Intent().putExtra("TAnimal", pig).putExtra("Scanncer", scanners));
        select.findViewById(R.id.titlebar_right1).performClick();
        // The right title button opens a dialog of entry options; option 0 must start
        // GiveBatchEartagActivity with TLength 0.
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.listview_dialog);
        options.performItemClick(null, 0, 0);
        Intent entry = shadowOf(select).getNextStartedActivity();
        assertEquals(GiveBatchEartagActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(0, entry.getIntExtra("TLength", -1));
        // Returning num 1610102 with start 1 and end 3 puts three tags in the list.
        shadowOf(select).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra("num", 1610102).putExtra("start", 1).putExtra("end", 3));

        ListView tags = select.findViewById(R.id.select_lv);
        assertEquals(3, tags.getAdapter().getCount());
        tags.measure(0, 0);
        tags.layout(0, 0, 480, 1600);
        tags.performItemClick(tags.getChildAt(0), 0, 0); // the newest first: ...0003
        // Rows rebind when the looper idles, and only then does the adapter hold the checked tag
        // for deletion.
        ShadowLooper.idleMainLooper(); // the rows rebind and the adapter collects the checked ones
        // Deleting the checked tag and leaving by the left title button returns the two remaining
        // tags as TES, in list order.
        select.findViewById(R.id.select_del).performClick();
        select.findViewById(R.id.titlebar_left).performClick();
        ArrayList<?> chosen = (ArrayList<?>) shadowOf(select).getResultIntent().getSerializableExtra("TES");
        assertEquals(List.of("161010200000002", "161010200000001"),
                chosen.stream().map(t -> ((TEartagNew) t).getEartagno()).collect(Collectors.toList()));
    }

    @Test
    public void farmTraceShowsOnlyWebAddresses() {
        String page = server.baseUrl() + "/files/Html/trace.html";
        // Only create() runs, so the check is on the URL the WebView was asked to load during
        // onCreate; these controllers are not added to opened.
        FarmTraceQueryResultActivty trace = Robolectric.buildActivity(FarmTraceQueryResultActivty.class,
                new Intent(app, FarmTraceQueryResultActivty.class).putExtra("URI", page)).create().get();
        assertEquals(page, shadowOf((WebView) trace.findViewById(R.id.trace_webview)).getLastLoadedUrl());
        // A file: URI passed the same way leaves the WebView with no loaded URL.
        trace = Robolectric.buildActivity(FarmTraceQueryResultActivty.class,
                new Intent(app, FarmTraceQueryResultActivty.class).putExtra("URI", "file:///sdcard/x.html")).create().get();
        assertNull(shadowOf((WebView) trace.findViewById(R.id.trace_webview)).getLastLoadedUrl());
    }
}
