/*
 * Keeps one shared instance that holds a Context and a PreferenceHelper built from it. Callers
 * must run init before reading prefs or getContext, because both stay null until then.
 */
package com.calmeria.xdrinfo.base;

import android.content.Context;

import com.calmeria.xdrinfo.util.PreferenceHelper;

public class AppState {

    private static volatile AppState instance;
    private Context context;

    private AppState() {
    }

    /**
     * Uses double-checked locking: the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context;
        this.prefs = new PreferenceHelper(context);
    }

    public PreferenceHelper prefs;
}
