/*
 * A list of tiles, built on MyListView, each showing a title and an icon sized per item. Items are
 * gathered in an ItemGroup, which stamps its width and height onto each Item it creates. setData
 * stores the click listener and hands the group's items to setItems. createItemView reuses or
 * builds an ItemView and binds the Item at that position, and onItemClicked looks that Item up
 * again and forwards it to the listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemListView extends MyListView {
    public static class Item {
        public Object tag = null;
        public String title;
        public int iconRes;
        public int width;
        public int height;

        public Item() {
        }

        public Item(String title, int iconRes, Object tag, int width, int height) {
            this.title = title;
            this.iconRes = iconRes;
            this.tag = tag;
            this.width = width;
            this.height = height;
        }
    }

    public static interface OnItemClickListener {
        void onItemClick(Item item);
    }

    /**
     * Null until setData sets it; while null, clicks are ignored.
     */
    OnItemClickListener listener = null;

    public ItemListView(Context context) {
        super(context);

        setListPadding(AppUtil.getDimensionPixelSize2(R.dimen.dp7));
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Item item = (Item) getItemAt(position);

        // Clicks on a position with no Item, or with no listener set, do nothing.
        if (listener != null && item != null) {
            listener.onItemClick(item);
        }
    }

    class ItemView extends MyLinearLayout {
        TextView nameView;
        ImageView iconView;

        public ItemView(Context context) {
            super(context);

            inflateLayout(R.layout.vertical_pic_list_item);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setBackgroundResource(R.drawable.white_border_gray);

            int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
            setPadding(padding, padding, padding, padding);

            nameView = (TextView) findViewById(R.id.name);
            iconView = (ImageView) findViewById(R.id.icon);
        }

        public void bind(Item item) {
            nameView.setText(item.title);
            // The icon is set as a background and given new params on each bind, so its pixel size
            // comes from the Item's width and height.
            iconView.setBackgroundResource(item.iconRes);

            LayoutParams lp = new LinearLayout.LayoutParams(item.width, item.height);
            iconView.setLayoutParams(lp);
        }
    }

    @Override
    public View createItemView(int position, View convertView, LayoutInflater inflater) {
        ItemView view;

        if (convertView == null) {
            view = new ItemView(getContext());
        } else {
            // Recycled views are assumed to be ItemViews, since this method only ever creates that
            // type.
            view = (ItemView) convertView;
        }

        Item item = (Item) getItemAt(position);
        view.bind(item);

        return view;
    }

    public static class ItemGroup {
        ArrayList<Item> items;

        int height;

        int width;

        public ItemGroup(int width, int height) {
            this.height = height;
            this.width = width;
            items = new ArrayList<ItemListView.Item>();
        }

        /**
         * Each item takes the group's width and height as its icon size.
         */
        public void addItem(String title, int iconRes, Object tag) {
            items.add(new Item(title, iconRes, tag, this.width, this.height));
        }
    }

    public void setData(ItemGroup group, OnItemClickListener listener) {
        this.listener = listener;
        setItems(group.items);
    }
}
