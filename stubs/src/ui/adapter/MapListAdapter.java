// Stand-in for ui.adapter.MapListAdapter, an outside list adapter that no registry serves: binds each
// row's map values, by key, to the given text views of the row layout.
package ui.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class MapListAdapter extends SimpleAdapter {
    public MapListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
