/*
 * Entry screen of the epidemic module. onCreate builds the title bar, lets initData copy the
 * bundled database on first run and read the launch extras, starts the sync service and runs
 * MenuTask. An owner launch (XdrUser JSON) is stored at once through enterMain. A staff launch
 * stores the UserID pref and runs LoginTask, which signs in over SOAP, saves a TUser and the login
 * prefs. MenuTask turns the fetched menu into TSystemModule tiles laid out in four rows by group
 * id. Tapping a tile calls openModule, which uses the fetched menus and scanners.
 */
package com.calmeria.epidemic;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calmeria.epidemic.activity.AddBatchImmuneActivity;
import com.calmeria.epidemic.activity.DataUpdatActivity;
import com.calmeria.epidemic.activity.EarTagCollectionActivity;
import com.calmeria.epidemic.activity.ImmuneActivityNew;
import com.calmeria.epidemic.activity.searchImmune.QueryImmuneInformationActivity;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TSystemModule;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.entity.ManagerMenuList;
import com.calmeria.epidemic.entity.Menu;
import com.calmeria.epidemic.entity.Scanncer;
import com.calmeria.epidemic.net.bean.AuthenticateRequest;
import com.calmeria.epidemic.net.bean.AuthenticateResponse;
import com.calmeria.epidemic.net.bean.GetManagerMenuList;
import com.calmeria.epidemic.service.DataSyncService;
import com.calmeria.epidemic.service2.SoapClient;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The epidemic module's start. The launcher opens it with a staff account (UserID, ScanType,
 * Account, Password, SERVICE_STATUS) or an owner (XdrUser JSON, SERVICE_STATUS). It signs the staff
 * account in again, stores the user and the prefs the module's screens read, fetches the menu and
 * opens the module's screens from its tiles.
 */
