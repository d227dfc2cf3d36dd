/*
 * Runs sign-in by account and password (signType 0) or by phone number and SMS code (signType 1),
 * then opens MainActivity. onCreate checks the app signature when the stored IsLogin flag is
 * false, starts StatusMonitorService, restores the last SignType and requests runtime permissions.
 * Once every permission is granted, the callback shows either the mode picker or the saved mode.
 * Online account login chains LoginTask, SyncIconUrlsTask, SyncUserModulesTask and then enterMain,
 * while offline login matches credentials stored in the local database. SMS login uses SmsCodeTask
 * for the code and XdrLoginTask for the login. The tasks share the signType, user, selectedUser
 * and modules fields and the "App" preference group, and enterMain reads them.
 */
package daltavex.calmeria.mobile.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.xdrinfo.base.AppState;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ScreenUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.baselib.base.BasicActivity;
import com.calmeria.epidemic.util.DateUtil;
import daltavex.calmeria.baselib.utils.KeyboardUtils;
import daltavex.calmeria.baselib.util.LogUtils;
import daltavex.calmeria.baselib.util.ToastUtils;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.dao.base.TSystemModule;
import daltavex.calmeria.mobile.dao.base.TSystemModuleUrl;
import daltavex.calmeria.mobile.dao.base.TSystemUserModule;
import daltavex.calmeria.mobile.dao.base.TSystemUserModuleDao;
import daltavex.calmeria.mobile.dao.business.TUser;
import daltavex.calmeria.mobile.dao.business.TUserDao;
import daltavex.calmeria.mobile.common.SignatureVerifier;
import daltavex.calmeria.mobile.service.StatusMonitorService;
import daltavex.calmeria.mobile.service2.DatabaseProvider;
import daltavex.calmeria.mobile.service2.MobileRequests;
import daltavex.calmeria.mobile.ui.NetworkUtils;
import daltavex.calmeria.mobile.util.MobileUtils;
import daltavex.calmeria.mobile.view.adapter.LoginInfoAdapter;
import daltavex.calmeria.mobile.xmodel.AuthenticateResponse;
import com.calmeria.xdrinfo.params.BasicResponse;
import daltavex.calmeria.mobile.xmodel.GetAppMobileIconResponse;
import daltavex.calmeria.mobile.xmodel.GetBaseDataResponse;
import daltavex.calmeria.mobile.xmodel.GetUserBaseDataResponse;
import daltavex.calmeria.mobile.xmodel.XdrGetSmsCodeRequest;
import daltavex.calmeria.mobile.xmodel.XdrLoginRequest;
import daltavex.calmeria.mobile.xmodel.XdrLoginResponse;
import daltavex.calmeria.mobile.xmodel.XdrModule;
import daltavex.calmeria.mobile.xmodel.XdrUser;

/**
 * Also acts as its own click listener, so each button registered in initializeLayout, showMode and
 * bindTypeTwoEvents is dispatched by view id in onClick.
 */
public class SignInActivity extends BasicActivity implements View.OnClickListener {

    EditText accountTv;
    EditText pwdTv;
    private View accountLoginPan;
    /**
     * Seconds left before the send-code button is enabled again. The timer thread in SmsCodeTask
     * decrements it, and it is reset to 60 when it reaches zero.
     */
    public int countdown = 60;
    View smsLoginPan;
    EditText phoneTv;
    EditText smsCodeTv;
    private Button smsCodeBtn;
    private RelativeLayout mainLayout;
    private TextView statusTv;
    private boolean ifFirstIn;
    /**
     * Remembered-account and remembered-password flags, read from preferences in initializeView
     * with a default of true. autoLogin consults them to decide whether to prefill the fields or
     * log in without input.
     */
    private boolean checkboxAccount;
    private boolean checkboxPassword;
    private CheckBox boxAccount;
    private CheckBox boxPassword;

    /**
     * The account-mode user. autoLogin loads it by the saved UserID, offline login matches it from
     * the database, and LoginTask rebuilds it. SyncUserModulesTask and enterMain read its id, and
     * SyncUserModulesTask also reads its region id.
     */
    private TUser user;
    /**
     * Module list from a successful SMS login, handed to MainActivity as an intent extra by
     * enterMain.
     */
    private List<XdrModule> modules;
    /**
     * The user chosen after SMS login, either the only candidate or the one picked in
     * showUserPicker. enterMain saves its id as UserID.
     */
    private XdrUser selectedUser;
    private ImageView backBtn;
    private final String logTag = "xyz--------》";

    private ViewStub viewStub;
    private boolean loaded;
    private View selectLayout;
    /**
     * -1 means no mode chosen yet, 0 is account login and 1 is SMS login. onCreate overwrites it
     * with the saved SignType, and the mode buttons in onClick set it.
     */
    private int signType = -1;


