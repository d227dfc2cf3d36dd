/*
 * Shows a list of rows that each pair an icon resource with a text, taken at the same index from
 * two parallel arrays. getView inflates a row once and caches its icon and text views in a
 * ViewHolder kept as the view's tag. A recycled row then only has its image and text reset.
 */
package com.calmeria.epidemic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;

public class AlertIconAdapter extends BaseAdapter {

    private String[] texts;
    private int[] icons;
    private Context context;

    public AlertIconAdapter(Context context, int[] icons, String[] texts) {
        this.context = context;
        this.icons = icons;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        // The row count comes from texts alone, so icons needs at least as many entries or getView
        // fails on the last rows.
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alertdialog, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.im_icon);
            viewHolder.text = (TextView) convertView.findViewById(R.id.tv_scanname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Icon and text are set on every call, including for recycled rows, so a reused view never
        // keeps the previous row's content.
        viewHolder.icon.setImageResource(icons[position]);
        viewHolder.text.setText(texts[position]);
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView text;
    }
}
