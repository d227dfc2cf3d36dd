/*
 * Base activity that subclasses inherit for shared setup. On create it tints the status bar,
 * builds a non-cancelable loading dialog and registers itself in AppActivityStack; on destroy it
 * undoes each of these. It also keeps the most recently created or resumed activity in a static
 * context field, and stores a formatted timestamp on start and restart.
 */
package com.calmeria.xdrinfo.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.util.AppActivityStack;
import com.calmeria.xdrinfo.util.DateUtil;
import com.calmeria.epidemic.views.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Date;

public class BasicActivity extends AppCompatActivity {

    /**
     * Points at the most recently created or resumed activity. It is cleared on destroy only when
     * it still points at this activity, so a newer activity's reference survives.
     */
    public static Context appContext = null;
    String lastTimeText;
    protected LoadingDialog loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.logocolor)
                .init();

        initLoading();
        AppActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appContext == this) {
            appContext = null;
        }
        ImmersionBar.destroy(this, null);
        loadingView.release();
        AppActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lastTimeText = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();
        appContext = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lastTimeText = DateUtil.dateTimeFormat.format(new Date());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void dismissLoading() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    public void initLoading() {
        loadingView = new LoadingDialog(this);
        loadingView.setCancelable(false);
    }

    public void showLoading(final String message) {
        if (loadingView != null) {
            // A second call while the dialog is already showing is ignored, so the message is not
            // updated.
            if (!loadingView.isShowing()) {
                loadingView.show();
                loadingView.setMessage(message);
            }
        }
    }

}
