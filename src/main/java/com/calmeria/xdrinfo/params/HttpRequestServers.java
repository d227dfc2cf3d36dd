/*
 * Static helpers that send one request each and return the reply body as a string: getRequest
 * issues a GET, postRequest writes the given parameter string as a UTF-8 POST body, and
 * getWebServer makes a SOAP call. Both HTTP methods read the whole body into memory and decode it
 * as UTF-8 only at the end. They differ on failure: getRequest lets every IOException through,
 * postRequest turns timeouts into an empty string, and getWebServer turns any call error or
 * unexpected reply into an empty string. Only the log tag is shared.
 */
package com.calmeria.xdrinfo.params;

import com.calmeria.xdrinfo.base.AppState;
import com.calmeria.xdrinfo.util.ExtraHeaderUtil;
import com.calmeria.xdrinfo.util.LogUtil;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpRequestServers {

	private static final String TAG = "HttpRequestServers";

	/**
	 * 返回结果，前提是URL访问成功
	 * 
	 * @param url
	 *            访问路径
	 * @return 返回结果，如果出现异常那么就会抛出访问异常
	 * @throws IOException
	 */
	public static String getRequest(String url) throws IOException {
		// Built before the try, so a malformed URL or a failed open throws without reaching the
		// finally block.
		URL mURL = new URL(url);
		HttpURLConnection urlcon = (HttpURLConnection) mURL.openConnection();
		InputStream inStream = null;
		ByteArrayOutputStream bos = null;
		try {
			// 设置连接超时为10秒
			urlcon.setConnectTimeout(10000);
			// Read timeout is 15 seconds; a stall past it throws, since this method catches
			// nothing.
			urlcon.setReadTimeout(15000);
			// 设置请求类型为Get类型
			urlcon.setRequestMethod("GET");

			// This sends the request; an error status from the server makes it throw an
			// IOException.
			inStream = urlcon.getInputStream();

			byte[] bt = null;
			bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];

			int len;
			// Only len bytes are written per read, so the last partial chunk is not padded;
			// decoding after all bytes are in keeps multi-byte characters split across chunks
			// intact.
			while ((len = inStream.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}

			bt = bos.toByteArray();
			String responese = new String(bt, "utf-8");

			return responese;
		} finally {
			// Close failures are printed, not thrown, so they do not replace the returned string
			// or the original exception.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			urlcon.disconnect();
		}
	}

	

	/**
	 * 访问Web Service的方法
	 * 
	 * @param url
	 *            URL地址
	 * @param methodName
	 *            被调用的远程Web Service方法的名称
	 * @return 返回结果字符型
	 */
	public static String getWebServer(String url, String methodName) {
			// The same string is passed to call as the SOAP action.
			String namespace = "http://tempuri.org/"; // 远程webservice的命名空间
			// 创建一个SOAP格式的消息对象，参数表示SOAP版本。
			SoapObject rpc = new SoapObject(
					namespace, methodName);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					100);
			// The request object is assigned and also passed to setOutputSoapObject, so both paths reference the
			// same rpc.
			envelope.bodyOut = rpc;
			envelope.dotNet = true;
			// 设置envelope
			envelope.setOutputSoapObject(rpc);

			HttpTransportSE testHttp = new HttpTransportSE(url);

			// Call errors are printed and an empty string is returned, as postRequest does on
			// timeout.
			try {
				testHttp.call(namespace, envelope);// 调用
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
			// Anything else in bodyIn, including null, yields the empty string.
			if (!(envelope.bodyIn instanceof SoapObject)) {
				return "";
			}
			// 获取方法的返回值
			Object result = ((SoapObject) envelope.bodyIn)
					.getProperty(0);

			// Only the first property is returned, so an empty result can mean a failed call, an
			// unexpected body or an empty first property.
			return result.toString();
	}
	
	/**
	 * 返回结果，前提是URL访问成功
	 * 
	 * @param postUrl
	 *            访问路径
	 * @param param
	 *            请求参数
	 * @return 返回结果，超时返回空字符串，其他异常会抛出
	 * @throws IOException
	 */
	public static String postRequest(String postUrl, String param)
			throws IOException{

		// Logs the request's length and URL; the parameter values stay out of the log.
		LogUtil.error(TAG, "postRequest : " + (postUrl + "?" + param).length() + ",url = " + postUrl);

		// Opened inside the try, so the finally block checks for null before disconnecting.
		HttpURLConnection urlcon = null;

		// Returned on either timeout.
		String DATA = "";
		InputStream inStream = null;
		ByteArrayOutputStream bos = null;
		try {
			URL mURL = new URL(postUrl);

			urlcon = (HttpURLConnection) mURL.openConnection();

			// 设置连接超时为10秒
			urlcon.setConnectTimeout(10000);
			// Reads may wait 60 seconds here, against 15 in getRequest.
			urlcon.setReadTimeout(1000 * 60);
			urlcon.setRequestProperty("accept", "*/*");
			urlcon.setRequestProperty("connection", "Keep-Alive");
			urlcon.setRequestProperty("Charset", "UTF-8");
			urlcon.setRequestProperty("Extra",
					ExtraHeaderUtil.build(AppState.getInstance().getContext()));
			urlcon.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);
			// 设置请求类型为Post类型
			urlcon.setRequestMethod("POST");

			// The body must be written and closed before the reply is read; a null param throws
			// here.
			OutputStream out = urlcon.getOutputStream();
			out.write(param.getBytes("UTF-8"));
			out.close();

			inStream = urlcon.getInputStream();

			byte[] bt = null;
			bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];

			int len;
			while ((len = inStream.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}

			bt = bos.toByteArray();
			String responese = new String(bt, "utf-8");

			return responese;
		} catch (SocketTimeoutException e) {
			// Only timeouts end in an empty string; any other IOException propagates to the
			// caller.
			e.printStackTrace();

			return DATA;
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();

			return DATA;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != urlcon)
				urlcon.disconnect();
		}
	}
 
	
}
