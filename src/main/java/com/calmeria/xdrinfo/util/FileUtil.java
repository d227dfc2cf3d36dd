/*
 * Groups file helpers: building a content or file Uri for a File, appending text to a per-day log
 * file, and resolving a media Uri back to a File.
 */
package com.calmeria.xdrinfo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.calmeria.xdrinfo.base.AppState;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {

    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    @SuppressLint("SimpleDateFormat")
    public static synchronized void appendLog(String log) {
        try {
            String deviceName = AppState.getInstance().prefs.getString3("App", "DeviceID", "0");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String filePath = AppConfig.logDir + "Data_" + dateFormat.format(new Date()) + "_" + deviceName + ".txt";
            File dst = new File(filePath);
            // Nothing is written unless the day's file already exists, because this method never
            // creates it.
            if (!dst.exists()) {
                return;
            }
            dst = new File(filePath);
            // Mode rwd sends each content write to the device synchronously. Seeking to the
            // current length appends instead of overwriting.
            RandomAccessFile raf = new RandomAccessFile(dst, "rwd");
            try {
                //使文件指针移到文件末尾
                raf.seek(dst.length());
                raf.writeBytes(log);
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getFileFromUri(Activity activity, Uri theUri) {
        File file = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries the MediaStore DATA column for the file path. If the resolver returns no cursor,
        // the Uri's own path is used instead.
        Cursor actualimagecursor = activity.getContentResolver().query(theUri, proj, null, null, null);
        if (actualimagecursor != null) {
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            String img_path = actualimagecursor.getString(actual_image_column_index);
            file = new File(img_path);
        } else {
            file = new File(theUri.getPath());
        }
        if (actualimagecursor != null) {
            actualimagecursor.close();
        }
        return file;

    }
}
