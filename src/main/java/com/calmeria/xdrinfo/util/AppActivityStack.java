/*
 * Keeps one shared stack of registered activities. push adds an activity; finishActivity removes
 * it and finishes it if it is not already finishing.
 */
package com.calmeria.xdrinfo.util;

import android.app.Activity;

import java.util.Stack;

public class AppActivityStack {
    private static volatile AppActivityStack instance;
    private Stack<Activity> activities;

    private AppActivityStack() {
        activities = new Stack<>();
    }

    /**
     * Uses double-checked locking on a volatile field, so all threads share one instance.
     */
    public static AppActivityStack getInstance() {
        if (instance == null) {
            synchronized (AppActivityStack.class) {
                if (instance == null) {
                    instance = new AppActivityStack();
                }
            }
        }

        return instance;
    }

    public void push(final Activity context) {
        if (activities != null) {
            activities.add(context);
        }
    }

    public void finishActivity(final Activity activity) {
        if (activities != null) {
            // Null or unregistered activities are ignored. remove drops only the first matching
            // entry, so an activity pushed twice stays listed once.
            if (activity != null && activities.contains(activity)) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
