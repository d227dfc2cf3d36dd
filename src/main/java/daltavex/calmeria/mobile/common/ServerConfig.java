/*
 * Holds service endpoints, APK download addresses and on-device storage paths as static fields
 * read by the rest of the app. The download addresses are built by appending fixed paths to
 * serverBaseUrl during class initialization, so reassigning serverBaseUrl later leaves them
 * unchanged.
 */
package daltavex.calmeria.mobile.common;

import android.os.Environment;

/**
 * The storage paths are final and computed once from the external storage directory. Each ends
 * with a slash so file names can be appended directly; for example, a root of /storage/emulated/0
 * gives logDir /storage/emulated/0/CalmeRia/Log/. The endpoint and download fields are not final
 * and can be reassigned at run time.
 */
public class ServerConfig {

    public static String appCode = "001";

    /**
     * Web服务终端URL地址
     */

    public static String webServiceUrl = "http://service.example/CalmeriaMobileService.asmx";

    /**
     * 基础URL
     */
    public static String serverBaseUrl = "http://files.example/";

    /**
     * 应用接口URL地址(短信验证码、畜主登录)
     */
    public static String appApiUrl = "https://service.example/Service/CalmeriaAppApiSvc.ashx";

    /**
     * 版本检测接口URL地址
     */
    public static String checkUpdateUrl = "http://pcwebservice.example/Service/CalmeriaAppApiSvc.ashx";

    /**
     * 防疫APP下载URL地址
     */
    public static String epidemicPreventionApkUrl = serverBaseUrl + "files/APK/EpidemicPrevention.apk";

    /**
     * 无害化处置APP下载URL地址
     */
    public static String disposalPlatformApkUrl = serverBaseUrl + "files/APK/DisposalPlatform.apk";

    /**
     * 监督检查APP下载URL地址
     */
    public static String supervisionCheckApkUrl = serverBaseUrl + "files/APK/SupervisionCheck.apk";

    /**
     * 电子票据APP下载URL地址
     */
    public static String electronicTicketApkUrl = serverBaseUrl + "files/APK/ElectronicTicket.apk";

    /**
     * 分级管理APP下载URL地址
     */
    public static String hierarchicalManageApkUrl = serverBaseUrl + "files/APK/HierarchicalManage.apk";

    /**
     * SleMobileModule APP下载URL地址
     */
    public static String sleMobileModuleApkUrl = serverBaseUrl + "files/APK/SleMobileModule.apk";

    /**
     * QuarantineShow APP下载URL地址
     */
    public static String quarantineShowApkUrl = serverBaseUrl + "files/APK/QuarantineShow.apk";

    /**
     * XdrInfo APP下载URL地址
     */
    public static String xdrInfoApkUrl = serverBaseUrl + "files/APK/XdrInfo.apk";

    //SD卡外部存储器根目录路径
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().toString();

    //应用程序数据存储区路径
    public static final String appDataDir = externalStorageRoot + "/CalmeRia/";


    //日志存储路径
    public static final String logDir = appDataDir + "Log/";

    //数据库文件存储路径
    public static final String databaseDir = appDataDir + "database/";


}
