/*
 * Base for the app's activities: onCreate styles the status bar, creates a non-cancelable loading
 * dialog and pushes the activity onto AppActivityStack, and onDestroy undoes these in turn.
 * dispatchTouchEvent hides the soft keyboard when a press lands where KeyboardUtils says it should
 * close. showLoading and dismissLoading rely on initLoading having run in onCreate; before that
 * they do nothing.
 */
package daltavex.calmeria.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;

import daltavex.calmeria.baselib.R;
import com.calmeria.xdrinfo.util.AppActivityStack;
import com.calmeria.epidemic.util.DateUtil;
import daltavex.calmeria.baselib.utils.KeyboardUtils;
import com.calmeria.epidemic.views.LoadingDialog;

public class BasicActivity extends AppCompatActivity {
    public static Context appContext;
    protected LoadingDialog loadingDialog;
    String timeText;


    /**
     * 软键盘监听
     *
     * @param ev
     *            事件内容
     * @return boolean
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard and uses the normal Activity dispatch; other
        // actions go straight to the window, falling back to onTouchEvent when no view consumes
        // them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
            return super.dispatchTouchEvent(ev);
        } else {
            return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static context points at the most recently created activity and is cleared when
        // that activity is destroyed.
        appContext = this;
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.status_bar).init();
        initLoading();
        AppActivityStack.getInstance().push(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // timeText records when the activity last became visible, in DateUtil.dateTimeFormat.
        this.timeText = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from stopped also runs onStart next, which sets timeText again.
        this.timeText = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.destroy(this,null);
        // The check keeps a newer activity's reference when an older activity is destroyed after
        // it.
        if (appContext == this) {
            appContext = null;
        }
        loadingDialog.release();
        // Removes this activity from the shared stack onCreate pushed it onto.
        AppActivityStack.getInstance().finishActivity(this);
    }

    public void initLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
    }

    public void showLoading(String msg) {
        // Shows only when not already visible, so a second call keeps the first dialog and its
        // message is not updated.
        if (loadingDialog != null && loadingDialog.isShowing() == false) {
            loadingDialog.show();
            loadingDialog.setMessage(msg);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() == true) {
            loadingDialog.dismiss();
        }
    }
}
