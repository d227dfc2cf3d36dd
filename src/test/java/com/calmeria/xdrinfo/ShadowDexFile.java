package com.calmeria.xdrinfo;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Robolectric runs the app from class files, not from the APK's dex: this DexFile lists the classes of the
 * ARouter route package found on the class path, so ARouter's own start-up scan (LogisticsCenter) finds the
 * route tables that arouter-compiler generated.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * No dex exists to open. The name is ignored, and entries() reads the class path instead.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources(ROUTES))) {
            // Only directory entries are listed, so a route package inside a jar yields no names.
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith(".class")) {
                    // Drops ".class" (6 characters) and turns slashes into dots: routes/X.class
                    // becomes com.alibaba.android.arouter.routes.X.
                    names.add((ROUTES + "/" + f.substring(0, f.length() - 6)).replace('/', '.'));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
