/*
 * Uploads an UpLoadVaccineBean by serialising the whole bean as the POST body to the app service
 * URL, and parses the reply into UploadSuccessBean. Unlike the map-based requests, it has no
 * parameter map. The bean must already hold every field the request carries, including any action
 * name.
 */
package com.calmeria.epidemic.data.netBean.bean.request.general;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import com.calmeria.epidemic.data.netBean.bean.response.UpLoadVaccineBean;
import com.calmeria.epidemic.data.netBean.bean.response.general.UploadSuccessBean;
import com.calmeria.xdrinfo.params.HttpRequestServers;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.JsonUtil;

import java.io.IOException;

public class ModifyUploadRequest {
    private final String TAG = ModifyUploadRequest.class.getName();
    private UpLoadVaccineBean upLoadVaccineBean;
    public  ModifyUploadRequest(UpLoadVaccineBean upLoadVaccineBean){
        this.upLoadVaccineBean = upLoadVaccineBean;
    }
    /**
     * Returns null when the reply is null or empty. The bean is serialised when this runs, so
     * edits made to it after construction are included in the upload.
     */
    public UploadSuccessBean getResult() throws IOException {
        String result_json= HttpRequestServers.postRequest(AppConfig.appServiceUrl, JsonUtil.toJson(upLoadVaccineBean,UpLoadVaccineBean.class));
        UploadSuccessBean response = null;
        if (!TextUtils.isEmpty(result_json)) {
            response = JsonUtil.fromJson(result_json,new TypeToken<UploadSuccessBean>(){});
        }
        Log.e(TAG, "result = " + result_json);
        return response;
    }
}
