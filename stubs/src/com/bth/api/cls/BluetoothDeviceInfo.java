// Stand-in for the UHF reader SDK's com.bth.api.cls.BluetoothDeviceInfo (vendor SDK, not served by a
// registry): what a Bluetooth scan found (type 1 = classic, else BLE).
package com.bth.api.cls;

public class BluetoothDeviceInfo {
    private final String name;
    private final String address;
    private final int type;
    private final int rssi;

    public BluetoothDeviceInfo(String name, String address, int type, int rssi) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getRssi() {
        return rssi;
    }
}
