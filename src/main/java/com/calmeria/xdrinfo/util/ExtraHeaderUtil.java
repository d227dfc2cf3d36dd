package com.calmeria.xdrinfo.util;

import android.content.Context;

import com.calmeria.epidemic.util.DeviceUtil;

/**
 * 每个 POST 请求头 "Extra" 的值：版本名|设备号（与防疫模块 SOAP 的 Extra 参数相同）
 */
public class ExtraHeaderUtil {

    public static String build(Context context) {
        // Version name first, device id second, joined by "|".
        return DeviceUtil.getVersionName(context) + "|" + DeviceUtil.getDeviceId(context);
    }
}
