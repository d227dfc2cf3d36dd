/*
 * Starts the system installer for an APK by firing an ACTION_VIEW intent with the APK MIME type.
 * On API 24 and later the file is handed over as a content URI from the app's FileProvider, with
 * read access granted. On older releases a plain file URI is used. install only forwards to
 * installApk.
 */
package daltavex.calmeria.mobile.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkInstaller {
    private static int nougatApiLevel = 24;//Android 7 Nougat

    /**
     * 安装APK文件
     */
    public static void installApk(Context context, File mFile) {
        int i = Build.VERSION.SDK_INT;         // 获取当前sdk版本
        // 安装APK
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.i("dev----》", "安装路径==" + mFile.getAbsolutePath());
        // From API 24, passing a file URI to another app throws FileUriExposedException, which is
        // why this branch uses the FileProvider instead.
        if (i >= nougatApiLevel) {
            Log.i("dev----》", "安装");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 兼容写法
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            Uri apkUri = FileProvider.getUriForFile(context, "daltavex.calmeria.mobile.fileprovider", mFile);
            Log.i("dev----》", "apkUri" + apkUri.toString());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 兼容写法
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static void install(Context context, File file) {
        installApk(context, file);
    }
}
