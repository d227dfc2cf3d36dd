/*
 * Base activity for selection screens: it inflates a shared layout, binds the title bar, list,
 * select-all box and action buttons into protected fields for subclasses, and appends visit
 * records to a log file. A record tagged 12 is written on create, and each stop writes a record
 * tagged 02 with the start time taken in onStart or onRestart and the stop time. Subclasses name
 * the runtime permissions they need through getRequiredPermissions and call checkPermissions;
 * permissionGranted becomes true once all are granted.
 */
package com.calmeria.xdrinfo.xdractivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.util.DateUtil;
import com.calmeria.xdrinfo.util.FileUtil;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectBasicActivity extends Activity {
    protected ImageView backButton;
    protected TextView titleText;
    protected ImageView rightButton1,rightButton2,rightButton3;
    private TextView selectNumText;
    protected ListView selectListView;
    protected CheckBox selectAllCheckBox;
    protected ImageView deleteButton, vaccineButton;
    protected RelativeLayout selectNumLayout;
    protected long selectId = 1;

    /**
     * Set true only when every required permission is granted; it stays at its initial false
     * before Android 6.0, or when getRequiredPermissions returns null or an empty array, because
     * checkPermissions returns early.
     */
    protected AtomicBoolean permissionGranted = new AtomicBoolean(false);

    private void initViews(){
        backButton = findViewById(R.id.titlebar_left);
        backButton.setImageResource(R.drawable.title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				SelectBasicActivity.this.finish();
			}
		});
        titleText = findViewById(R.id.titlebar_middle);
        rightButton1 = findViewById(R.id.titlebar_right1);
        rightButton2 = findViewById(R.id.titlebar_right2);
        rightButton3 = findViewById(R.id.titlebar_right3);
        selectNumText =  findViewById(R.id.select_num_tv);

        selectListView = findViewById(R.id.select_lv);

        selectAllCheckBox = findViewById(R.id.select_cb);
        deleteButton = findViewById(R.id.select_del);
        vaccineButton = findViewById(R.id.select_vaccine);
        selectNumLayout = findViewById(R.id.select_num);
    }

    /**
     * Start of the current visible period, written by onStart and onRestart and read by onStop for
     * the log record.
     */
    String startTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_animal_owner);
        initViews();
        FileUtil.appendLog("\r\n\r\n=12\r\n=" + this.getPackageName() + "." + this.getLocalClassName() + "\r\n=" + DateUtil.dateTimeFormat.format(new Date()));
    }
    /**
     * The default asks for nothing, which makes checkPermissions return at once; subclasses
     * override it.
     */
    protected String[] getRequiredPermissions() {
        return null;
    }

    protected void checkPermissions(){
        // 6.0以上要检查危险权限是否授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = this.getRequiredPermissions();

            if(permissions==null || permissions.length==0) {
                return;
            }

            // Counts granted permissions up to the first missing one: with three requested and the
            // second missing, granted stops at 1 and all three are requested again.
            int granted=0;
            for(String permission : permissions) {
                if(PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(permission)){
                    break;
                }
                granted++;
            }


            if(granted == permissions.length){
                permissionGranted.set(true);
            }else{
                permissionGranted.set(false);
                // The answer comes back in onRequestPermissionsResult under request code 10001.
                this.requestPermissions(permissions, 10001);
            }
        }
    }
    /**
     * 收到用户的权限申请回调
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 10001){
            int granted=0;
            // Stops at the first denial: if the system would show a rationale, the full set is
            // requested again; otherwise the user is sent to the app settings screen and this
            // activity closes.
            for (int i = 0; i < grantResults.length; i++) {
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        checkPermissions();
                    } else {
                        goToAppSettings();
                    }
                    break;
                }
                granted++;
            }

            // This is reached with a full count only if every result was granted. An empty result
            // array, as when the request is cancelled, does not count as granted.
            if(grantResults.length > 0 && granted == permissions.length){
                permissionGranted.set(true);
            }
        }
    }
    /**
     * 将用户引导到系统设置页面
     */
    protected void goToAppSettings() {
        Toast.makeText(getApplicationContext(),"无权限，请全部授权",Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        // The settings screen opens in a new task, and this activity is finished right after
        // starting it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startTime = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FileUtil.appendLog("\r\n\r\n=02\r\n=" + this.getPackageName() + "." + this.getLocalClassName() + "\r\n=" + startTime + "\r\n=" + DateUtil.dateTimeFormat.format(new Date()));
    }
}
