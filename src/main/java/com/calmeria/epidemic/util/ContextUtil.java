package com.calmeria.epidemic.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

/** Window helpers for the screens. */
public class ContextUtil {

    /** True when the device draws an on-screen navigation bar (no hardware menu key). */
    public static boolean hasNavigationBar(Activity activity) {
        // Inferred from the missing hardware menu key, not from the bar itself.
        return !ViewConfiguration.get(activity).hasPermanentMenuKey();
    }

    /** Hides the navigation bar (immersive: it shows again on a swipe from the edge). */
    public static void hideNavigationBar(Activity activity) {
        // Replaces every other system UI flag on the decor view rather than adding to them.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Hides the soft keyboard of the focused view. */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token and no keyboard to hide.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
