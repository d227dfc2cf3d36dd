package com.calmeria.epidemic.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The epidemic module's open screens, oldest first (BasicActivity adds and removes them).
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    /**
     * Oldest first, so the last entry is the newest screen.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen of the class. */
    public synchronized void finishActivity(Class<?> cls) {
        // Iterates a copy so removing entries does not break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match; subclasses are not finished.
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes the screens opened after the newest one of the class, so that one shows again. */
    public synchronized void returnTo(Class<?> cls) {
        // Walks from the newest screen and stops at the first match; with no match every screen is
        // finished.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i).getClass() != cls; i--) {
            activities.remove(i).finish();
        }
    }
}
