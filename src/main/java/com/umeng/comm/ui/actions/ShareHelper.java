/*
 * Shows a short toast with the fixed text "share".
 */
package com.umeng.comm.ui.actions;

import android.content.Context;

public class ShareHelper {

    public void showShareToast(Context context) {
        com.umeng.comm.core.utils.ToastMsg.showShortMsg(context, "share");
    }
}
