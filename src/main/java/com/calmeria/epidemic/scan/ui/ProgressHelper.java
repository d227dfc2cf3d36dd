/*
 * Wraps one spinner ProgressDialog per helper. show creates the dialog on first use, updates its
 * message and shows it only if it is hidden, so repeated calls reuse the same dialog. dismiss
 * cancels the dialog only while it is showing. Both methods catch every exception and print its
 * stack trace.
 */
package com.calmeria.epidemic.scan.ui;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressHelper {
	private ProgressDialog progressDialog;
	private Context context;

	public ProgressHelper(Context context)
	{
		super();
		this.context = context;
	}

	public void dismiss(String info)
	{
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.cancel();
			}

			if (info != null && !info.equals("")) {
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void show(String info)
	{
		try {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			}

			progressDialog.setMessage(info);

			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
