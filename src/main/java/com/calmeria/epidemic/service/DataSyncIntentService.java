/*
 * Uploads field records kept in the local greenDAO database to the server from a background
 * IntentService, one job per intent action, and writes the server's replies back into the same
 * tables. Immune records with ImmuneId 0 are sent through the EditXdr request and get the server's
 * ids on success; after repeated failures they are parked with ImmuneId -1 and UploadTimes 2,
 * where the error-retry job picks them up. Animal owner rows are reconciled with the server at
 * most once every three days, and queued raw payloads go out through a SOAP call. All jobs run
 * only when the network is connected, and every failure is caught and logged so one bad record
 * does not stop the service.
 */
package com.calmeria.epidemic.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.service2.SoapClient;
import com.calmeria.epidemic.data.netBean.bean.request.immune.EditXdrBean;
import com.calmeria.epidemic.data.netBean.bean.request.immune.ImmuneDetail;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TAnimal;
import daltavex.calmeria.mobile.dao.business.TDataQueue;
import daltavex.calmeria.mobile.dao.business.TDataQueueState;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;
import daltavex.calmeria.mobile.ui.NetworkUtils;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.entity.GetRegionXdrs;
import com.calmeria.epidemic.net.bean.PostMobileQueueDataResponse;
import com.calmeria.epidemic.net.bean.request.immune.EditXdrRequest;
import com.calmeria.epidemic.net.bean.request.immune.EditXdrRequestBean;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwner;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwnerBean;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwnerRequest;
import com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoBean;
import com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoRequest;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;
import com.calmeria.epidemic.net.bean.response.immune.EditXdrResponse;
import com.calmeria.epidemic.net.bean.response.immune.EditXdrResponseBean;
import com.calmeria.epidemic.net.bean.response.immune.SynAnimalOwnerResponse;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * IntentService delivers each intent to onHandleIntent on one worker thread, one at a time, so the
 * sync jobs never run concurrently with each other inside this service.
 */
public class DataSyncIntentService extends IntentService {
    /**
     * Main-thread handler used to show toasts from the worker thread; it is created only on the
     * immune sync path, which is also the only path that posts to it.
     */
    private Handler mainHandler;
    /**
     * User id read once at construction from the recorder, defaulting to 0, and narrowed to int
     * when placed into each request.
     */
    private long userId;
    private static final String logTag = DataSyncIntentService.class.getName();

