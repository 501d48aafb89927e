/*
 * Reads and writes typed values in the app's default SharedPreferences, obtained through
 * AppHelper's activity on each call. Writes use commit, and its result is ignored. String values
 * go through AppHelper's own preference methods instead. isFirstRun turns a missing flag into a
 * one-time true.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.jalletia.base.AppHelper;

public class PrefsUtil {
    public static void putBoolean(String key, boolean value) {
        Context context;
        SharedPreferences pref;
        Editor editor;
        // Needs AppHelper to hold a current activity; the default preferences file is the same for
        // every context of the app.
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, so a call from the UI thread blocks
        // while the file is written.
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Context context;
        SharedPreferences pref;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The default applies only when the key is absent; a key stored with another type makes
        // getBoolean throw ClassCastException.
        boolean value = pref.getBoolean(key, defaultValue);
        return value;
    }

    public static String getString(String key, String defaultValue) {
        // Delegates to AppHelper.getPreference rather than to the default preferences that the
        // other getters use.
        return AppHelper.getPreference(key, defaultValue);
    }

    public static void putString(String key, String value) {
        AppHelper.putPreference(key, value);
    }

    public static void putInt(String key, int value) {
        Context context;
        SharedPreferences pref;
        Editor editor;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        Context context;
        SharedPreferences pref;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        int value = pref.getInt(key, defaultValue);
        return value;
    }

    public static void putLong(String key, long value) {
        Context context;
        SharedPreferences pref;
        Editor editor;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key, long defaultValue) {
        Context context;
        SharedPreferences pref;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        long value = pref.getLong(key, defaultValue);
        return value;
    }

    public static void putFloat(String key, float value) {
        Context context;
        SharedPreferences pref;
        Editor editor;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static float getFloat(String key, float defaultValue) {
        Context context;
        SharedPreferences pref;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        float value = pref.getFloat(key, defaultValue);
        return value;
    }

    public static boolean isFirstRun() {
        String FIRST_KEY = "run_first_time";
        // Returns true only on the first call after install or after data is cleared: the missing
        // flag yields the default true, which is then stored as false, so the next call returns
        // false.
        boolean isFirstRun = getBoolean(FIRST_KEY, true);
        if (isFirstRun) {
            putBoolean(FIRST_KEY, false);
        }
        return isFirstRun;
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor;
        Context context;
        SharedPreferences pref;
        context = AppHelper.getActivity();
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        // Removing an absent key changes nothing.
        editor.remove(key);
        editor.commit();
    }
}
