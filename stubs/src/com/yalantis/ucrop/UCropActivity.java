// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (not served by a registry): without a crop screen,
// it cuts the largest centred area of the asked aspect ratio from the source image, scales it down to fit
// the max size, writes it as JPEG to the output Uri and returns RESULT_OK (or UCrop.RESULT_ERROR).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap src;
            try (InputStream is = open(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
                src = BitmapFactory.decodeStream(is);
            }
            if (src == null) {
                throw new IOException("not an image");
            }
            float rx = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ry = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int w = src.getWidth(), h = src.getHeight();
            if (rx > 0 && ry > 0) {
                if (w * ry > h * rx) {
                    w = Math.round(h * rx / ry);
                } else {
                    h = Math.round(w * ry / rx);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            int maxX = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), maxY = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            float scale = 1f;
            if (maxX > 0 && maxY > 0) {
                scale = Math.min(1f, Math.min((float) maxX / w, (float) maxY / h));
            }
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
            try (OutputStream os = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                // Any compression format or quality set through UCrop.Options is ignored here,
                // unlike uCrop, which reads those extras; this stub always writes JPEG at quality
                // 90.
                result.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(new File(uri.getPath()))
                : getContentResolver().openInputStream(uri);
    }
}
