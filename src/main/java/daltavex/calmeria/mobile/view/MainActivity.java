/*
 * Main screen shown after sign-in, holding a three-column menu grid and a side drawer with the
 * user's name, account, online status and version. The SignType preference picks the mode: 0
 * builds the menu from the local TSystemModule table, and any other value builds it from the
 * XdrModules intent extra. onCreate fills moduleList first, then creates the adapter for that
 * mode, and only then attaches click routing, because setupMenuClicks reads the adapter field. Two
 * broadcast receivers registered in onCreate refresh the online status and the update download
 * progress, and onDestroy unregisters both. An update check starts in the background, and which
 * check runs also depends on the sign-in type.
 */
package daltavex.calmeria.mobile.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.epidemic.EpidemicFyHomeActivity;
import com.calmeria.epidemic.util.DeviceUtil;
import com.calmeria.xdrinfo.XdrHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.baselib.base.BasicActivity;
import daltavex.calmeria.baselib.util.JsonUtils;
import daltavex.calmeria.baselib.util.LogUtils;
import daltavex.calmeria.baselib.util.ToastUtils;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.adapter.AdminMeunAdapter;
import daltavex.calmeria.mobile.adapter.XdrMeunAdapter;
import daltavex.calmeria.mobile.dao.base.TSystemModule;
import daltavex.calmeria.mobile.dao.base.TSystemModuleDao;
import daltavex.calmeria.mobile.dao.business.TUser;
import daltavex.calmeria.mobile.service.StatusMonitorService;
import daltavex.calmeria.mobile.service2.DatabaseProvider;
import daltavex.calmeria.mobile.service2.MobileRequests;
import daltavex.calmeria.mobile.ui.AppUpdater;
import daltavex.calmeria.mobile.ui.ProgressDialogHelper;
import daltavex.calmeria.mobile.xmodel.CheckAppUpdateRequest;
import daltavex.calmeria.mobile.xmodel.GetAppUpdateInfoResponse;
import daltavex.calmeria.mobile.xmodel.UpdateVerInfo;
import daltavex.calmeria.mobile.xmodel.XdrModule;
import daltavex.calmeria.mobile.xmodel.XdrUser;

/**
 * Handles clicks itself for the header menu icon and the drawer's help, about-us and sign-out
 * rows, all routed through onClick.
 */
