/*
 * Base screen for subclasses that show a plain selectable list with a title bar, select, delete
 * and vaccine controls and a banner giving a count. onCreate sets the layout, reads an optional
 * TAnimal from the intent to set noStart, and binds the views; the banner text is private and
 * changed only through showSelectedCount. Subclasses name their runtime permissions in
 * getRequiredPermissions and call requestRequiredPermissions, and the result arrives under code
 * 10001 in onRequestPermissionsResult, which sets permissionGranted, asks again, or opens the app
 * settings page and closes the screen.
 */
package com.calmeria.epidemic.activity.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.db.TAnimal;

import java.util.concurrent.atomic.AtomicBoolean;

public class SelectBasicActivity extends BasicActivity {

    protected TextView titleView;
    protected ImageView leftButton;
    protected ImageView rightButton1;
    protected ImageView rightButton2;
    protected ImageView rightButton3;
    protected ListView selectList;
    protected CheckBox selectCheckBox;
    protected ImageView deleteButton;
    protected ImageView vaccineButton;
    /**
     * Taken from the "TAnimal" intent extra; null when the intent has none, leaving noStart at 1.
     */
    protected TAnimal animal;
    protected RelativeLayout selectNumLayout;
    /**
     * Private, so subclasses change the banner only through showSelectedCount.
     */
    private TextView selectNumText;
    // 默认从1开始
    protected long noStart = 1;
    /**
     * True only when every permission from getRequiredPermissions is granted; set by
     * requestRequiredPermissions and the result callback.
     */
    protected AtomicBoolean permissionGranted = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews so the findViewById calls there find the views.
        setContentView(R.layout.activity_select_animal_owner);

        animal = (TAnimal) this.getIntent().getSerializableExtra("TAnimal");
        if (animal != null) {
            noStart = animal.getNostart();
        }

        initViews();

    }

    private void initViews() {
        leftButton = (ImageView) this.findViewById(R.id.titlebar_left);
        leftButton.setImageResource(R.drawable.title_back);
        // The back arrow finishes this activity and returns to the caller.
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SelectBasicActivity.this.finish();
            }
        });
        titleView = (TextView) this.findViewById(R.id.titlebar_middle);
        rightButton1 = (ImageView) this.findViewById(R.id.titlebar_right1);
        rightButton2 = (ImageView) this.findViewById(R.id.titlebar_right2);
        rightButton3 = (ImageView) this.findViewById(R.id.titlebar_right3);
        selectNumText = (TextView) this.findViewById(R.id.select_num_tv);
        selectList = (ListView) this.findViewById(R.id.select_lv);
        selectCheckBox = (CheckBox) this.findViewById(R.id.select_cb);
        deleteButton = (ImageView) this.findViewById(R.id.select_del);
        vaccineButton = (ImageView) this.findViewById(R.id.select_vaccine);
        selectNumLayout = (RelativeLayout) this.findViewById(R.id.select_num);

    }

    protected void showSelectedCount(int count, String message) {
        // Builds an HTML string and renders it, so the count shows in red: showSelectedCount(5, m)
        // shows "共有 5 个" followed by m, with only 5 coloured.
        selectNumText.setText(Html.fromHtml(String.format("共有 <font color=red>%d</font> 个%s", count, message)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10001 matches the code requestRequiredPermissions passes to requestPermissions.
        if (requestCode == 10001) {
            int n = 0;
            // Any denial breaks out early so n stays below the length and the flag stays false; an
            // empty result array also leaves it false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    n++;
                } else {
                    // With a rationale available the full list is requested again; without it the
                    // user goes to the settings page and this screen finishes.
                    boolean b = shouldShowRequestPermissionRationale(permissions[i]);
                    if (b) {
                        requestRequiredPermissions();
                    } else {
                        goToAppSettings();
                    }
                    break;
                }
            }
            // Example: three granted results give n = 3 and set the flag; a denied third result
            // stops at n = 2, so nothing is set.
            if (grantResults.length > 0 && n == permissions.length) {
                permissionGranted.set(true);
            }
        }
    }

    protected void requestRequiredPermissions() {
        // Runtime permission requests start at API 23; on earlier versions this returns without
        // touching the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionsdk23;
            permissionsdk23 = getRequiredPermissions();
            // A null or empty array, the base default, means nothing is checked or requested.
            if (permissionsdk23 != null && permissionsdk23.length != 0) {
                int n = 0;
                int n2 = permissionsdk23.length;
                // n counts leading granted permissions and stops at the first one not held;
                // anything short of the full length requests the whole list again.
                for (int i = 0; i < n2 && checkSelfPermission(permissionsdk23[i]) == PackageManager.PERMISSION_GRANTED; i++) {
                    n++;
                }
                if (n == permissionsdk23.length) {
                    permissionGranted.set(true);
                } else {
                    permissionGranted.set(false);
                    requestPermissions(permissionsdk23, 10001);
                }
            }
        }
    }

    /**
     * Hook for subclasses; the null default turns permission handling off.
     */
    protected String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Shows a long toast, opens this package's app details settings in a new task, then finishes
     * this activity.
     */
    protected void goToAppSettings() {
        Toast.makeText(getApplicationContext(), "无权限，请全部授权", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

}
