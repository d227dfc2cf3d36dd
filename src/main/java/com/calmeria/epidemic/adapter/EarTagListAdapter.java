/*
 * Lists ear-tag strings, each row showing the tag and a delete icon. Tapping the icon passes that
 * row's string to an optional OnDeleteListener. Nothing in this adapter removes the entry from the
 * list itself.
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

import java.util.List;

public class EarTagListAdapter extends BaseAdapter {
    private static final String TAG = EarTagListAdapter.class.getName();
    private Context context;
    private List<String> items;
    private LayoutInflater inflater;
    private OnDeleteListener deleteListener;

    public EarTagListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is captured as a final local so the click listener below reports the tag bound
        // at this time, not whatever the recycled view shows later.
        final String item = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_eartagitem, null);
            viewHolder.editText = (TextView) convertView.findViewById(R.id.edit);
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.del);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.editText.setText(item);
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete listener is optional; with none set, taps on the icon do nothing.
                if (deleteListener != null) {
                    deleteListener.onDelete(item);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView editText;
        ImageView deleteIcon;
    }

    /**
     * Receives the tag string itself, not its position, so the callee cannot tell duplicate tags
     * in the list apart.
     */
    public interface OnDeleteListener {
        public void onDelete(String eartag);
    }
}
