/*
 * Shows the immune details of a record being modified as an expandable list in which each group
 * header takes a name and a count from a map, and the group's children are ImmuneDetailBean
 * entries. groups and children are parallel lists indexed by group position. Child rows look the
 * vaccine up in the local TVaccine table when the detail has a positive vaccine id. Otherwise they
 * show the detail's own vaccine name. Views are recycled through holders stored in each view's
 * tag.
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
import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyDetailsBean;
import com.calmeria.epidemic.db.DBUtil;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;
import com.calmeria.epidemic.db.dbutil.TImmuneDetailDao;

import java.util.List;
import java.util.Map;

public class ModifyDetailExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Map<String, Integer>> groups;
    private List<List<ModifyDetailsBean.DataBean.ImmuneDetailBean>> children;
    private TVaccineDao vaccineDao;
    private TImmuneDetailDao immuneDetailDao;

    public ModifyDetailExpandableAdapter(Context context, List<Map<String, Integer>> groups, List<List<ModifyDetailsBean.DataBean.ImmuneDetailBean>> children) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
        this.vaccineDao = DBUtil.getDaoSession().getTVaccineDao();
        // vaccineDao is queried once for each bound child with a positive vaccine id, with no
        // caching between binds.
        this.immuneDetailDao = DBUtil.getDaoSession().gettImmuneDetailDao();
    }


    @Override
    public Object getChild(int i, int i1) {
        return children.get(i).get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids repeat across groups, which hasStableIds returning false allows.
        return i1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ChildViewHolder viewHolder;
        ModifyDetailsBean.DataBean.ImmuneDetailBean detail = children.get(i).get(i1);
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            // The child layout has the same view ids as the immune detail child layout, so the
            // holder fields map one to one.
            convertView = inflater.inflate(R.layout.item_modity_detail_child, null);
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
        //利用id 查疫苗表 获取疫苗名称
        if (detail.getVaccineId() > 0){
            // unique() returns null for an unknown id; the name from the server detail is used then.
            TVaccine item = vaccineDao.queryBuilder().where(TVaccineDao.Properties.Id.eq(detail.getVaccineId())).unique();
            // Here the table name takes precedence over detail.getVaccineName; for ids of zero or
            // less, the else branch shows the detail name without the vaccine format string.
            String name = item != null ? item.getName() : detail.getVaccineName();
            viewHolder.vaccineText.setText(context.getResources().getString(R.string.immune_detail_vaccine, name));
            // Both branches show the same getVaccineFactory value, so only the vaccine text
            // depends on the id.
            viewHolder.factoryText.setText(context.getResources().getString(R.string.immune_detail_factory, detail.getVaccineFactory()));
        }else {
            viewHolder.vaccineText.setText(detail.getVaccineName());
            viewHolder.factoryText.setText(context.getResources().getString(R.string.immune_detail_factory, detail.getVaccineFactory()));
        }

        viewHolder.batchText.setText(context.getResources().getString(R.string.immune_detail_batch, detail.getBatch()));
        // Capacity and unit go through String.valueOf to fill the format strings; the date is
        // inserted as the detail already holds it, with no reformatting.
        viewHolder.capacityText.setText(context.getResources().getString(R.string.immune_detail_capacity, String.valueOf(detail.getCapacity())));
        viewHolder.unitText.setText(context.getResources().getString(R.string.immune_detail_unit, String.valueOf(detail.getUnit())));
        viewHolder.dateText.setText(context.getResources().getString(R.string.immune_detail_date, detail.getDate()));
        return convertView;
    }

    @Override
    public int getChildrenCount(int i) {
        // children.get(i) must be non-null; an empty list yields a group that expands to no rows.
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
            convertView = inflater.inflate(R.layout.item_modify_detail_group, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.eartag_cnt_textview);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.count_tv);
            viewHolder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Each entry rewrites both TextViews, so with several entries the last one iterated is
        // shown; a null or empty key shows a fixed no-ear-tag text as the name, while the count
        // line is still written.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getKey() != null && !entry.getKey().equals("")) {
                viewHolder.nameText.setText(entry.getKey());
            } else {
                viewHolder.nameText.setText("当前动物暂无耳标");
            }
            // For example, an entry with key K and value 3 shows K as the name and 3 in the
            // immune_detail_eartag_count format.
            viewHolder.countText.setText(context.getResources().getString(R.string.immune_detail_eartag_count, entry.getValue()));
        }
        // b is the isExpanded flag, so an expanded group shows the up arrow and a collapsed one
        // the down arrow.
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
        TextView nameText;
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
