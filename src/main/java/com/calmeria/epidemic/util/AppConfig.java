/*
 * Holds app-wide settings as static fields: service endpoints, session values, a default city
 * code, Bluetooth device settings and storage paths. The path fields are final and built once,
 * when the class loads, from the external storage directory. The other fields are plain mutable
 * statics that any code can reassign.
 */
package com.calmeria.epidemic.util;

import android.os.Environment;

public class AppConfig {
	public static String serviceUrl = "http://webservice.example/MobileService.asmx";

	public static String appServiceUrl = "http://webservice.example/service/appsvc.ashx";//一般处理接口
	
	public static String sessionToken = "";
	public static String accountName = "";

	public static String cityCode = "010";

	public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

	/**
	 * appDataDir and logDir end with a slash, so file names can be appended directly; photoDir has
	 * no trailing slash.
	 */
	public static final String appDataDir = externalStorageDir+"/AppData/";
	public static final String logDir = appDataDir+"Log/";
	public static final String photoDir = appDataDir+"Photo";

	public static String bluetoothUuid = "00001101-0000-1000-8000-00805F9B34FB";
	public static String deviceModel = "VH-75T";
	public static String addressKey = "address";

	public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String imageDir = externalStoragePath + "/ShanXiZhiHuiDongJian/image";//图片路径
	public static final String fileDir = externalStoragePath + "/ShanXiZhiHuiDongJian/file";//文件路径
	public static final String thumbDir = externalStoragePath + "/ShanXiZhiHuiDongJian/.thumb";//cache路径
}
