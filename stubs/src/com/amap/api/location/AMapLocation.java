// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (not served by a registry):
// a position fix (an android.location.Location, as in the SDK).
package com.amap.api.location;

import android.location.Location;

/**
 * There is no getErrorCode() or address here, unlike the SDK's class.
 */
public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }
}
