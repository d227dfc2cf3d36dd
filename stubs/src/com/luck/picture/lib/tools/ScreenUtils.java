// Stand-in for PictureSelector's com.luck.picture.lib.tools.ScreenUtils (not served by a registry):
// the screen's width in pixels.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