public class MainActivity extends BasicActivity implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    private View drawerPanel;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means no such press
     * yet.
     */
    private long lastBackPressTime = 0;
    /**
     * Id of the top-level module whose children form the admin menu, set by loadChildMenus.
     */
    private Long menuId;
    private List<TSystemModule> menuModules;
    /**
     * Sign-in mode read once in onCreate: 0 selects the admin path (local user and modules); any
     * other value selects the XdrUser path.
     */
    private int signType;
    private AdminMeunAdapter adminAdapter;
    /**
     * Top-level modules: children of parent 1 in admin mode, or modules converted from the intent
     * extra otherwise.
     */
    private ArrayList<TSystemModule> moduleList;

    private XdrUser xdrUser;

    private XdrMeunAdapter xdrAdapter;
    /**
     * Read from the same SignType preference as signType, but only used to choose which update
     * check to run.
     */
    private int signInType;
    public ProgressDialogHelper progressHelper;
    private String appVersion;
    private RecyclerView recyclerView;
    LoadingProgressReceiver progressReceiver;
    StatusChangeReceiver statusReceiver;

    /**
     * Asks for confirmation before signing out; "取消" just closes the dialog and "确定" performs the
     * sign-out.
     */
    private void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
        exitDialog.setMessage("确认退出系统");
        exitDialog.setNegativeButton("取消", null);
        exitDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                // Clears the login flag, resets SignType to -1 and clears isLoad, so the next
                // launch no longer counts as signed in.
                BaseApplication.instance.services.putBoolean("App", "IsLogin", false);
                BaseApplication.instance.services.putInt("App", "SignType", -1);
                BaseApplication.instance.services.putBoolean("App", "isLoad", false);

                // Commits the App preference group so the three writes above are saved before the
                // activity goes away.
                BaseApplication.instance.services.commit("App");
                // Restarts the status monitor that onCreate stopped while this screen was active.
                StatusMonitorService.startMonitoring();

                MainActivity.this.startActivity(new Intent(MainActivity.this, SignInActivity.class));
                MainActivity.this.finish();

                System.gc();
            }
        });
        Dialog dialog = exitDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Picks the top-level module with id 200 as menu parent, loads its children from the module
     * table into menuModules and assigns each known child id its drawable.
     */
    private void loadChildMenus() {
        if (this.moduleList != null && this.moduleList.size() > 0)
            for (int i = 0; i < this.moduleList.size(); i++) {
                // Every module is checked, so if several entries had id 200 the last one would be
                // kept; the value stored is 200 either way.
                if (((TSystemModule) this.moduleList.get(i)).getId().longValue() == 200L) {
                    this.menuId = ((TSystemModule) this.moduleList.get(i)).getId();
                }
            }
        Log.d("dev---》", " tsms" + this.moduleList.toString());
        Log.d("dev---》", " idMeun" + this.menuId);
        // Queries modules whose Parent equals menuId, so the admin grid shows only the children of
        // module 200 and not the top-level list itself.
        this.menuModules = DatabaseProvider.getSession(BaseApplication.instance).getTSystemModuleDao().queryBuilder().where(TSystemModuleDao.Properties.Parent.eq(this.menuId)).list();
        Log.d("dev---》", " list 菜单" + this.menuModules.toString());
        // 按模块ID设置菜单图标
        for (TSystemModule module : this.menuModules) {
            // Only ids 210 and 221 are also marked enabled; the other matched ids get an icon
            // only. Ids not listed here keep the icon and enable values they were loaded with. For
            // example, a child with id 381 gets ic_cbxxcbqk, and its enable flag is left
            // unchanged.
            if (module.getId().longValue() == 210L) {
                module.setRid(R.drawable.ic_zyds);
                module.setEnable(1);
            } else if (module.getId().longValue() == 221L) {
                module.setRid(R.drawable.ic_xdr);
                module.setEnable(1);
            } else if (module.getId().longValue() == 211L) {
                module.setRid(R.drawable.ic_cbzrsf);
            } else if (module.getId().longValue() == 219L) {
                module.setRid(R.drawable.ic_cbxxcj);
            } else if (module.getId().longValue() == 220L) {
                module.setRid(R.drawable.ic_bsjc);
            } else if (module.getId().longValue() == 381L) {
                module.setRid(R.drawable.ic_cbxxcbqk);
            } else if (module.getId().longValue() == 386L) {
                module.setRid(R.drawable.ic_cbxxfyqk);
            } else if (module.getId().longValue() == 423L) {
                module.setRid(R.drawable.ic_4);
            } else if (module.getId().longValue() == 443L) {
                module.setRid(R.drawable.ic_cscsbda);
            }
        }
        Log.d("dev---》", " 最终菜单" + this.menuModules.toString());
    }

    /**
     * Fills the shared header and the drawer panel. The header steps repeat those in init, so
     * calling both leaves the same result.
     */
    private void setupHeader() {
        ImageView headerMenuIcon = (ImageView) this.findViewById(R.id.imgMenuIcon);
        headerMenuIcon.setOnClickListener(this);
        headerMenuIcon.setImageResource(R.drawable.header_field);
        TextView headerTitleText = (TextView) this.findViewById(R.id.txtTitleText);
        headerTitleText.setText(R.string.app_name);
        View headerRightText = this.findViewById(R.id.txtRightText);
        headerRightText.setVisibility(View.GONE);
        findViewById(R.id.imgRightIcon).setVisibility(View.GONE);
        TextView usernameTextView = (TextView) this.findViewById(R.id.txtUsername);
        TextView accountTextView = (TextView) this.findViewById(R.id.txtAccount);
        // Admin mode loads the TUser whose id is stored under UserID and shows its account. The
        // other mode reads the XdrUser intent extra into a local that shadows the field and shows
        // its phone as the account.
        if (signType == 0) {
            TUser user = DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().load(BaseApplication.instance.services.getLong("App", "UserID", 0L));
            usernameTextView.setText(user.getName());
            accountTextView.setText("账号：" + user.getAccount());
        } else {
            XdrUser xdrUser = (XdrUser) getIntent().getSerializableExtra("XdrUser");
            usernameTextView.setText(xdrUser.getName());
            accountTextView.setText("账号：" + xdrUser.getPhone());
        }
        TextView offlineStatusTextView = (TextView) this.findViewById(R.id.txtOfflineStatus);
        // appState 1 is shown as "在线" and any other value as "离线"; StatusChangeReceiver writes the
        // same text again when the state changes.
        offlineStatusTextView.setText("当前状态：" + (BaseApplication.appState == 1 ? "在线" : "离线"));
        View userIcon = this.findViewById(R.id.imgUser);
        userIcon.setVisibility(View.GONE);
        View meunHelp = this.findViewById(R.id.layout_help);
        meunHelp.setOnClickListener(this);
        View aboutUs = this.findViewById(R.id.layout_aboutus);
        aboutUs.setOnClickListener(this);
        View signOut = this.findViewById(R.id.layout_signout);
        signOut.setOnClickListener(this);
        // Hidden here and never shown anywhere in this class.
        LinearLayout mutilyGet = (LinearLayout) this.findViewById(R.id.layout_mutilyget);
        mutilyGet.setVisibility(View.GONE);
        TextView versionTextView = (TextView) this.findViewById(R.id.txtVersion);
        versionTextView.setText(this.getResources().getString(R.string.drawer_app_version, DeviceUtil.getVersionName(this)));
    }

    /**
     * The grid gets the same menuModules list twice, once through the constructor and once through
     * setData. The list must be loaded by loadChildMenus before this is called.
     */
    private void setupAdminMenu() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.adminAdapter = new AdminMeunAdapter(R.layout.item_admin_menu, this.menuModules, this, gridLayoutManager);
        this.recyclerView.setAdapter(this.adminAdapter);
        this.adminAdapter.setData(this.menuModules);
    }

    /**
     * Must run after setupAdminMenu or setupXdrMenu, since it sets the listener on the adapter
     * that one of them created. Long clicks return false, so they are not consumed. Ids with no
     * branch below are ignored on click.
     */
    private void setupMenuClicks() {
        if (this.signType == 0) {
            this.adminAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View param2View, BaseRecyclerViewHolder param2BaseRecyclerViewHolder, int param2Int) {
                    return false;
                }

                @Override
                public void onItemClick(View param2View, BaseRecyclerViewHolder param2BaseRecyclerViewHolder, int param2Int) {
                    TSystemModule module = (TSystemModule) MainActivity.this.adminAdapter.getItem(param2Int);
                    // Modules 210 and 221 open different screens with the same extras: the stored
                    // UserID and ScanType, the local user's account and password, and the current
                    // appState as SERVICE_STATUS.
                    if (module.getId().longValue() == 210L) {
                        Intent intent = new Intent(MainActivity.this, EpidemicFyHomeActivity.class);
                        Bundle bundle = new Bundle();
                        long userId = BaseApplication.instance.services.getLong("App", "UserID", 0L);
                        bundle.putLong("UserID", userId);
                        bundle.putInt("ScanType", BaseApplication.instance.services.getInt("App", "ScanType", 0));

                        TUser user = DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().load(userId);
                        bundle.putString("Account", user.getAccount());
                        bundle.putString("Password", user.getPassword());
                        bundle.putInt("SERVICE_STATUS", BaseApplication.appState);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (module.getId().longValue() == 221L) {
                        Intent intent = new Intent(MainActivity.this, XdrHomeActivity.class);
                        Bundle bundle = new Bundle();
                        long userId = BaseApplication.instance.services.getLong("App", "UserID", 0L);
                        bundle.putLong("UserID", userId);
                        bundle.putInt("ScanType", BaseApplication.instance.services.getInt("App", "ScanType", 0));

                        TUser user = DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().load(userId);
                        bundle.putString("Account", user.getAccount());
                        bundle.putString("Password", user.getPassword());
                        bundle.putInt("SERVICE_STATUS", BaseApplication.appState);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        } else {
            this.xdrAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View param2View, BaseRecyclerViewHolder param2BaseRecyclerViewHolder, int param2Int) {
                    return false;
                }

                @Override
                public void onItemClick(View param2View, BaseRecyclerViewHolder param2BaseRecyclerViewHolder, int param2Int) {
                    TSystemModule module = (TSystemModule) MainActivity.this.xdrAdapter.getItem(param2Int);
                    // In this mode module ids 9 and 10 open the two screens. Instead of local
                    // credentials, the XdrUser from the intent is passed as a JSON string.
                    if (module.getId().longValue() == 9L) {
                        Intent intent = new Intent(MainActivity.this, EpidemicFyHomeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("XdrUser", JsonUtils.toJson(MainActivity.this.xdrUser, XdrUser.class));
                        bundle.putInt("SERVICE_STATUS", BaseApplication.appState);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (module.getId().longValue() == 10L) {
                        Intent intent = new Intent(MainActivity.this, XdrHomeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("XdrUser", JsonUtils.toJson(MainActivity.this.xdrUser, XdrUser.class));
                        bundle.putInt("SERVICE_STATUS", BaseApplication.appState);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Binds moduleList, the list converted from the XdrModules extra, to a three-column grid. The
     * list may be empty when the extra was absent.
     */
    private void setupXdrMenu() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.xdrAdapter = new XdrMeunAdapter(R.layout.item_admin_menu, this.moduleList, this, gridLayoutManager);
        this.recyclerView.setAdapter(this.xdrAdapter);
        this.xdrAdapter.setData(this.moduleList);
    }

    /**
     * Opens the drawer panel if it is closed and closes it if it is open; used by both the header
     * icon and onCreateOptionsMenu.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(drawerPanel)) {
            drawerLayout.closeDrawer(drawerPanel);
        } else {
            drawerLayout.openDrawer(drawerPanel);
        }
    }

    /**
     * Sets up the header bar and caches the menu RecyclerView. It must run before setupAdminMenu
     * or setupXdrMenu, which use recyclerView.
     */
    private void init() {
        ImageView headerMenuIcon = (ImageView) this.findViewById(R.id.imgMenuIcon);
        headerMenuIcon.setOnClickListener(this);
        headerMenuIcon.setImageResource(R.drawable.header_field);
        TextView headerTitleText = (TextView) this.findViewById(R.id.txtTitleText);
        headerTitleText.setText(R.string.app_name);
        findViewById(R.id.txtRightText).setVisibility(View.GONE);
        findViewById(R.id.imgRightIcon).setVisibility(View.GONE);
        findViewById(R.id.imgRightIconEx).setVisibility(View.GONE);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.menuRecyclerView);
    }

    /**
     * Lists activities that can appear in the launcher and logs the label and package of each one.
     * Packages whose name contains either filtered substring are skipped, so nothing is returned;
     * the result is only written to the debug log.
     */
    public void logLauncherApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        for (int i = 0; i < list.size(); i++) {
            String packName = list.get(i).activityInfo.packageName;
            if (!packName.contains("huawei") && !packName.contains("android")) {
                LogUtils.debug("dev-------------===", "getAppProcessName: " + ((ResolveInfo) list.get(i)).activityInfo.applicationInfo.loadLabel(packageManager).toString() + "---" + ((ResolveInfo) list.get(i)).activityInfo.packageName);
            }
        }
    }

    /**
     * Ids not listed fall through to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMenuIcon:
                toggleDrawer();
                return;
            case R.id.layout_signout:
                showExitDialog();
                return;
            case R.id.layout_help:
                startActivity(new Intent(MainActivity.this, HelpActivity.class));
                return;
            case R.id.layout_aboutus:
                startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Order matters here. moduleList is built first, views and receivers follow, and the adapters
     * and click routing come last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.xdrUser = (XdrUser) getIntent().getSerializableExtra("XdrUser");
        this.signType = BaseApplication.instance.services.getInt("App", "SignType", -1);
        this.progressHelper = new ProgressDialogHelper(this);
        this.appVersion = DeviceUtil.getVersionName(this);
        // Monitoring is paused while this screen is in use; showExitDialog starts it again on
        // sign-out.
        StatusMonitorService.stopMonitoring();
        if (this.signType == 0) {
            // Admin mode takes modules whose Parent is 1 as the top level and then loads the
            // children of module 200 from them.
            this.moduleList = (ArrayList) DatabaseProvider.getSession(BaseApplication.instance).getTSystemModuleDao().queryBuilder().where(TSystemModuleDao.Properties.Parent.eq(1)).list();
            loadChildMenus();
        } else {
            ArrayList<XdrModule> xdrModules = (ArrayList) getIntent().getSerializableExtra("XdrModules");
            this.moduleList = new ArrayList();
            if (xdrModules != null) {
                for (XdrModule module : xdrModules) {
                    // Each XdrModule becomes a TSystemModule whose id is parsed from the module id
                    // string, so "9" becomes 9L. A non-numeric id makes Long.parseLong throw out
                    // of onCreate.
                    this.moduleList.add(new TSystemModule(Long.valueOf(Long.parseLong(module.getModuleId())), module.getModuleName(), 0L, 0L));
                }
            }
        }
        LogUtils.log("dev---->", " tsms " + this.moduleList.toString());
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer);
        this.drawerPanel = this.findViewById(R.id.drawer_panel);
        init();
        setupHeader();
        this.statusReceiver = new StatusChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("StatusChange");
        // Paired with the unregisterReceiver calls in onDestroy; each receiver is registered
        // exactly once per activity instance.
        registerReceiver(this.statusReceiver, filter);
        //更新进度
        this.progressReceiver = new LoadingProgressReceiver();
        IntentFilter s = new IntentFilter();
        s.addAction("DOWNLOAD_PROGRESS");
        registerReceiver(this.progressReceiver, s);
        this.signInType = BaseApplication.instance.services.getInt("App", "SignType", -1);
        Log.d("dev---》", " signInType " + this.signInType);
        // Sign-in type 0 compares the server's version string with the local one, and other types
        // ask the server whether a new version exists for the stored phone.
        if (this.signInType == 0) {
            new FetchUpdateInfoTask().execute(new String[0]);
        } else {
            new CheckVersionTask().execute(new String[0]);
        }
        if (this.signType == 0) {
            setupAdminMenu();
        } else {
            setupXdrMenu();
        }
        setupMenuClicks();
        PackageManager pm = getPackageManager();
        // Only logs the package info when that package is installed; the exception thrown when it
        // is not found is ignored.
        try {
            PackageInfo info = pm.getPackageInfo("com.smartahc.android.aiot.service", 0);
            LogUtils.log("回去睿模块---》", info.toString());
        } catch (Exception e) {
        }
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        Iterator<PackageInfo> iterator = installedPackages.iterator();
        while (iterator.hasNext()) {
            LogUtils.log("installedPackages---》", " installedPackage" + iterator.next().toString());
        }
        logLauncherApps(this);
    }

    /**
     * Toggles the drawer and returns false, so no options menu is displayed and the menu key acts
     * as a drawer switch.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        toggleDrawer();
        return false;
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.statusReceiver);
        unregisterReceiver(this.progressReceiver);
    }

    /**
     * Back needs two presses within 2000 ms to finish. For example, a first press at 10000 ms
     * shows the hint and records the time, and a second press at 11500 ms gives a difference of
     * 1500, which is not over 2000, so the activity finishes. The back event is always consumed
     * here, and other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
                ToastUtils.show(this, "再按一次退出程序");
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows update download progress in the shared progress dialog, using the progress extra,
     * which defaults to 0 when absent.
     */
    public class LoadingProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context param1Context, Intent param1Intent) {
            String action = param1Intent.getAction();
            if ("DOWNLOAD_PROGRESS".equals(action)) {
                int i = param1Intent.getIntExtra("progress", 0);
                LogUtils.log("dev---》", "progress " + i);
                // Exactly 100 closes the dialog; any other value, including 0, keeps it showing
                // with the percentage.
                if (i == 100) {
                    progressHelper.dismissProgress("");
                } else {
                    progressHelper.showProgress("已下载 " + i + "%...");
                }
            }
        }
    }

    /**
     * Runs only for non-zero sign-in types. It sends the stored phone (empty string if none) to
     * the update request off the main thread.
     */
    private class CheckVersionTask extends AsyncTask<String, Integer, UpdateVerInfo> {

        @Override
        protected UpdateVerInfo doInBackground(String... param1VarArgs) {
            UpdateVerInfo updateVerInfo = null;
            String phone = BaseApplication.instance.services.getString("App", "Phone", "");
            try {
                // Any exception is printed and leaves the result null, which onPostExecute treats
                // as "no update".
                updateVerInfo = (new CheckAppUpdateRequest(phone)).getResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return updateVerInfo;
        }

        protected void onPostExecute(UpdateVerInfo param1UpdateVerInfo) {
            if (param1UpdateVerInfo == null) {
                return;
            }
            Log.d("dev---》", " updateVerInfo " + param1UpdateVerInfo.toString());
            // Only a flag value of exactly 1 starts the download of the reported URL and version.
            if (param1UpdateVerInfo.getHasNewVersion() == 1) {
                (new AppUpdater(MainActivity.this)).download(param1UpdateVerInfo.getDownloadUrl(), param1UpdateVerInfo.getNewVersion());
            }
        }

        protected void onPreExecute() {
        }
    }

    /**
     * Runs only for sign-in type 0. It loads the local user by the stored UserID and sends its
     * account with the current version name to the update service.
     */
    private class FetchUpdateInfoTask extends AsyncTask<String, Integer, GetAppUpdateInfoResponse> {
        protected GetAppUpdateInfoResponse doInBackground(String... param1VarArgs) {
            GetAppUpdateInfoResponse updateInfoResponse = null;
            try {
                long userId = BaseApplication.instance.services.getLong("App", "UserID", 0L);
                TUser user = DatabaseProvider.getBusinessSession(BaseApplication.instance).getTUserDao().load(userId);
                updateInfoResponse = MobileRequests.getAppUpdateInfo(user.getAccount(), appVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return updateInfoResponse;
        }

        protected void onPostExecute(GetAppUpdateInfoResponse param1GetAppUpdateInfoResponse) {
            // Any difference in the version string starts a download, not only a higher version.
            // For example, local "1.2" against server "1.3" downloads, and equal strings do
            // nothing.
            if (param1GetAppUpdateInfoResponse != null && param1GetAppUpdateInfoResponse.data != null && (!appVersion.equals(param1GetAppUpdateInfoResponse.data.version))) {
                LogUtils.log("dev-----》", "版本更新数据" + param1GetAppUpdateInfoResponse.data);
                (new AppUpdater(MainActivity.this)).download(param1GetAppUpdateInfoResponse.data.uri, param1GetAppUpdateInfoResponse.data.version);
            }
        }

        protected void onPreExecute() {
        }
    }

    /**
     * Refreshes the drawer's status line from the global appState when a StatusChange broadcast
     * arrives; the intent itself carries no state.
     */
    public class StatusChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context param1Context, Intent param1Intent) {
            String action = param1Intent.getAction();
            if ("StatusChange".equals(action)) {
                TextView postionTextView = (TextView) MainActivity.this.findViewById(R.id.txtOfflineStatus);
                postionTextView.setText("当前状态：" + (BaseApplication.appState == 1 ? "在线" : "离线"));
            }
        }
    }
}
