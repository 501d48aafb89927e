// Stand-in for the community SDK (com.umeng.comm): answer checks.
package com.umeng.comm.core.nets.uitls;

import android.content.Context;

import com.umeng.comm.core.nets.responses.AbsResponse;

public class NetworkUtils {
    /** True when the answer is a failure (the caller shows its error view). */
    public static boolean handleResponse(Context context, AbsResponse<?> response) {
        return response.errCode != 0;
    }
}
