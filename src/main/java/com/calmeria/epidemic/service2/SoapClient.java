/*
 * Single shared SOAP client built on ksoap2. callService wraps the request XML as one parameter
 * named request and passes it to invoke. invoke adds an Extra parameter, builds a .NET-style
 * envelope and posts it to AppConfig.serviceUrl, with a SOAP action made of targetNamespace plus
 * the method name. Errors during the call are printed and not rethrown, so callService then
 * returns the string form of the initial empty result.
 */
package com.calmeria.epidemic.service2;

import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.DeviceUtil;
import com.calmeria.epidemic.util.LogUtil;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;

/**
 * webservice连接函数类
 * 
 */
public final class SoapClient {
	private final String serviceName = "MobileServiceClient";
	public final String namespace = "http://tempuri.org/";// WebService的命名空间
	public final int timeoutMs = 30000;
	public final String targetNamespace = "http://tempuri.org/";

	private Object invoke(String name, String soapAction, ArrayList<PropertyInfo> params) {

		// 指定WebService的命名空间和调用的方法名
		SoapObject rpc = new SoapObject(targetNamespace, name);

		// 设置需要调用WebService的参数
		for (int i = 0; i < params.size(); ++i) {
			rpc.addProperty(params.get(i));
		}

		PropertyInfo Extra = new PropertyInfo();
		Extra.setName("Extra");
		// Extra is added after the caller's parameters and holds the app version name and the
		// device id joined by a vertical bar, both read through the DeviceManager context.
		Extra.setValue(DeviceUtil.getVersionName(DeviceManager
				.getInstance().getContext())+"|"+DeviceUtil.getDeviceId(DeviceManager
				.getInstance().getContext()));
		rpc.addProperty(Extra);

		// 生成调用WebService方法的SOAP请求信息,指定SOAP的版本
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		// dotNet set to true makes ksoap2 write parameters in the namespace-qualified form that
		// .NET services expect.
		soapEnvelope.dotNet = true;
		soapEnvelope.setOutputSoapObject(rpc);

		// 生成调用整体HttpTransportSE为android中提供的调用WebService的类
		HttpTransportSE ht = new HttpTransportSE(getSoapAddress(),
				10000);

		// 调用WebService
		Object object = "";
		try {
			ht.call(soapAction, soapEnvelope);

			// 获取返回的数据
			object = soapEnvelope.getResponse();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	// 单例
	private static SoapClient instance = null;

	public static SoapClient getInstance() {
		if (instance == null)
			instance = new SoapClient();

		return instance;
	}

	private String getSoapAddress() {
		String url = AppConfig.serviceUrl;
		LogUtil.debug("MobileServiceClient", "getSoapAddress url=" + url);
		return url;
	}

	/**
	 * 调用WebService
	 * 
	 * @param name
	 *            : 要调用的方法名称
	 * @param requestXml
	 *            : 请求参数
	 * @return String : 返回的结果
	 */
	public String callService(String name, String requestXml) {
		String result = "";
		// 设置参数
		ArrayList<PropertyInfo> params = new ArrayList<PropertyInfo>();

		PropertyInfo parameter = new PropertyInfo();
		parameter.setName("request");
		parameter.setValue(requestXml);
		params.add(parameter);

		// 定义需要调用WebService的方法，根据URL和MethodName请求WebService，参数是prarams
		Object object = this.invoke(name, targetNamespace + name, params);
		result = object.toString();

		return result;
	}

	// 构造函数
	private SoapClient() {
	}

}
