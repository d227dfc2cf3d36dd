package com.calmeria.epidemic.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 免疫批次修改: the paged list of uploaded immunisation records (twin of EarTagDetailListActivity) with
 * each row's modify button shown; it opens the vaccine edit screen, a row tap opens the details.
 */
public class ModifyListActivity extends EarTagDetailListActivity {
    {
        // The instance initializer runs after the superclass constructor and before onCreate, so
        // the inherited screen sees these values.
        title = "免疫批次修改";
        // Mode 0 keeps the modify button of each row.
        adapterMode = 0;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyListActivity.class));
    }
}
