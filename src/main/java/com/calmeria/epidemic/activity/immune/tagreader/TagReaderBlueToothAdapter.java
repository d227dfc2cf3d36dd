/*
 * Recycler adapter that shows each scanned Bluetooth device by name in the tv_scanname view of the
 * row layout it is given.
 */
package com.calmeria.epidemic.activity.immune.tagreader;

import android.content.Context;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import com.org.smartbluekit.SmartBlueDevice;

public class TagReaderBlueToothAdapter extends BaseRecyclerViewAdapter<SmartBlueDevice, BaseRecyclerViewHolder> {
    private Context context;
    public TagReaderBlueToothAdapter(int layoutResId, Context context) {
        // Starts with no data; TagReaderActivity fills it later through setData when scan results
        // arrive.
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, SmartBlueDevice item, int pos) {
        //显示设备名称
        TextView nameTextView = (TextView) holder.getView(R.id.tv_scanname);
        nameTextView.setText(item.getName());
    }
}
