package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * Shows the result of deleting a comment or a feed.
 */
class CommentDeleteListener extends Listeners.SimpleFetchListener<Response> {
    private final Context context;

    CommentDeleteListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Response response) {
        // Codes with a known message were already shown by handleErrorCode.
        int status = CommunityHelper.handleErrorCode(context, AppUtil.getString2(R.string.umeng_comm_delete_failed), response.errCode);
        // 0 is success. A positive status was already shown by handleErrorCode. A negative one
        // gets the generic failure toast.
        if (status == 0) {
            ToastUtil.showShortResource(context, R.string.umeng_comm_delete_success);
        } else if (status < 0) {
            ToastUtil.showShortResource(context, R.string.umeng_comm_delete_failed);
        }
    }
}
