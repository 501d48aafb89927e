/*
 * Click handler that opens the download URL of the given AppMainInfo in a browser through
 * AppUtil.openBrowser.
 */
package com.jalletia.util;

import android.view.View;

class OpenUrlClickListener implements View.OnClickListener
{
    final AppDetailInfoActivity.AppDetailInfoView detailPage;
    private final AppMainInfoView.AppMainInfo info;

    OpenUrlClickListener(AppDetailInfoActivity.AppDetailInfoView detailPage, AppMainInfoView.AppMainInfo info)
    {
        this.detailPage = detailPage;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        // downloadUrl is read at click time, so changes made to info after construction take
        // effect.
        AppUtil.openBrowser(info.downloadUrl);
    }
}
