/*
 * Opens the default camera each time the screen resumes and shows its preview on the camerapreview
 * surface once both the camera and the surface exist. Either onResume or surfaceCreated can come
 * first, so each one starts the preview only if the other's part is already there (camera
 * non-null, hasSurface true). Every preview frame goes to the decoder along with the preview size
 * read when the camera was opened. onPause detaches the frame callback before it releases the
 * camera, and onDestroy releases the decoder.
 */
package cn.zaltazo.barcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.calmeria.epidemic.R;

import java.io.IOException;

/**
 * Phone-camera scanner: every preview frame goes to the native decoder (barcodecls); the first code it
 * reads goes back to the caller as result code 100 with the String extra "barcode".
 * The decoder writes the text it read to the start of the frame buffer and returns its length (0 = none).
 */
public class ScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int RESULT_BARCODE = 100;
    private static final String TAG = "ScanActivity";

    private barcodecls decoder;
    private Camera camera;
    private SurfaceHolder holder;
    private boolean hasSurface;
    private int width, height;
    /**
     * Four-byte buffer that goes unchanged into every decodeBuffer call; this class never reads or
     * writes it.
     */
    private final byte[] timeOut = new byte[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        try {
            decoder = new barcodecls();
            decoder.init(this);
        } catch (UnsatisfiedLinkError e) {
            // barcodecls loads libBarcode when it is made: without the library there is nothing to decode with
            Log.e(TAG, "libBarcode missing", e);
            Toast.makeText(this, "扫码库不可用", Toast.LENGTH_SHORT).show();
            // Leaving the decoder null makes onResume and onPreviewFrame return early and makes
            // onDestroy skip release while finish() takes effect.
            decoder = null;
            finish();
            return;
        }
        holder = ((SurfaceView) findViewById(R.id.camerapreview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (decoder == null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The size is read once per camera open and sent with every frame, so frames and their
        // stated size come from the same camera.
        Camera.Size size = camera.getParameters().getPreviewSize();
        width = size.width;
        height = size.height;
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e(TAG, "preview display", e);
        }
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // finish() does not stop frames at once, so after the first read, later frames are ignored
        // instead of setting the result again.
        if (decoder == null || isFinishing()) {
            return;
        }
        int len = decoder.decodeBuffer(data, width, height, timeOut);
        if (len > 0) {
            Intent intent = new Intent();
            // The text is the first len bytes of the frame buffer, decoded with the platform
            // default charset, with leading and trailing whitespace removed.
            intent.putExtra("barcode", new String(data, 0, len).trim());
            setResult(RESULT_BARCODE, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame after release; the
            // null camera lets the next onResume open a new one.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (decoder != null) {
            decoder.release();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int w, int hgt) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        hasSurface = false;
    }
}
