// Stand-in for the community SDK (com.umeng.comm): finds the app's resource ids by name.
package com.umeng.comm.core.utils;

import android.content.Context;

import com.umeng.comm.core.impl.CommunityFactory;

public class ResFinder {
    public enum ResType { DRAWABLE }

    /** 0 when the SDK was not created yet or no such resource exists. */
    public static int getResourceId(ResType type, String name) {
        Context context = CommunityFactory.getContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, type.name().toLowerCase(), context.getPackageName());
    }
}
