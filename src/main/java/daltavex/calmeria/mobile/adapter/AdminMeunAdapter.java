/*
 * Binds system module entries to square grid cells in a RecyclerView, each showing the module name
 * and an icon loaded from the module's drawable resource id. The cell height is set from the
 * grid's current width divided by its span count. Because the width is read at bind time, it is 0
 * if the grid has not been measured yet. Modules whose enable value is not 1 get a faded,
 * greyscale copy of the icon made through DrawableUtils and MobileUtils.toGrayscale.
 */
package daltavex.calmeria.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewAdapter;
import com.calmeria.epidemic.views.recyclerview.BaseRecyclerViewHolder;
import daltavex.calmeria.mobile.R;
import daltavex.calmeria.mobile.common.DrawableUtils;
import daltavex.calmeria.mobile.dao.base.TSystemModule;
import daltavex.calmeria.mobile.util.MobileUtils;

public class AdminMeunAdapter extends BaseRecyclerViewAdapter<TSystemModule, BaseRecyclerViewHolder> {

    private List<TSystemModule> menuModules;
    private Context context;
    private GridLayoutManager layoutManager;

    public AdminMeunAdapter(int layoutResId, List<TSystemModule> data, Context context, GridLayoutManager layoutManager) {
        super(layoutResId, data);
        this.menuModules = data;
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
        // 填充view，未启用的模块显示为半透明灰度图标
        Drawable dra = context.getResources().getDrawable(item.getRid());
        // The drawable is turned into a bitmap so that a grey copy can be made when the module is
        // disabled.
        Bitmap bitmap = DrawableUtils.drawableToBitmap(dra);
        // Only an enable value of exactly 1 counts as enabled. Any other value, such as 0, dims
        // the icon to 30% opacity.
        if (item.getEnable() == 1) {
            icon.setAlpha(1f);
        } else {
            icon.setAlpha(0.3f);
            bitmap = MobileUtils.toGrayscale(bitmap);
        }
        // Alpha is set in both branches because a recycled holder would otherwise keep the
        // previous item's opacity.
        icon.setImageBitmap(bitmap);
    }
}
