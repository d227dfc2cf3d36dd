/*
 * Reads and writes single values in named SharedPreferences files for the Context supplied at
 * construction. Every call opens the file named by preferenceName in private mode, so different
 * names keep separate key spaces. Getters return defValue for a missing key, and each put writes
 * one key through its own editor and commit. getInt, getLong, getString and put forward to
 * getInt2, getLong2, getString2 and putString.
 */
package com.calmeria.epidemic.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference存储工具类
 */

public class PreferenceStore{
	/**
	 * Every method uses this Context to open the preference file, so it must not be null.
	 */
	private Context context;

	public PreferenceStore(Context context) {
		this.context = context;
	}

	@SuppressLint("WorldReadableFiles")
	public boolean getBoolean2(String preferenceName, String key,
                               boolean defValue) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		boolean value = prefs.getBoolean(key, defValue);
		return value;
	}

	@SuppressLint("WorldReadableFiles")
	public int getInt2(String preferenceName, String key, int defValue) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		// SharedPreferences throws ClassCastException when the key holds a value of another type,
		// so a key must be read with the same type it was stored with.
		int value = prefs.getInt(key, defValue);
		return value;
	}
	@SuppressLint("WorldReadableFiles")
	public  long getLong2(String preferenceName, String key, long defValue) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		long value = prefs.getLong(key, defValue);
		return value;
	}
	@SuppressLint("WorldReadableFiles")
	public String getString2(String preferenceName, String key, String defValue) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		String value = prefs.getString(key, defValue);
		return value;
	}

	public void putBoolean(String preferenceName, String key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously on the calling thread, and its success result is discarded;
		// each put opens a fresh editor.
		editor.commit();
	}
	public void putInt(String preferenceName, String key, int value) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	public void putLong(String preferenceName, String key, long value) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	public void putString(String preferenceName, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/** Plain names the callers use for getInt2/getLong2/getString2/putString. */
	public int getInt(String preferenceName, String key, int defValue) {
		return getInt2(preferenceName, key, defValue);
	}
	public long getLong(String preferenceName, String key, long defValue) {
		return getLong2(preferenceName, key, defValue);
	}
	public String getString(String preferenceName, String key, String defValue) {
		return getString2(preferenceName, key, defValue);
	}
	/**
	 * Stores a String, despite its generic name.
	 */
	public void put(String preferenceName, String key, String value) {
		putString(preferenceName, key, value);
	}
}
