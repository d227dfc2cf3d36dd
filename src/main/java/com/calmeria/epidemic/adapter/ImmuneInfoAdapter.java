/*
 * Binds QueryImmuneInfoBean records to list rows showing xdr name and type, epc name, animal type,
 * ear-tag count and immunisation date. When a record has no epc name, the row falls back to the
 * name of an owner parsed from JSON stored under App/XdrUser in DeviceManager's recorder. If no
 * owner can be parsed, the field stays blank. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.calmeria.epidemic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.entity.QueryImmuneInfoBean;
import com.calmeria.epidemic.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImmuneInfoAdapter extends BaseAdapter {
    private Context context;
    private List<QueryImmuneInfoBean> infos;
    private TAnimalOwnerNew animalOwner;

    public ImmuneInfoAdapter(Context context, List<QueryImmuneInfoBean> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.immune_info_adapter, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.immune_info_xdrname_tv);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.immune_info_xdrtype_tv);
            viewHolder.epcText = (TextView) convertView.findViewById(R.id.immune_info_epcname_tv);
            viewHolder.animalText = (TextView) convertView.findViewById(R.id.immune_info_animaltype_tv);
            viewHolder.eartagText = (TextView) convertView.findViewById(R.id.immune_info_eartagnum_tv);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.immune_info_immenudate_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueryImmuneInfoBean info = infos.get(position);
        viewHolder.nameText.setText(info.getXdrName());
        // Only type 1 gets the first label; every other value, including 0 or unknown codes, shows
        // the second.
        if (info.getXdrType() == 1) {
            viewHolder.typeText.setText("散养户");
        } else {
            viewHolder.typeText.setText("养殖场");
        }
        viewHolder.animalText.setText(info.getAnimalType());

        if(!TextUtils.isEmpty(info.getEpcName())){
            viewHolder.epcText.setText(info.getEpcName());
        } else {
            // The text is cleared first so a recycled row never keeps the previous row's epc name
            // when no owner is found.
            viewHolder.epcText.setText("");
            animalOwner = null;
            // The stored JSON is read and parsed on every bind of a row without an epc name; a
            // missing or empty preference leaves animalOwner null and the field blank.
            String xdrUser = DeviceManager.getInstance().recorder.getString("App", "XdrUser", null);
            if (!TextUtils.isEmpty(xdrUser)) {
                // animalOwner is a field that is cleared before this fallback, so a row only shows
                // an owner parsed from the stored JSON.
                animalOwner = JsonUtil.fromJson(xdrUser, TAnimalOwnerNew.class);
            }
            if (animalOwner != null) {
                // Exceptions from getName are caught and printed, so a malformed owner leaves the
                // field blank instead of ending the bind.
                try {
                    viewHolder.epcText.setText(animalOwner.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Concatenating with "" makes a String, so setText takes the count as text rather than as
        // a resource id.
        viewHolder.eartagText.setText(info.getEartag_num() + "");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // immuneDate is taken as milliseconds since the epoch, and the device's default time zone
        // decides the day shown; for example, 0 formats as 1970-01-01 in UTC.
        Date date = new Date(info.getImmuneDate());
        String time = formatter.format(date);
        viewHolder.dateText.setText(time);
        return convertView;
    }

    private class ViewHolder {
        TextView nameText;
        TextView typeText;
        TextView epcText;
        TextView animalText;
        TextView eartagText;
        TextView dateText;
    }
}
