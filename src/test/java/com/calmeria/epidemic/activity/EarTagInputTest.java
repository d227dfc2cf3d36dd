/*
 * Tests each ear-tag input screen under Robolectric: the low-frequency and UHF listening screens,
 * the two reader pickers, the TagReader picker and the camera barcode scanner. Readers are played
 * by shadow Bluetooth sockets whose input feeders receive frames built by lfFrame and uhfReply.
 * waitFor pumps the main looper while the screens' background threads run on the real clock. The
 * default adapter, shared preferences, DeviceManager's recorder and the EventBus are shared
 * between tests, so several tests destroy their controllers before ending. ShadowBarcodecls
 * replaces the barcode decoder so that a preview frame's leading digits are the code read.
 */
package com.calmeria.epidemic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltazo.barcode.ScanActivity;
import cn.zaltazo.barcode.barcodecls;
import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.higth.ConnRlsBlueTooth;
import com.calmeria.epidemic.activity.higth.ListenSlrBTActivity;
import com.calmeria.epidemic.activity.immune.tagreader.TagReaderActivity;
import com.calmeria.epidemic.activity.low.ConnBlueTooth;
import com.calmeria.epidemic.activity.low.ListenBTActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.ui.DialogUtils;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.SubscriptionHolder;
import com.calmeria.epidemic.views.LoadingDialog;
import com.org.smartbluekit.BlueKitManager;
import com.org.smartbluekit.SmartBlueDevice;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each ear-tag input device, from its screen to the tags the screen hands back; the devices are Robolectric shadows fed bytes. */
@RunWith(RobolectricTestRunner.class)
public class EarTagInputTest {
    /**
     * Reader address used as the saved device by the listening screens, the TagReader pick and the
     * failed-reconnect test.
     */
    static final String MAC = "00:11:22:33:44:55";