    public DataSyncIntentService() {
        super("DataSyncIntentService");
        // Read in the constructor, so a user id saved after the service instance is created is not
        // seen until a new instance is made.
        userId = DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and later the service is started with startForegroundService, which requires
        // startForeground to be called soon after creation; this block creates the channel first
        // because the notification is built against that channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //进行8.0的判断
                String NOTIFICATION_CHANNEL_ID = "com.example.recyclerviewtest.N1";
                String NOTIFICATION_CHANNEL_NAME = "ShananXi";
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel); //创建通道
            }
            Notification notification = new NotificationCompat.Builder(this, "com.example.recyclerviewtest.N1")
                    .setSmallIcon(R.mipmap.mobile_ic)
                    .build();
            // Notification id 1 keeps the service in the foreground while intents are handled;
            // below API 26 the service runs as a plain background service.
            startForeground(1, notification);
        }
    }

    /**
     * 同步免疫信息
     */
    public static void startImmuneSync(Context context) {
        // Each starter builds the same explicit intent with its own action string and chooses
        // startForegroundService or startService by API level; the action string must match the
        // one checked in onHandleIntent exactly or the intent is ignored.
        LogUtil.debug("lzx---->", " ACTION_SYNC_IMMUNE_DATA" + "com.calmeria.epidemic.service.action.sync_immune_data");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, DataSyncIntentService.class);
            intent.setAction("com.calmeria.epidemic.service.action.sync_immune_data");
            context.startForegroundService(intent);
        } else {
            Intent intent = new Intent(context, DataSyncIntentService.class);
            intent.setAction("com.calmeria.epidemic.service.action.sync_immune_data");
            context.startService(intent);
        }
    }

    /**
     * 同步畜主信息
     */
    public static void startXdrSync(Context context) {
        // Queues the animal owner reconciliation; whether any network work happens is decided
        // later by the three-day check in syncAnimalOwnersIfDue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, DataSyncIntentService.class);
            intent.setAction("com.calmeria.epidemic.service.action.sync_xdr_data");
            context.startForegroundService(intent);
        } else {
            Intent intent = new Intent(context, DataSyncIntentService.class);
            intent.setAction("com.calmeria.epidemic.service.action.sync_xdr_data");
            context.startService(intent);
        }
    }


    /**
     * 同步离线批量免疫信息
     */
    public static void startBatchImmuneSync(Context context) {
        // Queues the upload of raw TDataQueue payloads through the SOAP client.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, DataSyncIntentService.class);
            intent.setAction("com.calmeria.epidemic.service.action.sync_batch_immune_data");
            context.startForegroundService(intent);
        } else {
            Intent intent = new Intent(context, DataSyncIntentService.class);
            intent.setAction("com.calmeria.epidemic.service.action.sync_batch_immune_data");
            context.startService(intent);
        }
    }


    /**
     * Dispatches on the intent action; every branch first checks connectivity and does nothing
     * when offline, so a job asked for while offline is dropped rather than deferred.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // A null intent or an action matching none of the four strings falls through without doing
        // any work.
        if (intent != null) {
            final String action = intent.getAction();

            if ("com.calmeria.epidemic.service.action.sync_immune_data".equals(action)) {
                // 判断无网
                if (NetworkUtils.isNetworkConnected()) {
                    // Must be assigned before uploadImmuneRecords runs, because that method posts
                    // success and failure toasts to this handler.
                    mainHandler = new Handler(Looper.getMainLooper());
                    uploadImmuneRecords();
                    LogUtil.debug("lzx----》", "免疫开始");
                }
                return;
            }

            if ("com.calmeria.epidemic.service.action.sync_xdr_data".equals(action)) {
                // 判断无网
                if (NetworkUtils.isNetworkConnected()) {
                    syncAnimalOwnersIfDue();
                }
                return;
            }

            if ("com.calmeria.epidemic.service.action.sync_batch_immune_data".equals(action)) {
                //判断无网
                if (NetworkUtils.isNetworkConnected()) {
                    uploadQueuedData();
                }
                return;
            }
            // This action has no static starter in this class; it retries records parked by
            // uploadImmuneRecords after their failed attempts.
            if ("com.calmeria.epidemic.service.action.upload_error_immune_data".equals(action)) {
                //判断无网
                if (NetworkUtils.isNetworkConnected()) {
                    retryErrorImmuneUploads();
                }
            }
        }
    }

    /**
     * True when at least one immune row has UploadTimes 2 and ErrorUpload false, the same filter
     * retryErrorImmuneUploads uses to pick its next row.
     */
    private boolean hasFailedUploads() {

        QueryBuilder<TImmune> tImmuneBuilder = DBUtil.getDaoSession().gettImmuneDao().queryBuilder();
        tImmuneBuilder.where(
                tImmuneBuilder.and(TImmuneDao.Properties.UploadTimes.eq(2), TImmuneDao.Properties.ErrorUpload.eq(false))
        );

        List<TImmune> tImmunes = tImmuneBuilder.list();
        if (tImmunes != null && tImmunes.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Sends one parked row per pass, always the first match of the query, with tag 1 and a reduced
     * detail set of ear tag, vaccine id, batch, capacity and unit for each detail row.
     */
    private void retryErrorImmuneUploads() {
        while (true) {
            QueryBuilder<TImmune> tImmuneBuilder = DBUtil.getDaoSession().gettImmuneDao().queryBuilder();
            tImmuneBuilder.where(
                    tImmuneBuilder.and(TImmuneDao.Properties.UploadTimes.eq(2), TImmuneDao.Properties.ErrorUpload.eq(false))
            );

            List<TImmune> tImmunes = tImmuneBuilder.list();
            if (tImmunes != null && tImmunes.size() > 0) {
                TImmune tImmune = tImmunes.get(0);
                EditXdrRequestBean editXdrRequestBean = new EditXdrRequestBean();
                // The token is always sent empty; the request is identified by the user id and the
                // action name EditXdr.
                editXdrRequestBean.setUserId((int) userId);
                editXdrRequestBean.setToken("");
                editXdrRequestBean.setAction("EditXdr");
                List<EditXdrBean> editXdrBeanList = new ArrayList<>();
                EditXdrBean editXdrBean = new EditXdrBean();

                //查询关联畜主ID
                TAnimalOwnerNew animalOwnerNew = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                        .where(TAnimalOwnerNewDao.Properties.Status.eq(1))
                        .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(tImmune.getAnimalOwnerId()))
                        .unique();
                // No active owner row (Status 1) with the record's owner id: the row is marked
                // ErrorUpload true so the next query no longer returns it and the loop can move
                // on.
                if (animalOwnerNew == null) {
                    //错误
                    tImmune.setErrorUpload(true);
                    DBUtil.getDaoSession().gettImmuneDao().update(tImmune);

                } else {
                    // An owner id beyond the int range marks an owner created on the device that
                    // the server does not know yet, so XdrId 0 is sent with the full owner
                    // details; a known owner is sent by id only.
                    if (animalOwnerNew.getXdrid() > Integer.MAX_VALUE) {
                        editXdrBean.setXdrId(0l);
                        editXdrBean.setName(animalOwnerNew.getName());
                        editXdrBean.setType(animalOwnerNew.getType());
                        editXdrBean.setIdNo(animalOwnerNew.getIdno());
                        editXdrBean.setRegionId(animalOwnerNew.getRegionid());
                        editXdrBean.setTel(animalOwnerNew.getTel());
                        if (!TextUtils.isEmpty(animalOwnerNew.getAddress())) {
                            editXdrBean.setAddr(animalOwnerNew.getAddress());
                        } else {
                            editXdrBean.setAddr("");
                        }
                        if (!TextUtils.isEmpty(animalOwnerNew.getLongitude())) {
                            editXdrBean.setLongitude(animalOwnerNew.getLongitude());
                        } else {
                            editXdrBean.setLongitude("0");
                        }
                        if (!TextUtils.isEmpty(animalOwnerNew.getLatitude())) {
                            editXdrBean.setLatitude(animalOwnerNew.getLatitude());
                        } else {
                            editXdrBean.setLatitude("0");
                        }
                        editXdrBean.setModified(animalOwnerNew.getTimestamp());
                        if (animalOwnerNew.getImgdata() == null) {
                            editXdrBean.setImg("");
                        } else {
                            // The photo is not read from the row itself; the recorder holds it
                            // under the section xdrphoto keyed by the owner id as text, and an
                            // empty entry sends an empty image.
                            String xdrphoto = DeviceManager.getInstance().recorder.getString("xdrphoto", animalOwnerNew.getXdrid() + "", "");
                            if (!TextUtils.isEmpty(xdrphoto)) {
                                editXdrBean.setImg(xdrphoto);
                            } else {
                                editXdrBean.setImg("");
                            }
                        }
                    } else {
                        editXdrBean.setXdrId(animalOwnerNew.getXdrid());
                    }
                    // Tag 1 is set only on this retry path; uploadImmuneRecords never sets it.
                    editXdrBean.setTag(1);
                    editXdrBean.setEPCId((int) tImmune.getEpcId());
                    editXdrBean.setDays(tImmune.getDays());
                    editXdrBean.setAnimalId((int) tImmune.getAnimalId());
                    // Immune date is formatted with milliseconds, for example 2 March 2021 at
                    // 08:05:09.120 becomes 2021-03-02 08:05:09.120.
                    editXdrBean.setImmuned(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(tImmune.getImmuneDate()));

                    List<TImmuneDetail> tImmuneDetails = DBUtil.getDaoSession().gettImmuneDetailDao().queryBuilder()
                            .where(TImmuneDetailDao.Properties.ImmuneId.eq(tImmune.getId()))
                            .list();
                    List<ImmuneDetail> immuneDetails = new ArrayList<>();

                    for (TImmuneDetail tImmuneDetail : tImmuneDetails) {
                        ImmuneDetail immuneDetail = new ImmuneDetail();
                        immuneDetail.setEarTag(tImmuneDetail.getEarTagNum());
                        immuneDetail.setVaccineId(tImmuneDetail.getVaccineId());
                        immuneDetail.setBatch(tImmuneDetail.getBatch());
                        immuneDetail.setCapacity(String.valueOf(tImmuneDetail.getCapcity()));
                        immuneDetail.setUnit(tImmuneDetail.getUnit());
                        immuneDetails.add(immuneDetail);
                    }
                    editXdrBean.setData(immuneDetails);
                    editXdrBeanList.add(editXdrBean);
                    editXdrRequestBean.setList(editXdrBeanList);
                    EditXdrRequest editXdrRequest = new EditXdrRequest(JsonUtil.toJson(editXdrRequestBean, new TypeToken<EditXdrRequestBean>() {
                    }));

                    BaseResponse editXdrResponse = null;
                    try {
                        editXdrResponse = editXdrRequest.getResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Result 0 or 1001 marks the row; any other result, or a failed request,
                    // leaves it selectable and ends this pass.
                    if (editXdrResponse != null && (editXdrResponse.getResult() == 0 || editXdrResponse.getResult() == 1001)) {
                        tImmune.setErrorUpload(true);
                        DBUtil.getDaoSession().gettImmuneDao().update(tImmune);
                    } else {
                        break;
                    }
                }
            }
            // The loop repeats while any row has UploadTimes 2 and ErrorUpload false; a row that
            // is not marked is sent again on a later run.
            if (hasFailedUploads()) {
                continue;
            }
            break;
        }
    }

    //查询数据库未提交的免疫数据
    private boolean hasUnsyncedImmune() {
        List<TImmune> tImmuneList = DBUtil.getDaoSession()
                .gettImmuneDao()
                .queryBuilder()
                .where(TImmuneDao.Properties.ImmuneId.eq(0))
                .list();
        if (tImmuneList != null && tImmuneList.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Sends every immune row still at ImmuneId 0, one row per pass, as an EditXdr request with one
     * bean per matching active owner row, then writes the server's ids back or counts the failure.
     */
    private void uploadImmuneRecords() {
        LogUtil.debug("lzx------》", " handleActionImmune");
        //查询数据库未提交的免疫数据
        while (true) {
            LogUtil.debug("lzx------》", " handleActionImmune Start");
            List<TImmune> immuneList = DBUtil.getDaoSession()
                    .gettImmuneDao()
                    .queryBuilder()
                    .where(TImmuneDao.Properties.ImmuneId.eq(0))
                    .list();
            Log.d("lzx---->", immuneList.toString() + "  上传免疫接口");
            if (immuneList.size() > 0) {
                // Only the first pending row is handled per pass; the next pass runs a fresh
                // query, so rows changed in this pass drop out of the ImmuneId 0 filter.
                TImmune tImmune = immuneList.get(0);
                EditXdrRequestBean editXdrRequestBean = new EditXdrRequestBean();
                editXdrRequestBean.setUserId((int) userId);
                editXdrRequestBean.setToken("");
                editXdrRequestBean.setAction("EditXdr");
                List<EditXdrBean> editXdrBeanList = new ArrayList<>();

                //查询关联畜主ID
                List<TAnimalOwnerNew> animalOwnerNews = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                        .where(TAnimalOwnerNewDao.Properties.Status.eq(1))
                        .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(tImmune.getAnimalOwnerId()))
                        .list();

                // With no active owner the row gets ImmuneId -1, which removes it from the pending
                // filter so later rows are not blocked by it.
                if (animalOwnerNews == null || animalOwnerNews.isEmpty()) {
                    Log.e(logTag, "animalOwnerNew == null");
                    tImmune.setImmuneId(-1);
                    DBUtil.getDaoSession().gettImmuneDao().update(tImmune);
                    // 错误
                    //不return 主要是为了改变状态   让他上传下一条数据

                } else {
                    // Normally one owner row matches, but each match adds its own bean carrying
                    // the same immune data; the success handler later pairs response entries with
                    // these rows by position.
                    for (int a = 0; a < animalOwnerNews.size(); a++) {
                        TAnimalOwnerNew animalOwnerNew = animalOwnerNews.get(a);
                        EditXdrBean editXdrBean = new EditXdrBean();
                        // Same rule as the retry path: an owner id beyond the int range means a
                        // device-created owner, sent as XdrId 0 with full details so the server
                        // can create it.
                        if (animalOwnerNew.getXdrid() > Integer.MAX_VALUE) {
                            editXdrBean.setXdrId(0l);
                            editXdrBean.setName(animalOwnerNew.getName());
                            editXdrBean.setType(animalOwnerNew.getType());
                            editXdrBean.setIdNo(animalOwnerNew.getIdno());
                            editXdrBean.setRegionId(animalOwnerNew.getRegionid());
                            editXdrBean.setTel(animalOwnerNew.getTel());
                            if (!TextUtils.isEmpty(animalOwnerNew.getAddress())) {
                                editXdrBean.setAddr(animalOwnerNew.getAddress());
                            } else {
                                editXdrBean.setAddr("");
                            }
                            if (!TextUtils.isEmpty(animalOwnerNew.getLongitude())) {
                                editXdrBean.setLongitude(animalOwnerNew.getLongitude());
                            } else {
                                editXdrBean.setLongitude("0");
                            }
                            if (!TextUtils.isEmpty(animalOwnerNew.getLatitude())) {
                                editXdrBean.setLatitude(animalOwnerNew.getLatitude());
                            } else {
                                editXdrBean.setLatitude("0");
                            }
                            editXdrBean.setModified(animalOwnerNew.getTimestamp());
                            if (animalOwnerNew.getImgdata() == null) {
                                editXdrBean.setImg("");
                            } else {
                                String xdrphoto = DeviceManager.getInstance().recorder.getString("xdrphoto", animalOwnerNew.getXdrid() + "", "");
                                if (!TextUtils.isEmpty(xdrphoto)) {
                                    editXdrBean.setImg(xdrphoto);
                                } else {
                                    editXdrBean.setImg("");
                                }
                            }
                        } else {
                            editXdrBean.setXdrId(animalOwnerNew.getXdrid());
                        }
                        //判断使用自写耳标  新增字段 isSelfWrite  1：自写耳标  0：原标
                        if (DeviceManager.getInstance().recorder.getInt("App", "EarTagType", -1) == 1) {
                            editXdrBean.setIsSelfWrite(1);
                        } else {
                            editXdrBean.setIsSelfWrite(0);
                        }
                        editXdrBean.setEPCId((int) tImmune.getEpcId());
                        editXdrBean.setDays(tImmune.getDays());
                        editXdrBean.setAnimalId((int) tImmune.getAnimalId());
                        editXdrBean.setImmuned(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(tImmune.getImmuneDate()));
                        // Immune type is sent as stored; type 2 also changes how ear tags are
                        // de-duplicated further down.
                        editXdrBean.setImmuneType(tImmune.getImmuneType());

                        //动物免疫上传要上传当前畜存数量
                        editXdrBean.setPreLiveStock(tImmune.getCurLiveStore());

                        //关联畜种和疫苗名称
                        TAnimal tAnimal = DBUtil.getDaoSession().getTAnimalDao().load(tImmune.getAnimalId());
                        Log.d("lzx----》", tAnimal.toString() + " TA ");


                        List<TImmuneDetail> tImmuneDetails = DBUtil.getDaoSession().gettImmuneDetailDao().queryBuilder()
                                .where(TImmuneDetailDao.Properties.ImmuneId.eq(tImmune.getId()))
                                .list();
                        List<ImmuneDetail> immuneDetails = new ArrayList<>();
                        Log.d("lzx---->", tImmuneDetails.toString() + "  上传免疫接口详情");
                        for (TImmuneDetail tImmuneDetail : tImmuneDetails) {
                            ImmuneDetail immuneDetail = new ImmuneDetail();
                            immuneDetail.setEarTag(tImmuneDetail.getEarTagNum());
                            immuneDetail.setVaccineId(tImmuneDetail.getVaccineId());
                            //根据疫苗id判断是否是新增疫苗  新增疫苗 vaccineid== -1 服务器传过来的肯定不可能是-1
                            if (tImmuneDetail.getVaccineId() == -1) {
                                immuneDetail.setBatch(tImmuneDetail.getBatch());
                                immuneDetail.setCapacity(String.valueOf(tImmuneDetail.getCapcity()));
                                immuneDetail.setUnit(tImmuneDetail.getUnit());
                                immuneDetail.setVaccineCode(tImmuneDetail.getVaccineCode());
                                immuneDetail.setFactory(tImmuneDetail.getVaccineProducer());
                                immuneDetail.setVaccinePzwh(tImmuneDetail.getVaccineRecordNum());   //疫苗批准文号
                                immuneDetail.setVaccineName(tImmuneDetail.getVaccineName());
                                immuneDetail.setVaccineTel(tImmuneDetail.getContact());
                                immuneDetail.setVaccineId(0l);  //如果为新增疫苗 传0
                                Log.d("lzx---->", tImmuneDetail.getVaccineName()+" detail.getVaccineName()");

                                //如果数据库免疫疫苗为空   添加新增疫苗进入数据库    下次添加就不用再新增了
                                long count = DBUtil.getDaoSession().getTVaccineDao().queryBuilder()
                                        .where(TVaccineDao.Properties.Name.eq(tImmuneDetail.getVaccineName())).count();
                                //如果数据库中没有查询到工人输入的字符，则也要给插入数据库中
                                if (count <= 0) {
                                    // The typed vaccine is saved locally under the record's animal
                                    // id only when no vaccine with exactly that name exists, so
                                    // repeated uploads of the same name add one row.
                                    DBUtil.getDaoSession().getTVaccineDao().insertOrReplace(new TVaccine(tImmuneDetail.getVaccineName(), tImmune.getAnimalId()));
                                }
                            } else if (tImmuneDetail.getVaccineId() == -2) {
                                //这个地方写的有点坑
                                immuneDetail.setNotImmunedReason(tImmuneDetail.getReason());
                                // Vaccine id -2 carries a not-immunized entry: only the reason and
                                // feedback time are sent with vaccine id 0, and the bean's immune
                                // date is overwritten with this detail's date to the second, for
                                // example 2021-03-02 08:05:09.
                                immuneDetail.setFeedBackTime(tImmuneDetail.getFeedbackDate());  //反馈时间
                                immuneDetail.setVaccineId(0l);
                                editXdrBean.setImmuned(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(tImmuneDetail.getImmuneDate()));
                            } else {
                                immuneDetail.setVaccineId(immuneDetail.getVaccineId());
                                immuneDetail.setBatch(tImmuneDetail.getBatch());
                                immuneDetail.setCapacity(String.valueOf(tImmuneDetail.getCapcity()));
                                immuneDetail.setUnit(tImmuneDetail.getUnit());
                                // Any other vaccine id is a vaccine chosen from the list; its
                                // producer comes from VaccineProducerYes when that is non-empty,
                                // otherwise from VaccineProducer.
                                if (!TextUtils.isEmpty(tImmuneDetail.getVaccineProducerYes())){
                                    immuneDetail.setFactory(tImmuneDetail.getVaccineProducerYes());
                                }else {
                                    immuneDetail.setFactory(tImmuneDetail.getVaccineProducer());
                                }
                                Log.d("lzx--->", " 勾选疫苗厂商名字"+tImmuneDetail.getVaccineProducerYes());
                            }
                            immuneDetails.add(immuneDetail);


                        }

                        //免疫备注
                        String note = DeviceManager.getInstance().recorder.getString("App", "note", "");
                        // The remark is one device-wide value from the recorder, so the same note
                        // goes on every bean of every record.
                        editXdrBean.setRemark(note);
                        // A HasTag value of 0 or less is an animal without ear tags: the quantity
                        // comes from the stored immune count and all details are sent unfiltered.
                        if (tAnimal.getHasTag() <= 0) {
                            //非耳标畜走这个接口
                            editXdrBean.setIsEarTagAnimal(tAnimal.getHasTag());
                            editXdrBean.setImmuneQuantity(tImmune.getImmuneCount());
                            editXdrBean.setData(immuneDetails);
                            editXdrBeanList.add(editXdrBean);

                        } else {
                            //如果用户是防疫推送过来的出口单上本免疫要干掉没有的耳标去重
                            if (tImmune.getImmuneType() == 2) {
                                // For immune type 2 the details are reduced to the first entry for
                                // each ear tag, skipping null entries and null tags; for example
                                // tags A, B, A, null give A and B with quantity 2.
                                List<ImmuneDetail> mImmuneDetailsNew = new ArrayList<>();
                                Set<String> immuneMap = new HashSet<>();
                                //去重
                                for (ImmuneDetail immuneDetail : immuneDetails) {
                                    //首先不能为空
                                    if (immuneDetail == null) {
                                        continue;
                                    }
                                    String key = immuneDetail.getEarTag();
                                    if (key != null && !immuneMap.contains(key)) {
                                        immuneMap.add(key);
                                        mImmuneDetailsNew.add(immuneDetail);
                                    }
                                }
                                immuneMap.clear();
                                LogUtil.debug("lzx----》", "去重后的数据" + mImmuneDetailsNew.toString());
                                editXdrBean.setData(mImmuneDetailsNew);
                                editXdrBeanList.add(editXdrBean);
                                editXdrBean.setIsEarTagAnimal(1);
                                //免疫数量
                                editXdrBean.setImmuneQuantity(mImmuneDetailsNew.size());
                            } else {
                                //当前数据库中得畜种去重后不为空
                                List<ImmuneDetail> mImmuneDetailsNew = new ArrayList<>();
                                // For other types the unique ear tags are counted the same way,
                                // but the full detail list is what gets sent; for example tags A,
                                // B, A send three details with quantity 2.
                                Set<String> immuneMap = new HashSet<>();
                                for (ImmuneDetail immuneDetail : immuneDetails) {
                                    if (immuneDetail == null) {
                                        continue;
                                    }
                                    String key = immuneDetail.getEarTag();
                                    if (key != null && !immuneMap.contains(key)) {
                                        immuneMap.add(key);
                                        mImmuneDetailsNew.add(immuneDetail);
                                        //去重后的集合
                                    }
                                }
                                editXdrBean.setData(immuneDetails);
                                editXdrBeanList.add(editXdrBean);
                                editXdrBean.setIsEarTagAnimal(1);
                                //免疫数量
                                editXdrBean.setImmuneQuantity(mImmuneDetailsNew.size());
                            }

                        }

                    }
                    editXdrRequestBean.setList(editXdrBeanList);
                    // The whole request bean is serialized to JSON and wrapped in the request
                    // object; getResult performs the call, and any exception leaves the response
                    // null.
                    EditXdrRequest editXdrRequest = new EditXdrRequest(JsonUtil.toJson(editXdrRequestBean, new TypeToken<EditXdrRequestBean>() {
                    }));

                    EditXdrResponse editXdrResponse = null;
                    try {
                        editXdrResponse = editXdrRequest.getResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (editXdrResponse != null) {
                        // Result 0 is success; any other non-null result is counted as a failed
                        // attempt for this row.
                        if (editXdrResponse.getResult() == 0) {
                            // 显示上传成功
                            mainHandler.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            HudToast.showToast(DeviceManager.getInstance().getContext(),
                                                    getResources().getString(R.string.immune_suc));
                                        }
                                    }
                            );

                            // Server ids come back in a list; when it is null or empty no row is
                            // changed, so the record keeps ImmuneId 0 and is picked again on the
                            // next pass.
                            List<EditXdrResponseBean> editXdrResponseBeans = editXdrResponse.getList();
                            // 更新免疫表、免疫详情表与畜主表UUID
                            if (editXdrResponseBeans != null && editXdrResponseBeans.size() > 0) {
                                long animalOwnerId = tImmune.getAnimalOwnerId();
                                List<TAnimalOwnerNew> animalOwnerNewList = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                                        .where(TAnimalOwnerNewDao.Properties.Status.eq(1))
                                        .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(animalOwnerId))
                                        .list();
                                // Response entry i is paired with the i-th active owner row from a
                                // query with the same filter as the request; extra response
                                // entries are ignored, and with several entries the last one's
                                // immune id ends on the record.
                                for (int i = 0; i < editXdrResponseBeans.size(); i++) {
                                    EditXdrResponseBean editXdrResponseBean = editXdrResponseBeans.get(i);
                                    if (animalOwnerNewList != null && animalOwnerNewList.size() > i) {
                                        TAnimalOwnerNew animalOwnerNew = animalOwnerNewList.get(i);
                                        // The server immune id replaces 0, which takes the record
                                        // out of the pending filter and stops the loop from
                                        // sending it again.
                                        tImmune.setImmuneId(editXdrResponseBean.getImmuneId());
                                        if (animalOwnerNew.getXdrid() > Integer.MAX_VALUE) {
                                            animalOwnerNew.setXdrid(editXdrResponseBean.getXdrId());
                                            animalOwnerNew.setImgdata(AppConfig.sessionToken + File.separator + editXdrResponseBean.getImgName());
                                        }
                                        // For a device-created owner the server's XdrId has just
                                        // replaced the out-of-range id, so the record now points
                                        // at the server's owner id; for a known owner the id is
                                        // unchanged.
                                        tImmune.setAnimalOwnerId(animalOwnerNew.getXdrid());
                                        DBUtil.getDaoSession().gettImmuneDao().update(tImmune);
                                        DBUtil.getDaoSession().getTAnimalOwnerNewDao().update(animalOwnerNew);
                                        //更新免疫表中的畜主ID
                                        updateImmuneOwnerId(animalOwnerId, editXdrResponseBean.getXdrId());

                                    }
                                }
                                List<TImmuneDetail> tImmuneDetails = DBUtil.getDaoSession().gettImmuneDetailDao().queryBuilder()
                                        .where(TImmuneDetailDao.Properties.ImmuneId.eq(tImmune.getId()))
                                        .list();
                                // Every detail row of the record is rewritten for each response
                                // entry, so with one entry each detail gets that entry's immune
                                // id, and with several the last entry's id remains.
                                for (int i = 0; i < editXdrResponseBeans.size(); i++) {
                                    EditXdrResponseBean editXdrResponseBean = editXdrResponseBeans.get(i);

                                    for (int j = 0; j < tImmuneDetails.size(); j++) {
                                        TImmuneDetail tImmuneDetail = tImmuneDetails.get(j);
                                        tImmuneDetail.setImmuneId((long) editXdrResponseBean.getImmuneId());
                                        DBUtil.getDaoSession().gettImmuneDetailDao().update(tImmuneDetail);
                                    }

                                }

                                Log.d("lzx----》", "成功之后的数据" + tImmune.toString());
                            }
                        } else {
                            // 免疫失败
                            final EditXdrResponse editXdrR = editXdrResponse;
                            mainHandler.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            HudToast.showToast(DeviceManager.getInstance().getContext(),
                                                    editXdrR.getMessage());
                                        }
                                    }
                            );

                            // Failure counting: UploadTimes goes 0 to 1 and 1 to 2 and the row
                            // stays pending; on the third failure the count would be 3, so
                            // ImmuneId becomes -1 and UploadTimes stays 2, which is exactly what
                            // retryErrorImmuneUploads looks for.
                            int uploadTimes = tImmune.getUploadTimes() + 1;
                            if (uploadTimes > 2) {
                                //不能继续循环了，执行到下面的循坏的时候，再无法执行到该条数据
                                tImmune.setImmuneId(-1);
                            } else {
                                tImmune.setUploadTimes(uploadTimes);
                            }
                            DBUtil.getDaoSession().gettImmuneDao().update(tImmune);
                        }
                    } else {
                        // A null response ends the pass at once without touching the row.
                        break;
                    }
                }
            }
            // The loop runs until no row has ImmuneId 0. A response that is null (request threw)
            // changes nothing in the row and ends this pass, so the row is sent on a later sync.
            if (hasUnsyncedImmune()) {
                continue;
            }
            break;
        }
    }


    /**
     * Sends each stored queue payload to the PostMobileQueueData SOAP operation in the order
     * loadAll returns them; an empty table returns at once.
     */
    private void uploadQueuedData() {
        List<TDataQueue> tDataQueues = DBUtil.getDaoSession().getTDataQueueDao().loadAll();
        if (tDataQueues == null || tDataQueues.size() == 0) {
            return;
        }

        for (TDataQueue tdq : tDataQueues) {
            try {
                Log.e(logTag, "PostMobileQueueData = " + tdq.getData());
                // The stored payload is passed through unchanged as the SOAP argument, and the XML
                // reply is parsed into a response holding a status.
                String response = SoapClient.getInstance().callService("PostMobileQueueData", tdq.getData());
                Log.e(logTag, "processCert response=" + response);
                PostMobileQueueDataResponse postMobileQueueDataResponse = CommonUtil.fromXml(PostMobileQueueDataResponse.class, response);
                Log.e(logTag, "processCert tdq=" + tdq.getId() + ",status=" + postMobileQueueDataResponse.status);
                // Status 1 is success: the state row with the same id is set to state 1 and the
                // payload row is deleted, in that order; any other status leaves both rows for a
                // later run.
                if (postMobileQueueDataResponse.status == 1) {
                    TDataQueueState tdqs = DBUtil.getDaoSession().getTDataQueueStateDao().load(tdq.getId());
                    tdqs.setState(1l);
                    DBUtil.getDaoSession().getTDataQueueStateDao().update(tdqs);
                    DBUtil.getDaoSession().getTDataQueueDao().delete(tdq);
                }
            } catch (Exception e) {
                // A failure on one payload is only logged and the loop goes on with the next, so
                // one bad entry cannot block the rest of the queue.
                e.printStackTrace();
            }


        }
    }


    /**
     * 更新免疫表中的畜主ID
     */
    private void updateImmuneOwnerId(long oldId, int newId) {
        // Only out-of-range ids, the ones made on the device, are rewritten; a server id passed as
        // oldId leaves every record untouched.
        if (oldId > Integer.MAX_VALUE) {
            QueryBuilder<TImmune> tImmuneBuilder = DBUtil.getDaoSession().gettImmuneDao().queryBuilder();
            tImmuneBuilder.where(TImmuneDao.Properties.AnimalOwnerId.eq(oldId));
            List<TImmune> tImmunes = tImmuneBuilder.list();
            if (tImmunes != null && tImmunes.size() > 0) {
                for (TImmune immune : tImmunes) {
                    immune.setAnimalOwnerId(newId);
                }
                // All records that still pointed at the device-made owner id are saved in one
                // transaction, so immune rows keep matching the owner after the owner row gets its
                // server id.
                DBUtil.getDaoSession().gettImmuneDao().updateInTx(tImmunes);
            }
        }
    }

    /**
     * 获取服务端最新畜主列表
     * 列表根据手机修改的记录，刷新畜主数据
     * 列表将新建畜主上报服务器
     */
    private void syncAnimalOwnersIfDue() {
        // The last successful reconciliation time in milliseconds; 0 means it has never succeeded,
        // so the fetch runs at once.
        long updateTime = DeviceManager.getInstance().recorder.getLong("App", "animalowner_update_time", 0L);
        if (updateTime == 0) {
            try {
                fetchAnimalOwners();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(updateTime);
            // The next allowed run is three calendar days after the stored time; for example a
            // sync stored on day 1 at 10:00 allows the next one from day 4 at 10:00, so a request
            // at day 4 09:59 does nothing.
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            long updateTimeLong = calendar.getTimeInMillis();
            calendar.setTime(new Date());
            long currentTimeLong = calendar.getTimeInMillis();

            // Exceptions from the fetch are caught here so the IntentService carries on; since no
            // time is stored on failure, the next request tries again.
            if (currentTimeLong >= updateTimeLong) {
                try {
                    fetchAnimalOwners();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends each active owner's id and modified time, applies the server's fresh owner data to the
     * matching local rows, then uploads the owners the server asks for by id.
     */
    private void fetchAnimalOwners() throws IOException {
        // 当Xdrid大于int范围为新建畜主，由于网络原因未能上传的
        List<TAnimalOwnerNew> animalOwnerNewList = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                .where(
                        TAnimalOwnerNewDao.Properties.Xdrid.le(Integer.MAX_VALUE),
                        TAnimalOwnerNewDao.Properties.Status.eq(1))
                .list();
        // 上传未上传的畜主信息
        if (animalOwnerNewList != null && animalOwnerNewList.size() > 0) {
            // Nothing is sent when no row matches, and in that case the update time is not stored
            // either, so the three-day gate stays open.
            SynAnimalOwner synAnimalOwner = new SynAnimalOwner();
            List<SynAnimalOwnerBean> synAnimalOwnerBeans = new ArrayList<>();

            for (TAnimalOwnerNew animalOwnerNew : animalOwnerNewList) {
                Log.d("lzx-----》", "animalOwnerNew.getTimestamp()" + animalOwnerNew.getTimestamp());
                SynAnimalOwnerBean synAnimalOwnerBean = new SynAnimalOwnerBean();
                // The id is narrowed to int for the request; the owner rows selected by this query
                // are at or below the int range.
                synAnimalOwnerBean.setXdrId((int) animalOwnerNew.getXdrid());
                synAnimalOwnerBean.setModified(animalOwnerNew.getTimestamp());
                synAnimalOwnerBeans.add(synAnimalOwnerBean);
            }
            synAnimalOwner.setList(synAnimalOwnerBeans);
            synAnimalOwner.setUserId((int) userId);
            synAnimalOwner.setToken("");
            //上传数据
            SynAnimalOwnerRequest synAnimalOwnerRequest = new SynAnimalOwnerRequest(JsonUtil.toJson(synAnimalOwner, new TypeToken<SynAnimalOwner>() {
            }));
            SynAnimalOwnerResponse synAnimalOwnerResponse = synAnimalOwnerRequest.getResult();
            Log.d("lzx---》", "同步畜主信息" + synAnimalOwnerResponse.toString());
            // A nonzero result stores no time, so the whole exchange runs again on the next
            // request.
            if (synAnimalOwnerResponse.getResult() == 0) {
                List<GetRegionXdrs> getRegionXdrses = synAnimalOwnerResponse.getList();

                if (getRegionXdrses != null && getRegionXdrses.size() > 0) {
                    //获取数据库中畜主信息
                    List<TAnimalOwnerNew> animalOwnerNewResLi = new ArrayList<>();
                    for (GetRegionXdrs getRegionXdrs : getRegionXdrses) {
                        // Each returned owner is looked up as the single active row with that
                        // server id, and its fields are overwritten with the server's values.
                        TAnimalOwnerNew animalOwnerNewRes = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                                .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(getRegionXdrs.getXdrId()),
                                        TAnimalOwnerNewDao.Properties.Status.eq(1))
                                .unique();

                        animalOwnerNewRes.setName(getRegionXdrs.getName());
                        animalOwnerNewRes.setIdno(getRegionXdrs.getIdNo());
                        animalOwnerNewRes.setTel(getRegionXdrs.getTel());
                        animalOwnerNewRes.setRegionid(getRegionXdrs.getRegionId());
                        animalOwnerNewRes.setRegionname(getRegionXdrs.getShortName());
                        animalOwnerNewRes.setTimestamp(getRegionXdrs.getModified());
                        animalOwnerNewRes.setAddress(getRegionXdrs.getAddr());
                        animalOwnerNewRes.setLongitude(getRegionXdrs.getLongitude());
                        animalOwnerNewRes.setLatitude(getRegionXdrs.getLatitude());
                        // 如果是新建畜主，返回信息，找到URL，存到本号
                        // 未新建 无URL
                        animalOwnerNewRes.setImgdata(AppConfig.sessionToken + File.separator + getRegionXdrs.getImgName());
                        // The image path is rebuilt from the session token and the server's image
                        // name, and the status is set back to active before all rows are saved in
                        // one transaction.
                        animalOwnerNewRes.setStatus(1);
                        animalOwnerNewResLi.add(animalOwnerNewRes);
                    }
                    DBUtil.getDaoSession().getTAnimalOwnerNewDao().updateInTx(animalOwnerNewResLi);
                }

                // The id list names owners the server wants full details for; the update time is
                // stored here only when that list is empty, otherwise uploadXdrInfo stores it
                // after its own call succeeds.
                List<Integer> integerList = synAnimalOwnerResponse.getIdList();
                if (integerList != null && integerList.size() > 0) {
                    uploadXdrInfo(integerList);
                } else {
                    DeviceManager.getInstance().recorder.putLong("App", "animalowner_update_time", System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * 上传新建畜主信息
     */
    public void uploadXdrInfo(List<Integer> xdrIds) {
        // Builds one full owner entry per requested id from the local rows and sends them in a
        // single update request; any exception is caught so the caller never sees it.
        try {
            UpdateXdrInfoBean updateXdrInfoBean = new UpdateXdrInfoBean();
            updateXdrInfoBean.setUserId((int) userId);
            updateXdrInfoBean.setToken("");
            List<GetRegionXdrs> list = new ArrayList<>();
            for (Integer id : xdrIds) {
                GetRegionXdrs getRegionXdrs = new GetRegionXdrs();

                // Looks up the owner by id regardless of status, expecting a single row per id.
                TAnimalOwnerNew animalOwnerNew = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder()
                        .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(id))
                        .unique();
                getRegionXdrs.setXdrId(animalOwnerNew.getXdrid());
                getRegionXdrs.setName(animalOwnerNew.getName());
                getRegionXdrs.setType(animalOwnerNew.getType());
                getRegionXdrs.setIdNo(animalOwnerNew.getIdno());
                getRegionXdrs.setRegionId(animalOwnerNew.getRegionid());
                getRegionXdrs.setShortName(animalOwnerNew.getRegionname());
                getRegionXdrs.setTel(animalOwnerNew.getTel());
                if (!TextUtils.isEmpty(animalOwnerNew.getAddress())) {
                    getRegionXdrs.setAddr(animalOwnerNew.getAddress());
                } else {
                    getRegionXdrs.setAddr("");
                }
                if (!TextUtils.isEmpty(animalOwnerNew.getLongitude())) {
                    getRegionXdrs.setLongitude(animalOwnerNew.getLongitude());
                } else {
                    getRegionXdrs.setLongitude("0");
                }
                if (!TextUtils.isEmpty(animalOwnerNew.getLatitude())) {
                    getRegionXdrs.setLatitude(animalOwnerNew.getLatitude());
                } else {
                    getRegionXdrs.setLatitude("0");
                }
                if (animalOwnerNew.getImgdata() == null) {
                    getRegionXdrs.setImg("");
                } else if (animalOwnerNew.getImgdata().startsWith("http://")) {
                    String xdrphoto = DeviceManager.getInstance().recorder.getString("xdrphoto", animalOwnerNew.getXdrid() + "", "");
                    if (!TextUtils.isEmpty(xdrphoto)) {
                        getRegionXdrs.setImg(xdrphoto);
                    } else {
                        getRegionXdrs.setImg("");
                    }
                } else {
                    getRegionXdrs.setImg("");
                }
                getRegionXdrs.setModified(animalOwnerNew.getTimestamp());
                list.add(getRegionXdrs);
            }
            updateXdrInfoBean.setList(list);
            UpdateXdrInfoRequest updateXdrInfoRequest = new UpdateXdrInfoRequest(JsonUtil.toJson(updateXdrInfoBean, new TypeToken<UpdateXdrInfoBean>() {
            }));

            BaseResponse baseResponse = updateXdrInfoRequest.getResult();
            // Only result 0 stores the update time; any other result leaves it unchanged so the
            // reconciliation is attempted again on the next sync.
            if (baseResponse != null && baseResponse.getResult() == 0) {
                DeviceManager.getInstance().recorder.putLong("App", "animalowner_update_time", System.currentTimeMillis());
            }
        } catch (Exception ex) {
            // Any failure while building or sending the request is logged and swallowed, so the
            // service goes on with its next intent.
            ex.printStackTrace();
        }

    }
}
