/*
 * Shows the about screen: app version, device MAC and IMEI read from stored settings, a tappable
 * support phone number and an update check. The phone link requests CALL_PHONE through PermissionX
 * and dials only when it is granted. The update check picks one of two AsyncTasks by the stored
 * sign-in type; each shows a loading indicator, then hands a download URL and version to
 * AppUpdater. Download progress arrives as DOWNLOAD_PROGRESS broadcasts, handled by a receiver
 * registered in onCreate and unregistered in onDestroy.
 */
package daltavex.calmeria.mobile.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.baselib.base.BasicActivity;
import daltavex.calmeria.baselib.util.ToastUtils;
import daltavex.calmeria.mobile.R;
import com.calmeria.epidemic.util.DeviceUtil;
import daltavex.calmeria.mobile.service2.DatabaseProvider;
import daltavex.calmeria.mobile.service2.MobileRequests;
import daltavex.calmeria.mobile.ui.AppUpdater;
import daltavex.calmeria.mobile.ui.DialogUtils;
import daltavex.calmeria.mobile.ui.ProgressDialogHelper;
import daltavex.calmeria.mobile.xmodel.CheckAppUpdateRequest;
import daltavex.calmeria.mobile.xmodel.GetAppUpdateInfoResponse;
import daltavex.calmeria.mobile.xmodel.UpdateVerInfo;

public class AboutUsActivity extends BasicActivity implements View.OnClickListener {

    public ProgressDialogHelper progressDialog;


    /**
     * 初始化界面
     */
    private void initViews() {

        // -1 is the fallback when no sign-in type is stored. Only 0 selects FetchUpdateInfoTask in
        // onClick; every other value, including -1, uses CheckUpdateTask.
        signInType = BaseApplication.instance.services.getInt("App", "SignType", -1);

        Log.d("dev---》", " signInType " + signInType);
        //退出
        ImageView imageView = findViewById(R.id.headerIcon);
        imageView.setOnClickListener(this);
        imageView.setImageResource(R.drawable.basic_back_gray128_icon);

        //导航标题
        TextView textView = findViewById(R.id.screenTitle);
        textView.setText("关于我们");

        //版本
        currentVersion = DeviceUtil.getVersionName(this);
        // currentVersion is sent to the server and compared with its answer by
        // FetchUpdateInfoTask, so it must be set here before any check can start.
        TextView versionTitle = findViewById(R.id.aboutVersionTitle);
        versionTitle.setText("V" + currentVersion);


        findViewById(R.id.aboutWebTitle).setOnClickListener(this);
        findViewById(R.id.aboutCheckUpdateTitle).setOnClickListener(this);

        //技术服务电话
        phoneText = findViewById(R.id.aboutPhoneText);

        TextView macText = findViewById(R.id.aboutMacText);
        // Empty strings are shown in the formatted text when no MAC or IMEI has been stored.
        macText.setText(getResources().getString(R.string.text_about_mac
                , BaseApplication.instance.services.getString("App", "user_device_mac", "")));

        TextView imeiText = findViewById(R.id.aboutImeiText);
        imeiText.setText(getResources().getString(R.string.text_about_imei
                , BaseApplication.instance.services.getString("App", "user_device_imei", "")));

        // The number is drawn underlined in the button colour so it reads as a link; its displayed
        // text is what callPhone dials.
        phoneText.setTextColor(getResources().getColor(R.color.bg_button_norm));
        phoneText.getPaint().setColor(getResources().getColor(R.color.bg_button_norm));
        phoneText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        phoneText.setOnClickListener(v -> onPhoneClick(v));
    }

    private TextView phoneText;

