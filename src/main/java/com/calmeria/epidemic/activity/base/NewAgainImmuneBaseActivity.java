/*
 * Base screen for subclasses that show a title bar, a search field and an expandable detail list
 * with select, delete and vaccine controls. onCreate inflates the layout, reads an optional
 * TAnimal from the starting intent to seed noStart, then binds the views into protected fields for
 * subclasses to fill and wire up. A subclass names the runtime permissions it needs by overriding
 * getRequiredPermissions and calls requestRequiredPermissions. The answer comes back through
 * onRequestPermissionsResult under request code 10001, which sets permissionGranted, asks again,
 * or sends the user to the app's settings page and closes this screen.
 */
package com.calmeria.epidemic.activity.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.views.MyExpandableListView;

import java.util.concurrent.atomic.AtomicBoolean;

public class NewAgainImmuneBaseActivity extends BasicActivity {

    protected TextView titleView;
    protected ImageView leftButton;
    protected ImageView rightButton1;
    protected ImageView rightButton2;
    protected ImageView rightButton3;
    protected MyExpandableListView immuneDetailList;
    protected CheckBox selectCheckBox;
    protected ImageView deleteButton;
    protected ImageView vaccineButton;
    /**
     * Holds the TAnimal extra from the starting intent; it stays null when the intent has none,
     * and noStart then keeps its default of 1.
     */
    protected TAnimal animal;
    protected LinearLayout selectNumLayout;
    protected EditText queryEditText;
    protected ImageView clearButton;
    // 默认从1开始
    protected long noStart = 1;
    /**
     * True only once every permission from getRequiredPermissions has been found or reported
     * granted; requestRequiredPermissions and the result callback both write it.
     */
    protected AtomicBoolean permissionGranted = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because each findViewById there searches this
        // content view.
        setContentView(R.layout.activity_new_selecter_new_tag_again);

        // getSerializableExtra gives null when no "TAnimal" extra was added, which the check below
        // handles.
        animal = (TAnimal) this.getIntent().getSerializableExtra("TAnimal");
        if (animal != null) {
            noStart = animal.getNostart();
        }

        initViews();

    }

    private void initViews() {
        leftButton = (ImageView) this.findViewById(R.id.titlebar_left);
        leftButton.setImageResource(R.drawable.title_back);
        // The back arrow only finishes this activity, returning to the screen that started it.
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NewAgainImmuneBaseActivity.this.finish();
            }
        });
        titleView = (TextView) this.findViewById(R.id.titlebar_middle);
        queryEditText = (EditText) this.findViewById(R.id.query_et);
        clearButton = (ImageView) this.findViewById(R.id.clear_iv);
        rightButton1 = (ImageView) this.findViewById(R.id.titlebar_right1);
        rightButton2 = (ImageView) this.findViewById(R.id.titlebar_right2);
        rightButton3 = (ImageView) this.findViewById(R.id.titlebar_right3);
        immuneDetailList = (MyExpandableListView) this.findViewById(R.id.immune_detail_explistview);
        selectCheckBox = (CheckBox) this.findViewById(R.id.select_cb);
        deleteButton = (ImageView) this.findViewById(R.id.select_del);
        vaccineButton = (ImageView) this.findViewById(R.id.select_vaccine);
        selectNumLayout = (LinearLayout) this.findViewById(R.id.select_num);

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
        // 10001 is the code requestRequiredPermissions passes, so results of other requests are
        // left to the superclass alone.
        if (requestCode == 10001) {
            int n = 0;
            // Stops at the first denial; n then stays below permissions.length, so the flag is not
            // set. An empty result array (a cancelled request) leaves n at 0 and does not set the
            // flag.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    n++;
                } else {
                    // If the system would show a rationale, the whole set is requested again;
                    // otherwise the user is sent to the settings page and this screen closes.
                    boolean b = shouldShowRequestPermissionRationale(permissions[i]);
                    if (b) {
                        requestRequiredPermissions();
                    } else {
                        goToAppSettings();
                    }
                    break;
                }
            }
            // Example: three permissions all granted give n = 3 and set the flag; a denial of the
            // second leaves n at 1 after the break, so the flag keeps its value.
            if (n > 0 && n == permissions.length) {
                permissionGranted.set(true);
            }
        }
    }

    protected void requestRequiredPermissions() {
        // Below API 23 runtime requests do not exist, so nothing happens and permissionGranted
        // keeps whatever value it had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionsdk23;
            permissionsdk23 = getRequiredPermissions();
            // A null or empty list, which the base getRequiredPermissions returns, makes this
            // method do nothing.
            if (permissionsdk23 != null && permissionsdk23.length != 0) {
                int n = 0;
                int n2 = permissionsdk23.length;
                // Counts granted permissions from the front and stops at the first missing one, so
                // n equals the length only if all are granted; granted, denied, granted gives n =
                // 1 and all three are requested.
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
     * Hook for subclasses; returning null here means the base class never asks for permissions.
     */
    protected String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Shows a long toast, opens the system app details page for this package in a new task, and
     * then finishes this activity.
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
