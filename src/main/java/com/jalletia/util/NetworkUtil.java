/*
 * Static connectivity checks that query the ConnectivityManager of the activity held by AppHelper,
 * plus a toast for when there is no network. Each check treats missing NetworkInfo as unavailable.
 */
package com.jalletia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalletia.base.AppHelper;

public class NetworkUtil
{
    public static void showNoNetworkToast()
    {
        ToastUtil.showShortResource(AppHelper.getActivity(),
                R.string.no_network);
    }

    public static boolean isNetworkAvailable()
    {
        // If AppHelper.getActivity() returns null, the getSystemService call below throws a
        // NullPointerException.
        Context context = AppHelper.getActivity();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which is reported as false.
        return (info != null) ? info.isAvailable() : false;
    }

    public static boolean isWifiAvailable()
    {
        Context context = AppHelper.getActivity();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This reports whether a Wi-Fi network is available, not whether it is the active one.
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (info != null) ? info.isAvailable() : false;
    }

    public static boolean isMobileAvailable()
    {
        Context context = AppHelper.getActivity();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (info != null) ? info.isAvailable() : false;
    }

    public static int getActiveNetworkType()
    {
        Context context = AppHelper.getActivity();
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        // Returns a ConnectivityManager type constant such as TYPE_WIFI, or -1 when there is no
        // active network that is also available.
        if (info != null && info.isAvailable())
        {
            return info.getType();
        }
        return -1;
    }
}
