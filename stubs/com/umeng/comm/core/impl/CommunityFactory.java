// Stand-in for the community SDK (com.umeng.comm): gives the one in-memory community.
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

public class CommunityFactory {
    private static CommunitySDKImpl sdk;
    private static Context context;

    public static synchronized CommunitySDK getCommSDK(Context ctx) {
        context = ctx.getApplicationContext();
        if (sdk == null) {
            sdk = new CommunitySDKImpl();
        }
        return sdk;
    }

    /** The application context the SDK was last asked with (null before). */
    public static Context getContext() {
        return context;
    }
}
