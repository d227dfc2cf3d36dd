package daltavex.calmeria.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers: hide it when a touch lands outside the focused input box.
 */
public class KeyboardUtils {

    /** True when v is an input box and the touch falls outside it. */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Anything other than an EditText never asks for the keyboard to be hidden.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // Strict comparisons, so a touch exactly on the box's edge counts as outside.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        // getSystemService may return null, so that case is checked.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hide(Activity activity) {
        View v = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token that
        // hideSoftInputFromWindow needs.
        hideKeyboard(v != null ? v : activity.getWindow().getDecorView());
    }
}