    /**
     * PermissionX passes all as true only when every requested permission was granted. ACTION_CALL
     * dials without confirmation, which is why CALL_PHONE is required first.
     */
    private void callPhone(boolean all, List<String> grantedList, List<String> deniedList) {
        if (all) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // For example, text 12345 gives the URI tel:12345.
            Uri data = Uri.parse("tel:" + phoneText.getText().toString());
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.show(this, "请先开启电话权限！");
        }
    }

    private void onPhoneClick(View view) {
        requestCallPermission();
    }

    private void requestCallPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .request((all, grantedList, deniedList) -> callPhone(all, grantedList, deniedList));
    }

    private String currentVersion;
    private int signInType;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerIcon: {
                //退出
                finish();

            }
            break;

            case R.id.aboutWebTitle: {

                String msg = getResources().getString(R.string.dialog_qrcode_web_title);
                DialogUtils.showAlert(this, msg, null);
            }
            break;

            case R.id.aboutCheckUpdateTitle: {
                // While isDownloading is true, taps on the update item are ignored.
                if (!isDownloading) {

                    if (signInType == 0) {
                        FetchUpdateInfoTask task = new FetchUpdateInfoTask();
                        task.execute();

                    } else {
                        CheckUpdateTask checkUpdateTask = new CheckUpdateTask();
                        checkUpdateTask.execute();
                    }

                }
            }
            break;
        }
    }

    /**
     * The flag is static, so its value is shared by every instance of this activity and outlives
     * any one of them.
     */
    public static boolean isDownloading = false;


    LoadingProgressReceiver progressReceiver;

    // 接收下载进度广播
    public class LoadingProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress 100 closes the dialog. Any other value, including the default 0 when the
            // extra is missing, shows the percentage; for example, 42 gives "已下载 42%...".
            if ("DOWNLOAD_PROGRESS".equals(intent.getAction())) {
                int progress = intent.getIntExtra("progress", 0);
                if (progress == 100) {
                    progressDialog.dismissProgress("");
                } else {

                    //数据处理进程
                    progressDialog.showProgress("已下载 " + progress + "%...");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_us_layout);

        // Created before the receiver is registered, because onReceive and FetchUpdateInfoTask
        // both use progressDialog.
        progressDialog = new ProgressDialogHelper(this);

        initViews();

        //注册服务


        progressReceiver = new LoadingProgressReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DOWNLOAD_PROGRESS"); // 添加要接收的广播

        // The receiver lives for the activity's lifetime, and onDestroy unregisters this same
        // instance, so the two calls must stay paired.
        registerReceiver(progressReceiver, intentFilter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解除服务
        unregisterReceiver(progressReceiver);
    }


    private class CheckUpdateTask extends AsyncTask<String, Integer, UpdateVerInfo> {


        @Override
        protected UpdateVerInfo doInBackground(String... params) {

            BaseApplication.instance.services.getString("App", "Phone", "");

            try {
                // Any exception from the request is printed and becomes a null result, which
                // onPostExecute reports as 检测失败.
                CheckAppUpdateRequest req = new CheckAppUpdateRequest("");
                return req.getResult();
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(UpdateVerInfo info) {

            // Runs on the main thread after doInBackground, so the loading shown in onPreExecute
            // is dismissed before any result branch runs.
            dismissLoading();

            if (info == null) {
                ToastUtils.show(AboutUsActivity.this, "检测失败");
                return;
            }

            // A getHasNewVersion value of 1 starts the download. A value of -1 reports missing app
            // configuration. Any other value is treated as already up to date.
            if ((info != null) && (info.getHasNewVersion() == 1)) {

                String downloadUrl = info.getDownloadUrl();
                String newVersion = info.getNewVersion();

                //下载并安装APK新版本
                new AppUpdater(AboutUsActivity.this)
                        .download(downloadUrl, newVersion);

            } else if (info.getHasNewVersion() == -1) {

                ToastUtils.show(AboutUsActivity.this, "数据暂无APP配置数据");
            } else {
                ToastUtils.show(AboutUsActivity.this, "已经是最新版本！");
            }
        }

        @Override
        protected void onPreExecute() {

            showLoading("正在检测新版本...");
        }
    }


    //异步检测更新
    private class FetchUpdateInfoTask extends AsyncTask<String, Integer, GetAppUpdateInfoResponse> {


        @Override
        protected GetAppUpdateInfoResponse doInBackground(String... params) {


            GetAppUpdateInfoResponse getAppUpdateInfoResponse = null;
            try {

                //用户主键
                long userID = BaseApplication.instance.services.getLong("App", "UserID", 0L);

                //数据库访问，查询当前登录用户
                getAppUpdateInfoResponse = MobileRequests.getAppUpdateInfo(
                        DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao()
                                .load(userID).getAccount()
                        , currentVersion);

            } catch (final Exception ex) {

                ex.printStackTrace();
            }

            return getAppUpdateInfoResponse;
        }

        @Override
        protected void onPostExecute(GetAppUpdateInfoResponse model) {

            dismissLoading();

            if (model == null) {
                ToastUtils.show(AboutUsActivity.this, "检测失败");
                return;
            }

            if (model.data != null) {
                // Versions are compared as exact strings, so any difference from the server's
                // version starts a download of model.data.uri.
                if (currentVersion.equals(model.data.version)) {
                    ToastUtils.show(AboutUsActivity.this, "已经是最新版本");
                } else {

                    //关闭进程框
                    progressDialog.dismissProgress("");

                    AppUpdater apkLoader = new AppUpdater(AboutUsActivity.this);
                    apkLoader.download(model.data.uri
                            , model.data.version);
                }
            } else {
                if (model.error != null) {
                    // 403 and 404 get their own messages. Any other error code, and a response
                    // with neither data nor error, show 检测失败.
                    switch (model.error.code) {
                        case 403: {
                            ToastUtils.show(AboutUsActivity.this, "设备受限");

                            return;
                        }
                        case 404: {
                            ToastUtils.show(AboutUsActivity.this, "没有可下载的安装包");
                            return;
                        }
                        default: {
                            ToastUtils.show(AboutUsActivity.this, "检测失败");
                            return;
                        }

                    }

                } else {
                    ToastUtils.show(AboutUsActivity.this, "检测失败");
                }
            }


        }

        @Override
        protected void onPreExecute() {

            showLoading("正在检测新版本...");
        }
    }

}
