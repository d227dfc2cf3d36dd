/*
 * Builds the home screen's module rows, handles the extras the screen was started with, and signs
 * the user in when no saved owner is passed in. onCreate sets up the title bar first. initData
 * then either restores an owner from JSON in the intent or reads credentials and runs LoginTask in
 * the background. Last, a fixed list of two modules is given icons and rendered. Both paths end in
 * enterMain, which writes login state into the "App" preferences, and a successful login also
 * stores the user row through the DAO session.
 */
package com.calmeria.xdrinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.base.BasicActivity;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.TSystemModule;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.xdrinfo.net.bean.AuthenticateResponse;
import com.calmeria.xdrinfo.service.AuthService;
import com.calmeria.xdrinfo.util.JsonUtil;
import com.calmeria.xdrinfo.util.LogUtil;
import com.calmeria.xdrinfo.util.ToastUtil;
import com.calmeria.xdrinfo.xdractivity.SelectAnimalOwnerActivity;

import java.util.ArrayList;
import java.util.List;

public class XdrHomeActivity extends BasicActivity implements
        View.OnClickListener {

    /**
     * Credentials read from the launching intent and passed to LoginTask; nothing sets them when
     * the intent carries an XdrUser extra.
     */
    private String account;
    private String password;
    /**
     * Id from the UserID extra, -1 when absent; it is compared with savedUserId, the value already
     * in preferences, so that preference is rewritten only when the two differ.
     */
    private long userId;
    private long savedUserId;
    /**
     * Set in LoginTask.onPostExecute from the authentication response and saved to the database.
     */
    private TUser user;
    private String xdrUserJson;
    private LinearLayout itemsLayout1; //管理的第一个横向布局
    private LinearLayout itemsLayout2; //管理的第二个横向布局
    private LinearLayout itemsLayout3; //管理的第三个横向布局
    /**
     * The same list object that is passed to assignModules; renderModules reads this field rather
     * than a parameter, so the field must be assigned before assignModules runs.
     */
    private List<TSystemModule> modules;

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
        // Icons are cycled by index modulo the array length, so with six icons i = 6 gets fy_xz
        // again and i = 7 gets fy_eb; every module is also marked enabled.
        for (int i = 0; i < modules.size(); i++) {
            TSystemModule module = modules.get(i);
            module.setRid(moduleIcons[i % moduleIcons.length]);
            module.setEnable(1);
        }
        // renderModules works on the modules field, not on this parameter.
        renderModules();
    }

    private boolean isEnabled = false;

    /**
     * 生成个功能模块
     */
    private void renderModules() {
        // The row containers are looked up on each call, so setContentView must already have run;
        // a null or empty module list leaves the screen unchanged.
        itemsLayout1 = findViewById(R.id.fy_home_items1);
        itemsLayout2 = findViewById(R.id.fy_home_items2);
        itemsLayout3 = findViewById(R.id.fy_home_items3);
        if (modules == null || modules.size() == 0) {
            return;
        }
        Log.e("tsms",""+modules);
        for (TSystemModule module : modules) {
            final String name = module.getName();
            View view;
            // Groups 1 and 2 use the third_item layout; any other group uses add_view at full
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
            // Both layouts must contain third_item_iv and third_item_name, or findViewById returns
            // null and the calls below throw.
            ImageView icon = (ImageView) view
                    .findViewById(R.id.third_item_iv);
            TextView text = (TextView) view
                    .findViewById(R.id.third_item_name);
            text.setText(name);
            icon.setImageResource(module.getRid());
            // Captured as a final local so the click listener can compare it later.
            final String moduleId = module.getId();
            text.setTextColor(Color.BLACK);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only two ids react: 0001 opens the owner selection screen and 0002 shows a
                    // short toast; a click on any other module does nothing.
                    if ("0001".equals(moduleId)) {
                        Intent intent = new Intent(XdrHomeActivity.this, SelectAnimalOwnerActivity.class);
                        startActivity(intent);

                    } else if ("0002".equals(moduleId)) {
                        ToastUtil.showShort(XdrHomeActivity.this, "功能开发中...");
                    }
                }
            });
            // A one-pixel, full-width divider in diliver_gray is built for each item.
            View view1 = new View(XdrHomeActivity.this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            view1.setLayoutParams(lp);
            view1.setBackgroundColor(getResources().getColor(
                    R.color.diliver_gray));
            // Only group 1 modules are attached, each followed by its divider, and only to the
            // first row; views built for other groups go into no layout, so itemsLayout2 and
            // itemsLayout3 stay empty.
            if (module.getGroupId() == 1) {
                itemsLayout1.addView(view);
                itemsLayout1.addView(view1);
            }
        }
    }

    /**
     * Records login state in the "App" preferences and does not navigate. A null owner, as after a
     * successful LoginTask, clears XdrUser and sets IsLogin to true; a non-null owner is stored as
     * JSON under XdrUser and leaves IsLogin as it was.
     */
    private void enterMain(TAnimalOwnerNew t) {
        Log.e("lzx---->", "enterMain");
        if (t == null) {
            AppState.getInstance().prefs.putString("App",
                    "XdrUser", "");
            AppState.getInstance().prefs.putBoolean("App",
                    "IsLogin", true);
        } else {
            AppState.getInstance().prefs.putString("App",
                    "XdrUser", JsonUtil.toJson(t, TAnimalOwnerNew.class));
        }
    }

    private void setupTitleBar() {
        ImageView backBtn = findViewById(R.id.titlebar_left);
        backBtn.setImageResource(R.drawable.title_back);
        backBtn.setOnClickListener(this);
        TextView titleTextView = findViewById(R.id.titlebar_middle);
        titleTextView.setText(getString(R.string.xdr_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupTitleBar and renderModules look up their views.
        setContentView(R.layout.activity_fy_home);
        setupTitleBar();
        initData();
        //添加功能模块
        modules = new ArrayList<>();
        // The two modules differ only in id and display name, and the id is what the click handler
        // dispatches on.
        modules.add(new TSystemModule("0001", getResources().getString(R.string.animal_owner), 1, 0L, 0L));
        modules.add(new TSystemModule("0002", getResources().getString(R.string.animal_live_store), 1, 0L, 0L));
        assignModules(modules);
    }

    /**
     * The network login runs off the UI thread, and its result is handled in
     * LoginTask.onPostExecute.
     */
    private void authenticate() {
        new LoginTask().execute(account, password);
    }

    private void loadUserFromJson(String userJson) {
        // The parsed owner goes to enterMain, which serializes it back into preferences; a null
        // parse result takes enterMain's null branch.
        TAnimalOwnerNew t = (TAnimalOwnerNew) JsonUtil
                .fromJson(userJson, TAnimalOwnerNew.class);
        enterMain(t);
    }

    //检测拷贝数据库文件
    public void initData() {
        // The database copy runs only while the isfirst2 flag is still true, which is the default
        // when it is unset, and it runs on a plain background thread. The flag is cleared only
        // after copyDataBase returns, so a copy that throws is tried again on the next launch. The
        // rest of this method does not wait for the copy to finish.
        if (AppState.getInstance().prefs.getBoolean("App",
                "isfirst2", true)) {
            new Thread() {
                public void run() {
                    //复制数据库文件 DBUtil
                    DBUtil.copyDataBase(XdrHomeActivity.this);
                    AppState.getInstance().prefs.putBoolean("App", "isfirst2", false);
                }
            }.start();
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {

                // An XdrUser extra takes priority: when it is present the credential path is
                // skipped and no LoginTask runs.
                xdrUserJson = extras.getString("XdrUser");
                if (xdrUserJson != null) {
                    loadUserFromJson(xdrUserJson);
                    // The owners with status 1 are queried only so that their count can be logged
                    // before DBUtil.deleSQL runs.
                    ArrayList list = (ArrayList) DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                            .where(TAnimalOwnerNewDao.Properties.Status.eq(1)).list();
                    LogUtil.debug("lzx-----》"," list  size" + list.size());
                    DBUtil.deleSQL();
                } else {
                    // ScanType is copied to preferences as given, or as 0 when absent.
                    userId = extras.getLong("UserID", -1L);
                    AppState.getInstance().prefs.putInt("App", "ScanType", extras.getInt("ScanType", 0));
                    account = extras.getString("Account");
                    password = extras.getString("Password");
                    savedUserId = AppState.getInstance().prefs.getLong("App", "UserID", 0L);
                    // LoginTask writes UserID again later, from the response.
                    if (userId != savedUserId) {
                        AppState.getInstance().prefs.putLong("App", "UserID", userId);
                    }
                    authenticate();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar back button is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.titlebar_left:
                this.finish();
                break;
        }
    }

    /**
     * Authenticates in the background with the account and password given to execute, then saves
     * the returned user. The task keeps its own copies of the credentials, which hide the activity
     * fields of the same names.
     */
    private class LoginTask extends AsyncTask<String, Integer, AuthenticateResponse> {
        String account;
        String password;

        @Override
        protected void onPreExecute() {//第一步

        }

        @Override
        protected AuthenticateResponse doInBackground(String... strings) {
            account = strings[0];
            password = strings[1];
            AuthenticateResponse res = null;
            // Any exception from AuthService is printed and turned into a null result, which
            // onPostExecute treats as a failed login.
            try {
                //认证
                res = AuthService.authenticate(account, password);//第二步
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return res;
        }

        @Override
        protected void onPostExecute(AuthenticateResponse res) {//第三步
            user = new TUser();
            // On a null response nothing is saved and enterMain is not called.
            if (res == null) {
                return;
            } else {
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
                // The UserID preference takes the id from the response, and then enterMain(null)
                // marks the app as logged in.
                AppState.getInstance().prefs.putLong("App", "UserID", user.getId());
                enterMain(null);

            }
        }

    }


}
