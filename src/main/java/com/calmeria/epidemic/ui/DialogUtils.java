/*
 * Static helpers for UI code: building alert dialogs with a single OK button, turning bytes into
 * hex text, showing a long Toast from any thread, and narrowing an int to a byte.
 */
package com.calmeria.epidemic.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Locale;

public class DialogUtils {
	/**
	 * 创建一个提示框，带标题
	 */
	public static AlertDialog createMessageDialog(Activity ctx, String title, String message) {
		// A null listener makes OK simply dismiss the dialog.
		return new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).setIcon(android.R.drawable.ic_dialog_alert).create();
	}
	
	/**
	 * 创建一个提示框，带标题，可以设置单个按钮的点击事件
	 */
	public static AlertDialog createMessageDialogWithListener(Activity ctx, String title, String message, DialogInterface.OnClickListener listener) {
		// The listener runs when OK is pressed, after which the dialog is dismissed.
		return new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
				.setPositiveButton("OK", listener).setIcon(android.R.drawable.ic_dialog_alert).create();
	}
	
	/**
	 * Each byte is masked with 0xFF so negative values map to 0..255, then padded to two digits
	 * and uppercased. For example, {-1, 10} gives FF0A, and an empty array gives an empty result.
	 */
	public static String bytesToHex(byte[] bytes) {
	    String result = "";
	    for (int i=0; i<bytes.length; i++) {
	        String hexString = Integer.toHexString(bytes[i] & 0xFF);
	        if (hexString.length() == 1) {
	            hexString = "0" + hexString;
	        }
	        result += hexString.toUpperCase(Locale.getDefault());
	    }
	    return result;
	}
	
	/**
	 * 从新线程中显示一个长时间的Toast（在UI线程上显示）
	 */
	public static void showToastInThread(final Activity activity, final String s) {
		// A background thread has no Looper, so the Toast is made and shown on the UI thread.
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		        Toast.makeText(activity, s, Toast.LENGTH_LONG)
		                .show();
		    }
		});
	}
	
	/**
	 * The cast keeps only the low 8 bits, so 200 becomes -56 and 300 becomes 44.
	 */
	public static byte intToByte(int i) {
		byte b = (byte)i;
		return b; 
	}

}
