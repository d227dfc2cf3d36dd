package daltavex.calmeria.baselib.utils;

import android.content.Context;

import com.calmeria.xdrinfo.util.PreferenceHelper;

/**
 * The app's settings: the same SharedPreferences files that the modules read through
 * PreferenceHelper and PreferenceStore ("App", "ManagerMenu", ...).
 */
public class AppServices extends PreferenceHelper {
    private final Context context;

    public AppServices(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This empties the whole named preferences file. commit blocks until it is written.
     */
    public void clear(String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void commit(String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().commit();
    }
}
