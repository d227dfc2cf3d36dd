/*
 * Holds server-side settings that Simple XML maps from a Setting element, one child element per
 * field; the field initialisers give the defaults.
 */
package daltavex.calmeria.baselib.data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="Setting")
public class ServerSettings {

    //启用时间同步
    @Element(name="enableTimeSyncing")
    public boolean enableTimeSyncing =true;
    //时间同步间隔
    @Element(name="timeSyncingInterval")
    public int timeSyncingInterval =5;
    //系统时间与服务器最大误差分钟数
    @Element(name="maxCSTimeGap")
    public int maxCSTimeGap = 10;
    //在线状态检测间隔
    @Element(name="onlineStatusCheckInterval")
    public int onlineStatusCheckInterval =5;
    //启用最大离线小时数
    @Element(name="enableMaxOfflineHours")
    public boolean enableMaxOfflineHours=true;
    //最大离线小时数
    @Element(name="maxOfflineHours")
    public int maxOfflineHours =48;
    //IT技术服务电话
    @Element(name="itSupportPhone")
    public String itSupportPhone="010-55550100";
    //APK更新补丁路径
    @Element(name="appUpgradePatchPath")
    public String appUpgradePatchPath="http://203.0.113.10:8599/Files/dzczxt.zip";
    //App最新版本号
    @Element(name="latestApkVersionCode")
    public int latestApkVersionCode=0;

}
