/*
 * Static helpers that all read through one stored Activity, so setActivity must run before any
 * preference, Umeng, package or meta-data lookup, since each of those passes getActivity() to the
 * platform. Preferences are plain strings in the default SharedPreferences, meta-data comes from
 * the application's manifest entries through GET_META_DATA, and getChannelCode joins the
 * UMENG_CHANNEL meta string with the version code.
 */
package com.jalletia.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.umeng.analytics.f;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppHelper
{
    /**
     * One process-wide reference shared by every method below; it holds the Activity until
     * setActivity replaces it.
     */
    private static Activity activity;

    public static void setActivity(Activity activity)
    {
        AppHelper.activity = activity;
    }

    public static Activity getActivity()
    {
        return activity;
    }

    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    public static String getPreference(String key, String defaultValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(key, defaultValue);
    }

    public static void putPreference(String key, String value)
    {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes synchronously, unlike apply(), so the value is stored before this method
        // returns.
        editor.commit();
    }

    public static boolean getUmengFlag(String key, boolean defaultValue)
    {
        String value = f.e(getActivity(), key);
        // An empty lookup yields defaultValue; any other value is true unless it trims to "0", so
        // " 0 " gives false and "no" gives true.
        if (value.length() == 0)
        {
            return defaultValue;
        }
        else
        {
            return !value.trim().equals("0");
        }
    }

    public static String getUmengString(String key, String defaultValue)
    {
        String value = f.e(getActivity(), key);
        // Null and empty lookups both fall back to defaultValue.
        if (value == null || value.length() == 0)
            value = defaultValue;
        return value;
    }

    public static int getVersionCode()
    {
        try
        {
            return getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the app's own package cannot be found, version 1 is reported instead of throwing.
            return 1;
        }
    }

    public static String getChannelCode()
    {
        // Example: channel "abc" and version code 12 give "abc12".
        return getMetaString("UMENG_CHANNEL") + getVersionCode();
    }

    public static String getMetaString(String key)
    {
        return getMetaData().getString(key);
    }

    public static Bundle getMetaData()
    {
        Bundle meta = null;
        try
        {
            ApplicationInfo appInfo = getActivity().getPackageManager()
                    .getApplicationInfo(getActivity().getPackageName(),
                            PackageManager.GET_META_DATA);
            meta = appInfo.metaData;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        // Null if the package lookup fails.
        return meta;
    }

    public static String formatDate(String format)
    {
        // A null format falls back to a year/month/day hour:minute:second pattern; the current
        // time is formatted with the default locale and time zone.
        if (format == null)
            format = "yyyy/MM/dd HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }
}
