/*
 * Click handler that asks the NetworkLoaderView to load its current URL and page again through
 * loadPageSafe.
 */
package com.jalletia.util;

import android.view.View;

class NetworkLoaderClickListener implements View.OnClickListener
{
    final NetworkLoaderView loaderView;

    NetworkLoaderClickListener(NetworkLoaderView loaderView)
    {
        this.loaderView = loaderView;
    }

    @Override
    public void onClick(View v)
    {
        loaderView.loadPageSafe(loaderView.currentUrl, loaderView.page);
    }
}
