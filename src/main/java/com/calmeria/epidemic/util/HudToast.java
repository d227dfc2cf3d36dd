/*
 * Builds toasts from a custom layout with an optional icon and a message, always inflating with
 * the context returned by DeviceManager rather than the caller's. createToast returns the
 * configured Toast without showing it. showToast builds a short, text-only toast and shows it, and
 * the latest toast is kept in a static field.
 */
package com.calmeria.epidemic.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.DeviceManager;

/**
 * HUD 风格Toast
 */

public class HudToast extends Toast {


    /**
     * Overwritten by each createToast call. No earlier toast is cancelled, so rapid calls can
     * queue several toasts.
     */
    private static Toast currentToast;

    /**
     * Instances come only from the static factories, and those return plain Toast objects, not
     * HudToast.
     */
    protected HudToast() {
        super(null);
    }

    /**
     * 创建一个Toast。
     *
     * @param context
     * @param drawableResourceId 图标资源id
     * @param text               文本内容
     * @param duration           Toast显示的时间类型
     * @return
     */
    public static Toast createToast(Context context, int drawableResourceId, CharSequence text, int duration) {
        // The context argument is replaced here, so whatever the caller passes, even null, is
        // ignored.
        context = DeviceManager.getInstance().getContext();
        currentToast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.toast_hud, null);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ImageView);
        TextView textView = (TextView) rootView.findViewById(R.id.message_tv);

        // 0 is never a valid resource id, so it means no icon and hides the ImageView; any other
        // value is loaded as a drawable.
        if (drawableResourceId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(drawableResourceId);
        }
        textView.setText(text);
        currentToast.setView(rootView);
        currentToast.setDuration(duration);
        return currentToast;

    }

    public static void showToast(Context context, String msg) {
        // The duration is fixed to LENGTH_SHORT and no icon is shown. The Context argument is
        // passed on but then ignored by createToast.
        currentToast = HudToast.createToast(context, 0, msg, Toast.LENGTH_SHORT);
        currentToast.show();
    }

}
