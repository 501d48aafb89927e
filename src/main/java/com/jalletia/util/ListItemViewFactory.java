/*
 * Adapter view factory that forwards each row request to MyListView.createItemView, so the list
 * view builds its own rows for ItemAdapter.
 */
package com.jalletia.util;

import android.view.LayoutInflater;
import android.view.View;

class ListItemViewFactory implements ItemAdapter.ItemViewFactory {
    ListItemViewFactory(MyListView listView) {
        this.listView = listView;
    }

    @Override
    public View createView(int position, View convertView, LayoutInflater inflater) {
        return listView.createItemView(position, convertView, inflater);
    }

    final MyListView listView;
}
