/*
 * Callback interface that receives a no string, a time value and a resp string.
 */
package com.calmeria.epidemic.adapter.callback;

public interface DeviceReportListener {
    void onDeviceReport(String no, long time, String resp);
}
