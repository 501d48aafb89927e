/*
 * Vertical stack of titled sections, each a TitleContainerView whose content is a three-column
 * TopicImageGrid of items. Subclasses implement bindItem, which every grid calls for each cell it
 * creates, so per-item decoration lives in one place.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;

import com.jalletia.title_container.TitleContainerView;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyLinearLayout;

import java.util.ArrayList;

public abstract class TopicSectionLayout extends MyLinearLayout {
    public TopicSectionLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addSection(String sectionName, ArrayList<ImageText.ImageTextItem> items,
                           final ItemClickListener listener) {
        TitleContainerView tabContainer = new TitleContainerView(getContext());
        addView(tabContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setTitle(sectionName);

        // Passing this lets the grid call back into bindItem; the listener may be null.
        ImageTextGridView view = new TopicImageGrid(this, getContext(), listener);
        view.setItemsWithColumns(items, 3);
        tabContainer.setContent(view);
    }

    public interface ItemClickListener {
        public void onItemClick(View view, ImageText.ImageTextItem item);
    }

    public abstract void bindItem(ImageText item);
}
