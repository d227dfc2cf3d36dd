/*
 * Sends SOAP 1.1 calls to the web service at ServerConfig.webServiceUrl through a single lazily
 * created instance. callMethod wraps the XML body as one parameter named "request" and builds the
 * SOAP action from the namespace plus the method name. invoke then posts the envelope over HTTP.
 * The result is the response's string form, or the empty string if the call throws.
 */
package daltavex.calmeria.mobile.service2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;

import daltavex.calmeria.baselib.util.LogUtils;
import daltavex.calmeria.mobile.common.ServerConfig;

/**
 * <pre>
 * Description: Webservice客户端
 * </pre>
 */
public final class SoapClient {
    private final String tag = "MobileServiceClient";
    private static SoapClient instance = null;
    public final String namespace = "http://tempuri.org/";

    public final String targetNamespace = "http://tempuri.org/";

    public final int timeout = 1000 * 30;

    private SoapClient() {
    }

    /**
     * Every PropertyInfo becomes a child of the method element, in list order.
     */
    private Object invoke(String methodName, String soapAction, ArrayList<PropertyInfo> params) {
        SoapObject rpc = new SoapObject(namespace, methodName);

        PropertyInfo param = null;
        for (int i = 0; i < params.size(); i++) {
            param = (PropertyInfo) params.get(i);

            rpc.addProperty(param);
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // The dotNet flag makes ksoap2 encode parameters in the namespace-qualified form that .NET
        // services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(rpc);

        HttpTransportSE trans = new HttpTransportSE(getSoapAddress());
        try {
            trans.call(soapAction, envelope);

            // 获取返回数据
            Object result = (Object) envelope.getResponse();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Any transport or parse failure is flattened to "", so callers cannot tell an error
            // from an empty reply.
            return "";
        }
    }

    public static SoapClient getInstance() {
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new SoapClient();
        }

        return instance;
    }

    private String getSoapAddress() {
        LogUtils.verbose(tag, "getSoapAddress url=" + ServerConfig.webServiceUrl);
        // The address is read on every call, so a change to ServerConfig.webServiceUrl applies to
        // the next request.
        return ServerConfig.webServiceUrl;
    }

    public String callMethod(String method, String body) {
        ArrayList<PropertyInfo> list = new ArrayList();
        PropertyInfo param = new PropertyInfo();
        param.setName("request");
        param.setValue(body);

        list.add(param);
        String soapAction = namespace + method;
        Object result = invoke(method, soapAction, list);

        return result.toString();
    }
}
