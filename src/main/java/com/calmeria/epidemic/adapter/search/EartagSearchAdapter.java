/*
 * List adapter for groups, each group a map read under the keys epc_name, eartag_cnt, immune_date,
 * is_checked, is_expand and eartag_no_lst. Each row shows the group's text fields, a group
 * checkbox and an arrow, and hosts a nested ListView driven by an EartagNoAdapter over the group's
 * string list. One selectedNos list is shared by every group checkbox and every nested adapter,
 * and getSelectedNos returns that same list. The group checkbox is also handed to the nested
 * adapter as its select-all box, so checking and unchecking flow in both directions.
 */
package com.calmeria.epidemic.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EartagSearchAdapter extends BaseAdapter {

    private List<Map<String, Object>> items;
    /**
     * Holds the selected strings of all groups together, not per group.
     */
    private List<String> selectedNos = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public EartagSearchAdapter(List<Map<String, Object>> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<String> getSelectedNos() {
        return selectedNos;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // is_checked, is_expand and immune_date are unboxed below, so each must be present and
        // non-null. eartag_cnt must be an Integer.
        Map<String, Object> item = items.get(i);

        if (null == view) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.eartag_search_item_layout, null);

            holder.epcNameView = view.findViewById(R.id.epc_name_textview);
            holder.countView = view.findViewById(R.id.eartag_cnt_textview);
            holder.immuneDateView = view.findViewById(R.id.immune_date_textview);
            holder.checkBox = view.findViewById(R.id.select_eartag_checkbox);
            holder.eartagNoView = view.findViewById(R.id.eartag_no_textview);
            holder.arrowView = view.findViewById(R.id.img_arrow);
            holder.subList = view.findViewById(R.id.list_sub);

            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.epcNameView.setText(context.getResources().getString(R.string.epc_name, (String) item.get("epc_name")));
        holder.countView.setText(context.getResources().getString(R.string.eartag_cnt, (Integer) item.get("eartag_cnt")));
        holder.immuneDateView.setText(context.getResources().getString(R.string.immune_date, DateUtil.formatChineseDate((long) item.get("immune_date"))));
        // A recycled view still carries the listener of the item it last showed. Clearing it first
        // stops the setChecked call below from writing into that other item's map.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked((Boolean) item.get("is_checked"));

        holder.arrowView.setImageResource((boolean) item.get(("is_expand")) ? R.drawable.arrow_up : R.drawable.arrow_down);


        // A fresh nested adapter is built on every bind, so the nested list always reflects the
        // current group and the shared selectedNos.
        holder.subList.setAdapter(new EartagNoAdapter(context, (List<String>) item.get("eartag_no_lst"), holder.checkBox, selectedNos));
        // The arrow image and the nested list's visibility both follow is_expand.
        holder.subList.setVisibility(!(boolean) item.get(("is_expand")) ? View.GONE : View.VISIBLE);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored back into the map so the checkbox state survives when the row is rebound.
                item.put("is_checked", b);

                if (b) {
                    // Checking the group adds every one of its strings, skipping any that are
                    // already selected.
                    for (String no : (List<String>) item.get("eartag_no_lst")) {
                        if (!selectedNos.contains(no)) {
                            selectedNos.add(no);
                        }
                    }

                } else {
                    // The containsAll guard matters when a single child is unchecked. For example,
                    // with [A, B, C] all selected, unchecking B removes B and unchecks this box. B
                    // is then missing, so A and C stay selected. Only unchecking the box while the
                    // whole group is selected clears the group.
                    if (selectedNos.containsAll((List<String>) item.get("eartag_no_lst"))) {
                        selectedNos.removeAll((List<String>) item.get("eartag_no_lst"));
                    }

                }
                ((BaseAdapter) holder.subList.getAdapter()).notifyDataSetChanged();

            }
        });

        return view;
    }

    static class ViewHolder {
        TextView epcNameView;
        TextView countView;
        TextView immuneDateView;
        CheckBox checkBox;
        TextView eartagNoView;
        ImageView arrowView;
        ListView subList;
    }
}
