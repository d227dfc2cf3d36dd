/*
 * Shows immunisation details as an expandable list in which each group header comes from a
 * String-to-Integer map and the group's children are TImmuneDetail records. groups and children
 * are parallel lists indexed by group position, so both need the same length. Child rows resolve
 * the vaccine name through the local TVaccine table when the record has a positive vaccine id.
 * Otherwise they use the name stored on the record. Group and child views are recycled through
 * holders kept in each view's tag.
 */
package com.calmeria.epidemic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetail;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;
import com.calmeria.epidemic.util.DateUtil;
import com.calmeria.epidemic.util.LogUtil;

import java.util.List;
import java.util.Map;

public class ImmuneDetailExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Integer>> groups;
    private List<List<TImmuneDetail>> children;
    private TVaccineDao vaccineDao;
    private TImmuneDetailDao immuneDetailDao;

    public ImmuneDetailExpandableAdapter(Context context, List<Map<String, Integer>> groups, List<List<TImmuneDetail>> children) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
        // vaccineDao is taken once from DBUtil's session and reused for every child lookup.
        this.vaccineDao = DBUtil.getDaoSession().getTVaccineDao();
        this.immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
    }


    @Override
    public Object getChild(int i, int i1) {
        return children.get(i).get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are just the child position, which repeats across groups; hasStableIds returns
        // false, so the list does not rely on them.
        return i1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder viewHolder;
        TImmuneDetail detail = children.get(i).get(i1);
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.immune_detail_child_item_layout, null);
            viewHolder.vaccineText = (TextView) convertView.findViewById(R.id.vaccine_textview);
            viewHolder.batchText = (TextView) convertView.findViewById(R.id.batch_textview);
            viewHolder.capacityText = (TextView) convertView.findViewById(R.id.capacity_textview);
            viewHolder.unitText = (TextView) convertView.findViewById(R.id.unit_textview);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.date_textview);
            viewHolder.factoryText = (TextView) convertView.findViewById(R.id.factory_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A vaccine id above zero links to the local vaccine table and shows the looked-up name in
        // the vaccine format string; a zero or negative id shows the stored name raw, without that
        // format.
        LogUtil.debug("dbg-----》","数据 "+detail.toString());
        //利用id 查疫苗表 获取疫苗名称
        if (detail.getVaccineId()>0){
            // unique() yields null when no row matches; the name from the record is used then.
            TVaccine item = vaccineDao.queryBuilder().where(TVaccineDao.Properties.Id.eq(detail.getVaccineId())).unique();
            String name = item != null ? item.getName() : detail.getVaccineName();
            LogUtil.debug("dbg----》","疫苗"+name);
            viewHolder.vaccineText.setText(context.getResources().getString(R.string.immune_detail_vaccine, name));
            // The linked branch shows getVaccineProducerYes while the unlinked one shows
            // getVaccineProducer, so the two cases read different producer fields of the record.
            viewHolder.factoryText.setText(context.getResources().getString(R.string.immune_detail_factory, detail.getVaccineProducerYes()));
        }else {
            viewHolder.vaccineText.setText(detail.getVaccineName());
            viewHolder.factoryText.setText(context.getResources().getString(R.string.immune_detail_factory, detail.getVaccineProducer()));
        }
        viewHolder.batchText.setText(context.getResources().getString(R.string.immune_detail_batch, detail.getBatch()));
        // Numeric capacity and unit go through String.valueOf so they fill the format string's
        // placeholders as text.
        viewHolder.capacityText.setText(context.getResources().getString(R.string.immune_detail_capacity, String.valueOf(detail.getCapcity())));
        viewHolder.unitText.setText(context.getResources().getString(R.string.immune_detail_unit, String.valueOf(detail.getUnit())));
        viewHolder.dateText.setText(context.getResources().getString(R.string.immune_detail_date, DateUtil.formatChineseDate(detail.getImmuneDate())));
        return convertView;
    }

    @Override
    public int getChildrenCount(int i) {
        // children.get(i) must be non-null; an empty list gives a group that expands to no rows.
        return children.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupViewHolder viewHolder;
        Map<String, Integer> map = groups.get(i);
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.immune_detail_group_item_layout, null);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.eartag_cnt_textview);
            viewHolder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Every entry overwrites the same TextView, so with several entries the last one iterated
        // is shown; a null or empty key shows a fixed no-ear-tag text instead of the formatted
        // count.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().equals("")) {
                viewHolder.countText.setText(context.getResources().getString(R.string.immune_detail_eartag_cnt, entry.getKey(), entry.getValue()));
            } else {
                viewHolder.countText.setText("当前动物暂无耳标");
            }
        }
        // b is the isExpanded flag, so an open group shows the up arrow and a closed one the down
        // arrow.
        if (b) {
            viewHolder.indicator.setImageResource(R.drawable.up_iv);
        } else {
            viewHolder.indicator.setImageResource(R.drawable.down_iv);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    private class GroupViewHolder {
        TextView countText;
        ImageView indicator;
    }

    private class ChildViewHolder {
        TextView vaccineText;
        TextView batchText;
        TextView capacityText;
        TextView unitText;
        TextView dateText;
        TextView factoryText;
    }
}