public class EpidemicFyHomeActivity extends BasicActivity implements
        View.OnClickListener {

    private String account;
    private String password;
    /**
     * UserID extra of a staff launch; -1 when the extra is missing.
     */
    private long userId;
    /**
     * UserID stored by an earlier launch, compared so the pref is only rewritten when it differs.
     */
    private long savedUserId;
    private TUser user;
    private String xdrUserJson;
    private LinearLayout itemsLayout1; //管理的第一个横向布局
    private LinearLayout itemsLayout2; //管理的第二个横向布局
    private LinearLayout itemsLayout3; //管理的第三个横向布局
    private LinearLayout itemsLayout4; //管理的第四个横向布局
    /**
     * Built by MenuTask from the fetched menus, one module per menu in the same order.
     */
    private List<TSystemModule> modules;
    /**
     * Fetched menus that findMenu searches by id.
     */
    private List<Menu> menus;
    /**
     * Scanners from the menu reply, passed on to the immunisation and query screens.
     */
    private List<Scanncer> scanners;

    /**
     * 功能item的图片
     */
    int[] moduleIcons = new int[]{
            R.drawable.fy_xz, R.drawable.fy_eb, R.drawable.fy_smlr, R.drawable.fy_jzmy, R.drawable.fy_smcx, R.drawable.fy_sjtb
    };

    /**
     * icon图片和生效标记
     *
     * @param modules 模块列表
     */
    private void assignModules(List<TSystemModule> modules) {
        // Icons are handed out by list position and wrap with modulo, as in the owners module.
        for (int i = 0; i < modules.size(); i++) {
            TSystemModule module = modules.get(i);
            // For example, with eight modules the modules at positions 6 and 7 get the icons of
            // positions 0 and 1.
            module.setRid(moduleIcons[i % moduleIcons.length]);
            // Every fetched module is marked enabled; renderModules does not read the flag.
            module.setEnable(1);
        }
        // renderModules draws from the modules field, not from this parameter; MenuTask passes
        // that same list.
        renderModules();
    }

    /**
     * 生成个功能模块: each module goes into the row of its group (1..4).
     */
    private void renderModules() {
        itemsLayout1 = findViewById(R.id.fy_home_items1);
        itemsLayout2 = findViewById(R.id.fy_home_items2);
        itemsLayout3 = findViewById(R.id.fy_home_items3);
        itemsLayout4 = findViewById(R.id.fy_home_items4);
        LinearLayout[] rows = {itemsLayout1, itemsLayout2, itemsLayout3, itemsLayout4};
        // Nothing is drawn until MenuTask has filled modules; rows are only appended to here,
        // never cleared.
        if (modules == null || modules.size() == 0) {
            return;
        }
        Log.e("tsms", "" + modules);
        for (TSystemModule module : modules) {
            final String name = module.getName();
            View view;
            // Groups 1 and 2 use the compact third_item layout; other groups use add_view at full
            // width with a 20-pixel top margin.
            if (module.getGroupId() == 1 || module.getGroupId() == 2) {
                view = LayoutInflater.from(this)
                        .inflate(R.layout.third_item, null);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 0);
                view = LayoutInflater.from(this).inflate(
                        R.layout.add_view, null);
                view.setLayoutParams(params);
            }
            ImageView icon = (ImageView) view
                    .findViewById(R.id.third_item_iv);
            TextView text = (TextView) view
                    .findViewById(R.id.third_item_name);
            text.setText(name);
            icon.setImageResource(module.getRid());
            // The id is captured per tile so each click handler opens its own module.
            final String moduleId = module.getId();
            text.setTextColor(Color.BLACK);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModule(moduleId);
                }
            });
            // A one-pixel gray divider follows each tile in the same row.
            View view1 = new View(EpidemicFyHomeActivity.this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            view1.setLayoutParams(lp);
            view1.setBackgroundColor(getResources().getColor(
                    R.color.diliver_gray));
            // A group id outside 1..4, such as 0 or 5, gets a tile built but never added to any
            // row.
            if (module.getGroupId() >= 1 && module.getGroupId() <= rows.length) {
                rows[module.getGroupId() - 1].addView(view);
                rows[module.getGroupId() - 1].addView(view1);
            }
        }
    }

    private Menu findMenu(String moduleId) {
        // Linear scan of the fetched menus, returning null when no id matches; it is only reached
        // from tiles, which exist only once menus is set.
        for (Menu menu : menus) {
            if (menu.getId().equals(moduleId)) {
                return menu;
            }
        }
        return null;
    }

    /**
     * Clicks are routed by module id. A menu with sub-menus (免疫录入: 0007/0008/0009) opens the
     * immunisation sub-menu; the others open their screen.
     */
    private void openModule(String moduleId) {
        Menu menu = findMenu(moduleId);
        // The sub-menu check comes before the id checks, so any module with sub-menus opens
        // ImmuneActivityNew whatever its id. Ids not listed here that have no sub-menus do
        // nothing.
        if (menu != null && menu.getSubMenu() != null && menu.getSubMenu().size() > 0) {
            Intent intent = new Intent(this, ImmuneActivityNew.class);
            // The lists are cast so they travel as Serializable extras.
            intent.putExtra("SubMenuList", (Serializable) menu.getSubMenu());
            intent.putExtra("Scanncer", (Serializable) scanners);
            startActivity(intent);
        } else if ("0001".equals(moduleId)) {
            ARouter.getInstance().build("/xdractivity/SelectAnimalOwnerActivity").navigation(this);
        } else if ("0002".equals(moduleId)) {
            EarTagCollectionActivity.start(this);
        } else if ("0004".equals(moduleId)) {
            startActivity(new Intent(this, AddBatchImmuneActivity.class));
        } else if ("0005".equals(moduleId)) {
            Intent intent = new Intent(this, QueryImmuneInformationActivity.class);
            intent.putExtra("Scanncer", (Serializable) scanners);
            startActivity(intent);
        } else if ("0006".equals(moduleId)) {
            Intent intent = new Intent(this, DataUpdatActivity.class);
            // Tells the update screen whether the batch immunisation module (0004) is in this
            // user's menu.
            intent.putExtra("has_batch_immune", findMenu("0004") != null);
            startActivity(intent);
        }
    }

    private void enterMain(TAnimalOwnerNew t) {
        Log.e("lzx---->", "enterMain");
        // A null owner means a staff login: the stored owner JSON is cleared. An owner login stores
        // the owner, its id and marks the records as self-written (EarTagType 1).
        if (t == null) {
            // GiveEartagActivityNew reads XdrUser, EarTagType and UserType from these prefs; an
            // empty XdrUser makes it treat the session as staff.
            DeviceManager.getInstance().recorder.putString("App", "XdrUser", "");
            DeviceManager.getInstance().recorder.putInt("App", "EarTagType", 0);
            DeviceManager.getInstance().recorder.putInt("App", "UserType", 0);
            DeviceManager.getInstance().recorder.putBoolean("App", "IsLogin", true);
        } else {
            DeviceManager.getInstance().recorder.putString("App",
                    "XdrUser", JsonUtil.toJson(t, TAnimalOwnerNew.class));
            // The owner id is stored as a string.
            DeviceManager.getInstance().recorder.putString("App", "XdrID", String.valueOf(t.getXdrid()));
            DeviceManager.getInstance().recorder.putInt("App", "EarTagType", 1);
            DeviceManager.getInstance().recorder.putInt("App", "UserType", 1);
        }
    }

    private void setupTitleBar() {
        ImageView backBtn = findViewById(R.id.titlebar_left);
        backBtn.setImageResource(R.drawable.title_back);
        backBtn.setOnClickListener(this);
        TextView titleTextView = findViewById(R.id.titlebar_middle);
        titleTextView.setText(getString(R.string.immune));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fy_home);
        setupTitleBar();
        // initData writes a staff UserID pref before MenuTask starts, so MenuTask's background
        // read sees it.
        initData();
        //定时同步耳标与离线数据
        startService(new Intent(this, DataSyncService.class));
        //获取功能模块
        new MenuTask().execute();
    }

    private void authenticate() {
        // The two strings become LoginTask's varargs, read back as strings[0] and strings[1].
        new LoginTask().execute(account, password);
    }

    private void loadUserFromJson(String userJson) {
        // The parsed owner is passed to enterMain, which stores it again as JSON together with its
        // id.
        TAnimalOwnerNew t = (TAnimalOwnerNew) JsonUtil
                .fromJson(userJson, TAnimalOwnerNew.class);
        enterMain(t);
    }

    //检测拷贝数据库文件
    public void initData() {
        // isfirst2 defaults to true, so the copy runs on the first launch. The flag is cleared on
        // the background thread only after copyDataBase returns, while onCreate goes on at once.
        if (DeviceManager.getInstance().recorder.getBoolean2("App",
                "isfirst2", true)) {
            new Thread() {
                public void run() {
                    //复制数据库文件 DBUtil
                    DBUtil.copyDataBase(EpidemicFyHomeActivity.this);
                    DeviceManager.getInstance().recorder.putBoolean("App", "isfirst2", false);
                }
            }.start();
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                xdrUserJson = extras.getString("XdrUser");
                // An owner launch skips authentication and the UserID pref entirely.
                if (xdrUserJson != null) {
                    loadUserFromJson(xdrUserJson);
                } else {
                    // Defaults to -1 when missing; that value still goes through the comparison
                    // below.
                    userId = extras.getLong("UserID", -1L);
                    // ScanType is stored for the module's other screens, defaulting to 0.
                    DeviceManager.getInstance().recorder.putInt("App", "ScanType", extras.getInt("ScanType", 0));
                    account = extras.getString("Account");
                    password = extras.getString("Password");
                    savedUserId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
                    // Only written when it differs; a successful sign-in later overwrites it with
                    // the account id the server returned.
                    if (userId != savedUserId) {
                        DeviceManager.getInstance().recorder.putLong("App", "UserID", userId);
                    }
                    authenticate();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titlebar_left) {
            this.finish();
        }
    }

    /**
     * Signs in off the main thread. It builds an AuthenticateRequest, sends it as XML through
     * SoapClient's Authenticate call and parses the XML reply; any exception yields null.
     */
    private class LoginTask extends AsyncTask<String, Integer, AuthenticateResponse> {
        /**
         * Kept so onPostExecute can save the same credentials into TUser.
         */
        String account;
        String password;

        @Override
        protected AuthenticateResponse doInBackground(String... strings) {
            account = strings[0];
            password = strings[1];
            try {
                //认证
                AuthenticateRequest request = new AuthenticateRequest();
                // appCode comes from AppConfig.cityCode, and deviceID from prefs, empty when it
                // was never stored.
                request.appCode = AppConfig.cityCode;
                request.deviceID = DeviceManager.getInstance().recorder.getString("App", "DeviceID", "");
                request.account = account;
                request.password = password;
                String response = SoapClient.getInstance().callService("Authenticate", CommonUtil.toXml(request));
                LogUtil.verbose("ClientRequestNet", "authenticate response=" + response);
                return CommonUtil.fromXml(AuthenticateResponse.class, response);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(AuthenticateResponse res) {
            // A refused sign-in (wrong password, locked account) comes back with an Error and no
            // Data; the stored user stays as it was.
            if (res == null || res.data == null) {
                HudToast.showToast(EpidemicFyHomeActivity.this, "账号认证失败");
                return;
            }
            // The server's account field becomes the TUser id, which is then saved as the UserID
            // pref.
            user = new TUser();
            user.setName(res.data.name);
            user.setPassword(password);
            user.setAccount(account);
            user.setId(res.data.account);
            user.setTimestamp(System.currentTimeMillis());
            user.setAvatar(res.data.avatar);
            user.setAgencyid(res.data.agencyID);
            user.setAgencyname(res.data.agencyName);
            user.setRegionid(res.data.regionID);
            //保存账户信息 添加到数据库
            DBUtil.getDaoSession().getTUserDao().insertOrReplace(user);
            DeviceManager.getInstance().recorder.putLong("App", "UserID", user.getId());
            // A null owner makes enterMain record a staff login.
            enterMain(null);
        }
    }

    /**
     * Fetches the user's menu and scanners; the tiles are built from it.
     */
    private class MenuTask extends AsyncTask<Void, Integer, ManagerMenuList> {
        @Override
        protected ManagerMenuList doInBackground(Void... params) {
            try {
                // Defaults to 0 when nothing is stored; the id is passed to GetManagerMenuList as
                // a string.
                long id = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
                return new GetManagerMenuList(String.valueOf(id)).getResult();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ManagerMenuList result) {
            // A null reply, a result code other than 0, or a missing menu counts as failure; the
            // server's message is shown when it is not empty.
            if (result == null || result.getResult() != 0 || result.getMenu() == null) {
                HudToast.showToast(EpidemicFyHomeActivity.this,
                        result == null || TextUtils.isEmpty(result.getMessage()) ? "获取菜单失败" : result.getMessage());
                return;
            }
            menus = result.getMenu();
            scanners = result.getScanncer();
            modules = new ArrayList<>();
            for (Menu menu : menus) {
                // Each module keeps its menu's id, which openModule later looks up again in menus.
                modules.add(new TSystemModule(menu.getId(), menu.getName(), menu.getGroupId(), 0L, menu.getOrder()));
            }
            assignModules(modules);
        }
    }
}
