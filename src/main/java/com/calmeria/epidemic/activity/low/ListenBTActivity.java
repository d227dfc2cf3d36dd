/*
 * Collects ear tag numbers read over a Bluetooth RFCOMM link and hands them back to the calling
 * activity. Startup reads a saved device address from the "session" preferences. It then asks to
 * turn Bluetooth on, or opens ConnBlueTooth when no address is saved, and finally posts message 6
 * to the handler. The handler connects on a worker thread, which answers with 7 or 8. On 7 a
 * second thread reads frames and posts each as message 10, or 11 on a read error. A frame that
 * passes its checks adds a number once, with a beep and a vibration, and leaving returns the list
 * under "eartaglist" or result -11.
 */
package com.calmeria.epidemic.activity.low;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.util.AppConfig;
import com.calmeria.epidemic.util.DeviceUtil;
import com.calmeria.epidemic.util.HudToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class ListenBTActivity extends BasicActivity implements View.OnClickListener {

	/**
	 * Set from the "isSimple" extra; when true the confirm icon is not wired, so only the back key
	 * leads to confirmExit.
	 */
	private boolean simpleMode;
	private ListView listView = null;
	protected ImageView rightIcon;
	private SharedPreferences sharedPreferences;
	protected TextView titleText;
	// 蓝牙
	private BluetoothSocket socket = null;
	private BluetoothAdapter bluetoothAdapter = null;
	private String deviceAddress;
	private InputStream inputStream;
	private OutputStream outputStream;
	private ProgressDialog progressDialog;
	/**
	 * Loop condition of the reader thread; clearing it from the dialog cancel or back handlers
	 * stops reading after the current read returns.
	 */
	private Boolean connected = false;
	/**
	 * Set while waiting for the adapter to report STATE_ON after enable(), so the receiver knows
	 * to connect then.
	 */
	private boolean connectWhenEnabled = false;
	private SoundPool soundPool;
	private Vibrator vibrator;
	// 声音和震动
	long[] vibratePattern = new long[] { 100, 400, 100, 400 };
	public EarTagAdapter eartagAdapter;

	/**
	 * Each byte becomes two lowercase hex digits, zero-padded, so {0x0A, 0xFF} gives "0aff" and a
	 * 52-byte frame gives 104 characters; null or empty input returns null.
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder("");
		if (bytes == null || bytes.length <= 0) {
			return null;
		}
		for (int i = 0; i < bytes.length; i++) {
			int v = bytes[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				sb.append(0);
			}
			sb.append(hv);
		}
		return sb.toString();
	}

	/**
	 * Closes input, output, then socket; the finally block nulls all three and clears the flag
	 * even when a close throws and skips the rest.
	 */
	private void closeConnections() {

		try {
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			inputStream = null;
			outputStream = null;
			socket = null;
			connected = false;
		}
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.earteg_list);
		// 设置标题栏
		final ImageView leftIcon = (ImageView) findViewById(R.id.titlebar_left);
		leftIcon.setImageResource(R.drawable.title_back);
		leftIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlebar_middle);
		// Title counter starts at zero and is rewritten by addEarTag and by each delete in the
		// list.
		titleText.setText("扫描耳标号 0 个");

		eartagAdapter = new EarTagAdapter(this);
		listView.setAdapter(eartagAdapter);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Custom spinner drawable replaces the default indeterminate animation.
		progressDialog.setIndeterminateDrawable(this.getResources().getDrawable(R.drawable.progressbar));
		progressDialog.setIndeterminate(true);
		setDialogTextSize(progressDialog, 40);

		// On small screens a touch outside does not cancel the dialog, but a cancel still clears
		// the flag, which ends the reader loop.
		if (!DeviceUtil.isLargeScreen(this)) {
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					if (connected) {
						connected = false;
					}
				}
			});
		} else {
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (connected) {
							connected = false;
						}
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}
					// Returning false lets the dialog still handle the back key itself after the
					// flag is cleared.
					return false;
				}
			});
		}

	}

	/**
	 * With at least one tag, returns them as RESULT_OK; with none, asks first, and the positive
	 * button ends with result -11 while the negative one only closes the prompt.
	 */
	private void confirmExit() {
		if (eartagAdapter.tags.size() > 0) {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("eartaglist", eartagAdapter.tags);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			// 提示
			AlertDialog.Builder normalDia = new AlertDialog.Builder(this);
			normalDia.setMessage(getResources().getString(R.string.none_add_tip));
			normalDia.setNegativeButton(getResources().getString(R.string.deviceC), null);
			normalDia.setPositiveButton(getResources().getString(R.string.button_clear), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					setResult(-11);
					finish();
				}
			});
			AlertDialog alert = normalDia.create();
			alert.setCanceledOnTouchOutside(true);
			alert.show();
		}

	}

	/**
	 * 弹出蓝牙关闭时的提示
	 */
	private void showEnableBluetoothDialog() {
		// 提示
		AlertDialog.Builder normalDia = new AlertDialog.Builder(this);
		normalDia.setMessage("蓝牙功能尚未打开，是否打开蓝牙？");
		normalDia.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		normalDia.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 连接设备
				connectWhenEnabled = true;
				// Connects at once when enable() returns false or the adapter is already on;
				// otherwise the flag stays set and the receiver connects on STATE_ON.
				if (!bluetoothAdapter.enable() || bluetoothAdapter.isEnabled()) {
					connectWhenEnabled = false;
					connectDevice();
				}
			}
		});
		AlertDialog alert = normalDia.create();
		alert.setCanceledOnTouchOutside(true);
		alert.show();
	}

	/**
	 * Runs on the calling thread, so onDestroy blocks for the 500 ms sleep; all steps share one
	 * try, so an exception skips the steps after it.
	 */
	private void releaseResources() {
		try {
			Thread.sleep(500);
			if (socket != null) {
				socket.close();
			}
			unregisterReceiver(receiver);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			soundPool.release();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setDialogTextSize(Dialog dlg, int size) {
		View root = dlg.getWindow().getDecorView();
		setTextSizeRecursive(root, size);
	}

	private static final String TAG = ListenBTActivity.class.getName();

	/**
	 * 递归设置Dialog所有组件字体大小
	 */
	private void setTextSizeRecursive(View root, int size) {
		if (root instanceof ViewGroup) {
			for (int i = 0, count = ((ViewGroup) root).getChildCount(); i < count; ++i) {
				Log.e(TAG, "srx--i=" + i + "size=" + size);
				setTextSizeRecursive(((ViewGroup) root).getChildAt(i), size);
			}
		} else if (root instanceof TextView) {
			((TextView) root).setTextSize(size);
		}
	}

	/**
	 * XOR of every byte except the last two, which hold the checksum and the tail; for a 52-byte
	 * frame that is bytes 0 to 49, compared against byte 50.
	 */
	private byte checksum(byte[] buf2) {
		byte checksum = buf2[0];
		for (int i1 = 1; i1 < buf2.length - 2; i1++) {
			checksum ^= buf2[i1];
		}
		return checksum;
	}

	/**
	 * Created with the activity, so every message below runs on the UI thread, while the socket
	 * work runs on the threads these cases start.
	 */
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 6:
				// socket.connect() blocks, so the connect runs off the UI thread and reports back
				// with 7 on success or 8 on any exception.
				new Thread(new Runnable() {
					@Override
					public void run() {
						InputStream tmpIn = null;
						OutputStream tmpOut = null;
						try {
							UUID uuid = UUID.fromString(AppConfig.bluetoothUuid);
							BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
							socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
							socket.connect();
							tmpIn = socket.getInputStream();
							tmpOut = socket.getOutputStream();
						} catch (Exception e) {
							connected = false;
							inputStream = null;
							outputStream = null;
							socket = null;
							e.printStackTrace();
							handler.sendEmptyMessage(8);
							return;
						}
						// Streams are published to the fields only after connect and both getters
						// succeed, so the reader never sees a half-open connection.
						inputStream = tmpIn;
						outputStream = tmpOut;
						handler.sendEmptyMessage(7);
					}
				}).start();
				break;
			case 7:
				connected = true;
				progressDialog.setMessage(getResources().getString(R.string.connected_device));
				progressDialog.show();
				// The dialog ends up showing the discovery message while frames are awaited.
				progressDialog.dismiss();
				progressDialog.setMessage(getResources().getString(R.string.discovery_epc));
				progressDialog.show();
				// 开始读取
				new Thread(new Runnable() {
					@Override
					public void run() {
						byte[] temp = new byte[1024];
						while (connected) {
							try {
								byte[] buffer = new byte[1024];
								int i = 0, bufferSize = 0;
								do {
									// Each read is capped by the space left in the 1024-byte
									// buffer, so bufferSize cannot pass its length.
									i = inputStream.read(temp, 0, Math.min(temp.length, buffer.length - bufferSize));
									if (i < 0) {
										throw new IOException("stream closed");
									}
									bufferSize += i;
									// A zero-byte read is possible; the thread backs off 100 ms
									// instead of spinning, and the loop only ends once at least 5
									// bytes have arrived, or 52 when the first byte is not 0.
									if (i < 1) {
										Thread.sleep(100);
									} else {
										for (int l = 0; l < i; l++) {
											buffer[bufferSize - i + l] = temp[l];
										}
									}
								} while (bufferSize < 5 || (buffer[0] != 0 && bufferSize < 52));

								// A frame whose first byte is 0 yields an empty array, which case
								// 10 then drops via the length check. Any other frame is cut to
								// exactly 52 bytes.
								byte[] buffer2 = new byte[buffer[0] == 0 ? 0 : 52];
								for (int i1 = 0; i1 < buffer2.length; i1++) {
									buffer2[i1] = buffer[i1];
								}
								Message msg2 = handler.obtainMessage(10, buffer2.length, 0, buffer2);
								msg2.sendToTarget();
								Thread.sleep(100);
							} catch (Exception e) {
								// Any read failure, including end of stream, leaves the loop after
								// reporting 11.
								handler.sendEmptyMessage(11);
								break;
							}
						}
					}
				}).start();

				break;
			case 8:
				if (isFinishing() == false) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					HudToast.showToast(ListenBTActivity.this, "蓝牙连接失败，请检查设备是否打开并进行重新连接");
				}
				// Any scanned tags are still returned as RESULT_OK; with none the result stays
				// unset, which Android treats as RESULT_CANCELED.
				closeConnections();
				if (eartagAdapter.tags.size() > 0) {
					Intent intent = new Intent();
					intent.putStringArrayListExtra("eartaglist", eartagAdapter.tags);
					setResult(RESULT_OK, intent);
				}
				finish();
				break;
			case 10:
				byte[] buffer2 = (byte[]) msg.obj;
				// Frames shorter than 52 bytes or whose byte 50 differs from the XOR of bytes 0 to
				// 49 are ignored without feedback.
				if (buffer2.length < 52 || buffer2[buffer2.length - 2] != checksum(buffer2)) {
				} else {
					// Five-byte reply: head 0xaa, byte 1 mirrors the frame type (0x01 to 0x81,
					// 0x02 to 0x82), then 0x00, the XOR of bytes 0 to 2, and tail 0x55.
					byte[] sendbuf = new byte[5];
					sendbuf[0] = (byte) 0xaa; // head
					if (buffer2[1] == 0x01) {
						sendbuf[1] = (byte) 0x81;
					} else if (buffer2[1] == 0x02) {
						sendbuf[1] = (byte) 0x82;
					}
					sendbuf[2] = (byte) 0x00;
					sendbuf[3] = checksum(sendbuf); // checksum
					sendbuf[4] = (byte) 0x55; // tail

					String traceData = bytesToHex(buffer2);
					String epc = null;
					if (buffer2[1] == 0x01) {
						// Offsets are in hex characters, two per byte: type 0x01 takes characters
						// 21 to 35, type 0x02 takes characters 5 to 19, each 15 characters long.
						hexToBinary(traceData.substring(36, 100));
						epc = traceData.substring(21, 36);
					} else if (buffer2[1] == 0x02) {
						epc = traceData.substring(5, 20);
						epc = traceData.substring(5, 20);
					}
					// Any other type byte leaves epc null, so only the incorrect-code toast is
					// shown.
					if (TextUtils.isEmpty(epc)) {
						HudToast.showToast(ListenBTActivity.this, getResources().getString(R.string.incorrect_code));
					} else if (epc.matches("^[0-9_]+$")) {
						addEarTag(epc);
					}
				}
				break;
			case 11:
				// Skipped once finishing, so an error raised while closing does not toast or
				// finish a second time.
				if (isFinishing() == false) {
					HudToast.showToast(ListenBTActivity.this, getResources().getString(R.string.dev_exception));
					closeConnections();
					if (eartagAdapter.tags.size() > 0) {
						Intent intent = new Intent();
						intent.putStringArrayListExtra("eartaglist", eartagAdapter.tags);
						setResult(RESULT_OK, intent);
					}
					finish();
				}
				break;
			}
		}
	};
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// Connects only for the enable request started from the dialog; other state
				// changes are ignored.
				if (connectWhenEnabled && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
					connectWhenEnabled = false;
					connectDevice();
				}
				return;
			}
			// 当与蓝牙设备连接建立后执行
			if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
				return;
			}
			// 当与蓝牙设备连接断开后执行
			else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
				// A link drop only hides the dialog; the reader thread notices through its failing
				// read.
				if ((progressDialog != null && progressDialog.isShowing())) {
					progressDialog.dismiss();
				}
				return;
			}
		}
	};

	private void initData() {
		// sound
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundPool.load(this, R.raw.beep, 1);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

		simpleMode = this.getIntent().getBooleanExtra("isSimple", false);

		sharedPreferences = this.getSharedPreferences("session", Context.MODE_PRIVATE);

		// 初始化蓝牙适配器
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {
			HudToast.showToast(ListenBTActivity.this, "当前设备不支持蓝牙！");
			// Returns before the receiver is registered and before any connect attempt.
			finish();
			return;
		}
		// 当与蓝牙设备连接时执行receiver中的方法
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(receiver, filter);

		if (simpleMode == false) {
			rightIcon = (ImageView) findViewById(R.id.titlebar_right1);
			rightIcon.setImageResource(R.drawable.title_ok);
			rightIcon.setOnClickListener(this);
		}

		// An empty address and a saved one with Bluetooth on both end in connectDevice, which
		// chooses between connecting and opening the picker.
		deviceAddress = sharedPreferences.getString("default", "");
		if (!TextUtils.isEmpty(deviceAddress)) {
			if (bluetoothAdapter.isEnabled() == false) {
				// 蓝牙关闭时提示用户打开蓝牙
				showEnableBluetoothDialog();
			} else {
				// 连接设备
				connectDevice();
			}

		} else {
			// 搜索并连接设备
			connectDevice();
		}

	}

	/**
	 * Each hex digit becomes four bits, zero-padded, so "a3" gives "10100011"; null or odd length
	 * returns null, and a non-hex digit throws NumberFormatException.
	 */
	public String hexToBinary(String code) {
		if (code == null || code.length() % 2 != 0) {
			return null;
		}
		String bin = "";
		String binFragment = "";
		int iHex;
		for (int i = 0; i < code.length(); i = i + 1) {
			iHex = Integer.parseInt(code.substring(i, i + 1), 16);
			binFragment = "0000" + Integer.toBinaryString(iHex);
			binFragment = binFragment.substring(binFragment.length() - 4);
			bin = bin + binFragment;
		}
		return bin;
	}

	/**
	 * Rereads the address each time, so a device saved by ConnBlueTooth is picked up after it
	 * returns; the 1 s delay keeps the connecting dialog up before the connect thread starts.
	 */
	public void connectDevice() {
		deviceAddress = sharedPreferences.getString("default", "");
		if (TextUtils.isEmpty(deviceAddress) == false) {
			progressDialog.setMessage(getResources().getString(R.string.connecting_device));
			progressDialog.show();
			handler.sendEmptyMessageDelayed(6, 1000);
		} else {
			Intent i = new Intent(this, ConnBlueTooth.class);
			startActivityForResult(i, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			// Any other result from the picker ends this activity with -11.
			if (resultCode == ConnBlueTooth.resultCode) {
				connectDevice();
			} else {
				setResult(-11);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back icon discards the scanned tags and returns -11 without asking.
		case R.id.titlebar_left:
			setResult(-11);
			finish();
			break;
		case R.id.titlebar_right1:
			confirmExit();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listen_bt);
		// Views must exist first, because initData may call connectDevice, which shows the
		// progress dialog built here.
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		try {
			// The inner catch already swallows errors, so super.onDestroy always runs.
			releaseResources();
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed and routed through confirmExit, so tags are returned or the user is
		// asked.
		case KeyEvent.KEYCODE_BACK:
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 添加Tag
	public void addEarTag(String code) {
		// Duplicates are ignored with no sound, vibration or count change; -1 plays the vibration
		// pattern once without repeating.
		if (eartagAdapter.tags.contains(code) == false) {
			eartagAdapter.tags.add(code);
			eartagAdapter.notifyDataSetChanged();
			int size = eartagAdapter.getCount();
			titleText.setText("扫描耳标号 " + size + " 个");
			vibrator.vibrate(vibratePattern, -1);
			soundPool.play(1, 1, 1, 0, 0, 1);
		}
	}

	private class EarTagAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * Backing list shared with the activity; it is what gets returned under "eartaglist" and
		 * may be edited in place by the rows.
		 */
		public ArrayList<String> tags;

		public EarTagAdapter(Context c) {
			inflater = LayoutInflater.from(c);
			tags = new ArrayList<String>();
		}

		@Override
		public int getCount() {
			return tags.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the tag string.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listview_eartagitem, null);
			}

			final TextView editText = (TextView) convertView.findViewById(R.id.edit);
			editText.setText(tags.get(position));
			editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Guard needed because a delete can shrink the list before a row loses focus;
					// an edit is saved only when focus leaves the field.
					if (position < tags.size()) {
						tags.set(position, editText.getText().toString());
					}
				}
			});
			convertView.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes by the position bound when the row was drawn, then redraws the list
					// and the title count.
					tags.remove(position);
					eartagAdapter.notifyDataSetChanged();
					final int size = tags.size();
					titleText.setText("扫描耳标号 " + size + " 个");
				}
			});
			return convertView;
		}
	}
}
