/*
 * List adapter that keeps its own copy of the items and leaves view creation to a pluggable
 * ItemViewFactory; one flag enables or disables every row at once.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
    public interface ItemViewFactory {
        public View createView(int position, View convertView, LayoutInflater inflater);
    }

    public ItemAdapter(Context context, ItemViewFactory factory) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<Object>();
        this.factory = factory;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id points to a different item after setItems replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (factory != null) {
            // The factory gets only the position and must look up the item itself through
            // getItems.
            view = factory.createView(position, convertView, inflater);
        }
        return view;
    }

    public void setItems(ArrayList<? extends Object> items) {
        // Copies into the existing list instead of keeping the caller's list, so later changes to
        // the argument do not reach the adapter. notifyDataSetChanged then makes the attached view
        // redraw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    protected ArrayList<Object> items;
    protected LayoutInflater inflater;
    ItemViewFactory factory;
    private boolean enabled = true;
}
