// Stand-in for the smartbluekit tag-reader SDK's com.org.smartbluekit.BlueDevice (vendor SDK, not served by
// a registry): a reader's name and address. No radio: devices are made by whoever puts them in range.
package com.org.smartbluekit;

public class BlueDevice {
    private final String name;
    private final String address;

    public BlueDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return name + "(" + address + ")";
    }
}
