package daltavex.calmeria.mobile.ui;

import android.app.Activity;

import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.service2.FileDownloader;
import daltavex.calmeria.mobile.view.AboutUsActivity;

/**
 * Fetches an offered app version: FileDownloader reports the progress ("DOWNLOAD_PROGRESS") and
 * hands the finished file to the installer.
 */
public class AppUpdater {
    private final Activity activity;

    public AppUpdater(Activity activity) {
        this.activity = activity;
    }

    public void download(String url, String version) {
        // Version "2.1" gives "<app name>_2.1.apk".
        String fileName = activity.getString(R.string.app_name) + "_" + version + ".apk";
        // The flag is set before the thread starts, so AboutUsActivity sees the download at once.
        // It is cleared after super.run returns.
        AboutUsActivity.isDownloading = true;
        new FileDownloader(activity, url, 0, fileName) {
            @Override
            public void run() {
                super.run();
                AboutUsActivity.isDownloading = false;
            }
        }.start();
    }
}
