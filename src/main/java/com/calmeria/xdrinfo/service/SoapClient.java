/*
 * Wraps ksoap2 calls to one .NET-style SOAP endpoint whose address comes from
 * AppConfig.serviceUrl. callAction puts the request text in a parameter named request and forms
 * the SOAP action from the namespace plus the method name. callSoap then adds an empty Extra
 * property, sends a SOAP 1.1 envelope and returns the response object.
 */
package com.calmeria.xdrinfo.service;

import com.calmeria.xdrinfo.util.AppConfig;
import com.calmeria.xdrinfo.util.LogUtil;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;

public final class SoapClient {
    private static SoapClient instance;
    private final String tag = "MobileServiceClient";
    public final String namespace = "http://tempuri.org/";
    public final int timeout = 30 * 1000;
    public final String defaultNamespace = "http://tempuri.org/";

    private SoapClient() {
    }

    private Object callSoap(String methodName, String soapAction, ArrayList<PropertyInfo> params) {

        SoapObject mSoapObject = new SoapObject(namespace, methodName);
        for (int i = 0; i < params.size(); i++) {
            mSoapObject.addProperty(params.get(i));
        }

        PropertyInfo extra = new PropertyInfo();
        extra.setName("Extra");
        // Extra is added after the caller's parameters and carries no value, so every call sends
        // it.
        mSoapObject.addProperty(extra);

        /*
         * 1.创建SoapSerializationEnvelope对象，同时指定soap版本号
         */
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        /*
         * 2.按.NET服务方式编码
         */
        envelope.dotNet = true;

        /*
         * 3.设置请求体
         */
        envelope.setOutputSoapObject(mSoapObject);

        /*
         * 4.调用
         */
        HttpTransportSE ht = new HttpTransportSE(getServiceUrl(), 10000);

        /*
         * 5.输出调用结果
         */
        Object object = "";

        try {
            // The transport was built with a 10,000 ms timeout. Any failure is only printed, so
            // the method then returns the empty string it started with.
            ht.call(soapAction, envelope);
            object = envelope.getResponse();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;

    }

    public static SoapClient getInstance() {
        if (instance == null) {
            instance = new SoapClient();
        }
        return instance;
    }

    private String getServiceUrl() {
        LogUtil.debug(tag, "getSoapAddress url=" + AppConfig.serviceUrl);
        return AppConfig.serviceUrl;
    }

    public String callAction(String action, String requestText) {
        ArrayList<PropertyInfo> tparams = new ArrayList<PropertyInfo>();
        PropertyInfo param = new PropertyInfo();
        param.setName("request");
        param.setValue(requestText);
        tparams.add(param);
        // For action Authenticate the SOAP action is the namespace followed by Authenticate.
        // toString turns the response, or the empty-string fallback, into text.
        return callSoap(action, namespace + action, tparams).toString();
    }
}
