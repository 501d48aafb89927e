package com.jalletia.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;

/**
 * The user center's grid of entries (feeds, album, comments ...); each item's tag is the listener
 * told of a click with the item's label.
 */
public class MyCommunityUserInfoTypeView extends ImageTextGridView {

    /**
     * type is the clicked item's label text.
     */
    public interface OnTypeClickListener {
        void onTypeClick(String type);
    }

    public MyCommunityUserInfoTypeView(Context context) {
        super(context);
    }

    public MyCommunityUserInfoTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemViewCreated(ImageText view) {
        // Item text is white by default; the user center is light.
        view.setTextColor(AppUtil.getColor2(R.color.font_black_2));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items whose tag is no OnTypeClickListener do nothing on click.
        ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
        if (item.tag instanceof OnTypeClickListener) {
            ((OnTypeClickListener) item.tag).onTypeClick(item.text);
        }
    }
}
