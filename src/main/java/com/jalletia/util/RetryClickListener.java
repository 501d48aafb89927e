/*
 * Retry click handler on a NetworkList footer that asks the owning NetworkList to load data again.
 */
package com.jalletia.util;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
    final NetworkList.ItemListView footer;

    RetryClickListener(NetworkList.ItemListView footer)
    {
        this.footer = footer;
    }

    @Override
    public void onClick(View v)
    {
        footer.networkList.loadData();
    }
}
