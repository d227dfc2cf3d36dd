/*
 * Binds modifiable immunisation records to RecyclerView rows, filling six text fields from each
 * ModifyBean.DataBean and wiring up a modify button. A click passes the immune id, the animal id
 * parsed to long, and the xdr id to the DeviceReportListener. setListener must supply that
 * listener before any button can be clicked.
 */
package com.calmeria.epidemic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.callback.DeviceReportListener;
import com.calmeria.epidemic.data.netBean.bean.response.general.ModifyBean;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

public class ModifyAdapter extends BaseRecyclerViewAdapter<ModifyBean.DataBean, BaseRecyclerViewHolder> {

    private Context context;
    private List<ModifyBean.DataBean> dataList;
    private DeviceReportListener listener;
    private int mode;  // 1: 隐藏修改按钮

    public ModifyAdapter(int layoutResId, Context context, List<ModifyBean.DataBean> data, int mode) {
        super(layoutResId, data);
        this.context = context;
        this.dataList = data;
        this.mode = mode;
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder helper, final ModifyBean.DataBean item, final int position) {
        TextView xdrname = (TextView) helper.getView(R.id.immune_info_xdrname_tv);
        TextView xdrtype = (TextView) helper.getView(R.id.immune_info_xdrtype_tv);
        TextView eaperson = (TextView) helper.getView(R.id.immune_info_epcname_tv);
        TextView animaltype = (TextView) helper.getView(R.id.immune_info_animaltype_tv);
        TextView eartagnum = (TextView) helper.getView(R.id.immune_info_eartagnum_tv);
        TextView immunedate = (TextView) helper.getView(R.id.immune_info_immenudate_tv);

        xdrname.setText(item.getDisplayName());
        xdrtype.setText(item.getXdrType());
        eaperson.setText(item.getUserName());
        animaltype.setText(item.getAnimalName());
        eartagnum.setText(item.getCount());
        immunedate.setText(item.getModified());
        Button modity = (Button) helper.getView(R.id.modify_btn);
        // mode is fixed for the adapter's lifetime, so hiding the button here needs no matching
        // restore for recycled rows; every other mode keeps it visible.
        if (mode == 1) modity.setVisibility(View.GONE);
        // The listener is set on every bind so a click reports the item the recycled row currently
        // shows.
        modity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animal id arrives as a string; Long.parseLong throws NumberFormatException
                // if it is null or not a decimal number.
                listener.onDeviceReport(item.getImmuneId(), Long.parseLong(item.getAnimalId()), item.getXdrId());
            }
        });
    }

    public void setListener(DeviceReportListener listener) {
        this.listener = listener;
    }
}
