/*
 * Lets the user refresh five kinds of locally stored reference data from the server (animals,
 * vaccines, batch immune plans, epidemic-prevention staff, and animal owners) and shows when each
 * was last refreshed. Only one sync runs at a time: the syncState field records which one is
 * active, each click handler starts its job only when that field is 0, and every completion or
 * failure path sets it back to 0. Animal, vaccine and immune-plan syncs run through BaseDataTask;
 * immune-plan syncs then chain into UserDataTask, which also serves the staff sync. The
 * animal-owner sync is driven by EventBus instead: a start event runs an upload-and-compare on a
 * background thread, may post a second event to push local records, and ends with a result event
 * handled on the main thread.
 */
package com.calmeria.epidemic.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDisease;
import com.calmeria.epidemic.db.TAnimalDiseaseDao;
import com.calmeria.epidemic.db.TBatchImmunePlan;
import com.calmeria.epidemic.db.TBatchImmunePlanDao;
import com.calmeria.epidemic.db.TBatchImmunePlanDetail;
import com.calmeria.epidemic.db.TBatchImmunePlanDetailDao;
import com.calmeria.epidemic.db.TDisease;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.service2.EpidemicApi;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.DeviceUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.entity.GetRegionXdrs;
import com.calmeria.epidemic.net.bean.GetBaseDataResponse;
import com.calmeria.epidemic.net.bean.GetUserBaseDataResponse;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwner;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwnerBean;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwnerRequest;
import com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoBean;
import com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoRequest;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;
import com.calmeria.epidemic.net.bean.response.immune.SynAnimalOwnerResponse;
import com.calmeria.epidemic.views.LoadingDialog;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据更新
 */
public class DataUpdatActivity extends BasicActivity implements View.OnClickListener {
    public final String TAG = "DataUpdatActivity";
    private String userType;
    /**
     * Active sync: 0 idle, 1 animals, 2 vaccines, 3 immune plans, 4 staff (the fyy row), 10 animal
     * owners. The click handlers, both AsyncTasks and the result event all branch on this value,
     * so it must be set before a task is created and reset to 0 on every exit path, or every later
     * click only shows the busy tip.
     */
    private int syncState = 0;
    /**
     * Shared progress dialog for the staff and animal-owner syncs; it is created once in onCreate
     * and reused, so showSyncDialog only has to reset it.
     */
    private LoadingDialog syncDialog;
    /**
     * Per-sync dialogs for animals, vaccines and immune plans; each is created on click, and
     * BaseDataTask.onPostExecute dismisses whichever of them is showing.
     */
    private LoadingDialog animalDialog;
    private LoadingDialog vaccineDialog;
    private LoadingDialog immuneDialog;

