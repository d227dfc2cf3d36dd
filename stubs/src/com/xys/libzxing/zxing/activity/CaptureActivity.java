// Stand-in for libzxing's com.xys.libzxing.zxing.activity.CaptureActivity (a camera QR/barcode scanner;
// not served by a registry). No camera here: a code handed in as the "result" extra is returned at once,
// otherwise the code is typed in; OK returns RESULT_OK with the "result" extra, Back cancels.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String handedIn = getIntent().getStringExtra("result");
        if (handedIn != null) {
            finishWith(handedIn);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setSingleLine(true);
        layout.addView(code);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finishWith(code.getText().toString().trim()));
        layout.addView(ok);
        setContentView(layout);
    }

    private void finishWith(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
