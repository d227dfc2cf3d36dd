/*
 * Builds an AlertDialog around the items, shows it and returns it so the caller can dismiss it;
 * the two public methods differ only in whether a title is set before the shared private step.
 */
package com.calmeria.epidemic.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A list of choices in a dialog; the picked position goes to the listener. */
public class ListSelectDialog {

    public interface OnItemPickedListener {
        void onItemPicked(int position);
    }

    public static AlertDialog show(Context context, String[] items, OnItemPickedListener listener) {
        return show(new AlertDialog.Builder(context), items, listener);
    }

    public static AlertDialog showWithTitle(Context context, int titleRes, String[] items, OnItemPickedListener listener) {
        return show(new AlertDialog.Builder(context).setTitle(titleRes), items, listener);
    }

    private static AlertDialog show(AlertDialog.Builder builder, String[] items, final OnItemPickedListener listener) {
        AlertDialog dialog = builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items, passed on unchanged.
                listener.onItemPicked(which);
            }
        }).create();
        // A tap outside cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