    private TextView animalOwnerTimeView;
    private TextView vaccineTimeView;
    private TextView animalTimeView;
    private TextView immuneTimeView;
    /**
     * Assigned only when the staff row is visible, that is, when the user type is not 36.
     */
    private TextView fyyTimeView;
    private TAnimalOwnerNewDao animalOwnerDao;
    /**
     * Logged-in user id from the recorder, 0 if none is stored; the animal-owner requests send it
     * cast to int.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_updat);
        animalOwnerDao = DBUtil.getDaoSession().getTAnimalOwnerNewDao();
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
        // Stored as a string and parsed back in initViews; a missing value becomes "0", never an
        // empty string.
        userType = String.valueOf(DeviceManager.getInstance().recorder.getInt("App", "UserType", 0));
        initViews();
        // Must run before any click, because showSyncDialog silently does nothing while syncDialog
        // is null.
        createSyncDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects. Unregistering only in onDestroy keeps the subscriptions alive while the
        // activity is stopped, so a sync that finishes in the background still delivers its
        // result.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onStart; after this no sync events reach the activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        ImageView imgView = findViewById(R.id.titlebar_left);
        imgView.setImageResource(R.drawable.title_back);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleView = findViewById(R.id.titlebar_middle);
        titleView.setText("数据更新");

        findViewById(R.id.data_updat_animalowner).setOnClickListener(this);
        findViewById(R.id.data_updat_immune).setOnClickListener(this);
        findViewById(R.id.data_updat_fyy).setOnClickListener(this);
        findViewById(R.id.data_updat_animal).setOnClickListener(this);
        findViewById(R.id.data_updat_vaccine).setOnClickListener(this);

        animalOwnerTimeView = findViewById(R.id.data_updat_animalowner_time);
        // A stored time of 0 means this kind of data has never been synced, so the label keeps its
        // layout text.
        long animalOwnerTime = DeviceManager.getInstance().recorder.getLong("App", "animalowner_update_time", 0L);
        if (animalOwnerTime > 0) {
            animalOwnerTimeView.setText(DateUtil.formatMonthDayTime(animalOwnerTime));
        }
        immuneTimeView = findViewById(R.id.data_updat_immune_time);
        long immuneTime = DeviceManager.getInstance().recorder.getLong("App", "immune_update_time", 0L);
        if (immuneTime > 0) {
            immuneTimeView.setText(DateUtil.formatMonthDayTime(immuneTime));
        }
        if (!TextUtils.isEmpty(userType)) {
            int utype = Integer.parseInt(userType);
            // For user type 36 the staff row and its divider are hidden, so no staff sync can
            // start and fyyTimeView is never needed.
            if (utype == 36) {
                findViewById(R.id.data_updat_fyy).setVisibility(View.GONE);
                findViewById(R.id.divider_fyy).setVisibility(View.GONE);
            } else {
                fyyTimeView = findViewById(R.id.data_updat_fyy_time);
                long fyyTime = DeviceManager.getInstance().recorder.getLong("App", "fyy_update_time", 0L);
                if (fyyTime > 0) {
                    fyyTimeView.setText(DateUtil.formatMonthDayTime(fyyTime));
                }
            }
        }
        animalTimeView = findViewById(R.id.data_updat_animal_time);
        long animalTime = DeviceManager.getInstance().recorder.getLong("App", "animal_update_time", 0L);
        if (animalTime > 0) {
            animalTimeView.setText(DateUtil.formatMonthDayTime(animalTime));
        }
        vaccineTimeView = findViewById(R.id.data_updat_vaccine_time);
        long vaccineTime = DeviceManager.getInstance().recorder.getLong("App", "vaccine_update_time", 0L);
        if (vaccineTime > 0) {
            vaccineTimeView.setText(DateUtil.formatMonthDayTime(vaccineTime));
        }

        // The immune-plan row is shown only when the caller passes has_batch_immune as true;
        // without the extra it is hidden.
        boolean isBatchImmune = getIntent().getBooleanExtra("has_batch_immune", false);
        if (!isBatchImmune) {
            findViewById(R.id.data_updat_immune).setVisibility(View.GONE);
            findViewById(R.id.divider_batch).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every sync branch follows the same rule: start only when syncState is 0, show the busy
        // tip when a different sync is running, and ignore a repeat tap on the sync that is
        // already running.
        int viewId = v.getId();
        if (viewId == R.id.titlebar_left) {
            finish();
        } else if (viewId == R.id.data_updat_immune) {
            if (syncState == 0) {
                // The immune-plan sync is two steps: BaseDataTask first loads diseases and
                // animal–disease links, and its onPostExecute then starts UserDataTask to fetch
                // the plans themselves.
                syncState = 3;
                immuneDialog = new LoadingDialog(this);
                immuneDialog.setMessage(getString(R.string.sync_immune_plan));
                immuneDialog.setCancelable(false);
                immuneDialog.show();
                // The constructor reads syncState to choose its request type, so syncState has to
                // be set above before the task is built.
                BaseDataTask task = new BaseDataTask(immuneTimeView, getResources().getString(R.string.sync_immune_plan));
                task.execute();
            } else {
                if (syncState != 3) {
                    showBusyTip();
                }
            }
        } else if (viewId == R.id.data_updat_fyy) {
            if (syncState == 0) {
                // The staff sync skips BaseDataTask and goes straight to UserDataTask, which
                // requests "@4@" because syncState is 4.
                syncState = 4;
                showSyncDialog("防疫员同步中...");
                new UserDataTask().execute();
            } else {
                if (syncState != 4) {
                    showBusyTip();
                }
            }
        } else if (viewId == R.id.data_updat_animal) {
            if (syncState == 0) {
                // The animal sync sets state 1, which makes BaseDataTask request "@1@9@" so the
                // animal list and each animal's status tags arrive together.
                syncState = 1;
                animalDialog = new LoadingDialog(this);
                animalDialog.setMessage(getString(R.string.sync_animal));
                animalDialog.setCancelable(false);
                animalDialog.show();
                BaseDataTask task = new BaseDataTask(animalTimeView, getResources().getString(R.string.sync_animal));
                task.execute();
            } else {
                if (syncState != 1) {
                    showBusyTip();
                }
            }
        } else if (viewId == R.id.data_updat_vaccine) {
            if (syncState == 0) {
                // The vaccine sync sets state 2, which makes BaseDataTask request "@2@".
                syncState = 2;
                vaccineDialog = new LoadingDialog(this);
                vaccineDialog.setMessage(getString(R.string.sync_vaccine_data));
                vaccineDialog.setCancelable(false);
                vaccineDialog.show();
                BaseDataTask task = new BaseDataTask(vaccineTimeView, getResources().getString(R.string.sync_vaccine_data));
                task.execute();
            } else {
                if (syncState != 2) {
                    showBusyTip();
                }
            }
        } else if (viewId == R.id.data_updat_animalowner) {
            if (syncState == 0) {
                // Over Wi-Fi the owner sync starts at once; on any other connection the user must
                // first confirm the tip, and pressing cancel leaves syncState at 0.
                if (DeviceUtil.isWifiConnected(this)) {
                    syncState = 10;
                    showSyncDialog("畜主同步中...");
                    // SyncStartEvent is handled by synXdrInfo on an EventBus background thread, so
                    // the network and database work stays off the main thread.
                    EventBus.getDefault().post(new SyncStartEvent());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getResources().getString(R.string.syn_xdr_tip));
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int index) {
                            syncState = 10;
                            showSyncDialog("畜主同步中...");
                            EventBus.getDefault().post(new SyncStartEvent());
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }
            } else {
                // State 10 stays set until refreshUi receives the final SyncResultEvent.
                if (syncState != 10) {
                    showBusyTip();
                }
            }
        }
    }

    private void showBusyTip() {
        HudToast.showToast(this, "请先等待其它同步完成");
    }

    private void showSyncDialog(String msg) {
        // Only an idle dialog is reconfigured; the progress goes back to 0 so a value left from an
        // earlier sync is not shown.
        if (syncDialog != null && !syncDialog.isShowing()) {
            syncDialog.setProgress(0);
            syncDialog.setMessage(msg);
            syncDialog.show();
        }
    }

    private void dismissSyncDialog() {
        // Safe to call when nothing is showing, so every task result path calls it without
        // checking which dialog was used.
        if (syncDialog != null && syncDialog.isShowing()) {
            syncDialog.dismiss();
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it while a sync is still running.
     */
    public void createSyncDialog() {
        syncDialog = new LoadingDialog(this);
        syncDialog.setCancelable(false);
    }

