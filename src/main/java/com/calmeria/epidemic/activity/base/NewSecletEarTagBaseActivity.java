/*
 * Base screen for subclasses that pick ear tags from an expandable list, with a search field, a
 * title bar that also has a text button, select, delete and vaccine controls, and an all-check row
 * with a count. onCreate sets the layout, takes an optional TAnimal from the intent to set
 * noStart, and binds the views into protected fields. currentDate is stamped with the current time
 * each time the screen starts or restarts. Subclasses override getRequiredPermissions and call
 * requestRequiredPermissions; the system answers under code 10001 in onRequestPermissionsResult,
 * which updates permissionGranted, asks again, or opens the app settings page and closes this
 * screen.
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
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.views.MyExpandableListView;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewSecletEarTagBaseActivity extends BasicActivity {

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
     * Comes from the "TAnimal" intent extra and is null when the intent has none, in which case
     * noStart keeps 1.
     */
    protected TAnimal animal;
    protected LinearLayout selectNumLayout;
    protected LinearLayout allCheckLayout;
    protected EditText queryEditText;
    protected ImageView clearButton;
    // 默认从1开始
    protected long noStart = 1;
    /**
     * Written by requestRequiredPermissions and the result callback; it is true only once every
     * required permission is granted.
     */
    protected AtomicBoolean permissionGranted = new AtomicBoolean(false);
    protected TextView allCheckNum;
    protected TextView rightText1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, since the lookups there search this content view.
        setContentView(R.layout.activity_new_selecter_new_tag);

        animal = (TAnimal) this.getIntent().getSerializableExtra("TAnimal");
        if (animal != null) {
            noStart = animal.getNostart();
        }

        initViews();

    }

    private void initViews() {
        leftButton = (ImageView) this.findViewById(R.id.titlebar_left);
        leftButton.setImageResource(R.drawable.title_back);
        // Tapping the back arrow just finishes this activity.
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NewSecletEarTagBaseActivity.this.finish();
            }
        });
        titleView = (TextView) this.findViewById(R.id.titlebar_middle);
        queryEditText = (EditText) this.findViewById(R.id.query_et);
        clearButton = (ImageView) this.findViewById(R.id.clear_iv);
        rightButton1 = (ImageView) this.findViewById(R.id.titlebar_right1);
        rightButton2 = (ImageView) this.findViewById(R.id.titlebar_right2);
        rightButton3 = (ImageView) this.findViewById(R.id.titlebar_right3);
        rightText1 = (TextView) this.findViewById(R.id.title_right1);
        immuneDetailList = (MyExpandableListView) this.findViewById(R.id.immune_detail_explistview);
        selectCheckBox = (CheckBox) this.findViewById(R.id.select_cb);
        deleteButton = (ImageView) this.findViewById(R.id.select_del);
        vaccineButton = (ImageView) this.findViewById(R.id.select_vaccine);
        selectNumLayout = (LinearLayout) this.findViewById(R.id.select_num);
        // allCheckNum and allCheckLayout exist only in this layout, next to the select-all
        // controls, for subclasses to fill.
        allCheckNum = (TextView) this.findViewById(R.id.all_check_num);
        allCheckLayout = (LinearLayout) this.findViewById(R.id.all_check_ll);
    }

    /**
     * Package-visible time stamp formatted with DateUtil.dateTimeFormat; it is null until onStart
     * first runs.
     */
    String currentDate;
    @Override
    protected void onRestart() {
        super.onRestart();
        // On a restart onRestart runs and then onStart, so the value written by onStart a moment
        // later is the one that stays.
        currentDate = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first start and each later one, so the stamp is refreshed whenever the
        // screen becomes visible again.
        currentDate = DateUtil.dateTimeFormat.format(new Date());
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
        // Only answers to requestRequiredPermissions, which uses code 10001, are handled here.
        if (requestCode == 10001) {
            int n = 0;
            // The first denial ends the loop, leaving n short of the length so the flag is not
            // set. An empty result (cancelled request) leaves the flag unset as well.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    n++;
                } else {
                    // A rationale being shown means the whole list is asked for again; when it is
                    // not, goToAppSettings opens settings and finishes this screen.
                    boolean b = shouldShowRequestPermissionRationale(permissions[i]);
                    if (b) {
                        requestRequiredPermissions();
                    } else {
                        goToAppSettings();
                    }
                    break;
                }
            }
            // Example: two permissions both granted give n = 2 and set the flag; with the first
            // denied, n is 0 after the break and the flag is not changed.
            if (n > 0 && n == permissions.length) {
                permissionGranted.set(true);
            }
        }
    }

    protected void requestRequiredPermissions() {
        // Runtime requests exist only from API 23, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionsdk23;
            permissionsdk23 = getRequiredPermissions();
            // With the base getRequiredPermissions returning null, nothing is checked or requested
            // unless a subclass overrides it.
            if (permissionsdk23 != null && permissionsdk23.length != 0) {
                int n = 0;
                int n2 = permissionsdk23.length;
                // The loop ends at the first permission not yet held; if n reaches the length all
                // are held, and otherwise the full list is requested, granted ones included.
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
     * Subclasses override this to list the permissions they need.
     */
    protected String[] getRequiredPermissions() {
        return null;
    }

    /**
     * Warns with a long toast, opens this package's app details page as a new task, and finishes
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
