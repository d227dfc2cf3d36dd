/*
 * Runs the owner-management module end to end under Robolectric, against a StubServer whose base
 * URL the app is pointed at before each test. Each test starts from XdrHomeActivity and opens
 * every next screen from the intent the previous one started; open checks the component and keeps
 * the controller. Results are passed back by hand with returnResult, and waitFor pumps the main
 * looper while network and database work finishes. Assertions read the DAO session from DBUtil,
 * the "App" preferences, the screens' views and the server's store. tearDown destroys every opened
 * controller before stopping the server, since screens share the EventBus.
 */
package com.calmeria.xdrinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.service.DataSyncIntentService;
import com.calmeria.xdrinfo.xdractivity.AddAnimalOwnerActivity;
import com.calmeria.xdrinfo.xdractivity.SearchAnimalOwnerActivity;
import com.calmeria.xdrinfo.xdractivity.SelectAnimalOwnerActivity;
import com.calmeria.xdrinfo.xdractivity.SelectArea2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The owners module's jobs, each from XdrHomeActivity as MainActivity opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XdrJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Every controller built through open, kept so tearDown can destroy them all, including
     * screens the test left open.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear(); // roots of an earlier test's storage
        // pointApp gives the app the stub's base URL, so every request in these tests reaches this
        // server.
        server = StubServer.start(0);
        StubServer.pointApp(server.baseUrl());
        // a device that signed in before; the launcher marks each sign-in NewUser=0
        app.getSharedPreferences("App", 0).edit().putBoolean("IsLogin", true).putInt("NewUser", 0).commit();
        // pickPhoto writes its JPEG under the external storage directory, which needs the storage
        // reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner reports its pick on layout
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy(); // as the screens end: EventBus is shared
        server.stop();
        // Cleared so the spinner behaviour does not carry into other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- helpers ----

    private static void waitFor(BooleanSupplier done) {
        // Waits up to 20 s of real time, running 50 ms of looper time per 20 ms of sleep. The
        // final idleMainLooper runs callbacks due now, so work queued by the step that met the
        // condition is done before the caller asserts.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** XdrHomeActivity with the staff extras MainActivity passes, after Authenticate has saved the user. */
    private XdrHomeActivity staffHome() {
        // Extras as the staff path sends them: user 1001, account, password, scan type and service
        // status 0.
        Intent intent = new Intent(app, XdrHomeActivity.class).putExtra("UserID", 1001L).putExtra("ScanType", 0)
                .putExtra("Account", "zhangwei").putExtra("Password", "zw123456").putExtra("SERVICE_STATUS", 0);
        XdrHomeActivity home = open(XdrHomeActivity.class, intent);
        // Ready once sign-in has stored user 1001 and the region table has rows; the area picker
        // tests depend on those regions.
        waitFor(() -> DBUtil.getDaoSession().getTUserDao().load(1001L) != null
                && DBUtil.queryRegionDao().count() > 0);
        return home;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if the previous screen started a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The owner list as the home tile "0001" opens it. */
    private SelectAnimalOwnerActivity ownerList(XdrHomeActivity home) {
        ViewGroup tiles = home.findViewById(R.id.fy_home_items1);
        // Tiles alternate with dividers (the home test counts 4 children for 2 tiles), so child 0
        // is the first tile and child 2 the second.
        tiles.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent the tile started and removes it from the
        // shadow's queue.
        return open(SelectAnimalOwnerActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** Hands `to`'s result back to `from` as Android does for the request `sent`. */
    private static void returnResult(Activity from, IntentForResult sent, Activity to) {
        assertTrue(to.isFinishing());
        // Delivers the finished screen's code and data to from's onActivityResult, matched to the
        // request by its intent.
        shadowOf(from).receiveResult(sent.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    private static View row(ListView list, int position) {
        // A ListView has no child views until measured and laid out. This 1080x1920 pass builds
        // the visible rows, and subtracting the first visible position turns an adapter position
        // into a child index. Position 0 is the header, so position 1 is the first owner.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String toast() {
        // Toasts here use a custom view, so the text is read from its message_tv.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TAnimalOwnerNew local(long xdrid) {
        // Returns null when no stored owner has that Xdrid, which the waits below rely on.
        return DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(xdrid)).unique();
    }

    private JsonObject serverOwner(long xdrid) {
        // Linear search of the server's stored owners by XdrId; null if none matches.
        for (JsonObject o : server.store().owners()) if (o.get("XdrId").getAsLong() == xdrid) return o;
        return null;
    }

    // ---- jobs ----

    /** Staff sign in again and see the two tiles; an owner's JSON opens the owner's own records. */
    @Test
    public void homeSignsStaffInAndOwnersSeeTheirOwnRecords() {
        XdrHomeActivity home = staffHome();
        assertEquals("相对人管理", text(home, R.id.titlebar_middle));
        // Signing in stored user 1001 with region 610102 and put the ID in the "App" preferences.
        TUser user = DBUtil.getDaoSession().getTUserDao().load(1001L);
        assertEquals("张伟", user.getName());
        assertEquals(610102L, user.getRegionid());
        assertEquals(1001L, app.getSharedPreferences("App", 0).getLong("UserID", 0));
        ViewGroup tiles = home.findViewById(R.id.fy_home_items1);
        assertEquals(4, tiles.getChildCount()); // two tiles, each with its divider
        assertEquals("活畜存栏", ((TextView) tiles.getChildAt(2).findViewById(R.id.third_item_name)).getText());
        // The second tile only raises the in-development toast and opens nothing.
        tiles.getChildAt(2).performClick();
        assertEquals("功能开发中...", toast());

        // the owner path: MainActivity hands over the signed-in owner as XdrUser JSON
        String owner = "{\"RowNo\":1,\"XDRId\":3001,\"Name\":\"刘建国\",\"Phone\":\"13900000001\",\"IdNo\":\"610102198001010015\","
                + "\"RegionID\":610102001,\"XDRType\":1}";
        // No UserID here: the signed-in owner arrives as XdrUser JSON, which the screen saves to
        // the "App" preferences.
        XdrHomeActivity ownerHome = open(XdrHomeActivity.class,
                new Intent(app, XdrHomeActivity.class).putExtra("XdrUser", owner).putExtra("SERVICE_STATUS", 0));
        assertTrue(app.getSharedPreferences("App", 0).getString("XdrUser", "").contains("刘建国"));
        SelectAnimalOwnerActivity mine = ownerList(ownerHome);
        // For an owner the network-search icon is hidden, and the list holds only the owners
        // sharing that phone.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.titlebar_right3).getVisibility());
        ListView rows = mine.findViewById(R.id.select_lv);
        waitFor(() -> rows.getAdapter().getCount() == 4); // header, the two owners with this phone, footer
        assertTrue(text(mine, R.id.select_num_tv).contains("共 2 位畜主信息"));
    }

    /** The year's owners load, delete by swipe, look up by QR text, import from the network search. */
    @Test
    public void ownerListLoadsDeletesScansAndImports() {
        SelectAnimalOwnerActivity list = ownerList(staffHome());
        ListView rows = list.findViewById(R.id.select_lv);
        // Four rows are the header, the two owners of the year (3001 and the farm 3002) and the
        // footer.
        waitFor(() -> rows.getAdapter().getCount() == 4);
        assertEquals("畜主信息管理", text(list, R.id.titlebar_middle));
        assertEquals("新城区顺达养殖场", local(3002).getName());
        // Loading the list sets NewUser to 1, where setUp stored 0.
        assertEquals(1, app.getSharedPreferences("App", 0).getInt("NewUser", 0));

        // swipe menu: "编辑" opens the owner in the edit screen, the delete item marks it deleted
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(rows, 1)).getChildAt(1);
        // Child 1 of each row is its swipe menu: item 0 edits and item 1 deletes.
        String first = ((TextView) row(rows, 1).findViewById(R.id.onepice_name)).getText().toString();
        menu.getChildAt(0).performClick();
        // The edit screen gets the owner as a Serializable "TAO" extra.
        IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddAnimalOwnerActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(first, ((TAnimalOwnerNew) edit.intent.getSerializableExtra("TAO")).getName());
        ((ViewGroup) ((ViewGroup) row(rows, 2)).getChildAt(1)).getChildAt(1).performClick();
        // Confirming the dialog deletes the owner, and the idle lets the list redraw.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, rows.getAdapter().getCount());
        // Status 1 counts the owners still listed, so it goes from two to one here and to zero
        // after the next delete. The rows stay in the table: both owners are still found later.
        assertEquals(1, DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                .where(TAnimalOwnerNewDao.Properties.Status.eq(1)).count());
        ((ViewGroup) ((ViewGroup) row(rows, 1)).getChildAt(1)).getChildAt(1).performClick(); // the last one too
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                .where(TAnimalOwnerNewDao.Properties.Status.eq(1)).count());

        // QR icon: camera permission, the scanner, then the owner found by GUID is added
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The scanner is only started once the camera permission, granted above, is checked.
        list.findViewById(R.id.titlebar_right2).performClick();
        ShadowLooper.idleMainLooper();
        IntentForResult scan = shadowOf(list).getNextStartedActivityForResult();
        // The scanner is opened with the scanned GUID as its "result" extra, and whatever it
        // finishes with is handed back to the list.
        CaptureActivity scanner = open(CaptureActivity.class,
                new Intent(scan.intent).putExtra("result", "5b0c6a52-3003-4d3e-9f00-000000003003"));
        returnResult(list, scan, scanner);
        // The list looks the GUID up on the server and stores owner 3003 next to those already
        // held.
        waitFor(() -> local(3003) != null);
        assertEquals("陈秀英", local(3003).getName());
        assertEquals("刘建国", local(3001).getName()); // the owners stored before stay

        // the list's end shows the network search, which imports the region's owners not yet held
        ((AbsListView.OnScrollListener) rows).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Calling the list's own scroll listener with the idle state makes it show the
        // network-search panel at its end.
        View search = list.findViewById(R.id.search_network_data_btn);
        assertEquals(View.VISIBLE, list.findViewById(R.id.search_network_data_rl).getVisibility());
        search.performClick();
        waitFor(() -> local(3004) != null);
        assertEquals("周长青", local(3004).getName());
        // The import from the network search adds 3004 and 3005 and reports with this toast.
        assertEquals("检索完成", toast());
        assertEquals(5, DBUtil.getDaoSession().getTAnimalOwnerNewDao().count()); // 3001-3005, each once
    }

    /** The owner picker as QueryImmuneInformationActivity opens it through ARouter; a tapped owner comes back. */
    @Test
    public void pickerOpensThroughARouterAndReturnsTheTappedOwner() {
        XdrHomeActivity home = staffHome();
        TUser user = DBUtil.getDaoSession().getTUserDao().load(1001L);
        // Starts the picker for result with request code 7, in select mode, with the signed-in
        // user passed as TUser JSON under "OtherUser".
        ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity")
                .withBoolean("isSelect", true)
                .withString("OtherUser", new Gson().toJson(user, TUser.class))
                .navigation(home, 7);
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(7, pick.requestCode);
        SelectAnimalOwnerActivity picker = open(SelectAnimalOwnerActivity.class, pick.intent);
        // Select mode changes the title; the rows load as on the owner list.
        assertEquals("选择畜主", text(picker, R.id.titlebar_middle));
        ListView rows = picker.findViewById(R.id.select_lv);
        waitFor(() -> rows.getAdapter().getCount() == 4);
        String name = ((TextView) row(rows, 2).findViewById(R.id.onepice_name)).getText().toString();
        // The item click passes position 2, and the same number comes back as "position" because
        // the header counts.
        rows.performItemClick(row(rows, 2), 2, 2);
        returnResult(home, pick, picker);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // In this path "TAO" is a JSON string, unlike the Serializable extra the edit screen
        // receives.
        TAnimalOwnerNew chosen = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("TAO"),
                TAnimalOwnerNew.class);
        assertEquals(name, chosen.getName());
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("position", -1));
    }

    /** The add screen as the (hidden) add icon starts it, with a location fix on the device. */
    private AddAnimalOwnerActivity addScreen(SelectAnimalOwnerActivity list, IntentForResult[] sent) {
        // Grants the permission and feeds a GPS position to the shadow location manager before the
        // screen opens, so its longitude field can show 108.95.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.27);
        fix.setLongitude(108.95);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // performClick fires even though the add icon is hidden.
        list.findViewById(R.id.titlebar_right1).performClick();
        // The request is returned through sent so the caller can later hand the add screen's
        // result back to the list.
        sent[0] = shadowOf(list).getNextStartedActivityForResult();
        AddAnimalOwnerActivity add = open(AddAnimalOwnerActivity.class, sent[0].intent);
        // Runs callbacks the new screen posted, such as the location update.
        ShadowLooper.idleMainLooper();
        return add;
    }

    /**
     * Sets the field's text directly, as typing would leave it.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** A new owner is checked (name, ID number) and saved; edits are uploaded (a server owner's, a new one's photo). */
    @Test
    public void addChecksAndSavesAnOwnerAndEditsAreUploaded() throws IOException {
        SelectAnimalOwnerActivity list = ownerList(staffHome());
        ListView rows = list.findViewById(R.id.select_lv);
        waitFor(() -> rows.getAdapter().getCount() == 4);
        IntentForResult[] sent = new IntentForResult[1];
        AddAnimalOwnerActivity add = addScreen(list, sent);
        assertEquals("畜主信息添加", text(add, R.id.titlebar_middle));
        // The area row starts at the signed-in user's region, shown by a short name.
        assertEquals("新城", text(add, R.id.add_animal_owner_area_tv)); // the user's region
        assertEquals("经度：108.95", text(add, R.id.add_animal_owner_location_longitude));
        add.findViewById(R.id.add_animal_owner_type_ll).performClick();
        // Item 1 is the type stored later as 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 散养户
        type(add, R.id.add_animal_owner_id, "610102198503151240");
        type(add, R.id.add_animal_owner_ph, "13912345678");
        type(add, R.id.add_animal_owner_address, "西一路100号");
        add.findViewById(R.id.titlebar_right1).performClick();
        assertEquals("不能为空", toast()); // no name yet
        type(add, R.id.add_animal_owner_name, "王小明");
        add.findViewById(R.id.titlebar_right1).performClick();
        // The first ID number fails its check digit; the one entered next changes only the last
        // character and passes.
        assertEquals("身份证号码校验位错误", toast());
        type(add, R.id.add_animal_owner_id, "610102198503151248");
        add.findViewById(R.id.titlebar_right1).performClick();
        // A valid save finishes the add screen, and its result reaches the list.
        returnResult(list, sent[0], add);
        TAnimalOwnerNew added = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                .where(TAnimalOwnerNewDao.Properties.Name.eq("王小明")).unique();
        assertEquals(1, added.getType());
        assertEquals(610102L, added.getRegionid());
        assertEquals("108.95", added.getLongitude());
        assertTrue(added.getXdrid() > Integer.MAX_VALUE); // local until the epidemic sync uploads it
        // Five rows: header, the new owner and the two held owners, then the footer.
        assertEquals(5, rows.getAdapter().getCount());

        // edit a server owner (the farm: its number is not an ID card's): the change is uploaded, then stored
        ((ViewGroup) ((ViewGroup) row(rows, 3)).getChildAt(1)).getChildAt(0).performClick();
        // The new owner is listed first at row 1, so row 3 is the farm 3002.
        IntentForResult editing = shadowOf(list).getNextStartedActivityForResult();
        AddAnimalOwnerActivity edit = open(AddAnimalOwnerActivity.class, editing.intent);
        assertEquals("编辑畜主信息", text(edit, R.id.titlebar_middle));
        assertEquals("新城区顺达养殖场", text(edit, R.id.add_animal_owner_name));
        type(edit, R.id.add_animal_owner_address, "长乐路99号");
        edit.findViewById(R.id.titlebar_right1).performClick();
        returnResult(list, editing, edit);
        // The edit goes to the server first; the toast marks a successful upload.
        waitFor(() -> "上传成功".equals(toast()));
        assertEquals("长乐路99号", serverOwner(3002).get("Addr").getAsString());
        assertEquals("长乐路99号", local(3002).getAddress());

        // a photo-only edit of the new owner is saved, and its immunisation's upload sends the photo
        ((ViewGroup) ((ViewGroup) row(rows, 1)).getChildAt(1)).getChildAt(0).performClick();
        IntentForResult photoEdit = shadowOf(list).getNextStartedActivityForResult();
        AddAnimalOwnerActivity photoOnly = open(AddAnimalOwnerActivity.class, photoEdit.intent);
        // The photo is the only change made to this owner.
        pickPhoto(photoOnly);
        photoOnly.findViewById(R.id.titlebar_right1).performClick();
        returnResult(list, photoEdit, photoOnly);
        // Clears the session so the owner is read again from the table rather than reused from
        // memory.
        DBUtil.getDaoSession().clear();
        assertTrue(new File(local(added.getXdrid()).getImgdata()).isFile());
        // An animal type and an immunisation record for the new, locally numbered owner give the
        // immune sync an owner to upload.
        DBUtil.getDaoSession().getTAnimalDao().insertOrReplace(new TAnimal(4L, 4L, "鸡", 0L, 0L, 0L, 1L, 1L));
        DBUtil.getDaoSession().gettImmuneDao().insert(new TImmune(null, 501, added.getXdrid(), 1, 4, 60,
                System.currentTimeMillis(), 0, 0, false, 1, 0, 20, 15L));
        // startImmuneSync only queues a service intent. The last started intent is handled here
        // directly, so the upload runs before the server check.
        DataSyncIntentService.startImmuneSync(app);
        List<Intent> started = shadowOf(app).getAllStartedServices();
        Robolectric.buildIntentService(DataSyncIntentService.class, started.get(started.size() - 1)).create().handleIntent();
        JsonObject uploaded = null;
        // The uploaded owner is found by name, because its server number is not the local one.
        for (JsonObject o : server.store().owners()) if ("王小明".equals(o.get("Name").getAsString())) uploaded = o;
        assertTrue(uploaded.get("ImgName").getAsString().endsWith(".jpg"));
    }

    /** A photo picked from the album, then cropped, as the add screen's photo row takes it. */
    private void pickPhoto(AddAnimalOwnerActivity screen) throws IOException {
        screen.findViewById(R.id.add_animal_owner_photo_ll).performClick();
        // The photo dialog's album button starts the pick for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pickphoto).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // A real 80x60 JPEG is written into external storage so that the crop and upload steps
        // have a readable file.
        File photo = new File(Environment.getExternalStorageDirectory(), "owner.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file's Uri as the album result makes the screen start the crop screen
        // next.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The crop screen is opened from that request and its result goes back to the add screen.
        returnResult(screen, crop, open(UCropActivity.class, crop.intent));
    }

    /** Search the server (a too short phone is refused) and add the ticked owners to the year's list. */
    @Test
    public void searchAddsTheTickedServerOwners() {
        SelectAnimalOwnerActivity list = ownerList(staffHome());
        ListView held = list.findViewById(R.id.select_lv);
        waitFor(() -> held.getAdapter().getCount() == 4); // 3001 and the farm 3002
        // The right-hand search icon opens the server search for result.
        list.findViewById(R.id.titlebar_right3).performClick();
        IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        SearchAnimalOwnerActivity search = open(SearchAnimalOwnerActivity.class, sent.intent);
        type(search, R.id.search_animal_owner_ph, "139");
        search.findViewById(R.id.search_btn).performClick();
        // Three digits are refused by this toast before any request; seven are accepted.
        assertEquals("电话号码要求4位以上！", toast());
        type(search, R.id.search_animal_owner_ph, "1390000");
        search.findViewById(R.id.search_btn).performClick();
        ListView rows = search.findViewById(R.id.list_search_result);
        waitFor(() -> rows.getAdapter().getCount() == 4); // the user's region holds two farms
        // The count line shows both farms the server returned for the user's region.
        assertEquals("共 2 条畜主信息", text(search, R.id.select_num_tv));
        ((ViewGroup) row(rows, 1)).getChildAt(0).performClick(); // tick both
        ((ViewGroup) row(rows, 2)).getChildAt(0).performClick();
        // Confirming returns the ticked owners to the list, which adds those it does not hold.
        search.findViewById(R.id.titlebar_right1).performClick();
        returnResult(list, sent, search);
        assertEquals("新城区康源养殖场", local(3005).getName());
        // The newly added owner is stored with status 1, as listed.
        assertEquals(1, (int) local(3005).getStatus());
        assertEquals("新城区顺达养殖场", local(3002).getName()); // held already: kept, not added again
        assertEquals("刘建国", local(3001).getName());
        // Three owners: 3001, 3002 and the added 3005.
        assertEquals(3, DBUtil.getDaoSession().getTAnimalOwnerNewDao().count());
        assertTrue(text(list, R.id.select_num_tv).contains("共 3 位畜主信息"));
    }

    /** The region picker as the add screen's area row opens it, once its town list shows. */
    private SelectArea2Activity areaPicker(AddAnimalOwnerActivity add, IntentForResult[] sent) {
        add.findViewById(R.id.add_animal_owner_area_ll).performClick();
        sent[0] = shadowOf(add).getNextStartedActivityForResult();
        // The picker is given the user's region under "region".
        assertEquals(610102L, sent[0].intent.getLongExtra("region", 0));
        SelectArea2Activity area = open(SelectArea2Activity.class, sent[0].intent);
        Spinner town = area.findViewById(R.id.select_area_town);
        // The town spinner fills in the background, so the picker is only used once it has an
        // adapter and is visible.
        waitFor(() -> town.getAdapter() != null && town.getVisibility() == View.VISIBLE);
        return area;
    }

    /** The region picker starts at the user's region, levels above it locked, and returns the picked town. */
    @Test
    public void areaPickerCascadesFromTheUsersRegion() {
        SelectAnimalOwnerActivity list = ownerList(staffHome());
        IntentForResult[] adding = new IntentForResult[1];
        AddAnimalOwnerActivity add = addScreen(list, adding);
        IntentForResult[] sent = new IntentForResult[1];
        SelectArea2Activity whole = areaPicker(add, sent); // no town picked: the county itself
        whole.findViewById(R.id.titlebar_right1).performClick();
        // With no town picked, the picker returns the county's own ID.
        assertEquals(610102L, shadowOf(whole).getResultIntent().getLongExtra("region_id", 0));

        // The same add screen opens the picker a second time, and sent now holds this newer
        // request.
        SelectArea2Activity area = areaPicker(add, sent);
        Spinner province = area.findViewById(R.id.select_area_province);
        Spinner city = area.findViewById(R.id.select_area_city);
        Spinner county = area.findViewById(R.id.select_area_county);
        Spinner town = area.findViewById(R.id.select_area_town);
        assertEquals("陕西省", province.getSelectedItem());
        assertEquals("西安市", city.getSelectedItem());
        assertEquals("新城区", county.getSelectedItem());
        // Province, city and county are fixed to the user's region; only the town level can be
        // changed.
        assertTrue(!province.isEnabled() && !city.isEnabled() && !county.isEnabled() && town.isEnabled());
        assertEquals(3, town.getCount()); // placeholder and the county's two streets
        // Position 2 is the county's second street, and with real spinner selection the pick is
        // reported after layout.
        town.setSelection(2);
        waitFor(() -> "长乐中路街道".equals(town.getSelectedItem()));
        area.findViewById(R.id.titlebar_right1).performClick();
        // The picker returns the picked street's ID under "region_id".
        assertEquals(610102002L, shadowOf(area).getResultIntent().getLongExtra("region_id", 0));
        returnResult(add, sent[0], area);
        // The add screen shows the street by its short name.
        assertEquals("长乐中路", text(add, R.id.add_animal_owner_area_tv));

        // the picker opened again and left with back: the owner keeps the town shown
        areaPicker(add, sent);
        // A cancelled result with no data must leave the street picked before in place.
        shadowOf(add).receiveResult(sent[0].intent, Activity.RESULT_CANCELED, null);
        add.findViewById(R.id.add_animal_owner_type_ll).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(add, R.id.add_animal_owner_name, "王小明");
        type(add, R.id.add_animal_owner_id, "610102198503151248");
        type(add, R.id.add_animal_owner_ph, "13912345678");
        type(add, R.id.add_animal_owner_address, "西一路100号");
        add.findViewById(R.id.titlebar_right1).performClick();
        returnResult(list, adding[0], add);
        // The saved owner carries the street's ID, not the user's county.
        assertEquals(610102002L, DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                .where(TAnimalOwnerNewDao.Properties.Name.eq("王小明")).unique().getRegionid());
    }
}
