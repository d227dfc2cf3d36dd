/*
 * Reads and writes single values in named SharedPreferences files through a stored Context. Every
 * call opens the file by name in private mode, so the same name always reaches the same store.
 * Getters return the given default when the key is absent, and the plain getX methods delegate to
 * the matching getX3 method. Writes use commit.
 */
package com.calmeria.xdrinfo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    /**
     * Kept for the helper's lifetime; AppState passes in whatever Context its init received.
     */
    private Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    @SuppressLint("WorldReadableFiles")
    public boolean getBoolean3(String name, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is missing. A value stored under the key with another
        // type makes getBoolean throw ClassCastException.
        return prefs.getBoolean(key, defaultValue);
    }

    @SuppressLint("WorldReadableFiles")
    public int getInt3(String name, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    @SuppressLint("WorldReadableFiles")
    public long getLong3(String name, String key, long defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    @SuppressLint("WorldReadableFiles")
    public String getString3(String name, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // For example, getString3("App", "DeviceID", "") reads the file App and returns "" if
        // DeviceID was never stored.
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String name, String key, boolean defaultValue) {
        return getBoolean3(name, key, defaultValue);
    }

    public int getInt(String name, String key, int defaultValue) {
        return getInt3(name, key, defaultValue);
    }

    public long getLong(String name, String key, long defaultValue) {
        return getLong3(name, key, defaultValue);
    }

    public String getString(String name, String key, String defaultValue) {
        return getString3(name, key, defaultValue);
    }

    public void putBoolean(String name, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // commit writes to disk on the calling thread before it returns, so later reads see the
        // value. The boolean it returns is ignored.
        edit.commit();
    }

    public void putInt(String name, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void putLong(String name, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void putString(String name, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