    /**
     * Fetches the current user's own data, either batch immune plans (state 3) or the staff list
     * (state 4), and replaces that user's rows in the local tables.
     */
    private class UserDataTask extends AsyncTask<Void, Integer, GetUserBaseDataResponse> {
        private String requestType = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected com.calmeria.epidemic.net.bean.GetUserBaseDataResponse doInBackground(Void... voids) {
            com.calmeria.epidemic.net.bean.GetUserBaseDataResponse data = null;
            try {
                // If no user row matches the stored id, the exception is caught below and the task
                // returns null, which onPostExecute reports as a failed sync.
                TUser user = DBUtil.getDaoSession().getTUserDao().load(DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L));
                // Built from syncState while running, giving "@3@" for immune plans and "@4@" for
                // staff.
                requestType = "@" + syncState + "@";
                data = EpidemicApi.fetchUserBaseData(user.getId() + "", user.getRegionid() + "", requestType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(GetUserBaseDataResponse result) {
            dismissSyncDialog();
            // A null result covers both a thrown exception and an empty response from the API
            // call.
            if (result == null) {
                syncState = 0;
                HudToast.showToast(DataUpdatActivity.this, "同步失败");
                return;
            }

            // Last-update labels use the server's timestamp from the response, not the device
            // clock.
            long lastTime = DateUtil.parseDateTime(result.data.timestamp);
            long userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);

            if (syncState == 3) {
                List<GetUserBaseDataResponse.Data.Plans.Plan> value = result.data.plans;
                // Plans and plan details for this user are deleted before the new ones are built,
                // so plans no longer on the server disappear; an empty plan list therefore leaves
                // the user with no plans.
                DBUtil.getDaoSession().getTBatchImmunePlanDao().deleteInTx(DBUtil.getDaoSession().getTBatchImmunePlanDao().queryBuilder().where(TBatchImmunePlanDao.Properties.UserId.eq(userId)).list());
                DBUtil.getDaoSession().getTBatchImmunePlanDetailDao().deleteInTx(DBUtil.getDaoSession().getTBatchImmunePlanDetailDao().queryBuilder().where(TBatchImmunePlanDetailDao.Properties.UserId.eq(userId)).list());
                if (value != null && value.size() > 0) {
                    List<TBatchImmunePlan> planList = new ArrayList<>();
                    List<TBatchImmunePlanDetail> detailList = new ArrayList<>();

                    for (GetUserBaseDataResponse.Data.Plans.Plan item : value) {
                        long planId = item.planID;
                        // Dates default to now; a null or unparsable server string keeps that
                        // default instead of failing the whole plan.
                        Date dateStart = new Date();
                        Date dateEnd = new Date();
                        try {
                            if (item.startDate != null) {
                                dateStart = new Date(item.startDate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (item.endDate != null) {
                                dateEnd = new Date(item.endDate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        TBatchImmunePlan plan = new TBatchImmunePlan(planId, item.planName, item.resName, item.resTel, dateStart, dateEnd, new Date(), userId);
                        planList.add(plan);

                        List<GetUserBaseDataResponse.Data.Plans.Plan.AnimalDiseaseIDs.Value> animalDiseaseIDs = item.animalDiseaseIDs;
                        if (animalDiseaseIDs != null) {
                            for (GetUserBaseDataResponse.Data.Plans.Plan.AnimalDiseaseIDs.Value idItem : animalDiseaseIDs) {
                                try {
                                    // Each animal/disease pair is mapped to the id of the first
                                    // matching local link row, which the earlier "@5@6@" step
                                    // loaded. If no row matches, get(0) throws, the catch skips
                                    // only that pair, and the plan is kept without it.
                                    TAnimalDisease disease = DBUtil.getDaoSession().getTAnimalDiseaseDao().queryBuilder().where(TAnimalDiseaseDao.Properties.Animalid.eq(idItem.animalID), TAnimalDiseaseDao.Properties.Diseaseid.eq(idItem.diseaseID)).list().get(0);
                                    long id = disease.getId();
                                    TBatchImmunePlanDetail detail = new TBatchImmunePlanDetail(null, planId, id, new Date(), userId);
                                    detailList.add(detail);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Plans are written before details, and each detail refers to its plan by
                    // planId.
                    DBUtil.getDaoSession().getTBatchImmunePlanDao().insertOrReplaceInTx(planList);
                    DBUtil.getDaoSession().getTBatchImmunePlanDetailDao().insertOrReplaceInTx(detailList);

                    DeviceManager.getInstance().recorder.putLong("App", "immune_update_time", lastTime);
                    immuneTimeView.setText(DateUtil.formatMonthDayTime(lastTime));
                } else {
                    // With no plans the update time is not saved and the "no plans" toast replaces
                    // the completion toast.
                    syncState = 0;
                    HudToast.showToast(DataUpdatActivity.this, "暂无计划");
                    return;
                }
            } else if (syncState == 4) {
                List<GetUserBaseDataResponse.Data.EPS.Item> value = result.data.eps;
                // Only this user's staff rows are removed, so rows saved for other users on the
                // device remain.
                DBUtil.getDaoSession().getTEpsDao().deleteInTx(DBUtil.getDaoSession().getTEpsDao().queryBuilder().where(TEpsDao.Properties.UserId.eq(userId)).list());
                if (value != null && value.size() > 0) {
                    List<TEps> epsList = new ArrayList<>();
                    for (GetUserBaseDataResponse.Data.EPS.Item item : value) {
                        // The server id fills both id columns.
                        TEps eps = new TEps(item.id, item.id, item.name, item.region, userId);
                        epsList.add(eps);
                    }
                    if (epsList.size() > 0) {
                        DBUtil.getDaoSession().getTEpsDao().insertOrReplaceInTx(epsList);
                        DeviceManager.getInstance().recorder.putLong("App", "fyy_update_time", lastTime);
                        // The staff time is saved only when at least one row was written; an empty
                        // list leaves the old time in place.
                        fyyTimeView.setText(DateUtil.formatMonthDayTime(lastTime));
                    }
                }
            }

            // Both branches finish here; a state-3 run that reaches this line also ends the first
            // stage started by BaseDataTask.
            syncState = 0;
            HudToast.showToast(DataUpdatActivity.this, "同步完成");
        }
    }

    /**
     * Downloads a typed list of base items, keeps it only when its version is new, and rebuilds
     * the animal or vaccine table, or for immune plans stores diseases and links and hands off to
     * UserDataTask.
     */
    private class BaseDataTask extends AsyncTask<Void, Integer, GetBaseDataResponse> {
        private TextView timeView;
        private String requestType;
        private String title;

        public BaseDataTask(TextView view, String title) {
            super();
            timeView = view;
            // For example, syncState 1 gives "@1@9@", 3 gives "@5@6@", and 2 gives "@2@". The same
            // string also keys the saved version checked in onPostExecute.
            if (syncState == 1) {
                requestType = "@" + syncState + "@9@";
            } else if (syncState == 3) {
                requestType = "@5@6@";
            } else {
                requestType = "@" + syncState + "@";
            }
            this.title = title;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected GetBaseDataResponse doInBackground(Void... voids) {
            GetBaseDataResponse data = null;
            try {
                // Runs on the AsyncTask worker thread; any exception becomes a null result.
                data = EpidemicApi.fetchBaseData(requestType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(GetBaseDataResponse result) {
            // All four dialogs are dismissed because the task does not record which one its click
            // handler opened.
            if (animalDialog != null && animalDialog.isShowing()) {
                animalDialog.dismiss();
            }
            if (vaccineDialog != null && vaccineDialog.isShowing()) {
                vaccineDialog.dismiss();
            }
            if (immuneDialog != null && immuneDialog.isShowing()) {
                immuneDialog.dismiss();
            }
            dismissSyncDialog();

            // A failed request resets syncState and shows the failure toast.
            if (result == null) {
                syncState = 0;
                if (syncState != 3) {
                    HudToast.showToast(DataUpdatActivity.this, "同步失败");
                }
                return;
            }

            if (result.data != null) {
                // If the server version equals the one saved under this request type, nothing is
                // written; an immune plan sync still goes on to fetch the plans, and any other
                // sync shows "no new data". A missing version is treated as "no new data".
                long lastTimestamp = DeviceManager.getInstance().recorder.getLong("App", requestType, 0L);
                Long timestamp = result.data.verTimestamp;
                if (timestamp != null && lastTimestamp == timestamp && syncState == 3) {
                    new UserDataTask().execute();
                    return;
                }
                if (timestamp == null || lastTimestamp == timestamp) {
                    syncState = 0;
                    HudToast.showToast(DataUpdatActivity.this, getResources().getString(R.string.no_more_new_data));
                    return;
                }
            }

            // With no base list there is nothing to store, so the version saved below stays as it
            // was.
            if (result.data == null || result.data.base == null) {
                syncState = 0;
                HudToast.showToast(DataUpdatActivity.this, getResources().getString(R.string.no_more_new_data));
                return;
            }

            // Saving the version under the request-type key makes the next sync of the same type
            // skip the work while the server version is unchanged.
            DeviceManager.getInstance().recorder.putLong("App", requestType, result.data.verTimestamp);

            List<GetBaseDataResponse.Data.Base.Item> value = result.data.base;
            List<TAnimal> animalList = new ArrayList<>();
            List<TVaccine> vaccineList = new ArrayList<>();
            List<TDisease> diseaseList = new ArrayList<>();
            List<TAnimalDisease> animalDiseaseList = new ArrayList<>();
            // Maps an animal id to its raw status tag from the type-9 items; used only to complete
            // animalList.
            Map<Long, String> tempMap = new HashMap<>();

            if (value != null && value.size() > 0) {
                for (GetBaseDataResponse.Data.Base.Item tmpItem : value) {
                    // Each item is parsed in its own try block, so a malformed id or name drops
                    // only that item and the rest of the list is still stored.
                    if ("1".equals(tmpItem.value)) {//牲畜
                        TAnimal animal = null;
                        try {
                            animal = new TAnimal(Long.valueOf(tmpItem.id), Long.valueOf(tmpItem.id), tmpItem.name, 0L, 0L, 0L, 0L, 0L);
                            animalList.add(animal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("2".equals(tmpItem.value)) {//疫苗
                        String text = tmpItem.name;
                        TVaccine vaccine = null;
                        try {
                            // The name holds "text@number": for "ABC@3" the name becomes "ABC" and
                            // the second long is 3. A name without "@" makes indexOf return -1,
                            // substring throws, and the vaccine is skipped.
                            vaccine = new TVaccine(Long.valueOf(tmpItem.id), Long.valueOf(tmpItem.id), text.substring(0, text.indexOf("@")), Long.valueOf(text.substring(text.indexOf("@") + 1)));
                            vaccineList.add(vaccine);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("5".equals(tmpItem.value)) {//疾病
                        TDisease disease = null;
                        try {
                            disease = new TDisease(Long.valueOf(tmpItem.id), Long.valueOf(tmpItem.id), tmpItem.name);
                            diseaseList.add(disease);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("6".equals(tmpItem.value)) {//牲畜疾病关联表
                        TAnimalDisease tAnimalDisease = null;
                        try {
                            // The item's id and its name are both parsed as longs to form the link
                            // row; a non-numeric name drops that link.
                            tAnimalDisease = new TAnimalDisease(null, Long.valueOf(tmpItem.id), Long.valueOf(tmpItem.name));
                            animalDiseaseList.add(tAnimalDisease);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("9".equals(tmpItem.value)) {//牲畜启用状态
                        try {
                            // The raw name is kept as the tag string and parsed once the animals
                            // are known.
                            tempMap.put(Long.valueOf(tmpItem.id), tmpItem.name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (animalList.size() > 0) {
                // Tags are applied only when the response carried type-9 items, so a plain "@2@"
                // response never reaches this loop.
                if (!tempMap.isEmpty()) {
                    for (TAnimal animalItem : animalList) {
                        try {
                            String tag = tempMap.get(animalItem.getId());
                            // The tag is "number@" followed by single-digit flags; for example
                            // "7@1011" gives nostart 7, hasTag 1, isissue 0, isbatchimmune 1,
                            // isuse 1. An animal with no tag gets null here, the exception is
                            // caught, and it keeps the zeros set by its constructor.
                            animalItem.setNostart(Long.valueOf(tag.substring(0, tag.indexOf("@"))));
                            tag = tag.substring(tag.indexOf("@") + 1);
                            animalItem.setHasTag(Long.valueOf(tag.substring(0, 1)));
                            animalItem.setIsissue(Long.valueOf(tag.substring(1, 2)));
                            animalItem.setIsbatchimmune(Long.valueOf(tag.substring(2, 3)));
                            animalItem.setIsuse(Long.valueOf(tag.substring(3, 4)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            // Logged with syncState so the log shows which sync produced this timestamp.
            long lastTime = DateUtil.parseDateTime(result.data.timestamp);
            LogUtil.info(TAG, "GetBaseDataTask type=" + syncState + ",l=" + lastTime);

            if (syncState == 1) {
                // The whole animal table is cleared first, so animals the server no longer sends
                // are removed; an empty list leaves the table empty.
                DBUtil.getDaoSession().getTAnimalDao().deleteAll();
                DBUtil.getDaoSession().getTAnimalDao().insertOrReplaceInTx(animalList);

                timeView.setText(DateUtil.formatMonthDayTime(lastTime));
                DeviceManager.getInstance().recorder.putLong("App", "animal_update_time", lastTime);
            } else if (syncState == 2) {//疫苗
                DBUtil.getDaoSession().getTVaccineDao().deleteAll();
                DBUtil.getDaoSession().getTVaccineDao().insertOrReplaceInTx(vaccineList);

                timeView.setText(DateUtil.formatMonthDayTime(lastTime));
                DeviceManager.getInstance().recorder.putLong("App", "vaccine_update_time", lastTime);
            }

            // Every state other than 3 finishes here. State 3 keeps syncState set because
            // UserDataTask reads it to choose its request and reset it.
            if (syncState != 3) {
                HudToast.showToast(DataUpdatActivity.this, "同步完成");
                syncState = 0;
            } else {
                // Diseases and links are merged by key without clearing, so rows absent from this
                // response stay in the tables.
                DBUtil.getDaoSession().getTDiseaseDao().insertOrReplaceInTx(diseaseList);
                DBUtil.getDaoSession().getTAnimalDiseaseDao().insertOrReplaceInTx(animalDiseaseList);
                new UserDataTask().execute();
            }
        }
    }

    /**
     * Runs on the main thread because it updates a label; every owner-sync path ends by posting
     * this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUi(SyncResultEvent event) {
        HudToast.showToast(DataUpdatActivity.this, event.message);
        if (event.code == 1) {
            // The owner sync stores the device clock, since its responses carry no server
            // timestamp; only code 1 updates it.
            long lastTime = System.currentTimeMillis();
            DeviceManager.getInstance().recorder.putLong("App", "animalowner_update_time", lastTime);
            long animalOwnerTime = DeviceManager.getInstance().recorder.getLong("App", "animalowner_update_time", 0L);
            if (animalOwnerTime > 0) {
                animalOwnerTimeView.setText(DateUtil.formatMonthDayTime(animalOwnerTime));
            }
        }
        // Reset for every code, including 0 (nothing to sync) and -1 (failure).
        syncState = 0;
    }

    /**
     * Sends the server the id and stored modified time of each active local owner, writes back the
     * owners the server returns, and, if the server returns ids, hands them to updateXdrInfo for
     * upload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void synXdrInfo(SyncStartEvent event) {
        try {
            dismissSyncDialog();
            // Only rows with status 1 whose id fits in an int are sent, matching the int cast
            // applied below.
            List<TAnimalOwnerNew> value = animalOwnerDao.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.le(Integer.MAX_VALUE), TAnimalOwnerNewDao.Properties.Status.eq(1)).list();
            if (value != null && value.size() > 0) {
                SynAnimalOwner owner = new SynAnimalOwner();
                SynAnimalOwnerBean bean = null;
                List<SynAnimalOwnerBean> synList = new ArrayList<>();
                for (TAnimalOwnerNew item : value) {
                    bean = new SynAnimalOwnerBean();
                    bean.setXdrId((int) item.getXdrid());
                    bean.setModified(item.getTimestamp());
                    synList.add(bean);
                }

                owner.setList(synList);
                owner.setUserId((int) userId);
                // The token is sent as an empty string here and in updateXdrInfo.
                owner.setToken("");

                String data = JsonUtil.toJson(owner, new TypeToken<SynAnimalOwner>() {
                });
                // getResult is called directly on this background thread, so it may block until
                // the server answers.
                SynAnimalOwnerResponse response = new SynAnimalOwnerRequest(data).getResult();
                if (response != null) {
                    // A result code of 0 means success; any other code, or a null response, ends
                    // the sync as a failure.
                    if (response.getResult() == 0) {
                        List<GetRegionXdrs> list = response.getList();
                        if (list != null && list.size() > 0) {
                            List<TAnimalOwnerNew> tList = new ArrayList<>();
                            TAnimalOwnerNew dbBean = null;
                            for (GetRegionXdrs item : list) {
                                // The record is looked up by owner id among status-1 rows; if none
                                // exists, dbBean is null, setName throws, and the outer catch
                                // reports failure before anything is written.
                                dbBean = animalOwnerDao.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(item.getXdrId()), TAnimalOwnerNewDao.Properties.Status.eq(1)).unique();
                                dbBean.setName(item.getName());
                                dbBean.setIdno(item.getIdNo());
                                dbBean.setTel(item.getTel());
                                dbBean.setRegionid(item.getRegionId());
                                dbBean.setRegionname(item.getShortName());
                                dbBean.setTimestamp(item.getModified());
                                dbBean.setAddress(item.getAddr());
                                dbBean.setLongitude(item.getLongitude());
                                dbBean.setLatitude(item.getLatitude());
                                // The stored image value joins the session token and the image
                                // name returned by the server.
                                dbBean.setImgdata(AppConfig.sessionToken + File.separator + item.getImgName());
                                dbBean.setStatus(1);
                                tList.add(dbBean);
                            }
                            // All returned owners are updated in one transaction, only after every
                            // lookup has succeeded.
                            animalOwnerDao.updateInTx(tList);
                        }

                        // A non-empty id list continues the sync in updateXdrInfo, which posts the
                        // final result; otherwise completion is posted here.
                        List<Integer> idList = response.getIdList();
                        if (idList != null && idList.size() > 0) {
                            UpdateXdrEvent event2 = new UpdateXdrEvent(idList);
                            EventBus.getDefault().post(event2);
                        } else
                            EventBus.getDefault().post(new SyncResultEvent("同步完成", 1));
                    } else {
                        EventBus.getDefault().post(new SyncResultEvent("同步畜主失败，请稍后再试！", -1));
                    }
                } else {
                    EventBus.getDefault().post(new SyncResultEvent("同步畜主失败，请稍后再试！", -1));
                }
            } else
                EventBus.getDefault().post(new SyncResultEvent("没有需要同步的畜主！", 0));
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new SyncResultEvent("同步畜主失败，请稍后再试！", -1));
        }
    }

    /**
     * Runs on an EventBus background thread and uploads the full local record for each owner id
     * from the server; a single success or failure result event ends the sync.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void updateXdrInfo(UpdateXdrEvent event) {
        try {
            List<Integer> list = event.xdrIds;
            com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoBean bean = new UpdateXdrInfoBean();
            bean.setUserId((int) userId);
            bean.setToken("");
            List<GetRegionXdrs> xdrList = new ArrayList<>();
            GetRegionXdrs xdr = null;
            for (Integer item : list) {
                xdr = new GetRegionXdrs();
                // Unlike synXdrInfo, this lookup ignores status; a missing owner throws in the
                // next line and the sync is reported as failed.
                TAnimalOwnerNew info = animalOwnerDao.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(item)).unique();
                xdr.setXdrId(info.getXdrid());
                xdr.setName(info.getName());
                xdr.setType(info.getType());
                xdr.setIdNo(info.getIdno());
                xdr.setRegionId(info.getRegionid());
                xdr.setShortName(info.getRegionname());
                xdr.setTel(info.getTel());
                // Empty address becomes "" and empty coordinates become "0", so the server never
                // receives null for these fields.
                if (!TextUtils.isEmpty(info.getAddress())) {
                    xdr.setAddr(info.getAddress());
                } else {
                    xdr.setAddr("");
                }
                if (!TextUtils.isEmpty(info.getLongitude())) {
                    xdr.setLongitude(info.getLongitude());
                } else {
                    xdr.setLongitude("0");
                }
                if (!TextUtils.isEmpty(info.getLatitude())) {
                    xdr.setLatitude(info.getLatitude());
                } else {
                    xdr.setLatitude("0");
                }
                // When a record has an image, the upload sends the string saved in the "xdrphoto"
                // group under the owner id, or "" if none was saved.
                if (info.getImgdata() == null) {
                    xdr.setImg("");
                } else {
                    String message = DeviceManager.getInstance().recorder.getString("xdrphoto", "" + info.getXdrid(), "");
                    if (!TextUtils.isEmpty(message)) {
                        xdr.setImg(message);
                    } else
                        xdr.setImg("");
                }
                // The modified time is sent as the stored Modified text, without reformatting.
                xdr.setModified(info.getTimestamp());

                xdrList.add(xdr);
            }

            bean.setList(xdrList);
            String data = JsonUtil.toJson(bean, new TypeToken<UpdateXdrInfoBean>() {
            });

            // One request carries every owner in the list.
            BaseResponse response = new UpdateXdrInfoRequest(data).getResult();
            if (response != null) {
                if (response.getResult() == 0) {
                    EventBus.getDefault().post(new SyncResultEvent("同步完成", 1));
                } else {
                    EventBus.getDefault().post(new SyncResultEvent("同步畜主失败，请稍后再试！", -1));
                }
            } else {
                EventBus.getDefault().post(new SyncResultEvent("同步畜主失败，请稍后再试！", -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new SyncResultEvent("同步畜主失败，请稍后再试！", -1));
        }
    }

    /**
     * Carries owner ids from synXdrInfo to updateXdrInfo; the outer class reads xdrIds directly as
     * a nested class.
     */
    public class UpdateXdrEvent {
        private List<Integer> xdrIds;

        public UpdateXdrEvent(List<Integer> list) {
            this.xdrIds = list;
        }
    }

    /**
     * Final owner-sync outcome: code 1 success, 0 nothing to sync, -1 failure; the message is
     * shown as given.
     */
    public class SyncResultEvent {
        private int code;
        private String message;

        public SyncResultEvent(String msg, int cod) {
            this.message = msg;
            this.code = cod;
        }
    }

    /**
     * Posting this starts synXdrInfo; it carries no data.
     */
    public class SyncStartEvent {

    }
}
