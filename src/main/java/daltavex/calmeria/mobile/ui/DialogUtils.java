/*
 * Builds and shows a plain message dialog with an optional title that can be dismissed by tapping
 * outside it.
 */
package daltavex.calmeria.mobile.ui;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {
    /**
     * 普通对话框
     */
    public static void showAlert(Context mContext, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // A null or empty title is skipped, so the dialog shows only the message.
        if(title!=null&&!"".equals(title)){
            builder.setTitle(title);
        }
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        //点击对话框以外的区域让对话框消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
