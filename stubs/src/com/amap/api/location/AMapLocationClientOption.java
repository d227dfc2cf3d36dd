// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption (not served by a
// registry): once or every interval ms. Mode, address, Wi-Fi scan and mock settings are taken as given:
// the stand-in reports what Android's LocationManager knows.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * The SDK also has the Battery_Saving and Device_Sensors modes.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
