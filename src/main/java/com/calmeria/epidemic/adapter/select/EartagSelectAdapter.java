/*
 * List adapter that shows each TEartagNew's eartag number beside a checkbox, keeping checked state
 * by position in checkedMap rather than in the views. selectedItems is updated as rows are bound:
 * each bind adds or removes that row's item according to checkedMap. setData swaps in a new list
 * and resets both structures to unchecked.
 */
package com.calmeria.epidemic.adapter.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.db.dbutil.TEartagNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class EartagSelectAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<TEartagNew> data;
    /**
     * Keys are the positions 0 to size minus 1, each starting false. getView unboxes the entry, so
     * every shown position needs one.
     */
    public Map<Integer, Boolean> checkedMap;
    /**
     * Membership relies on TEartagNew's equals and hashCode. A change in checkedMap reaches this
     * set only when that row is bound again.
     */
    public HashSet<TEartagNew> selectedItems;

    @SuppressLint("UseSparseArrays")
    public EartagSelectAdapter(Context context, ArrayList<TEartagNew> data) {
        this.context = context;
        this.data = data;
        this.checkedMap = new HashMap<>();
        this.selectedItems = new HashSet<>();

        for (int i = 0; i < this.data.size(); i++) {
            this.checkedMap.put(i, false);
        }
    }

    /**
     * Replacing the data discards every previous check, because positions in the old list no
     * longer match the new one.
     */
    public void setData(ArrayList<TEartagNew> data) {
        this.data = data;
        this.checkedMap.clear();
        this.selectedItems.clear();

        for (int i = 0; i < this.data.size(); i++) {
            this.checkedMap.put(i, false);
        }

        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_eartag, null);

            holder.numberView = view.findViewById(R.id.item_select_eartag_num);
            holder.checkBox = view.findViewById(R.id.item_select_eartag_cb);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TEartagNew item = data.get(i);

        holder.numberView.setText(item.getEartagno());
        holder.checkBox.setChecked(checkedMap.get(i));

        // This happens as a side effect of drawing the row, so rows never scrolled into view since
        // their entry changed are not reflected in the set.
        if (checkedMap.get(i)) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }

        return view;
    }

    public class ViewHolder {
        TextView numberView;
        public CheckBox checkBox;
    }
}
