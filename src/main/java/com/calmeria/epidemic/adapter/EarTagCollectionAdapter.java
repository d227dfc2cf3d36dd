/*
 * Binds ear-tag collection records to RecyclerView rows through the base adapter's convert hook,
 * filling seven text views and a status button for each item. The button's background depends on
 * whether its text equals the have_been_received string. A click reports the item's ID, position
 * and SignStatus to an ItemClickListener. setListener must be called before any status button is
 * clicked, because the click path calls the listener without a null check.
 */
package com.calmeria.epidemic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.adapter.callback.ItemClickListener;
import com.calmeria.epidemic.data.netBean.bean.response.general.EarTagCollectionData;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

public class EarTagCollectionAdapter extends BaseRecyclerViewAdapter<EarTagCollectionData.DataBean, BaseRecyclerViewHolder> {

    private Context context;
    private ItemClickListener listener;
    private List<EarTagCollectionData.DataBean> dataList;

    public EarTagCollectionAdapter(int layoutResId, Context context, List<EarTagCollectionData.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, final EarTagCollectionData.DataBean item, final int position) {
        TextView orderCode = (TextView) helper.getView(R.id.text);
        TextView xdrType = (TextView) helper.getView(R.id.ear_tag_type);
        TextView prefix = (TextView) helper.getView(R.id.ear_tag_prefix_tv);
        TextView outName = (TextView) helper.getView(R.id.person_tv);
        TextView sendDate = (TextView) helper.getView(R.id.data_time_tv);
        TextView startNumber = (TextView) helper.getView(R.id.start_number_tv);
        TextView endNumber = (TextView) helper.getView(R.id.end_number_tv);
        final Button status = (Button) helper.getView(R.id.status_btn);
        // The comparison below reads the button text back, so it acts on SignStatus exactly as set
        // here; a status that differs from the resource string in any character gets the other
        // background.
        status.setText(item.SignStatus);
        if (status.getText().toString().equals(context.getString(R.string.have_been_received))) {
            status.setEnabled(true);
            status.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_for_status_endel));
        } else {
            status.setEnabled(true);
            status.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_for_status));
        }
        orderCode.setText(item.TotalNumber);
        xdrType.setText(item.AnimalName);
        // Empty or null prefix and range values show a fixed placeholder text instead of a blank
        // field; TextUtils.isEmpty covers both null and "".
        if (!TextUtils.isEmpty(item.Prefix)) {
            prefix.setText(item.Prefix);
        } else {
            prefix.setText("无");
        }

        if (!TextUtils.isEmpty(item.RangeStart)) {
            startNumber.setText(item.RangeStart);
        } else {
            startNumber.setText("无");
        }

        if (!TextUtils.isEmpty(item.RangeEnd)) {
            endNumber.setText(item.RangeEnd);
        } else {
            endNumber.setText("无");
        }

        sendDate.setText(item.SendDate);
        outName.setText(item.OutUserName);
        // A new click listener is set on every bind because the row may be recycled and must
        // report the item and position it now shows.
        status.setOnClickListener(view -> onSignButtonClick(status, item, position, view));
    }

    private void onSignButtonClick(Button button, EarTagCollectionData.DataBean item, int position, View view) {
        // Repeats the background choice made in convert, based on the button's current text,
        // before notifying the listener.
        if (button.getText().toString().equals(context.getString(R.string.have_been_received))) {
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_for_status_endel));
        } else {
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_for_status));
        }
        listener.onItemClick(item.ID, position, item.SignStatus);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
