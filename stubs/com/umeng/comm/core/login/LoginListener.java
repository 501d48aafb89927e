// Stand-in for the community SDK (com.umeng.comm): login/logout result (code 0 or 200 is success).
package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

public interface LoginListener {
    void onStart();

    void onComplete(int code, CommUser user);
}