    /**
     * Created as a field during construction on the main thread, so runnables posted to it, such
     * as the delayed auto login and the delayed exits, run on the UI thread.
     */
    Handler uihandler=new Handler();

    /**
     * On API 23 and later the permission request starts the flow that eventually shows the login
     * UI. Below that it only logs.
     */
    private void checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtils.info("SplashActivity---->", "需要申请权限");
            requestPermissions();
        } else {
            //无需特殊处理
            LogUtils.info("SplashActivity---->", "权限成功");
        }
    }

    /**
     * Records the session in the "App" preference group, starts MainActivity and finishes this
     * activity. SMS mode needs selectedUser to be non-null and passes the modules and the user as
     * extras. Account mode needs user to be non-null and also saves both checkbox states, which
     * autoLogin reads on the next launch.
     */
    private void enterMain() {
        Intent main = new Intent(this, MainActivity.class);

        BaseApplication.instance.services.putBoolean("App", "IsLogin", true);
        BaseApplication.instance.services.putInt("App", "SignType", this.signType);
        if (this.signType == 1) {
            BaseApplication.instance.services.putLong("App", "UserID", this.selectedUser.getXdrId());
            // The cast assumes the response's module list is an ArrayList at runtime, because
            // putExtra needs a serializable list type here.
            main.putExtra("XdrModules", (ArrayList<XdrModule>) this.modules);
            main.putExtra("XdrUser", (XdrUser) this.selectedUser);
            BaseApplication.instance.services.putInt("App", "SignType", 1);
        } else {
            BaseApplication.instance.services.putInt("App", "SignType", 0);
            this.user.getId();
            BaseApplication.instance.services.putLong("App", "UserID", this.user.getId());
            // Persisting the checkbox states here means they only change after a successful entry,
            // not whenever a box is toggled.
            BaseApplication.instance.services.putBoolean("App", "CheckBoxAccount", this.boxAccount.isChecked());
            BaseApplication.instance.services.putBoolean("App", "CheckBoxPassword", this.boxPassword.isChecked());
        }
        this.startActivity(main);
        this.finish();
    }

    /**
     * Account-mode startup decision. Until base data has been synced once
     * (systemModule_update_time is 0), this only runs SyncBaseDataTask. After that it loads the
     * saved user and branches on connectivity, the remember flags and IsLogin. For example, online
     * with id 5, account remembered and password not remembered, it fills the account field, hides
     * the overlay and focuses the password field.
     */
    private void autoLogin() {

        long lastUpdateTime = BaseApplication.instance.services.getLong("App", "systemModule_update_time", 0);

        if (lastUpdateTime == 0) {

            new SyncBaseDataTask().execute(new Void[0]);
        } else {

            long id = BaseApplication.instance.services.getLong("App", "UserID", 0);
            this.user = DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().load(Long.valueOf(id));

            // This holds the IsLogin flag despite its name, with a default of true. When it is
            // true, a remembered-password user is logged in automatically. When it is false, the
            // fields are only prefilled.
            boolean isLogout = BaseApplication.instance.services.getBoolean("App", "IsLogin", true);


            // The online path needs both a connection and an appState of exactly 1. Any other
            // state falls to the offline checks below.
            if (NetworkUtils.isNetworkConnected() && BaseApplication.appState == 1) {

                // Nothing is prefilled unless a user id was saved (greater than 0) and the account
                // is remembered. Otherwise the overlay is hidden and the empty form is shown.
                if (id > 0 && checkboxAccount) {
                    if (checkboxPassword) {
                        if (isLogout) {
                            if (user != null) {
                                mainLayout.setVisibility(View.VISIBLE);
                                statusTv.setText("正在登录……");
                                ImmersionBar.with(this)
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.white)
                                        .init();
                                // Re-authenticates with the stored account and password after one
                                // second, while the overlay shows the logging-in text. The
                                // runnable reads user when it runs, not when it is posted.
                                uihandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        //需要延迟的代码

                                        new LoginTask().execute(SignInActivity.this.user.getAccount(),
                                                SignInActivity.this.user.getPassword());
                                        Log.d(logTag, "记住密码登录中");
                                    }
                                }, 1000*1);
                            }
                        } else {
                            mainLayout.setVisibility(View.GONE);

                            if (user != null) {
                                accountTv.setText(this.user.getAccount());
                                pwdTv.setText(this.user.getPassword());


                            }
                        }
                    } else {
                        mainLayout.setVisibility(View.GONE);

                        if (user != null) {
                            accountTv.setText(this.user.getAccount());
                        }
                        pwdTv.requestFocus();

                        Log.d(logTag, "记住密码登录中111111111");

                    }
                } else {
                    mainLayout.setVisibility(View.GONE);

                }



            } else if (id > 0 && checkboxAccount) {
                // Offline entry needs update_time to be non-zero, which SyncUserModulesTask writes
                // after a successful online login, and a user found locally. Otherwise the user is
                // told to log in online first.
                if (BaseApplication.instance.services.getLong("App", "update_time", 0) != 0 && user != null) {
                    if (checkboxPassword) {
                        if (isLogout) {
                            // Offline with everything remembered and the IsLogin flag true, this
                            // skips the form entirely and opens the main screen.
                            enterMain();
                        } else {
                            mainLayout.setVisibility(View.GONE);
                            accountTv.setText(this.user.getAccount());
                            pwdTv.setText(this.user.getPassword());
                        }
                    } else {
                        mainLayout.setVisibility(View.GONE);
                        accountTv.setText(this.user.getAccount());
                        pwdTv.requestFocus();
                    }
                } else {
                    mainLayout.setVisibility(View.GONE);
                    ToastUtils.show(this, "请先联网登录");
                }
            } else {
                mainLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Shown when the signature check in onCreate fails. Both buttons exit the process after a
     * one-second delay. The positive button also clears the "App" and "ManagerMenu" preference
     * groups first.
     */
    private void showError() {

        final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage("App签名异常，请联系客服安装正确的app！");
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        uihandler.postDelayed(() -> System.exit(0), 1000);

                    }
                });
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseApplication.instance.services.clear("App");
                        BaseApplication.instance.services.clear("ManagerMenu");
                        uihandler.postDelayed(() -> System.exit(0), 1000);
                    }
                });
        // 显示
        android.app.AlertDialog alertDialog = normalDialog.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Dialog that ends the activity on confirm or on cancel (for example the back key). Touches
     * outside the dialog are ignored, so one of those two paths must be taken.
     */
    private void fatalError(String content) {
        final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage(content);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SignInActivity.this.finish();
                    }
                });
        // 显示
        android.app.AlertDialog alertDialog = normalDialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                dialog.dismiss();
                SignInActivity.this.finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Must run before autoLogin, which reads the edit texts and the checkbox flags set here.
     */
    private void initializeView() {
        this.accountTv = this.findViewById(R.id.et_accountlogin_account_editext);
        this.pwdTv = this.findViewById(R.id.et_accountlogin_password_editext);

        this.checkboxAccount = BaseApplication.instance.services.getBoolean("App", "CheckBoxAccount", true);
        this.checkboxPassword = BaseApplication.instance.services.getBoolean("App", "CheckBoxPassword", true);
        this.boxAccount = (CheckBox) this.findViewById(R.id.checkBox);
        this.boxPassword = (CheckBox) this.findViewById(R.id.checkBox_password);
        this.boxAccount.setChecked(this.checkboxAccount);
        this.boxPassword.setChecked(this.checkboxPassword);
        // Toggling the account box forces the password box to the same state, so unchecking the
        // account also clears the password. The password box can still be changed on its own.
        this.boxAccount.setOnCheckedChangeListener((buttonView, isChecked) ->
                SignInActivity.this.boxPassword.setChecked(isChecked));

    }

    /**
     * Switches from the mode picker to the login panel for the current signType. Mode 0 runs
     * initializeView and then autoLogin, in that order. Mode 1 only binds the SMS views. Any other
     * value shows the panel without touching either sub-panel.
     */
    private void showMode() {

        selectLayout.setVisibility(View.GONE);
        findViewById(R.id.user_info_panel).setVisibility(View.VISIBLE);
        switch (this.signType) {
            case 0:

                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(this);
                this.accountLoginPan.setVisibility(View.VISIBLE);
                this.smsLoginPan.setVisibility(View.GONE);
                this.initializeView();
                this.autoLogin();
                break;
            case 1:
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(this);
                this.accountLoginPan.setVisibility(View.GONE);
                this.smsLoginPan.setVisibility(View.VISIBLE);
                this.bindTypeTwoEvents();
                break;
        }

    }


    /**
     * Binds the shared views (mainLayout, statusTv, selectLayout, backBtn) that the tasks,
     * showMode and onClick use, so onCreate calls it right after setContentView.
     */
    private void initializeLayout() {
        this.accountLoginPan = this.findViewById(R.id.accountLoginPan);
        this.smsLoginPan = this.findViewById(R.id.smsLoginPan);
        TextView tipTv = (TextView) findViewById(R.id.tip_tv);
        // The tip line shows the device MAC and IMEI stored in preferences, formatted through
        // string resources. Each falls back to an empty string when not yet stored.
        String uiinfo = SignInActivity.this.getResources().getString(R.string.macInfo, BaseApplication.instance.services.getString("App", "user_device_mac", "")) + " " + SignInActivity.this.getResources().getString(R.string.imeiInfo, BaseApplication.instance.services.getString("App", "user_device_imei", ""));
        tipTv.setText(uiinfo);
        backBtn = (ImageView) findViewById(R.id.back_icon);
        this.mainLayout = (RelativeLayout) this.findViewById(R.id.main_layout);
        this.statusTv = (TextView) this.findViewById(R.id.status_tv);
        backBtn.setOnClickListener(this);
        viewStub = (ViewStub) findViewById(R.id.view_stub);
        findViewById(R.id.account_login_btn).setOnClickListener(this);
        findViewById(R.id.sms_login_btn).setOnClickListener(this);
        selectLayout = findViewById(R.id.select_layout);

        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    /**
     * phoneTv, smsCodeTv and smsCodeBtn stay null until this runs. The SMS branches of onClick and
     * loginBySmsCode therefore rely on SMS mode having been shown first.
     */
    private void bindTypeTwoEvents() {
        this.phoneTv = (EditText) this.findViewById(R.id.et_login_account_edittext);
        this.smsCodeTv = (EditText) this.findViewById(R.id.et_login_password_edittext);
        this.smsCodeBtn = (Button) this.findViewById(R.id.btn_login_sendsms);
        this.smsCodeBtn.setOnClickListener(this);

    }

    /**
     * Message-driven countdown: what 0 carries the remaining seconds in arg1. A positive value
     * disables resendBtn and shows the countdown text. Zero or less enables it again with the
     * re-fetch label.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    int currentTime = msg.arg1;
                    if (currentTime > 0) {

                        resendBtn.setText(Html.fromHtml(currentTime + "秒后可重新获取"));
                        resendBtn.setEnabled(false);
                    } else {

                        resendBtn.setEnabled(true);
                        resendBtn.setText("重新获取验证码");
                    }
                    break;
            }
        }
    };
    private Button resendBtn;

    /**
     * Acts only when every requested permission was granted, and then follows signType. With -1 it
     * shows the mode picker. With a saved mode it opens that mode directly. If any permission is
     * denied, the screen is left as it is.
     */
    private void callPermissionHandle(boolean all, @NonNull List<String> grantList, @NonNull List<String> denied) {
        if (all) {
            if (this.signType < 0) {
                selectLayout.setVisibility(View.VISIBLE);
            } else {
                showMode();
            }
        }

    }

    /**
     * Both fields must be non-empty. When online with appState 1, it shows the overlay and runs
     * LoginTask. Otherwise it looks up a local user whose account and password both match exactly.
     * Offline entry also requires update_time to be non-zero.
     */
    private void loginByAccount() {
        String accountStr = this.accountTv.getText().toString();
        String pwdStr = this.pwdTv.getText().toString();

        if (accountStr != null && !accountStr.equals("") && pwdStr != null && !pwdStr.equals("")) {
            if (NetworkUtils.isNetworkConnected() && BaseApplication.appState == 1) {
                mainLayout.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .init();
                //联网登录
                new LoginTask().execute(accountStr, pwdStr);
            } else {
                //离线登录
                try {
                    // An empty query result makes get(0) throw, which is caught here and leaves
                    // user null, leading to the "never logged in" message below.
                    this.user = DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().queryBuilder().where(TUserDao.Properties.Account.eq(accountStr), TUserDao.Properties.Password.eq(pwdStr)).list().get(0);

                } catch (Exception e) {
                    this.user = null;
                    e.printStackTrace();
                }

                if (this.user != null) {
                    long lastUpdateTime = BaseApplication.instance.services.getLong("App", "update_time", 0);
                    if (lastUpdateTime != 0) {

                        enterMain();

                    } else {
                        mainLayout.setVisibility(View.GONE);
                        ToastUtils.show(this, "请先联网登录");
                    }
                } else {
                    ToastUtils.show(this, "你还未登录过，请先联网登录");
                }


            }

        } else {
            ToastUtils.show(this, "用户名和密码均不能为空");
        }

    }

    /**
     * Lets the user pick one of several accounts returned for the same phone number. Tapping a row
     * stores that user's phone, takes the modules from the response and calls enterMain. The
     * dialog cannot be dismissed by touching outside.
     */
    private void showUserPicker(List<XdrUser> extra, XdrLoginResponse response) {
        @SuppressLint("InflateParams") View view = this.getLayoutInflater().inflate(R.layout.select_dialog_user, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alert = builder.create();
        alert.setView(view);
        alert.setCanceledOnTouchOutside(false);
        Window window = alert.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView recyclerView = view.findViewById(R.id.rv_select_user_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LoginInfoAdapter adapter = new LoginInfoAdapter(R.layout.rv_item_login_info, this);
        recyclerView.setAdapter(adapter);
        adapter.setData(extra);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BaseRecyclerViewHolder viewHolder, int position) {
                // 选择对应用户
                SignInActivity.this.selectedUser = (XdrUser) adapter.getItem(position);
                BaseApplication.instance.services.putString("App", "Phone", SignInActivity.this.selectedUser.getPhone());
                SignInActivity.this.modules = response.getModuleList();
                enterMain();
            }

            @Override
            public boolean onItemLongClick(View view, BaseRecyclerViewHolder viewHolder, int position) {
                return false;
            }
        });
        alert.show();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is set after show() to 85% of the screen width, truncated to an int. For
        // example, a 1080 px screen gives 918 px.
        attributes.width = (int) ((double) ScreenUtils.getScreenWidth(this) * 0.85);
        window.setAttributes(attributes);
    }


    /**
     * Second step of the online account chain. It sends the last saved updateUrlTime (empty on the
     * first run) so the server can return only newer icons. The icon base URL and the returned
     * time are stored as the cursor for the next call.
     */
    private class SyncIconUrlsTask extends AsyncTask<Void, Integer, GetAppMobileIconResponse> {


        @Override
        protected void onPreExecute() {
            statusTv.setText("正在同步用户数据……");

        }

        @Override
        protected GetAppMobileIconResponse doInBackground(Void... voids) {
            try {
                String lastUpdateTime = BaseApplication.instance.services.getString("App", "updateUrlTime", "");
                return MobileRequests.getAppMobileIcon(lastUpdateTime);


            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GetAppMobileIconResponse response) {

            if (response != null && response.data != null && response.data.datas != null) {

                BaseApplication.instance.services.putString("App", "IconUrl", response.data.iconUrl);

                List<TSystemModuleUrl> sums = new ArrayList<>();
                // Each returned item becomes a TSystemModuleUrl keyed by its id.
                // insertOrReplaceInTx therefore overwrites existing rows with the same id instead
                // of duplicating them.
                for (GetAppMobileIconResponse.Data.Items.Item item : response.data.datas) {
                    TSystemModuleUrl systemModuleUrl = new TSystemModuleUrl(item.id, item.iconName);
                    sums.add(systemModuleUrl);
                }

                if (sums.size() > 0) {
                    DatabaseProvider.getSession(BaseApplication.instance).getTSystemModuleUrlDao().insertOrReplaceInTx(sums);
                }

                BaseApplication.instance.services.putString("App", "updateUrlTime", response.data.iconReturnDateTime);

            }
            // The user-module sync starts whether or not the icon sync succeeded, so a failed icon
            // response does not stop the login.
            new SyncUserModulesTask().execute(new Void[0]);
        }
    }

    /**
     * Online account authentication. The account and password are kept in fields so onPostExecute
     * can save them into the local TUser on success.
     */
    private class LoginTask extends AsyncTask<String, Integer, AuthenticateResponse> {

        String account;
        String password;


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected AuthenticateResponse doInBackground(String... strings) {
            this.account = strings[0];
            this.password = strings[1];
            AuthenticateResponse result = null;
            try {

                result = MobileRequests.authenticate(this.account, this.password);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(AuthenticateResponse result) {

            SignInActivity.this.dismissLoading();
            // A fresh TUser replaces any previously loaded one on every result. On failure it
            // stays empty.
            SignInActivity.this.user = new TUser();

            // A null result comes from a thrown request, a missing response or a bad response. The
            // failure toast shows at once, and the overlay is hidden one second later.
            if (result == null) {
                uihandler.postDelayed(() -> mainLayout.setVisibility(View.GONE), 1000);
                ToastUtils.show(SignInActivity.this, "登录失败");
                uihandler.postDelayed(() -> ImmersionBar.with(SignInActivity.this)
                        .statusBarDarkFont(true)
                        .statusBarColor(2131099830)
                        .init(), 800);
            } else {
                if (result.data != null) {

                    BaseApplication.instance.services.putInt("App", "SignType", signType);

                    // The previous UserID is read only for the debug log before it is overwritten
                    // below.
                    long id = BaseApplication.instance.services.getLong("App", "UserID", 0);


                    LogUtils.debug("xyz---》", "UserID" + id);

                    // The server account number becomes both the saved UserID and the TUser
                    // primary key, so logging in again as the same account replaces that row.
                    BaseApplication.instance.services.putLong("App", "UserID", result.data.account);
                    SignInActivity.this.user.setName(result.data.name);
                    // The typed credentials are saved so that offline loginByAccount can match
                    // them and autoLogin can resend them.
                    SignInActivity.this.user.setPassword(this.password);
                    SignInActivity.this.user.setAccount(this.account);
                    SignInActivity.this.user.setId(result.data.account);
                    SignInActivity.this.user.setTimestamp(new Date());
                    SignInActivity.this.user.setAvatar(result.data.avatar);
                    SignInActivity.this.user.setAgencyid(result.data.agencyID);
                    SignInActivity.this.user.setAgencyname(result.data.agencyName);
                    SignInActivity.this.user.setRegionid(result.data.regionID);
                    DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().insertOrReplace(SignInActivity.this.user);

                    // Starts the sync chain that ends in enterMain. The overlay stays up until
                    // then.
                    new SyncIconUrlsTask().execute(new Void[0]);
                } else {
                    mainLayout.setVisibility(View.GONE);
                    if (result.error != null) {

                        // An error code of 403 gets a device-restricted toast. Any other error, or
                        // a response with neither data nor error, gets the generic failure toast.
                        if (result.error.code == 403) {

                            ToastUtils.show(SignInActivity.this, "设备受限");
                            ImmersionBar.with(SignInActivity.this)
                                    .statusBarDarkFont(true)
                                    .statusBarColor(2131099830)
                                    .init();

                        } else {
                            ToastUtils.show(SignInActivity.this, "登录失败");

                        }

                    } else {
                        ToastUtils.show(SignInActivity.this, "登录失败");

                    }
                }
            }
        }
    }




    /**
     * Third step of the online account chain. It fetches the user's menu using the id and region
     * id of user, and SyncIconUrlsTask always starts it after LoginTask has filled user.
     */
    private class SyncUserModulesTask extends AsyncTask<Void, Integer, GetUserBaseDataResponse> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected GetUserBaseDataResponse doInBackground(Void... voids) {
            try {
                // The ids are sent as strings, so a null region id would be sent as "null".
                return MobileRequests.getUserBaseData("" + SignInActivity.this.user.getId(), "" + SignInActivity.this.user.getRegionid(), "@8@");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(GetUserBaseDataResponse response) {

            // The user's module rows are fully replaced: every row for this user id is deleted,
            // then one row is inserted per comma-separated entry in the first menu's menuList. For
            // example, "3,7,12" gives three rows linking modules 3, 7 and 12 to the user.
            if (response != null) {

                long id = SignInActivity.this.user.getId();
                try {
                    List<TSystemUserModule> systemUserModules = DatabaseProvider.getSession(BaseApplication.instance)
                            .getTSystemUserModuleDao().queryBuilder()
                            .where(TSystemUserModuleDao.Properties.UserId.eq(Long.valueOf(id))).list();
                    DatabaseProvider.getSession(BaseApplication.instance).getTSystemUserModuleDao().deleteInTx(systemUserModules);

                    String[] items = response.data.menu.get(0).menuList.split(",");
                    List<TSystemUserModule> list = new ArrayList<>();
                    for (String item : items) {
                        list.add(new TSystemUserModule(null, Long.valueOf(item), id));
                    }

                    if (list.size() > 0) {
                        DatabaseProvider.getSession(BaseApplication.instance).getTSystemUserModuleDao().insertOrReplaceInTx(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // update_time is the value that offline login and offline autoLogin check to allow
                // entry without a network.
                long timestamp = DateUtil.parseDateTime(response.data.timestamp);
                BaseApplication.instance.services.putLong("App", "update_time", timestamp);

                enterMain();
            } else {
                // On failure only an OK button is shown, and the user stays on the sign-in screen
                // to try again.
                final android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(SignInActivity.this);
                normalDialog.setMessage("更新用户信息失败");
                normalDialog.setPositiveButton("确定", null);
                android.app.AlertDialog alertDialog = normalDialog.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }

        }
    }

    /**
     * First-run sync of system modules. autoLogin starts it while systemModule_update_time is 0.
     * On success it stores that timestamp, so later launches skip it. On failure, fatalError
     * closes the activity.
     */
    private class SyncBaseDataTask extends AsyncTask<Void, Integer, GetBaseDataResponse> {
        @Override
        protected void onPreExecute() {
            statusTv.setText("正在同步基础数据……");

        }

        @Override
        protected GetBaseDataResponse doInBackground(Void... voids) {
            try {
                return MobileRequests.getBaseData("@7@");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GetBaseDataResponse response) {

            if (response != null) {
                List<TSystemModule> userInfos = new ArrayList<>();
                List<GetBaseDataResponse.Data.Base.Item> items = response.data.base;
                LogUtils.debug("xyz----》", "items" + items.toString());
                for (GetBaseDataResponse.Data.Base.Item item : items) {
                    // Only items whose value is "7" are kept. Their name is split on '@' into a
                    // text part and two numbers. For example, a name of "Reports@2@10" gives
                    // TSystemModule(id, "Reports", 2, 10).
                    if ("7".equals(item.value)) {

                        try {
                            String[] items1 = item.name.split("@");
                            TSystemModule userInfo = new TSystemModule(Long.valueOf(item.id), items1[0], Long.valueOf(items1[1]),
                                    Long.valueOf(items1[2]));
                            userInfos.add(userInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                DatabaseProvider.getSession(BaseApplication.instance).getTSystemModuleDao()
                        .insertOrReplaceInTx(userInfos);

                long d = DateUtil.parseDateTime(response.data.timestamp);
                BaseApplication.instance.services.putLong("App", "systemModule_update_time", d);

                // After the first sync this does not log in automatically. It hides the overlay
                // and puts focus on the account field for manual entry.
                mainLayout.setVisibility(View.GONE);
                SignInActivity.this.accountTv.requestFocus();
                if (!loaded) {
                }

            } else {
                fatalError("初始化数据失败，请稍后再打开");
            }
        }
    }

    /**
     * Validates the trimmed phone number (non-empty and a valid format) and the code (non-empty),
     * stopping at the first problem with a toast, then starts XdrLoginTask.
     */
    private void loginBySmsCode() {

        String phoneNumber = this.phoneTv.getText().toString().trim();
        String smsCode = this.smsCodeTv.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, this.getResources().getString(R.string.accout_empty));
            return;
        } else if (!MobileUtils.isValidPhone(phoneNumber)) {
            ToastUtils.showRes(this, R.string.phone_format_error);
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(this, this.getResources().getString(R.string.pwd_empty));
            return;
        }

        new XdrLoginTask().execute(phoneNumber, smsCode);
    }

    /**
     * SMS-code login. It shows a loading dialog while the request runs, then chooses an outcome
     * from the response: failure, a server message, no matching user, one user, or several users.
     */
    private class XdrLoginTask extends AsyncTask<String, Integer, XdrLoginResponse> {
        @Override
        protected void onPreExecute() {
            showLoading("正在登陆中...");

        }

        @Override
        protected XdrLoginResponse doInBackground(String... strings) {
            String phoneNum = strings[0];
            String smsCode = strings[1];

            XdrLoginResponse response = null;
            try {
                XdrLoginRequest loginRequest = new XdrLoginRequest(phoneNum, smsCode);
                response = loginRequest.getResult();
                return response;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(XdrLoginResponse response) {
            SignInActivity.this.mainLayout.setVisibility(View.GONE);
            SignInActivity.this.dismissLoading();

            if (response == null) {

                ToastUtils.show(SignInActivity.this, getResources().getString(R.string.login_failed));
                ImmersionBar.with(SignInActivity.this)
                        .statusBarDarkFont(true)
                        .statusBarColor(2131099830)
                        .init();
            } else if (response.Code == 1) {
                ToastUtils.show(SignInActivity.this, response.Message);
                ImmersionBar.with(SignInActivity.this)
                        .statusBarDarkFont(true)
                        .statusBarColor(2131099830)
                        .init();

            } else if (response.getXdrUserList() == null || response.getXdrUserList().size() == 0) {
                ToastUtils.show(SignInActivity.this, getResources().getString(R.string.sms_error));
                ImmersionBar.with(SignInActivity.this)
                        .statusBarDarkFont(true)
                        .statusBarColor(2131099830)
                        .init();
            } else {
                ImmersionBar.with(SignInActivity.this)
                        .statusBarDarkFont(true)
                        .statusBarColor(2131099830)
                        .init();

                // With several candidate users the picker decides. With exactly one, it is
                // selected directly. Both paths reset the NewUser preference to 0 before entering
                // the main screen.
                if (response.getXdrUserList().size() > 1) {
                    //需要用户选择
                    AppState.getInstance().prefs.putInt("App", "NewUser", 0);
                    showUserPicker(response.getXdrUserList(), response);

                } else {
                    SignInActivity.this.selectedUser = response.getXdrUserList().get(0);
                    BaseApplication.instance.services.putString("App", "Phone", selectedUser.getPhone());
                    SignInActivity.this.modules = response.getModuleList();
                    AppState.getInstance().prefs.putInt("App", "NewUser", 0);
                    enterMain();
                }
            }
        }
    }

    /**
     * Requests an SMS code for the phone number. The button countdown starts in onPreExecute, so
     * it runs whether or not the request succeeds.
     */
    private class SmsCodeTask extends AsyncTask<String, Integer, BasicResponse> {


        @Override
        protected void onPreExecute() {

            showLoading("获取短信验证码...");
            smsCodeBtn.setEnabled(false);
            // The timer ticks every 1000 ms starting at once, on its own thread, so UI updates go
            // through runOnUiThread. The first tick shows "59s". On the tick that reaches 0, the
            // button is enabled again, countdown is reset to 60 and the timer is cancelled.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    SignInActivity.this.countdown--;
                    SignInActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 非ui线程不可以更新界面
                            smsCodeBtn.setText(SignInActivity.this.countdown + "s");
                        }
                    });
                    if (SignInActivity.this.countdown <= 0) {
                        SignInActivity.this.runOnUiThread(() -> {
                            smsCodeBtn.setEnabled(true);
                            smsCodeBtn.setText(R.string.sms);
                        });
                        SignInActivity.this.countdown = 60;

                        timer.cancel();
                    }
                }
            }, 0, 1000);
        }

        @Override
        protected BasicResponse doInBackground(String... strings) {

            dismissLoading();

            String phone = strings[0];

            BasicResponse response = null;
            try {
                XdrGetSmsCodeRequest smsCode = new XdrGetSmsCodeRequest(phone);
                response = smsCode.getResult();
                return response;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(BasicResponse basicResponse) {
            // A getResult() of 0 shows the plain sent message. Any other result, or a null
            // response, shows the same text followed by the server message when there is one.
            if (basicResponse != null && basicResponse.getResult() == 0) {
                ToastUtils.show(SignInActivity.this, SignInActivity.this.getResources().getString(R.string.sms_sended));
            } else {
                ToastUtils.show(SignInActivity.this, SignInActivity.this.getResources().getString(R.string.sms_sended) + ((basicResponse != null) ? basicResponse.getMessage() : ""));
            }

        }
    }


    /**
     * The back icon returns to the mode picker but keeps signType. The login button does nothing
     * while signType is still -1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_login_btn:
                this.signType = 0;
                showMode();
                break;
            case R.id.sms_login_btn:
                this.signType = 1;
                showMode();
                break;
            // Sending a code needs a non-empty, valid phone number and a network connection,
            // checked in that order, each failing with its own toast.
            case R.id.btn_login_sendsms:
                KeyboardUtils.hide(this);
                String phoneNumber = this.phoneTv.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(this, this.getResources().getString(R.string.accout_empty));
                } else if (!MobileUtils.isValidPhone(phoneNumber)) {
                    ToastUtils.show(this, this.getResources().getString(R.string.phone_format_error));
                } else if (NetworkUtils.isNetworkConnected()) {
                    new SmsCodeTask().execute(phoneNumber);
                } else {
                    ToastUtils.show(this, this.getResources().getString(R.string.network_error));
                }
                break;
            case R.id.login_btn:
                switch (this.signType) {
                    case 0:
                        this.loginByAccount();
                        break;
                    case 1:
                        this.loginBySmsCode();
                        break;
                }
                break;
            case R.id.back_icon:
                switch (this.signType) {
                    case 0:
                        this.findViewById(R.id.user_info_panel).setVisibility(View.GONE);
                        selectLayout.setVisibility(View.VISIBLE);
                        backBtn.setVisibility(View.GONE);
                        break;
                    case 1:
                        this.findViewById(R.id.user_info_panel).setVisibility(View.GONE);
                        selectLayout.setVisibility(View.VISIBLE);
                        backBtn.setVisibility(View.GONE);
                        break;
                }
                break;
        }

    }

    /**
     * The order matters: layout binding first, then the signature check, which can stop the flow,
     * then the service start, then restoring signType before the permission request, whose
     * callback reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_login);

        /**
         * 初始化界面控件
         */
        initializeLayout();

        // The IsLogin flag defaults to false here, so the signature check runs until enterMain has
        // stored true at least once, or after the preferences have been cleared.
        boolean ifFirst = BaseApplication.instance.services.getBoolean("App", "IsLogin", false);
        LogUtils.debug("xyz----》", "是否是第一次安装" + ifFirst);

        if (!ifFirst) {

            SignatureVerifier verifier = new SignatureVerifier(this, "A9:99:AE:5B:FD:21:5E:0B:79:DB:CE:33:0A:0A:57:15:7C:F1:77:9D");
            if (!verifier.isValid()) {
                showError();
                // Returning here skips the service start and the permission flow, so only the
                // error dialog remains on screen.
                return;
            } else {
                Log.d(logTag, "签名正常");
            }
        }

        startService(new Intent(this,StatusMonitorService.class));

        // Restoring the saved mode means callPermissionHandle reopens the last-used login mode
        // instead of the picker; -1 is used when none is saved.
        int signInType = BaseApplication.instance.services.getInt("App", "SignType", -1);

        this.signType = signInType;

        checkPermission();



        Log.d("xyz---->",signType+"signInType");
    }

    /**
     * 请求权限回调
     */
    public void requestPermissions() {

        // The result arrives asynchronously in the lambda, so the login UI only appears after the
        // user has answered every permission prompt.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.READ_PHONE_STATE
                ).request((allGranted, grantedList, deniedList) -> {
            callPermissionHandle(allGranted, grantedList, deniedList);
        });

    }

}
