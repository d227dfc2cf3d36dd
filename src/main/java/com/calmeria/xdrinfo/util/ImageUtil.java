/*
 * getImagePath resolves a Uri to a file path, compressBitmap shrinks a bitmap by re-encoding it as
 * JPEG, and bitmapToBase64 turns a bitmap into a Base64 string through Base64Util.
 */
package com.calmeria.xdrinfo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.calmeria.epidemic.util.Base64Util;

import java.io.ByteArrayOutputStream;

/**
 * 照片：取路径、压缩到指定大小（KB）、转 Base64
 */
public class ImageUtil {

    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path. Other Uris are looked up through the MediaStore data
        // column, and any failure or empty result gives null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /** 降低 JPEG 质量直到不超过 maxKb（最低质量 10） */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 100, 90, ... to 10, so there are at most nine re-encodings. Sizes
        // count whole KB, so with maxKb 100 a 102,900-byte result (100 KB) stops the loop.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64Util.encode(out.toByteArray());
    }
}
