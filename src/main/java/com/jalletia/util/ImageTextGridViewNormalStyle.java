/*
 * An image-text grid that passes cell creation and item clicks to a single ItemCallback given
 * together with the items.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public class ImageTextGridViewNormalStyle extends ImageTextGridView {
    ItemCallback listener;

    public ImageTextGridViewNormalStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ImageTextGridViewNormalStyle(Context context) {
        super(context);
    }
    
    public void setItems(ArrayList<? extends Object> items, int columnCount, ItemCallback listener) {
        // The listener is stored before the items go to the parent, so cells built from them reach
        // this callback.
        this.listener = listener;
        super.setItemsWithColumns(items, columnCount);
    }

    public void loadItems(String itemsPath, int columnCount, ItemCallback listener) {
        this.listener = listener;
        super.loadItems(itemsPath, columnCount, new ImageTextCursorMapper(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
            long id) {
        // Clicks are ignored when there is no listener. With one, the entry at the clicked
        // position must be an ImageText.ImageTextItem.
        if (listener != null) {
            ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
            listener.onItemClick2(item);
        }
    }
    
    @Override
    public void onItemViewCreated(ImageText view) {
        if (listener != null)
            listener.onItemViewCreated(view);
    }
    
    /**
     * onItemClick2 receives the clicked entry, and onItemViewCreated receives each newly built
     * cell once.
     */
    public static interface ItemCallback {
        public void onItemViewCreated(ImageText view);
        public void onItemClick2(ImageText.ImageTextItem item);
    }
}
