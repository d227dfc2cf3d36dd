/*
 * Shows an indeterminate spinner dialog with the custom circle animation and a fixed message as
 * soon as the screen is created.
 */
package daltavex.calmeria.mobile.view;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.calmeria.epidemic.base.BasicActivity;

import daltavex.calmeria.mobile.R;

public class TestActivity extends BasicActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_test);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The drawable replaces the default spinner graphic and must be set before the dialog is
        // shown.
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animator_loading_circle));
        progressDialog.setIndeterminate(true); // 先设置Style，再设置Indeterminate
        progressDialog.setMessage("你好，世界");
        progressDialog.show();

    }
}
