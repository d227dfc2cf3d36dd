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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.eartag.SelectEartagActivity;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.dbutil.DaoSession;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.entity.Scanncer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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

import java.util.ArrayList;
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

    private StubServer server;
    private Application app;
    private DaoSession db;

    @Before
    public void signedInStaff() throws Exception {
        server = StubServer.start(0);
        StubServer.pointApp(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("App", 0).edit().putBoolean("IsLogin", true).putLong("UserID", 1001)
                .putInt("UserType", 1).putInt("EarTagType", 2).commit();
        db = DBUtil.getDaoSession();
        db.getTUserDao().insertOrReplace(new TUser(1001L, "zhangwei", "zw123456", "张伟", "", 21, "新城区动物疫病预防控制中心", 610102, 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
        }
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup().get();
    }

    private boolean sent(String name) {
        return server.store().received().stream().anyMatch(r -> r.name().equals(name));
    }

    @Test
    public void dataSyncFetchesBaseDataPlansWorkersAndSyncsOwners() throws Exception {
        TAnimalOwnerNewDao owners = db.getTAnimalOwnerNewDao();
        // 3001 changed on the device after the server's copy (uploaded); 3003 is older here (refreshed from the server)
        owners.insert(new TAnimalOwnerNew(3001, 1, "刘建国", "610102198001010011", "13900000009", 610102001, "西一路街道",
                "2099-01-01 00:00:00", 1, "西一路12号", "", "", null, "", "猪"));
        owners.insert(new TAnimalOwnerNew(3003, 1, "陈秀", "610103197505050022", "13900000003", 610103001, "南院门街道",
                "2000-01-01 00:00:00", 1, "", "", "", null, "", "羊"));
        DataUpdatActivity screen = open(DataUpdatActivity.class, new Intent().putExtra("has_batch_immune", true));

        screen.findViewById(R.id.data_updat_animal).performClick();
        await(() -> db.getTAnimalDao().count() == 4 && ShadowToast.shownToastCount() > 0);
        TAnimal pig = db.getTAnimalDao().load(1L);
        assertEquals(1, pig.getNostart());
        assertEquals(1, pig.getHasTag());
        // the same version again: nothing new
        screen.findViewById(R.id.data_updat_animal).performClick();
        await(() -> app.getString(R.string.no_more_new_data).equals(toast()));

        screen.findViewById(R.id.data_updat_vaccine).performClick();
        await(() -> db.getTVaccineDao().count() == 5);
        screen.findViewById(R.id.data_updat_immune).performClick();
        await(() -> db.getTBatchImmunePlanDetailDao().count() == 3);
        assertEquals("2025年春季集中免疫", db.getTBatchImmunePlanDao().loadAll().get(0).getPlanname());
        screen.findViewById(R.id.data_updat_fyy).performClick();
        await(() -> db.getTEpsDao().count() == 2);

        screen.findViewById(R.id.data_updat_animalowner).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SharedPreferences prefs = app.getSharedPreferences("App", 0);
        await(() -> prefs.getLong("animalowner_update_time", 0) > 0);
        assertTrue(sent("EditXdrEx"));
        assertEquals("陈秀英", owners.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(3003)).unique().getName());
        JsonObject uploaded = server.store().owners().stream().filter(o -> o.get("XdrId").getAsLong() == 3001).findFirst().get();
        assertEquals("13900000009", uploaded.get("Tel").getAsString());
    }

    @Test
    public void earTagBatchIsSignedForAndRangeEntryChecksTheSpecies() throws Exception {
        EarTagCollectionActivity list = open(EarTagCollectionActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        await(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        View row = rows.getChildAt(0);
        assertEquals("1610102", ((TextView) row.findViewById(R.id.ear_tag_prefix_tv)).getText().toString());
        row.findViewById(R.id.status_btn).performClick();
        await(() -> sent("CheckEarTagFromReceive") && ShadowToast.shownToastCount() > 0);
        assertEquals("签收成功", toast());
        assertTrue(server.store().batches().stream().anyMatch(b -> b.get("ID").getAsInt() == 7003 && b.get("Signed").getAsBoolean()));

        // tag range for pigs (species digit 1); a cattle prefix is refused, the pig one is returned
        TAnimal pig = new TAnimal(1L, 1, "猪", 1, 1, 1, 1, 1);
        GiveBatchEartagActivity range = open(GiveBatchEartagActivity.class, new Intent().putExtra("TAnimal", pig).putExtra("TLength", 990));
        ShadowLooper.idleMainLooper();
        ((EditText) range.findViewById(R.id.add_eartag_num)).setText("2610102");
        ((EditText) range.findViewById(R.id.add_eartag_start)).setText("00000001");
        ((EditText) range.findViewById(R.id.add_eartag_end)).setText("00000010");
        range.findViewById(R.id.titlebar_right1).performClick();
        assertEquals("耳标号段与动物种类不匹配，请重新输入", toast());
        assertFalse(range.isFinishing());
        ((EditText) range.findViewById(R.id.add_eartag_num)).setText("1610102");
        range.findViewById(R.id.titlebar_right1).performClick();
        assertTrue(range.isFinishing());
        Intent result = shadowOf(range).getResultIntent();
        assertEquals(1610102, result.getIntExtra("num", 0));
        assertEquals(10, result.getIntExtra("end", 0));
        assertEquals("1610102", db.getTEartagStartDao().loadAll().get(0).getName());
    }

    @Test
    public void tagsAreSelectedFromAnEnteredRange() throws Exception {
        TAnimal pig = new TAnimal(1L, 1, "猪", 1, 1, 1, 1, 1);
        ArrayList<Scanncer> scanners = new ArrayList<>(List.of(new Gson().fromJson("{Id:'0013',Name:'手工录入'}", Scanncer.class)));
        SelectEartagActivity select = open(SelectEartagActivity.class, new Intent().putExtra("TAnimal", pig).putExtra("Scanncer", scanners));
        select.findViewById(R.id.titlebar_right1).performClick();
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.listview_dialog);
        options.performItemClick(null, 0, 0);
        Intent entry = shadowOf(select).getNextStartedActivity();
        assertEquals(GiveBatchEartagActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(0, entry.getIntExtra("TLength", -1));
        shadowOf(select).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra("num", 1610102).putExtra("start", 1).putExtra("end", 3));

        ListView tags = select.findViewById(R.id.select_lv);
        assertEquals(3, tags.getAdapter().getCount());
        tags.measure(0, 0);
        tags.layout(0, 0, 480, 1600);
        tags.performItemClick(tags.getChildAt(0), 0, 0); // the newest first: ...0003
        ShadowLooper.idleMainLooper(); // the rows rebind and the adapter collects the checked ones
        select.findViewById(R.id.select_del).performClick();
        select.findViewById(R.id.titlebar_left).performClick();
        ArrayList<?> chosen = (ArrayList<?>) shadowOf(select).getResultIntent().getSerializableExtra("TES");
        assertEquals(List.of("161010200000002", "161010200000001"),
                chosen.stream().map(t -> ((TEartagNew) t).getEartagno()).collect(Collectors.toList()));
    }

    @Test
    public void farmTraceShowsOnlyWebAddresses() {
        String page = server.baseUrl() + "/files/Html/trace.html";
        FarmTraceQueryResultActivty trace = Robolectric.buildActivity(FarmTraceQueryResultActivty.class,
                new Intent(app, FarmTraceQueryResultActivty.class).putExtra("URI", page)).create().get();
        assertEquals(page, shadowOf((WebView) trace.findViewById(R.id.trace_webview)).getLastLoadedUrl());
        trace = Robolectric.buildActivity(FarmTraceQueryResultActivty.class,
                new Intent(app, FarmTraceQueryResultActivty.class).putExtra("URI", "file:///sdcard/x.html")).create().get();
        assertNull(shadowOf((WebView) trace.findViewById(R.id.trace_webview)).getLastLoadedUrl());
    }
}
