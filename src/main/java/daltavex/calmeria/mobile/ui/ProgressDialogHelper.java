/*
 * Wraps a single spinner ProgressDialog per helper that is created lazily, cannot be cancelled,
 * and is tied to the Context given at construction. showProgress creates the dialog on first use
 * and afterwards only updates its message. dismissProgress cancels the dialog if it is showing and
 * can also show a toast. Both methods catch and print every exception, so failures never reach the
 * caller.
 */
package daltavex.calmeria.mobile.ui;

import android.app.ProgressDialog;
import android.content.Context;

import daltavex.calmeria.baselib.base.BaseApplication;
import daltavex.calmeria.baselib.util.ToastUtils;
import daltavex.calmeria.mobile.R;

/**
 * . <自定义全局进度框>
 */
public class ProgressDialogHelper {
    private ProgressDialog progressDialog;
    private Context context;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * 关闭进度条实现方法
     */
    public void dismissProgress(String message) {
        try {
            // Checking for null and isShowing lets dismissProgress be called safely before
            // showProgress or twice in a row.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            // Only a non-empty message produces a toast, and it uses the application context
            // rather than the helper's context.
            if (message != null && !message.equals("")) {
                ToastUtils.showToast(BaseApplication.getAppContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示进度条实现方法
     */
    public void showProgress(String message) {
        try {
            if (progressDialog == null) {
                // The second argument is passed as the dialog's theme resource.
                progressDialog = new ProgressDialog(context, 3);
                progressDialog.setCancelable(false);
                //进度条样式
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_drawable));
            }
            progressDialog.setMessage(message);
            // show is skipped when the dialog is already visible, so repeated calls only replace
            // the message.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
