package com.calmeria.epidemic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ListView;

import cn.zaltazo.barcode.ScanActivity;
import cn.zaltazo.barcode.barcodecls;
import com.calmeria.epidemic.R;
import com.calmeria.epidemic.activity.low.ListenBTActivity;

import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Each ear-tag input device, from its screen to the tags the screen hands back; the devices are Robolectric shadows fed bytes. */
@RunWith(RobolectricTestRunner.class)
public class EarTagInputTest {
    static final String MAC = "00:11:22:33:44:55";

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Low-frequency reader frame: 52 bytes, tag as BCD from hex digit 5 (type 2) or 21 (type 1), XOR of bytes 0..49 at 50. */
    static byte[] lfFrame(int type, String tag) {
        byte[] f = new byte[52];
        f[0] = (byte) 0xAA;
        f[1] = (byte) type;
        String hex = "0" + tag;
        for (int i = 0; i < 8; i++) {
            f[(type == 1 ? 10 : 2) + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        for (int i = 0; i < 50; i++) {
            f[50] ^= f[i];
        }
        f[51] = 0x55;
        return f;
    }

    @Test
    public void lowFrequencyReaderFramesBecomeTags() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("default", MAC).commit();
        ActivityController<ListenBTActivity> c = Robolectric.buildActivity(ListenBTActivity.class).setup();
        ListenBTActivity screen = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ReflectionHelpers.getField(screen, "connected"));
        BluetoothSocket socket = ReflectionHelpers.getField(screen, "socket");
        OutputStream reader = shadowOf(socket).getInputStreamFeeder();

        byte[] bad = lfFrame(2, "156010200000003");
        bad[50] ^= 1;
        for (byte[] frame : Arrays.asList(lfFrame(2, "156010200000001"), lfFrame(2, "156010200000001"), bad,
                lfFrame(1, "156010200000002"))) {
            reader.write(frame);
            reader.flush();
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

        screen.findViewById(R.id.titlebar_right1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("156010200000001", "156010200000002"),
                shadowOf(screen).getResultIntent().getStringArrayListExtra("eartaglist"));
    }

    /** Stand-in for libBarcode under Robolectric: the frame holds the code's digits at its start (a blank frame reads nothing). */
    @Implements(barcodecls.class)
    public static class ShadowBarcodecls {
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected int initialize(Context context) {
            return 0;
        }

        @Implementation
        protected int recogniseimagebuff(byte[] data, int width, int height, byte[] timeOut) {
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

    @Test
    @Config(shadows = ShadowBarcodecls.class, instrumentedPackages = "cn.zaltazo.barcode")
    public void cameraFrameDecodesToBarcodeResult() {
        ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Camera camera = ReflectionHelpers.getField(screen, "camera");
        byte[] frame = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame.clone());
        assertFalse(screen.isFinishing());

        byte[] code = "156010200000009".getBytes();
        System.arraycopy(code, 0, frame, 0, code.length);
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("156010200000009", result.getStringExtra("barcode"));
    }
}
