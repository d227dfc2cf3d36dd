/*
 * Downloads a file on its own thread, shows progress in a notification, and then hands the
 * finished file to ApkInstaller. The constructor posts a "start download" notification right away.
 * run() then streams the URL into a ".sp" temporary file in external storage and renames it to the
 * real name when the stream ends. Every whole-percent gain updates the same notification id 4098
 * and sends a "DOWNLOAD_PROGRESS" broadcast carrying the percentage. The builder created in the
 * constructor is reused by the download loop, so the two must run in that order.
 */
package daltavex.calmeria.mobile.service2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.common.ApkInstaller;

/**
 * 下载文件并在通知栏显示进度, 完成后安装.
 */
public class FileDownloader extends Thread {
    private Context context;
    private String url;
    private long fileSize;
    private String fileName;

    private static String channelId = "epidenmic_prevention_notify_id";
    private static String channelName = "epidenmic_prevention_notify_channel";

    private NotificationManager notificationManager = null;
    private Intent intent = null;
    private PendingIntent pendingIntent = null;
    private NotificationCompat.Builder builder;

    /**
     * A fileSize of 0 makes the download use the server's Content-Length instead; a null or empty
     * fileName falls back to the last URL segment.
     */
    public FileDownloader(Context context, String url, long fileSize, String fileName) {
        this.context = context;
        this.url = url;
        this.fileSize = fileSize;
        this.fileName = fileName;
        initNotification();
    }

    private void initNotification() {
        if (null == this.fileName || "".equals(this.fileName)) {
            try {
                this.fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        intent = new Intent();
        intent.putExtra("fileName", fileName);
        // FLAG_UPDATE_CURRENT makes an existing matching pending intent take the new fileName
        // extra instead of keeping the old one.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android O a notification must name a channel, so the channel is created before the
        // builder that refers to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(context.getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.mobile_ic)
                .setTicker("开始下载“" + this.fileName + "”")
                .setContentTitle("开始下载").setContentText(this.fileName)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC)//设置可见
                    .setPriority(Notification.PRIORITY_DEFAULT)//设置优先级
                    .setCategory(Notification.CATEGORY_MESSAGE);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
        // The fixed id 4098 is reused by downloadFile, so each progress update replaces this
        // notification instead of adding a new one.
        notificationManager.notify(4098, builder.build());
    }

    private void downloadFile() {
        int lastProgress = 0;
        int tempByteCount = 0;
        HttpURLConnection conn = null;
        BufferedInputStream in = null;
        File tempFile = null;
        File realFile = null;
        FileOutputStream out = null;
        NotificationManagerCompat notificationManager = null;
        Intent downloadProgressIntent = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestProperty("User-Agent", "NetBear");
            conn.setRequestProperty("Content-type", "application/x-java-serialized-object");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(30000);
            conn.connect();
            in = new BufferedInputStream(conn.getInputStream());
            String filePath = Environment.getExternalStorageDirectory().toString() + "/";
            // 先写入临时文件, 完成后再改名
            tempFile = new File(filePath + fileName + ".sp");
            realFile = new File(filePath + fileName);
            out = new FileOutputStream(tempFile);
            int len = 0;
            if (fileSize == 0) {
                // getContentLength returns -1 when the server sends no length header.
                fileSize = conn.getContentLength();
            }
            byte[] buf = new byte[1024];
            lastProgress = (int) (tempByteCount / fileSize);
            notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
            downloadProgressIntent = new Intent("DOWNLOAD_PROGRESS");
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                tempByteCount += len;
                // Multiplying by 100L makes the product a long, so it cannot overflow int on large
                // files. Example: 1024 of 2048 bytes gives 1024*100/2048 = 50.
                int var = (int) (tempByteCount * 100L / fileSize);
                // Updates fire only when the whole percentage rises, which limits the notification
                // and the broadcast to at most about a hundred updates however small the reads
                // are.
                if (var > lastProgress) {
                    lastProgress = var;
                    builder.setContentTitle("已下载 " + lastProgress + "%").setContentText(fileName);
                    notificationManager.notify(4098, builder.build());
                    downloadProgressIntent.putExtra("progress", lastProgress);
                    context.sendBroadcast(downloadProgressIntent);
                    Log.d("dev----》", "DOWNLOAD_PROGRESS发送广播");
                }
            }
            out.flush();
            if (tempFile.exists()) {
                // After a successful rename the ".sp" path no longer exists, so the cleanup in
                // finally finds nothing to delete.
                tempFile.renameTo(realFile);
            }

            builder.setContentTitle("下载完成").setContentText(fileName);
            notificationManager.notify(4098, builder.build());
            // This cancels id 4098 through the system NotificationManager field, removing the
            // "download complete" notification just posted.
            this.notificationManager.cancel(null, 4098);

            ApkInstaller.install(context, realFile);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (null != tempFile && tempFile.exists()) {
                tempFile.delete();
            }
        } finally {
            // Runs on both success and failure, removing any temporary file that was not renamed.
            if (null != tempFile && tempFile.exists()) {
                tempFile.delete();
            }
            try {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
                if (null != conn) {
                    conn.disconnect();
                }
            } catch (IOException ex) {
                ex.printStackTrace();

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // IMPORTANCE_LOW lets the channel's notifications appear without sound.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void run() {
        super.run();
        // The download runs on this thread only when start() is used; calling run() directly
        // blocks the caller.
        downloadFile();
    }
}
