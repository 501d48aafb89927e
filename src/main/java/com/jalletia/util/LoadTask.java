/*
 * Loads one page of a NetworkList off the UI thread. onPreExecute shows the loading status,
 * fetchPage runs in the background and gets the page from networkList.initViews, and showResult
 * runs on the UI thread, where it appends new items and sets the status to empty or normal. The
 * task shares state with NetworkList through its items, needsLoad, autoLoad and statusIndicator
 * fields.
 */
package com.jalletia.util;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadTask extends AsyncTask<Void, Void, NetworkList.ListData>
{
    final NetworkList networkList;

    LoadTask(NetworkList networkList)
    {
        this.networkList = networkList;
    }

    @Override
    protected NetworkList.ListData doInBackground(Void... params)
    {
        return fetchPage(params);
    }

    @Override
    protected void onPostExecute(NetworkList.ListData result)
    {
        showResult(result);
    }

    @Override
    protected void onPreExecute()
    {
        networkList.statusIndicator
                .updateStatus(DataStatusIndicator.DataStatus.DATA_STATUS_LOADING);
        super.onPreExecute();
    }

    protected NetworkList.ListData fetchPage(Void... params)
    {
        NetworkList.ListData result = networkList.initViews();
        // A null page is turned into an empty page with hasMore false, so showResult never
        // receives null.
        if (result == null)
        {
            result = new NetworkList.ListData();
            result.setHasMore(false);
        }
        if (result.hasMore && !networkList.autoLoad)
        {
            networkList.needsLoad = false;
        }
        return result;
    }

    protected void showResult(NetworkList.ListData result)
    {
        // Empty status is shown only when nothing was loaded earlier, nothing arrived now and no
        // more pages are expected. An empty page after earlier items keeps the list and shows
        // normal status.
        if (!result.isHasMore() && networkList.items.size() == 0
                && (result.getItems() == null || result.getItems().size() == 0))
        {
            networkList.statusIndicator
                    .updateStatus(DataStatusIndicator.DataStatus.DATA_STATUS_EMPTY);
        } else
        {
            ArrayList<Object> items = result.getItems();
            if (items == null || items.size() == 0)
            {
                // An empty page that is not the empty-list case clears needsLoad and leaves the
                // list view untouched.
                networkList.needsLoad = false;
            } else
            {
                networkList.items.addAll(items);
                networkList.itemListView.setItems(networkList.items);
            }
            networkList.statusIndicator
                    .updateStatus(DataStatusIndicator.DataStatus.DATA_STATUS_NORMAL);
            super.onPostExecute(result);
        }
    }
}
