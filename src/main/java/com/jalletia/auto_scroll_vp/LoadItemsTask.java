/*
 * Loads carousel items for one AutoScrollPicBar off the UI thread, using the bar's own parseItems.
 * Then, on the UI thread, it hands a nonempty result to the bar and toggles the bar's visibility.
 */
package com.jalletia.auto_scroll_vp;

import android.os.AsyncTask;

import com.jalletia.util.AppUtil;

import java.util.ArrayList;

class LoadItemsTask extends AsyncTask<Void, Void, ArrayList<AutoScrollPicBar.PicItem>> {
    final AutoScrollPicBar bar;
    private final String url;

    LoadItemsTask(AutoScrollPicBar pic, String url) {
        this.bar = pic;
        this.url = url;
    }

    @Override
    protected ArrayList<AutoScrollPicBar.PicItem> doInBackground(Void... params) {
        return fetchItems(params);
    }

    @Override
    protected void onPostExecute(ArrayList<AutoScrollPicBar.PicItem> items) {
        applyItems(items);
    }

    protected void applyItems(ArrayList<AutoScrollPicBar.PicItem> items) {
        // Null results from a failed parse, and empty lists, are dropped and the bar is left
        // unchanged, because setItems needs at least one item.
        if (items == null || items.size() == 0) {
            return;
        }
        bar.setItems(items);
        AppUtil.toggleGone(bar, false);
    }

    protected ArrayList<AutoScrollPicBar.PicItem> fetchItems(Void... params) {
        ArrayList<AutoScrollPicBar.PicItem> items = null;
        try {
            items = bar.parseItems(url);
        } catch (Exception e) {
            AppUtil.logException("parse scroll bar pic item", e);
        }
        return items;
    }
}
