/*
 * Keeps process-wide state: onCreate publishes the application through static fields, builds the
 * shared AppServices from it, then initialises the global ImageLoader once. Static defaults such
 * as serverSettings, appState and startTime are set when the class loads, before onCreate runs.
 */
package daltavex.calmeria.baselib.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import daltavex.calmeria.baselib.R;
import daltavex.calmeria.baselib.utils.AppServices;
import daltavex.calmeria.baselib.data.ServerSettings;

public class BaseApplication extends Application {
    public AppServices services;
    public static BaseApplication instance;
    public static Context appContext;
    public static ServerSettings serverSettings =new ServerSettings();
    public static int appState = 1;
    /**
     * Read once at class load, so it marks process start rather than any activity start.
     */
    public static long startTime =System.currentTimeMillis();
    public static Context getAppContext() {
        return appContext;
    }
    private void initImageLoader(Context context) {
        // Three loader threads at two below normal priority, newest request served first, one
        // cached size per image in memory, disk files named by MD5.
        ImageLoaderConfiguration config  = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The statics are set before services and the loader so code they trigger can already
        // reach them.
        instance = this;

        appContext = this;

        services=new AppServices(this);

        initImageLoader(getApplicationContext());

    }

    public int[] guideImageIds =new int[]{R.drawable.fy_eb,R.drawable.fy_smlr,R.drawable.fy_jzmy,R.drawable.fy_smcx,R.drawable.fy_jzmycx,R.drawable.fy_xz};
}
