/*
 * Starts scanner setup: startInit stores the context and id, sets the shared ScanDeviceManager to
 * DEVICE_CAMERA_MOTO, and runs an AsyncTask that shows a spinner in onPreExecute and dismisses it
 * in onPostExecute once doInBackground returns.
 */
package com.calmeria.epidemic.scan;

import android.content.Context;
import android.os.AsyncTask;

import com.calmeria.epidemic.scan.ui.ProgressHelper;

public class ScanInitializer
{
	private long scanId;
	private Context context;
	private String deviceCode;

	public ScanInitializer()
	{
		this.deviceCode ="F017-6EC4-2741-1498";
	}

	public void startInit(Context c, long id)
	{
			this.context = c;
			this.scanId = id;
			//设置设备类型
			ScanDeviceManager.getInstance().setDeviceType(ScanDeviceManager.DeviceType.DEVICE_CAMERA_MOTO);

			InitTask init = new InitTask();

			init.execute();
	}

	private class InitTask extends AsyncTask<String, Integer, Integer>{

		ProgressHelper progressHelper = null;
		Boolean cancelled = false;
		int resultCode = -1;

		@Override
		protected void onPostExecute(Integer result)
		{
			if (progressHelper!=null){
					progressHelper.dismiss("");
			}
		}

		@Override
		protected void onPreExecute(){
			// execute must be called on the UI thread, where it runs onPreExecute. That step reads
			// the context, so startInit has to store it before calling execute.
			progressHelper = new ProgressHelper(ScanInitializer.this.context);
			progressHelper.show("扫描设备初始化中...");
		}

		@Override
		protected Integer doInBackground(String... params) {
			return null;
		}
	}

}
