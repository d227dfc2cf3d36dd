/*
 * Wraps a native barcode decoder. Each instance loads the "Barcode" library when it is
 * constructed, and the three public methods pass straight through to the native initialize, decode
 * and release calls, returning their int results unchanged.
 */
package cn.zaltazo.barcode;

import android.content.Context;

public class barcodecls
{
    public barcodecls()
    {
        System.loadLibrary("Barcode");    //加载动态库

    }

    public native int initialize(Context context);	//初始化
    public native int recogniseimagebuff(byte[] databuff, int width, int height, byte[] time_out); //二维解码
    public native int deinitialize(); //  反初始化


    public int decodeBuffer(byte[] databuff, int width, int height, byte[] time_out)
    {
        return recogniseimagebuff(databuff, width,height, time_out);
    }

    public int init(Context context)
    {
        return initialize(context);
    }

    public int release()
    {
        return deinitialize();
    }
}
