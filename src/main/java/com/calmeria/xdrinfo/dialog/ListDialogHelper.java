/*
 * Builds, shows and returns a list dialog, and passes the index of the tapped row to the caller's
 * listener.
 */
package com.calmeria.xdrinfo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ListDialogHelper {

    public static AlertDialog showItemDialog(Context context, String[] options, final ItemSelectListener listener) {
        // 构建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the zero-based position in options, so the second entry gives 1.
                // Tapping outside closes the dialog without calling the listener.
                listener.onItemSelected(which);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public interface ItemSelectListener {

        void onItemSelected(int i);
    }
}
