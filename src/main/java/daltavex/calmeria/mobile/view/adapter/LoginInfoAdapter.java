/*
 * Binds a list of XdrUser records to a recycler view, one item layout per record, and fills three
 * text views with each user's name, address and animal value.
 */
package daltavex.calmeria.mobile.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.xmodel.XdrUser;

public class LoginInfoAdapter extends BaseRecyclerViewAdapter<XdrUser, BaseRecyclerViewHolder> {
    private Context context;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public LoginInfoAdapter(int layoutResId, Context context) {
        // Passes null for the initial data list; the given layout id is used for every item.
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, XdrUser item, int position) {
        TextView text_login_name = (TextView) helper.getView(R.id.text_login_name);
        TextView text_login_address = (TextView) helper.getView(R.id.text_login_address);
        TextView text_login_animal = (TextView) helper.getView(R.id.text_login_animal);
        text_login_name.setText(item.getName());
        text_login_address.setText(item.getAddress());
        // Adding an empty string turns the animal value into text; if getAnimal returns a number,
        // passing it straight to setText would pick the resource-id overload.
        text_login_animal.setText(item.getAnimal() + "");
    }
}