    /**
     * Polls done until it holds and fails after 8 seconds of real time. Each round runs
     * main-looper work due in the next 20 ms of looper time, then sleeps 20 ms so socket and
     * connect threads can move on. Both are needed because posted callbacks only run when the
     * looper is idled, while worker threads only advance in real time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Low-frequency reader frame: 52 bytes, tag as BCD from hex digit 5 (type 2) or 21 (type 1), XOR of bytes 0..49 at 50. */
    static byte[] lfFrame(int type, String tag) {
        // Bytes not set below stay 0, and they still count toward the XOR at byte 50.
        byte[] f = new byte[52];
        f[0] = (byte) 0xAA;
        f[1] = (byte) type;
        // The leading "0" turns a 15-digit tag into 16 hex digits, exactly 8 bytes. For example
        // "156010200000001" becomes 01 56 01 02 00 00 00 01. A tag of any other length shifts or
        // breaks the parse.
        String hex = "0" + tag;
        for (int i = 0; i < 8; i++) {
            // Type 1 puts the 8 bytes at offset 10 and any other type puts them at offset 2.
            f[(type == 1 ? 10 : 2) + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The loop stops before index 50, and f[50] starts at 0, so it ends holding only the XOR
        // of the bytes before it.
        for (int i = 0; i < 50; i++) {
            f[50] ^= f[i];
        }
        f[51] = 0x55;
        return f;
    }

    @Test
    public void lowFrequencyReaderFramesBecomeTags() throws Exception {
        // The adapter is enabled before setup(), which runs create, start and resume at once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Context app = RuntimeEnvironment.getApplication();
        // Same preferences file and key that the low-frequency picker writes in
        // pickersSaveOnlyTheirReader, so the screen finds this reader as if it had been picked.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("default", MAC).commit();
        ActivityController<ListenBTActivity> c = Robolectric.buildActivity(ListenBTActivity.class).setup();
        ListenBTActivity screen = c.get();
        // The private flag is read by reflection. The socket field is only read once the
        // off-thread connect has set the flag.
        waitFor(() -> ReflectionHelpers.getField(screen, "connected"));
        BluetoothSocket socket = ReflectionHelpers.getField(screen, "socket");
        // Bytes written to this feeder become readable on the socket's input stream, as if the
        // reader had sent them.
        OutputStream reader = shadowOf(socket).getInputStreamFeeder();

        byte[] bad = lfFrame(2, "156010200000003");
        // Flipping one bit of the checksum byte makes the frame fail its check, so tag ...003 must
        // never be listed.
        bad[50] ^= 1;
        byte[] split = lfFrame(1, "156010200000002"); // comes in two reads
        // Sends a tag twice, the corrupt frame, and one frame cut after byte 20. The two rows
        // expected below show that a repeat is dropped, a bad checksum is rejected and a split
        // frame is joined.
        for (byte[] frame : Arrays.asList(lfFrame(2, "156010200000001"), lfFrame(2, "156010200000001"), bad,
                Arrays.copyOf(split, 20), Arrays.copyOfRange(split, 20, 52))) {
            reader.write(frame);
            reader.flush();
            // Each write is drained before the next, so the two halves of the split frame reach
            // the screen as separate reads rather than one buffer.
            waitFor(() -> {
                try {
                    return socket.getInputStream().available() == 0;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        ListView list = screen.findViewById(R.id.earteg_list);
        waitFor(() -> list.getAdapter().getCount() == 2);

        // The title bar's right button ends the screen with RESULT_OK and the tags under
        // "eartaglist", in the order they first arrived.
        screen.findViewById(R.id.titlebar_right1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("156010200000001", "156010200000002"),
                shadowOf(screen).getResultIntent().getStringArrayListExtra("eartaglist"));
    }

    /** Both reader pickers list what discovery finds, take only their reader's name and save its address once it connects. */
    @Test
    public void pickersSaveOnlyTheirReader() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Context app = RuntimeEnvironment.getApplication();
        // Each row gives the name the reader advertises, then the preferences file and key its
        // picker must save the address under. The UHF picker's pair is AppConfig's model and key,
        // the same pair the UHF tests put in DeviceManager's recorder.
        String[][] pickers = {{"RFID-BT-7", "session", "default"}, {"Dual-SPP-1", AppConfig.deviceModel, AppConfig.addressKey}};
        for (String[] p : pickers) {
            Class<? extends Activity> type = p[0].startsWith("RFID") ? ConnBlueTooth.class : ConnRlsBlueTooth.class;
            ActivityController<? extends Activity> picker = Robolectric.buildActivity(type).setup();
            Activity screen = picker.get();
            ListView list = screen.findViewById(R.id.lvBlue);
            String[] names = {"Phone", p[0]};
            for (int i = 0; i < 2; i++) {
                // Addresses end in 50 for "Phone" and 51 for the reader, so 51 is the address
                // expected to be saved.
                BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:5" + i);
                shadowOf(d).setName(names[i]);
                shadowOf(d).setBondState(BluetoothDevice.BOND_BONDED);
                // Each device arrives as a discovery ACTION_FOUND broadcast, and the idle lets the
                // receiver add it before the next one.
                app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d)
                        .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, list.getAdapter().getCount());
            // Tapping the other device only raises the add_specify_dev toast, read from the custom
            // toast view's message_tv.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv);
            assertEquals(screen.getString(R.string.add_specify_dev), toast.getText().toString());
            list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
            // The connect runs off the main thread, so the test waits for the screen to finish
            // before checking result code 1011 and the saved address.
            waitFor(screen::isFinishing);
            assertEquals(1011, shadowOf(screen).getResultCode());
            assertEquals("00:11:22:33:44:51", app.getSharedPreferences(p[1], Context.MODE_PRIVATE).getString(p[2], null));
            picker.pause().stop().destroy(); // off the shared EventBus: the connect thread's late refresh reaches no screen
        }
    }

    /** UHF reader reply: 0x0B, len, cmd, status 0, data, sum (all bytes add up to 0); list-tags data = count, then per tag 6 words of EPC. */
    static byte[] uhfReply(int cmd, String... tags) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x0B);
        // Length placeholder, filled in once the whole frame is built.
        f.write(0);
        f.write(cmd);
        f.write(0);
        // The count byte is written only when tags are given, so uhfReply(0x06) carries no data,
        // only header and sum.
        if (tags.length > 0) {
            f.write(tags.length);
        }
        for (String tag : tags) {
            f.write(6);
            // Each tag is preceded by its word count, 6. Nine zeros pad a 15-digit tag to 24 hex
            // digits, which is 12 bytes or 6 words.
            String hex = tag + "000000000";
            for (int i = 0; i < 24; i += 2) {
                f.write(Integer.parseInt(hex.substring(i, i + 2), 16));
            }
        }
        // Sum placeholder; it is still 0 while the total is taken.
        f.write(0);
        byte[] b = f.toByteArray();
        // The length counts every byte after the start and length bytes. For example, the bare
        // 0x06 reply is 5 bytes, so its length is 3.
        b[1] = (byte) (b.length - 2);
        int sum = 0;
        for (byte x : b) {
            sum += x;
        }
        // Negating the total makes all bytes add to 0 modulo 256. For the bare 0x06 reply,
        // 0B+03+06+00 = 20, so the sum byte is -20 (0xEC), and 20+236 = 256.
        b[b.length - 1] = (byte) -sum;
        return b;
    }

    @Test
    public void uhfReaderInventoryBecomesTags() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Saves the reader under the model and key that ConnRlsBlueTooth writes, as
        // pickersSaveOnlyTheirReader checks.
        DeviceManager.getInstance().recorder.putString(AppConfig.deviceModel, AppConfig.addressKey, MAC);
        // All replies are queued on this socket before the screen exists. The test then expects
        // the screen to read them from it and to write its command to the same socket's output
        // sink.
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString(AppConfig.bluetoothUuid));
        OutputStream reader = shadowOf(socket).getInputStreamFeeder();
        byte[] bad = uhfReply(0x01, "156010200000013");
        // Raising the sum byte by one breaks the zero total, so tag ...013 must not be listed.
        bad[bad.length - 1]++;
        // A reply with no tags, an inventory of 011 and 012, the corrupt reply, then 011 again
        // with 014. Three rows means the repeat and the bad frame are dropped.
        for (byte[] frame : Arrays.asList(uhfReply(0x06), uhfReply(0x01, "156010200000011", "156010200000012"), bad,
                uhfReply(0x01, "156010200000011", "156010200000014"))) {
            reader.write(frame);
        }
        reader.flush();

        ActivityController<ListenSlrBTActivity> c = Robolectric.buildActivity(ListenSlrBTActivity.class).setup();
        ListenSlrBTActivity screen = c.get();
        ListView list = screen.findViewById(R.id.earteg_list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // 0x0A must be the first byte the screen sends to the reader.
        assertEquals(0x0A, shadowOf(socket).getOutputStreamSink().read());

        screen.findViewById(R.id.titlebar_right1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("156010200000011", "156010200000012", "156010200000014"),
                shadowOf(screen).getResultIntent().getStringArrayListExtra("eartaglist"));
        c.pause().stop().destroy();
        // Ten rounds of 600 ms looper time with short real sleeps let work the screen scheduled
        // with delays, and its reader thread, run out within this test.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(50);
        }
    }

