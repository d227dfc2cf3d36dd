/*
 * Runs the upload service against a local stub server, starting and stopping it to cover the
 * reachable and unreachable cases. Each test saves data through the DAOs and starts a sync. It
 * then takes the service intent that Robolectric recorded and runs it by hand, checking both the
 * local tables and what the stub stored. Batch immunisations travel through the TDataQueue table,
 * with a TDataQueueState row keyed by the same id. Single immunisations are marked sent by a
 * non-zero ImmuneId. The last test checks that the boot broadcast starts the three syncs in a
 * fixed order.
 */
package com.calmeria.epidemic.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TBatchImmune;
import daltavex.calmeria.mobile.dao.business.TDataQueueDao;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.service2.EpidemicApi;
import com.calmeria.xdrinfo.util.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The upload service: a saved batch immunisation waits in the queue until the server has taken it; the owner sync. */
@RunWith(RobolectricTestRunner.class)
public class BatchImmuneQueueTest {

    /** The server's stand-in, the app pointed at it, signed in as the seed's user 1001. */
    private static StubServer startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl carries the port that was chosen.
        StubServer server = StubServer.start(0);
        StubServer.pointApp(server.baseUrl());
        // This stored user id is what the batch upload sends as UserID, as the assertion on "1001"
        // below checks.
        DeviceManager.getInstance().recorder.putLong("App", "UserID", 1001L);
        return server;
    }

    @Test
    public void queuedBatchLeavesTheQueueOnlyOnceAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = startServer();

        // as AddBatchImmuneActivity saves one owner's plan: one record per disease, one timestamp
        long time = 1743500000000L;
        // Two diseases for one owner share one timestamp, and the queue then holds a single row
        // for the whole batch.
        List<TBatchImmune> batch = Arrays.asList(
                new TBatchImmune(null, 3001, "刘建国", 1, "610102198001010011", "13900000001", 610102001, "西一路街道",
                        501, "赵强", 1, "2025年春季集中免疫", 1, "猪", 101, "口蹄疫", 20, 18, time),
                new TBatchImmune(null, 3001, "刘建国", 1, "610102198001010011", "13900000001", 610102001, "西一路街道",
                        501, "赵强", 1, "2025年春季集中免疫", 2, "牛", 101, "口蹄疫", 5, 5, time));
        DBUtil.getDaoSession().getTBatchImmuneDao().insertOrReplaceInTx(batch);
        // Enqueuing writes the queue row that the sync later reads; the assertions below rely on
        // exactly one row.
        EpidemicApi.enqueueImmuneData(null, null, batch);
        DataSyncIntentService.startBatchImmuneSync(app);
        // Robolectric records the start rather than running the service, so the intent is kept and
        // handled by hand on each run.
        Intent sync = shadowOf(app).getNextStartedService();

        TDataQueueDao queue = DBUtil.getDaoSession().getTDataQueueDao();
        // The same id keys the queue row and its state row.
        long id = queue.loadAll().get(0).getId();
        server.stop(); // no answer: the row stays for the next run
        // handleIntent runs onHandleIntent synchronously on the test thread.
        Robolectric.buildIntentService(DataSyncIntentService.class, sync).create().handleIntent();
        assertEquals(1, queue.count());
        // State 0 marks a row the server has not accepted.
        assertEquals(0, DBUtil.getDaoSession().getTDataQueueStateDao().load(id).getState());

        server.restart();
        Robolectric.buildIntentService(DataSyncIntentService.class, sync).create().handleIntent();
        // Once accepted, the queue row is deleted while its state row stays, now with state 1.
        assertEquals(0, queue.count());
        // The session cache is cleared so the state row is read fresh from the database.
        DBUtil.getDaoSession().clear();
        assertEquals(1, DBUtil.getDaoSession().getTDataQueueStateDao().load(id).getState());
        // The server got one payload carrying both records as a two-element Animals array under
        // the owner's name.
        JsonObject got = server.store().queueData().get(0);
        assertEquals("刘建国", got.get("FarmerName").getAsString());
        assertEquals("1001", got.get("UserID").getAsString());
        assertEquals(2, got.getAsJsonArray("Animals").size());
        server.stop();
    }

    /** The owner sync reports the stored owners; one edited on the device since, the server asks for and gets. */
    @Test
    public void ownerEditedOnTheDeviceIsUploadedByTheOwnerSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = startServer();
        // The owner's timestamp is set to now, so the device copy is newer than anything the stub
        // holds.
        DBUtil.getDaoSession().getTAnimalOwnerNewDao().insert(new TAnimalOwnerNew(1L, 3001L, 1, "刘建国", "610102198001010015",
                "13900000001", 610102001L, "西一路街道", DateUtil.formatTime(System.currentTimeMillis()), 1, "西一路16号",
                "108.9520", "34.2710", null, "", ""));
        DataSyncIntentService.startXdrSync(app);
        // Runs the owner sync in place; the stub then stores the owner it asked for.
        Robolectric.buildIntentService(DataSyncIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        JsonObject owner = server.store().owners().get(0);
        assertEquals("西一路16号", owner.get("Addr").getAsString());
        server.stop();
    }

    /** An immunisation made while the server can't be reached waits (the run ends) and goes up on the next run. */
    @Test
    public void immunisationWaitsWhileTheServerIsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = startServer();
        DBUtil.getDaoSession().getTAnimalOwnerNewDao().insert(new TAnimalOwnerNew(3001, 1, "刘建国", "610102198001010015",
                "13900000001", 610102001, "西一路街道", "2000-01-01 00:00:00", 1, "西一路16号", "", "", null, "", ""));
        // The animal row with id 4 is the one the immunisation below refers to.
        DBUtil.getDaoSession().getTAnimalDao().insertOrReplace(new TAnimal(4L, 4L, "鸡", 0L, 0L, 0L, 1L, 1L));
        // The immunisation starts with ImmuneId 0; a non-zero value after a run shows the server
        // took it.
        TImmune immune = new TImmune(null, 501, 3001, 1, 4, 60, System.currentTimeMillis(), 0, 0, false, 1, 0, 20, 15L);
        DBUtil.getDaoSession().gettImmuneDao().insert(immune);
        DataSyncIntentService.startImmuneSync(app);
        Intent sync = shadowOf(app).getNextStartedService();

        server.stop();
        // get() builds the service without handling the intent, so onHandleIntent can run on its
        // own thread and be timed.
        DataSyncIntentService service = Robolectric.buildIntentService(DataSyncIntentService.class, sync).create().get();
        Thread run = new Thread(() -> service.onHandleIntent(sync));
        // As a daemon, a thread still stuck after the wait cannot keep the test JVM alive.
        run.setDaemon(true);
        run.start();
        run.join(30000);
        // The run must end within 30 s even though the server is down.
        assertFalse(run.isAlive());
        DBUtil.getDaoSession().clear();
        // With no answer, ImmuneId stays 0 and the record waits for the next run.
        assertEquals(0L, (long) DBUtil.getDaoSession().gettImmuneDao().load(immune.getId()).getImmuneId());

        server.restart();
        Robolectric.buildIntentService(DataSyncIntentService.class, sync).create().handleIntent();
        DBUtil.getDaoSession().clear();
        // Once the server answers, the record's ImmuneId becomes non-zero.
        assertFalse(DBUtil.getDaoSession().gettImmuneDao().load(immune.getId()).getImmuneId() == 0);
        server.stop();
    }

    @Test
    public void bootStartsTheThreeUploadsThroughTheManifestReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest receiver handles the boot broadcast when the main looper is idled below.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        String prefix = "com.calmeria.epidemic.service.action.";
        // getNextStartedService returns the starts in the order they were made: immune, then
        // batch, then owner sync.
        assertEquals(prefix + "sync_immune_data", shadowOf(app).getNextStartedService().getAction());
        assertEquals(prefix + "sync_batch_immune_data", shadowOf(app).getNextStartedService().getAction());
        assertEquals(prefix + "sync_xdr_data", shadowOf(app).getNextStartedService().getAction());
    }
}
