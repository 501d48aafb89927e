// Stand-in for the community SDK (com.umeng.comm): the app's sign-in, registered with LoginSDKManager.
package com.umeng.comm.core.login;

import android.content.Context;

public interface Loginable {
    void login(Context context, LoginListener listener);

    void logout(Context context, LoginListener listener);

    boolean isLogined(Context context);
}
