/*
 * Holds the current scan device type in a lazily created shared instance, and DeviceType pairs
 * each constant with a fixed integer code, 1 or 2, that GetVal returns.
 */
package com.calmeria.epidemic.scan;

public class ScanDeviceManager
{
	//设备类型编号
	public enum DeviceType
	{
		//摄像头扫耳标
		DEVICE_CAMERA_MOTO(1),
		//蓝牙耳标枪
		DEVICE_BLUETOOTH_BIO(2);

		private int mVal;

		private DeviceType(int val)
		{
			mVal = val;
		}

		public int GetVal(){
			return mVal;
		}

	}
	private static ScanDeviceManager instance;
	//设备类型编号
	private DeviceType deviceType;

	private int scanTimes ;

	/**
	 * The constructor is public, so an instance built directly does not share state with the one
	 * from getInstance.
	 */
	public ScanDeviceManager()
	{
	    deviceType = DeviceType.DEVICE_CAMERA_MOTO;
		scanTimes = 1;
	}

	public static ScanDeviceManager getInstance()
	{
		if (instance == null)
			instance = new ScanDeviceManager();

		return instance;
	}

	public void setDeviceType(DeviceType type)
	{
		deviceType = type;
	}

	public DeviceType getDeviceType()
	{
		return deviceType;
	}

}
