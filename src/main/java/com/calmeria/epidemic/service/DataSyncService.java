/*
 * Runs as a sticky Android service that uploads locally recorded livestock data to the server and
 * writes the server-assigned ids back into the local greenDAO database. A Timer repeatedly sends
 * the queued-data rows over SOAP and, through an EventBus event, uploads ear tags whose id is
 * still 0. Other EventBus events, delivered on background threads, upload immunization records
 * together with their owners and details, and reconcile owner records at most once every three
 * days. Each upload builds a request bean, turns it into JSON with a Gson TypeToken, and maps the
 * reply back to local rows by list position, so the order of the sent list must match the order of
 * the reply. The userId read in onCreate is shared by every request, and the stored
 * animalowner_update_time decides when owner reconciliation runs again.
 */
package com.calmeria.epidemic.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.service2.SoapClient;
import com.calmeria.epidemic.data.netBean.bean.request.immune.EditXdrBean;
import com.calmeria.epidemic.data.netBean.bean.request.immune.ImmuneDetail;
import com.calmeria.epidemic.db.DBUtil;
import daltavex.calmeria.mobile.dao.business.TDataQueue;
import daltavex.calmeria.mobile.dao.business.TDataQueueState;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;
import com.calmeria.epidemic.db.dbutil.TEartagNew;
import com.calmeria.epidemic.db.dbutil.TEartagNewDao;
import com.calmeria.epidemic.db.dbutil.TImmune;
import com.calmeria.epidemic.db.dbutil.TImmuneDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.JsonUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.entity.GetRegionXdrs;
import com.calmeria.epidemic.net.bean.PostMobileQueueDataResponse;
import com.calmeria.epidemic.net.bean.request.immune.AddEarTag;
import com.calmeria.epidemic.net.bean.request.immune.AddEarTagRequest;
import com.calmeria.epidemic.net.bean.request.immune.EditXdrRequest;
import com.calmeria.epidemic.net.bean.request.immune.EditXdrRequestBean;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwner;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwnerBean;
import com.calmeria.epidemic.net.bean.request.immune.SynAnimalOwnerRequest;
import com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoBean;
import com.calmeria.epidemic.net.bean.request.immune.UpdateXdrInfoRequest;
import com.calmeria.epidemic.net.bean.response.base.BaseResponse;
import com.calmeria.epidemic.net.bean.response.immune.AddEarTagResponse;
import com.calmeria.epidemic.net.bean.response.immune.EditXdrResponse;
import com.calmeria.epidemic.net.bean.response.immune.EditXdrResponseBean;
import com.calmeria.epidemic.net.bean.response.immune.SynAnimalOwnerResponse;
import com.calmeria.epidemic.receiver.MyBroadcastReceiver;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataSyncService extends Service {
    private final String logTag;
    /**
     * Read once in onCreate (0 if nothing is stored) and cast to int in every request, so a later
     * change to the stored UserID is seen only by a new service instance.
     */
    private long userId;
    /**
     * Returned by onBind; it adds no methods, so clients that bind get no API from it.
     */
    private LocalBinder localBinder;
    // 定义定时器的执行任务为TimerTask
    private TimerTask syncTask;
    // 线程同步的定时器
    private Timer timer;
    // 定时器时间间隔
    private long currentInterval;
    // Timer
    public static long syncInterval = 5000L;
    /**
     * Set in onCreate before EventBus registration, so syncAnimalOwners and updateXdrInfo never
     * see it null when reached through events.
     */
    private TAnimalOwnerNewDao animalOwnerDao;
    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the service's.
     */
    private MyBroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();

    /**
     * Only builds the Timer and its first task; nothing is scheduled until onCreate.
     */
    public DataSyncService() {
        logTag = "DataSyncService";
        localBinder = new LocalBinder();
        currentInterval = 5000l;
        timer = new Timer();
        syncTask = new SyncTask();
    }

    /**
     * TimerTask，执行同步任务
     */
    private class SyncTask extends TimerTask {
        @Override
        public void run() {
            DataSyncService.this.processQueuedData();
            // Picks up changes to the static syncInterval after the current tick. For example, if
            // syncInterval is set to 30000, the old Timer is cancelled (this run still finishes)
            // and a new Timer runs a new SyncTask with a 30000 ms delay and period. A new task is
            // needed because a TimerTask cannot be scheduled twice.
            if (currentInterval != syncInterval) {
                timer.cancel();
                timer = new Timer();
                currentInterval = syncInterval;
                syncTask = new SyncTask();
                timer.schedule(syncTask, currentInterval, currentInterval);
            }
        }
    }

    /**
     * 继承IBinder
     */
    private class LocalBinder extends Binder {
    }

    /**
     * 与客户端(Activity)绑定的一个Binder实例
     *
     * @return
     */
    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }

    /**
     * 服务启动时调用
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not used here.
        return START_STICKY;
    }

    /**
     * 服务启动时调用
     */
    @Override
    public void onCreate() {
        // A user id of 0 means no UserID was stored, and that 0 is then sent in every request.
        userId =  DeviceManager.getInstance().recorder.getLong("App", "UserID", 0L);
        this.animalOwnerDao = DBUtil.getDaoSession().getTAnimalOwnerNewDao();
        // The first run is delayed by the calling thread's CPU time in milliseconds, as returned
        // by SystemClock.currentThreadTimeMillis(). After that the task repeats with a fixed delay
        // of currentInterval between runs.
        timer.schedule(syncTask, SystemClock.currentThreadTimeMillis(), currentInterval);
        broadcastReceiver.register(this);
        // Registration comes after the DAO is set, so no subscriber can run against a null
        // animalOwnerDao.
        EventBus.getDefault().register(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        //本地Timer关闭
        timer.cancel();
        broadcastReceiver.unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The event classes are inner (non-static) classes, so an instance can only be created through
     * a DataSyncService instance. processQueuedData creates EartagSyncEvent through its implicit
     * outer reference.
     */
    public class AutoSyncEvent {
    }

    public class ImmuneSyncEvent {
    }

    public class EartagSyncEvent {
    }

    /**
     * 接收到自动同步信号,每隔3天同步一次所有养殖档案
     * @param syncEvent
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void autoSynXdr(AutoSyncEvent syncEvent) {
        Log.e(logTag, "autoSynXdr Current Thread name = " + Thread.currentThread().getName());
        long lastUpdateTime =  DeviceManager.getInstance().recorder.getLong("App", "animalowner_update_time", 0L);
        // A stored time of 0 means owners were never reconciled, so the sync runs at once. Errors
        // are only logged, and the time stays 0, so the next event tries again.
        if (lastUpdateTime == 0) {
            try {
                syncAnimalOwners();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Calendar lastUpdate = Calendar.getInstance();
            lastUpdate.setTimeInMillis(lastUpdateTime);
            // Example: a last update on day 1 at 10:00 moves the threshold to day 4 at 10:00.
            // Events before that threshold do nothing.
            lastUpdate.add(Calendar.DATE, 3);     //增加3天
            long lastUpdateMillis = lastUpdate.getTimeInMillis();

            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            long nowMillis = now.getTimeInMillis();
            if (nowMillis >= lastUpdateMillis) {
                try {
                    syncAnimalOwners();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 国免上传，需要针对新养殖档案的实时上传
     * @param syncEvent
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void synImmuneXdrData(ImmuneSyncEvent syncEvent) {
        try {
            // ImmuneId 0 marks records the server has not accepted yet. The ImmuneId written back
            // after a successful reply removes them from this query.
            List<TImmune> immuneList = DBUtil.getDaoSession().gettImmuneDao().queryBuilder().where(TImmuneDao.Properties.ImmuneId.eq(0)).list();
            if (immuneList == null || immuneList.size() <= 0) {
                return;
            }
            EditXdrRequestBean requestBean = new EditXdrRequestBean();
            requestBean.setUserId(Integer.valueOf((int) userId));
            requestBean.setToken("");
            List<EditXdrBean> beanList = new ArrayList<EditXdrBean>();
            List<TImmune> sentList = new ArrayList<TImmune>();
            //循环获取档案数据
            for (TImmune immune : immuneList) {
                EditXdrBean bean = new EditXdrBean();
                //养殖主体信息
                List<TAnimalOwnerNew> ownerList = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Status.eq(1))
                        .where(TAnimalOwnerNewDao.Properties.Xdrid.eq(immune.getAnimalOwnerId())).list();
                // Records whose owner has no active row are skipped and not added to sentList.
                // They stay at ImmuneId 0 and are tried again on a later event.
                if (ownerList == null || ownerList.isEmpty()) {
                    continue;
                }
                // sentList grows in step with beanList, so index i in sentList matches index i in
                // the request and in the server's reply list.
                sentList.add(immune);
                TAnimalOwnerNew owner = ownerList.get(0);
                // Owner ids above Integer.MAX_VALUE belong to owners that have no server id yet.
                // They are sent as 0, and the server's id replaces the local id when the reply is
                // processed below.
                if (owner.getXdrid() > Integer.MAX_VALUE) {
                    bean.setXdrId(0L);
                } else {
                    bean.setXdrId(owner.getXdrid());
                }
                bean.setName(owner.getName());
                bean.setType(owner.getType());
                bean.setIdNo(owner.getIdno());
                bean.setRegionId(owner.getRegionid());
                bean.setTel(owner.getTel());
                // Empty text is replaced with "" for the address and "0" for the coordinates, so
                // the request never carries null or empty values for these fields.
                if(!TextUtils.isEmpty(owner.getAddress())) {
                    bean.setAddr(owner.getAddress());
                } else {
                    bean.setAddr("");
                }
                if(!TextUtils.isEmpty(owner.getLongitude())) {
                    bean.setLongitude(owner.getLongitude());
                } else {
                    bean.setLongitude("0");
                }
                if(!TextUtils.isEmpty(owner.getLatitude())) {
                    bean.setLatitude(owner.getLatitude());
                } else {
                    bean.setLatitude("0");
                }
                // The owner's time is sent as the stored Modified text; the immune time as text with
                // milliseconds, for example "2020-01-02 03:04:05.006".
                bean.setModified(owner.getTimestamp());
                // The stored image path itself is never sent. When one exists, the photo name
                // saved under the "xdrphoto" key for this owner id is sent, or "" if no name was
                // saved.
                if (owner.getImgdata() == null) {
                    bean.setImg("");
                } else {
                    //如果本地有最新的图片,则使用最新图片
                    String imgName = DeviceManager.getInstance().recorder.getString("xdrphoto", "" + owner.getXdrid(), "");
                    if(!TextUtils.isEmpty(imgName)) {
                        bean.setImg(imgName);
                    } else {
                        bean.setImg("");
                    }
                }
                //防疫记录信息
                bean.setEPCId((int) immune.getEpcId());
                bean.setDays(immune.getDays());
                bean.setAnimalId((int) immune.getAnimalId());
                bean.setImmuned(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(immune.getImmuneDate()));

                //防疫记录明细
                List<ImmuneDetail> detailBeanList = new ArrayList<ImmuneDetail>();
                // The server's earTagIds are matched to details by position, and the reply loop
                // repeats this same query, so both sides see the details in the same order.
                List<TImmuneDetail> details = DBUtil.getDaoSession().gettImmuneDetailDao().queryBuilder().where(TImmuneDetailDao.Properties.ImmuneId.eq(immune.getId())).list();
                for (TImmuneDetail detail : details) {
                    ImmuneDetail immuneDetail = new ImmuneDetail();
                    immuneDetail.setEarTag(detail.getEarTagNum());
                    immuneDetail.setVaccineId(detail.getVaccineId());
                    immuneDetail.setBatch(detail.getBatch());
                    immuneDetail.setCapacity(String.valueOf(detail.getCapcity()));
                    immuneDetail.setUnit(detail.getUnit());
                    detailBeanList.add(immuneDetail);
                }
                bean.setData(detailBeanList);
                beanList.add(bean);
            }
            // From here on, immuneList holds only the records that were sent, so immuneList.get(i)
            // pairs with responseBeanList.get(i).
            immuneList = sentList;
            if (beanList.isEmpty()) {
                return;
            }
            requestBean.setList(beanList);
            EditXdrResponse response = new EditXdrRequest(JsonUtil.toJson(requestBean, new TypeToken<EditXdrRequestBean>() { })).getResult();
            // A result of 0 counts as success. On any other result nothing is written, and the
            // records keep ImmuneId 0 for the next attempt.
            if (response != null && response.getResult() == 0) {
                List<EditXdrResponseBean> responseBeanList = response.getList();
                if (responseBeanList != null && responseBeanList.size() > 0) {
                    int count = responseBeanList.size();
                    List<TAnimalOwnerNew> uploadXdrList = new ArrayList<TAnimalOwnerNew>();
                    for (int i = 0; i < count; i++) {
                        // The pairing is by position: the i-th reply entry belongs to the i-th
                        // record sent.
                        TImmune tImmune = immuneList.get(i);
                        EditXdrResponseBean responseBean = responseBeanList.get(i);
                        //更新国免ID
                        tImmune.setImmuneId(responseBean.getImmuneId());
                        //养殖主体dbID更新为服务器返回的xdrID
                        TAnimalOwnerNew owner = DBUtil.getDaoSession().getTAnimalOwnerNewDao().queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(tImmune.getAnimalOwnerId())).unique();
                        // Only owners that still carry a local id take the server's XdrId and an
                        // image path built as sessionToken, separator and ImgName. These owners
                        // are saved after the loop, and owners that already had a server id are
                        // left as they are.
                        if (owner.getXdrid() > Integer.MAX_VALUE) {
                            owner.setXdrid(responseBean.getXdrId());
                            owner.setImgdata(AppConfig.sessionToken + File.separator + responseBean.getImgName());
                            uploadXdrList.add(owner);
                        }
                        // The immune points at the owner's current id, which is the new server id
                        // if it was replaced just above.
                        tImmune.setAnimalOwnerId(owner.getXdrid());
                        List<Integer> tagIds = responseBean.getEarTagIds();
                        List<TImmuneDetail> immuneDetailList = DBUtil.getDaoSession().gettImmuneDetailDao().queryBuilder().where(TImmuneDetailDao.Properties.ImmuneId.eq(tImmune.getId())).list();
                        int tagCount = tagIds.size();
                        List<TEartagNew> updateEartagList = new ArrayList<TEartagNew>();
                        // The j-th returned tag id goes to the tag whose number matches the j-th
                        // detail. unique() expects each ear tag number to appear at most once in
                        // the table.
                        for (int j = 0; j < tagCount; j++) {
                            //耳标表更新为服务器返回的耳标ID
                            TImmuneDetail immuneDetail = immuneDetailList.get(j);
                            int earTagId = tagIds.get(j);
                            TEartagNew eartag = DBUtil.getDaoSession().getTEartagNewDao().queryBuilder().where(TEartagNewDao.Properties.Eartagno.eq(immuneDetail.getEarTagNum())).unique();
                            eartag.setEartagId(earTagId);
                            updateEartagList.add(eartag);
                        }
                        // Ear tags are saved once per immune record, while the immune and owner
                        // changes stay in memory until the saves after the loop.
                        DBUtil.getDaoSession().getTEartagNewDao().updateInTx(updateEartagList);
                    }
                    //更新至数据库
                    DBUtil.getDaoSession().gettImmuneDao().updateInTx(immuneList);
                    DBUtil.getDaoSession().getTAnimalOwnerNewDao().updateInTx(uploadXdrList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步零时添加的耳标到服务器
     * @param tagSyncEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void synEartagEvent(EartagSyncEvent tagSyncEvent) {
        //等待10s
        try {
            // processQueuedData posts this event from the Timer thread, and EventBus runs
            // BACKGROUND subscribers directly on a non-main posting thread. So this 10-second wait
            // and the upload both hold up the timer tick.
            Thread.sleep(10 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            // EartagId 0 marks tags that have not been registered on the server yet.
            List<TEartagNew> eartagList = DBUtil.getDaoSession().getTEartagNewDao().queryBuilder().where(TEartagNewDao.Properties.EartagId.eq(0)).list();
            if (eartagList != null && eartagList.size() > 0) {
                AddEarTag earTagRequestBean = new AddEarTag();
                earTagRequestBean.setUserId((int) userId);
                earTagRequestBean.setToken("");
                List<String> eartagStrList = new ArrayList<String>();
                //组织需要新添加的耳标编号
                for (TEartagNew eartagNew : eartagList) {
                    eartagStrList.add(eartagNew.getEartagno());
                }
                earTagRequestBean.setEarTags(eartagStrList);
                AddEarTagResponse response = new AddEarTagRequest(JsonUtil.toJson(earTagRequestBean, new TypeToken<AddEarTag>() {
                })).getResult();
                if (response != null && response.getResult() == 0) {
                    // Ids are matched to eartagList by position. If fewer ids come back than tags
                    // were sent, the remaining tags keep 0 and are sent again on the next tick,
                    // although the whole list is written.
                    List<Integer> eartagIds = response.getEarTagIds();
                    if (eartagIds != null && eartagIds.size() > 0) {
                        int eartagCount = eartagIds.size();
                        for (int i = 0; i < eartagCount; i++) {
                            TEartagNew eartag = eartagList.get(i);
                            eartag.setEartagId(eartagIds.get(i));
                        }
                        DBUtil.getDaoSession().getTEartagNewDao().updateInTx(eartagList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(logTag, "synEartagEvent Current Thread name = " + Thread.currentThread().getName() + " threadid = " + Thread.currentThread().getId());
    }

    /**
     * 同步养殖档案
     * @throws IOException
     */
    private void syncAnimalOwners() throws IOException {
        QueryBuilder<TAnimalOwnerNew> queryBuilder = animalOwnerDao.queryBuilder();
        // Only active owners with server-range ids take part. Owners with local ids are uploaded
        // through synImmuneXdrData instead. The filter keeps the int cast below from truncating.
        List<TAnimalOwnerNew> ownerList = queryBuilder.where(TAnimalOwnerNewDao.Properties.Xdrid.le(Integer.MAX_VALUE), TAnimalOwnerNewDao.Properties.Status.eq(1)).list();
        if (ownerList == null || ownerList.size() <= 0) {
            return;
        }
        SynAnimalOwner synAnimalOwner = new SynAnimalOwner();
        List<SynAnimalOwnerBean> synAnimalOwnerList = new ArrayList<SynAnimalOwnerBean>();
        for (TAnimalOwnerNew owner : ownerList) {
            SynAnimalOwnerBean bean = new SynAnimalOwnerBean();
            bean.setXdrId((int) owner.getXdrid());
            bean.setModified(owner.getTimestamp());
            synAnimalOwnerList.add(bean);
        }
        synAnimalOwner.setList(synAnimalOwnerList);
        synAnimalOwner.setUserId((int) userId);
        synAnimalOwner.setToken("");
        // Each owner is sent as its id plus its stored modified time. The reply's list holds
        // records to overwrite locally, and its idList holds owners the server asks to have
        // uploaded.
        SynAnimalOwnerResponse response = new SynAnimalOwnerRequest(JsonUtil.toJson(synAnimalOwner, new TypeToken<SynAnimalOwner>() {
        })).getResult();
        if (response != null) {
            if (response.getResult() == 0) {
                List<GetRegionXdrs> xdrsList = response.getList();
                if (xdrsList != null && xdrsList.size() > 0) {
                    List<TAnimalOwnerNew> animalOwnerList = new ArrayList<TAnimalOwnerNew>();
                    for (GetRegionXdrs xdr : xdrsList) {
                        // Each returned record fully overwrites the matching active local owner,
                        // and its image path is rebuilt from the session token and the returned
                        // image name.
                        TAnimalOwnerNew animalOwner = animalOwnerDao.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(xdr.getXdrId()),
                                TAnimalOwnerNewDao.Properties.Status.eq(1)).unique();
                        animalOwner.setName(xdr.getName());
                        animalOwner.setIdno(xdr.getIdNo());
                        animalOwner.setTel(xdr.getTel());
                        animalOwner.setRegionid(xdr.getRegionId());
                        animalOwner.setRegionname(xdr.getShortName());
                        animalOwner.setTimestamp(xdr.getModified());
                        animalOwner.setAddress(xdr.getAddr());
                        animalOwner.setLongitude(xdr.getLongitude());
                        animalOwner.setLatitude(xdr.getLatitude());
                        animalOwner.setImgdata(AppConfig.sessionToken + File.separator + xdr.getImgName());
                        animalOwner.setStatus(1);
                        animalOwnerList.add(animalOwner);
                    }
                    animalOwnerDao.updateInTx(animalOwnerList);
                }
                // 服务器返回的ID需要上传本地养殖主体信息
                List<Integer> xdrIds = response.getIdList();
                if (xdrIds != null && xdrIds.size() > 0) {
                    XdrIdListEvent idListEvent = new XdrIdListEvent(xdrIds);
                    // This post comes from an ASYNC thread, not the main thread, so the BACKGROUND
                    // subscriber updateXdrInfo runs on this same thread before post returns.
                    EventBus.getDefault().post(idListEvent);
                } else {
                    //更新同步时间
                    DeviceManager.getInstance().recorder.putLong("App", "animalowner_update_time", System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Carries the owner ids the server asked for. updateXdrInfo reads the field directly.
     */
    public class XdrIdListEvent {
        private List<Integer> xdrIds;

        public XdrIdListEvent(List<Integer> xdrIds) {
            this.xdrIds = xdrIds;
        }
    }

    /**
     * 同步养殖主体到服务器
     * @param idListEvent
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void updateXdrInfo(XdrIdListEvent idListEvent) {
        try {
            List<Integer> xdrIds = idListEvent.xdrIds;
            UpdateXdrInfoBean updateXdrInfoBean = new UpdateXdrInfoBean();
            updateXdrInfoBean.setUserId((int) userId);
            updateXdrInfoBean.setToken("");
            List<GetRegionXdrs> xdrs = new ArrayList<GetRegionXdrs>();
            for (Integer xdrId : xdrIds) {
                GetRegionXdrs xdr = new GetRegionXdrs();
                // The lookup has no Status filter, unlike syncAnimalOwners, so it matches an owner
                // row with this id whatever its status.
                TAnimalOwnerNew animalOwner = animalOwnerDao.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(xdrId)).unique();
                xdr.setXdrId(animalOwner.getXdrid());
                xdr.setName(animalOwner.getName());
                xdr.setType(animalOwner.getType());
                xdr.setIdNo(animalOwner.getIdno());
                xdr.setRegionId(animalOwner.getRegionid());
                xdr.setShortName(animalOwner.getRegionname());
                xdr.setTel(animalOwner.getTel());
                if(!TextUtils.isEmpty(animalOwner.getAddress())) {
                    xdr.setAddr(animalOwner.getAddress());
                } else {
                    xdr.setAddr("");
                }
                if(!TextUtils.isEmpty(animalOwner.getLongitude())) {
                    xdr.setLongitude(animalOwner.getLongitude());
                } else {
                    xdr.setLongitude("0");
                }
                if(!TextUtils.isEmpty(animalOwner.getLatitude())) {
                    xdr.setLatitude(animalOwner.getLatitude());
                } else {
                    xdr.setLatitude("0");
                }
                if (animalOwner.getImgdata() == null) {
                    xdr.setImg("");
                } else {
                    if (animalOwner.getImgdata().startsWith("http://")) {
                        //如果本地有最新的图片,则使用最新图片
                        String imgName = DeviceManager.getInstance().recorder.getString("xdrphoto", "" + animalOwner.getXdrid(), "");
                        if(!TextUtils.isEmpty(imgName)) {
                            xdr.setImg(imgName);
                        } else {
                            xdr.setImg("");
                        }
                    } else {
                        xdr.setImg("");
                    }
                }
                xdr.setModified(animalOwner.getTimestamp());
                xdrs.add(xdr);
            }
            updateXdrInfoBean.setList(xdrs);
            BaseResponse response = new UpdateXdrInfoRequest(JsonUtil.toJson(updateXdrInfoBean, new TypeToken<UpdateXdrInfoBean>() {
            })).getResult();
            // Only success records the sync time. On failure, or on an exception, the time stays
            // old, so the next AutoSyncEvent tries again.
            if (response != null && (response.getResult() == 0)) {
                //更新同步时间
                DeviceManager.getInstance().recorder.putLong("App", "animalowner_update_time", System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encapsulates processing queued data.
     */
    private void processQueuedData() {
        // The ear tag upload runs synchronously on this Timer thread, including its 10-second
        // wait, before the queued data is processed.
        EventBus.getDefault().post(new EartagSyncEvent());
        LogUtil.info(logTag, "processCert...\u9632\u75ab\u6863\u6848");
        // Every queued row is loaded on each tick. Rows stay in the table until the server accepts
        // them.
        List<TDataQueue> certList = DBUtil.getDaoSession().getTDataQueueDao().loadAll();
        if (certList == null || certList.size() == 0)
            return;
        for (TDataQueue tdq : certList) {
            try {
                LogUtil.logLongString(logTag, "PostMobileQueueData", tdq.getData());
                // The stored payload is sent unchanged as the PostMobileQueueData call. The XML
                // reply is parsed into a status field.
                String response = SoapClient.getInstance().callService("PostMobileQueueData", tdq.getData());
                LogUtil.debug(logTag, "processCert response=" + response);
                PostMobileQueueDataResponse result = (PostMobileQueueDataResponse) CommonUtil.fromXml(PostMobileQueueDataResponse.class, response);
                LogUtil.debug(logTag, "processCert tdq=" + tdq.getId() + ",status=" + result.status);
                // Status 1 means the row was accepted. The state row with the same id is set to 1
                // before the queue row is deleted, so a failure here leaves the row queued. Any
                // other status keeps the row for the next tick.
                if (result.status == 1) {
                    TDataQueueState tdqs = DBUtil.getDaoSession().getTDataQueueStateDao().load(tdq.getId());
                    tdqs.setState(1L);
                    DBUtil.getDaoSession().getTDataQueueStateDao().update(tdqs);
                    DBUtil.getDaoSession().getTDataQueueDao().delete(tdq);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
