// Stand-in for the smartbluekit SDK's com.org.smartbluekit.SmartBlueDevice (vendor SDK, not served by a
// registry): the same device as BlueDevice under the SDK's other name (the app casts one to the other).
package com.org.smartbluekit;

public class SmartBlueDevice extends BlueDevice {
    public SmartBlueDevice(String name, String address) {
        super(name, address);
    }
}
