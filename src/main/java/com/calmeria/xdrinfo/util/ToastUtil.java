/*
 * Builds and shows toasts from a custom layout with an optional icon. The layout is always
 * inflated with the Context held by AppState, not the caller's.
 */
package com.calmeria.xdrinfo.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeria.xdrinfo.R;
import com.calmeria.xdrinfo.base.AppState;

public class ToastUtil extends Toast {

    private static Toast toast = null;

    public static Toast makeToast(Context context, int resIcon, CharSequence text, int duration) {
        Context ctx = AppState.getInstance().getContext();
        // The context argument is not used here, so AppState.init must have run first.
        toast = new Toast(ctx);

        LayoutInflater inflate = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.toast_hud, null);
        ImageView iv = (ImageView) v.findViewById(R.id.ImageView);
        TextView tv = (TextView) v.findViewById(R.id.message_tv);
        // resIcon 0 means no icon, and the image view is hidden.
        if (resIcon == 0) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setImageResource(resIcon);
        }
        tv.setText(text);

        toast.setView(v);
        toast.setDuration(duration);

        return toast;
    }

    public static void showLong(Context context, int resId) {

        String message = context.getResources().getString(resId);
        // The string is resolved through the caller's context, while the toast itself uses
        // AppState's context.
        toast = makeToast(context, 0, message, 3000);
        toast.show();
    }

    public static void showShort(Context context, String message) {

        toast = makeToast(context, 0, message, Toast.LENGTH_SHORT);

        toast.show();
    }

    protected ToastUtil() {
        super(null);
    }
}
