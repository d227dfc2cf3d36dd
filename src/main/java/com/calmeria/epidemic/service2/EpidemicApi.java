/*
 * Connects the app to the SOAP service and to the local upload queue. Each of the three fetch
 * methods builds a request with AppConfig.cityCode and the stored DeviceID, turns it into XML with
 * CommonUtil.toXml, and sends it through SoapClient.callService under a fixed method name. The
 * reply text is then parsed into the matching response class. enqueueImmuneData sends nothing: it
 * turns batch immune records into one request and stores it in the TDataQueue and TDataQueueState
 * tables under a shared id.
 */
package com.calmeria.epidemic.service2;

import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TBatchImmune;
import daltavex.calmeria.mobile.dao.business.TDataQueue;
import daltavex.calmeria.mobile.dao.business.TDataQueueState;
import daltavex.calmeria.mobile.dao.business.TEartag;
import daltavex.calmeria.mobile.dao.business.TEartagImmune;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.CommonUtil;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.LogUtil;
import com.calmeria.epidemic.net.bean.GetBaseDataRequest;
import com.calmeria.epidemic.net.bean.GetBaseDataResponse;
import com.calmeria.epidemic.net.bean.GetUserBaseDataRequest;
import com.calmeria.epidemic.net.bean.GetUserBaseDataResponse;
import com.calmeria.epidemic.net.bean.GetUserExtraDataRequest;
import com.calmeria.epidemic.net.bean.PostMobileQueueDataRequest;
import com.calmeria.epidemic.net.bean.ResponseOfKeyValueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpidemicApi {
    //获取基础数据
    public static GetBaseDataResponse fetchBaseData(String types) {
        GetBaseDataRequest req = new GetBaseDataRequest();
        req.appCode = AppConfig.cityCode;
        req.deviceID = DeviceManager.getInstance().recorder.getString2("App", "DeviceID", "");
        
        req.types = types;
        // The sync timestamp is read under a recorder key equal to the types string itself, so
        // each types value keeps its own timestamp, and a value never stored sends 0.
        req.timestamp = DeviceManager.getInstance().recorder.getLong2("App", req.types, 0L);
        String xml = CommonUtil.toXml(req);
        String response = SoapClient.getInstance().callService("GetBaseData", xml);
        GetBaseDataResponse rep = (GetBaseDataResponse) CommonUtil.fromXml(GetBaseDataResponse.class, response);
        return rep;
    }
    
    /**
     * Unlike fetchBaseData, this request carries no timestamp; the token and region passed in go
     * straight into the request.
     */
    public static GetUserBaseDataResponse fetchUserBaseData(String userToken, String userRegion, String types) {
        GetUserBaseDataRequest req = new GetUserBaseDataRequest();
        req.appCode = AppConfig.cityCode;
        req.deviceID = DeviceManager.getInstance().recorder.getString2("App", "DeviceID", "");
        
        req.userToken = userToken;
        req.userRegion = userRegion;
        req.types = types;
        
        String xml = CommonUtil.toXml(req);
        
        String response = SoapClient.getInstance().callService("GetUserBaseData", xml);
        
        GetUserBaseDataResponse rep = (GetUserBaseDataResponse) CommonUtil.fromXml(GetUserBaseDataResponse.class, response);
        return rep;
    }
    
    public static ResponseOfKeyValueEntity fetchUserExtraData(String userToken, String userRegion) {
        GetUserExtraDataRequest req = new GetUserExtraDataRequest();
        req.appCode = AppConfig.cityCode;
        req.deviceID = DeviceManager.getInstance().recorder.getString2("App", "DeviceID", "");
        
        req.userToken = userToken;
        req.userRegion = userRegion;
        
        String xml = CommonUtil.toXml(req);
        String response = SoapClient.getInstance().callService("GetUserExtraData", xml);
        ResponseOfKeyValueEntity rep = (ResponseOfKeyValueEntity) CommonUtil.fromXml(ResponseOfKeyValueEntity.class, response);
        
        return rep;
    }
    
    public static void enqueueImmuneData(Map.Entry<Long, List<TEartag>> bachEarsg,final TEartagImmune immune, List<TBatchImmune> bathImmunes) {
        PostMobileQueueDataRequest req = new PostMobileQueueDataRequest();
        req.appCode = AppConfig.cityCode;
        req.deviceID = DeviceManager.getInstance().recorder.getString2("App", "DeviceID", "");
        
        // keyId and dataTypeId stay 0 unless the batch branch runs, so when bathImmunes is null
        // both queue rows get 0 for them and the request keeps an empty Data.
        long keyId = 0, dataTypeId = 0;
        PostMobileQueueDataRequest.Data data = new PostMobileQueueDataRequest.Data();
        
        long userId = DeviceManager.getInstance().recorder.getLong2("App", "UserID", 0L);
        req.data = data;
        if (bathImmunes != null){//批量免疫
            req.dataTypeID = "2";
            dataTypeId = 5;
            
            PostMobileQueueDataRequest.Data.BatchImmune v = new PostMobileQueueDataRequest.Data.BatchImmune();
            // The first record supplies the owner, plan, person and time fields for the whole
            // batch, and its timestamp becomes keyId. A non-null but empty list throws
            // IndexOutOfBoundsException here.
            TBatchImmune im = bathImmunes.get(0);
            keyId = im.getTimestamp();
            v.farmerName = im.getAnimalownername();
            v.feedingTypeID = im.getAnimalownerType();
            v.idCard = im.getAnimalownerIdno();
            v.recordNumber = im.getAnimalownerIdno();
            v.immunePlanID = im.getPlanid();
            v.immuneTime = DateUtil.formatDateTime(im.getTimestamp());
            v.perventionPeopleID = im.getEpsid();
            v.regionID = im.getAnimalownerRegionid();
            v.telphone = im.getAnimalownerTel();
            v.userID = userId;
            
            // 按动物名称分组
            v.immuneEntity = new ArrayList<>();
            // Records are grouped by getAnimalname. For example, [pig/A, cattle/B, pig/C] maps pig
            // to [A, C] and cattle to [B], which gives two Animal entries with two diseases and
            // one disease. HashMap order, not input order, decides the order of immuneEntity, and
            // a null name forms its own group.
            Map<String, List<TBatchImmune>> bathImmuneMaps = new HashMap<String, List<TBatchImmune>>();
            for (int i = 0; i < bathImmunes.size(); i++) {
                String name = bathImmunes.get(i).getAnimalname();
                if (bathImmuneMaps.containsKey(name)){
                    List<TBatchImmune> BatchImmunesList = bathImmuneMaps.get(name);
                    BatchImmunesList.add(bathImmunes.get(i));
                    bathImmuneMaps.put(name, BatchImmunesList);
                }else {
                    List<TBatchImmune> BatchImmunesList = new ArrayList<>();
                    BatchImmunesList.add(bathImmunes.get(i));
                    bathImmuneMaps.put(name, BatchImmunesList);
                }
            }
            for (Map.Entry<String, List<TBatchImmune>> stringListEntry : bathImmuneMaps.entrySet()) {
                List<TBatchImmune> value = stringListEntry.getValue();
                PostMobileQueueDataRequest.Data.BatchImmune.ImmuneEntity.Animal animal = new PostMobileQueueDataRequest.Data.BatchImmune.ImmuneEntity.Animal();
                // Each group takes its animal id and totalCount from its first record; later
                // records in the group are not read for these fields.
                animal.id = value.get(0).getAnimalid();
                animal.totalCount =value.get(0).getTotalcount();
                animal.diseases = new ArrayList<>();
                for (TBatchImmune pimm : value) {
                    PostMobileQueueDataRequest.Data.BatchImmune.ImmuneEntity.Animal.Diseases.Disease disease = new PostMobileQueueDataRequest.Data.BatchImmune.ImmuneEntity.Animal.Diseases.Disease();
                    disease.immuneCount = pimm.getImmunecount();
                    disease.diseaseID = pimm.getDiseaseid();
                    // operateID is the user id read from the recorder, 0 if none is stored, not
                    // the epsid of the record.
                    disease.operateID = userId;

                    animal.diseases.add(disease);
                }
                v.immuneEntity.add(animal);
            }

            data.batchImmune = v;
        }

        // The request text comes from toXml, and that same text is logged and stored as the queue
        // payload.
        String json = CommonUtil.toXml(req);
        LogUtil.verbose("ClientRequestNet", "postMobileQueueData request="+json);

        // The current time in milliseconds keys both rows, which links the queue entry to its
        // state row. Two calls in the same millisecond get the same id, and insertOrReplace
        // overwrites the earlier rows.
        long qid = System.currentTimeMillis();

        DBUtil.getDaoSession().getTDataQueueDao()
                .insertOrReplace(new TDataQueue(Long.valueOf(qid), dataTypeId, keyId, json, new Date()));
        
        // The state row starts with 0 in its fourth field. The two inserts are separate calls, so
        // a failure between them leaves a queue row without its state row.
        DBUtil.getDaoSession().getTDataQueueStateDao()
                .insertOrReplace(new TDataQueueState(Long.valueOf(qid), dataTypeId, keyId, 0L, new Date()));
    }
}
