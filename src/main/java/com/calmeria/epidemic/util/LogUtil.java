/*
 * Wraps android.util.Log so that a null message is skipped instead of being passed on, and splits
 * long strings into several error-level entries.
 */
package com.calmeria.epidemic.util;

import android.util.Log;

/**
 * 日志工具类，消息为空时不输出
 */
public class LogUtil {

	public static void debug(String tag,String msg)
    {
        if(null != msg)
            Log.d(tag, msg);
    }
    
    public static void error(String tag,String msg)
    {
        if(null != msg)
            Log.e(tag, msg);
    }
    /**
     * log
     * 该方法用以输出超长的字符串
     * @param tag
     * @param title
     * @param str
     */
	public static void logLongString(String tag,String title,String str){
		if(str!=null){
			try {
				LogUtil.error(tag, title+" str.length="+str.length());
				// Logs the length first, then each full 3000-character slice, then the remainder.
				// For example, 7000 characters give slices 0 and 1 and a tail from index 6000;
				// exactly 6000 characters give an empty tail.
				for (int i = 0; i < str.length()/3000; i++) {
					LogUtil.error(tag, title+" str "+i+" = " + str.substring(i*3000,(i+1)*3000));
				}
				LogUtil.error(tag, title+" str  = " + str.substring(str.length()/3000*3000));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void info(String tag, String msg) {
		if(null != msg)
			Log.i(tag, msg);	
	}
	
	public static void verbose(String tag, String msg) {
		if(null != msg)
			Log.v(tag, msg);	
	}
}