    @Test
    public void tagReaderPickIsSavedAndPosted() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BlueKitManager.putInRange(null);
        // Two devices are in range, but only the one named "TagReader" may be taken.
        BlueKitManager.putInRange(new SmartBlueDevice("Speaker", "AA:00:00:00:00:01"));
        BlueKitManager.putInRange(new SmartBlueDevice("TagReader", MAC));
        List<Object> posted = new ArrayList<>();
        SubscriptionHolder bus = new SubscriptionHolder();
        // Collects whatever is posted for "TagReader"; bus.clear() ends the subscription so it
        // does not outlast the test.
        bus.on("TagReader", posted::add);

        TagReaderActivity screen = Robolectric.buildActivity(TagReaderActivity.class).setup().get();
        // 100 ms of looper time lets the screen fill its device list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = screen.findViewById(R.id.lvBlue);
        // Tapping the other device leaves the screen open.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(screen.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A good pick finishes with REQUEST_CODE as the result, saves the address in the "App"
        // preferences under "TagReader" and posts the device.
        assertEquals(TagReaderActivity.REQUEST_CODE, shadowOf(screen).getResultCode());
        assertEquals(MAC, screen.getSharedPreferences("App", Context.MODE_PRIVATE).getString("TagReader", null));
        assertEquals(MAC, ((SmartBlueDevice) posted.get(0)).getAddress());
        bus.clear();
    }

    /** Without a radio the TagReader screen closes cleanly; once "enable" is confirmed, it scans only if still open a second later. */
    @Test
    public void tagReaderEndsCleanlyWithoutARadioOrBeforeItsScan() {
        // Resets the static adapter field so this screen cannot reuse an adapter kept from an
        // earlier screen and sees the unsupported radio.
        ReflectionHelpers.setStaticField(TagReaderActivity.class, "bluetoothAdapter", null);
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ActivityController<TagReaderActivity> none = Robolectric.buildActivity(TagReaderActivity.class).setup();
        assertTrue(none.get().isFinishing());
        none.pause().stop().destroy();

        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        // With the radio off, the screen asks to enable it; positive_tv is the dialog's confirm
        // button.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<TagReaderActivity> c = Robolectric.buildActivity(TagReaderActivity.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positive_tv).performClick();
        // Finishing at once and then running a second of looper time checks that the delayed scan
        // does not show a LoadingDialog over a finished screen.
        c.get().finish();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }

    /** The UHF picker's reconnect to the saved reader fails: the user is told, and no thread is left behind. */
    @Test
    public void uhfPickerReportsAFailedReconnect() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        DeviceManager.getInstance().recorder.putString(AppConfig.deviceModel, AppConfig.addressKey, MAC);
        BluetoothDevice reader = adapter.getRemoteDevice(MAC);
        // The saved reader is also paired, so the picker has a paired device to reconnect to.
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        reader.createRfcommSocketToServiceRecord(UUID.fromString(AppConfig.bluetoothUuid)).close(); // the reader is switched off
        ActivityController<ConnRlsBlueTooth> picker = Robolectric.buildActivity(ConnRlsBlueTooth.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        // The expected toast is the failure message followed by the reader's address.
        String failed = picker.get().getString(R.string.msg_fail_to_connect) + MAC;
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Scans every live thread's stack: no frame from DialogUtils means no thread is still
        // inside a dialog helper.
        assertFalse(Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(DialogUtils.class.getName())));
        picker.pause().stop().destroy();
    }

    /** Stand-in for libBarcode under Robolectric: the frame holds the code's digits at its start (a blank frame reads nothing). */
    @Implements(barcodecls.class)
    public static class ShadowBarcodecls {
        /**
         * An empty constructor replaces the real one, and initialize and deinitialize report 0.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected int initialize(Context context) {
            return 0;
        }

        @Implementation
        protected int recogniseimagebuff(byte[] data, int width, int height, byte[] timeOut) {
            // Counts leading ASCII digit bytes. A frame starting with "156010200000009" gives 15,
            // and an all-zero frame gives 0, meaning nothing read.
            int n = 0;
            while (n < data.length && data[n] >= '0' && data[n] <= '9') {
                n++;
            }
            return n;
        }

        @Implementation
        protected int deinitialize() {
            return 0;
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument cn.zaltazo.barcode so that the shadow
     * takes effect there.
     */
    @Test
    @Config(shadows = ShadowBarcodecls.class, instrumentedPackages = "cn.zaltazo.barcode")
    public void cameraFrameDecodesToBarcodeResult() {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        // 640 x 480 x 3/2 = 460800 bytes, the size of a 640x480 preview frame at 12 bits per
        // pixel.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // A clone is sent so that writing the digits later does not change what this call saw; a
        // blank frame must leave the screen open.
        shadowOf(camera).invokePreviewCallback(frame.clone());
        assertFalse(screen.isFinishing());

        byte[] code = "156010200000009".getBytes();
        System.arraycopy(code, 0, frame, 0, code.length);
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(screen.isFinishing());
        // A decoded frame ends the screen with result code 100 and the digits under "barcode".
        assertEquals(100, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("156010200000009", result.getStringExtra("barcode"));
    }
}
