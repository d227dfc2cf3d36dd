/*
 * Fills grid cells with a module's name and an icon chosen by the module's id. Each cell's height
 * is matched to the grid column width so the cells come out square. Only ids 9 and 10 have an icon
 * assigned here. For any other id, the ImageView is not touched during binding.
 */
package daltavex.calmeria.mobile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.dao.base.TSystemModule;

public class XdrMeunAdapter extends BaseRecyclerViewAdapter<TSystemModule, BaseRecyclerViewHolder> {

    private Context context;
    private GridLayoutManager layoutManager;

    public XdrMeunAdapter(int layoutResId, List<TSystemModule> data, Context context, GridLayoutManager layoutManager) {
        super(layoutResId, data);
        this.context = context;
        this.layoutManager = layoutManager;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, TSystemModule item, int position) {
        // 填充控件数据
        TextView name = helper.getView(R.id.tv_menu_name);
        ImageView icon = helper.getView(R.id.iv_menu_icon);
        name.setText(item.getName());
        // 这里将每一项的高度设置为grid相同的宽度
        int width = layoutManager.getWidth() / layoutManager.getSpanCount();
        helper.getItemView().getLayoutParams().height = width;
        // 填充view
        if (item.getId() == 9L) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_left_add));
        } else if (item.getId() == 10L) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_left_list));
        }
    }
}
