// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (not served by a
// registry): receives each position fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
