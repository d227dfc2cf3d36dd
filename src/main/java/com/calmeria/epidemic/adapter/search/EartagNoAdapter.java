/*
 * List adapter that shows one row per string in items, each with a checkbox, and keeps a
 * caller-owned selectedNos list and select-all checkbox in step with the row checkboxes. Tapping
 * anywhere on a row toggles its checkbox. The checkbox listener then adds or removes that string
 * in selectedNos and checks or unchecks the select-all box. Because both selectedNos and the
 * select-all box come from the caller, every change made here is visible to the other code that
 * holds them.
 */
package com.calmeria.epidemic.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calmeria.epidemic.R;

import java.util.List;

public class EartagNoAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    private List<String> selectedNos;

    private CheckBox selectAllBox;

    public EartagNoAdapter(Context context, List<String> items, CheckBox selectAllBox, List<String> selectedNos) {
        this.items = items;
        this.context = context;
        this.selectedNos = selectedNos;
        this.selectAllBox = selectAllBox;

        this.notifyDataSetChanged();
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lay_eartag_item, viewGroup, false);

            holder = new ViewHolder();

            holder.checkBox = view.findViewById(R.id.cb_selected);
            holder.noView = view.findViewById(R.id.tv_no);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A final copy is needed so the anonymous click listener below can capture the holder.
        final ViewHolder holderRef = holder;

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holderRef.checkBox.setChecked(!holderRef.checkBox.isChecked());
            }
        });

        // The listener is attached before the checkbox state is restored below. If restoring
        // changes the state, this listener runs with this row's index. For a row that is not
        // selected, that also unchecks the select-all box.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // The contains check keeps each string at most once in selectedNos, even when
                    // the row is checked several times.
                    if (!selectedNos.contains(items.get(i))) {
                        selectedNos.add(items.get(i));
                    }

                    // The select-all box is checked only once every string of this list is in
                    // selectedNos. For example, with items [A, B] and A already selected, checking
                    // B checks the select-all box.
                    if (selectedNos.containsAll(items)) {
                        selectAllBox.setChecked(true);
                    }

                } else {
                    // Unchecking any single row always unchecks the select-all box.
                    selectedNos.remove(items.get(i));
                    selectAllBox.setChecked(false);
                }

            }
        });

        holder.noView.setText(items.get(i));

        holder.checkBox.setChecked(selectedNos.contains(items.get(i)));

        return view;
    }

    public class ViewHolder {
        TextView noView;
        public CheckBox checkBox;
    }
}
