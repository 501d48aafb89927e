/*
 * Abstract grid that shows each ImageText.ImageTextItem as a square image view, using the item's
 * resource as the view background. A tapped item is passed to the subclass through
 * setOnScrollCallback.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

public abstract class ImageGridView extends MyGridView
{

    public ImageGridView(Context context)
    {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
        setOnScrollCallback(item);
    }

    public abstract void setOnScrollCallback(ImageText.ImageTextItem item);

    @Override
    public View getItemView(int position, View view, LayoutInflater inflater)
    {
        MySquareImageView imageView;
        // Reuses the recycled view when the grid supplies one. The cast expects every recycled
        // view to be a MySquareImageView created by this method.
        if (view == null)
        {
            imageView = new MySquareImageView(getContext());
        } else
        {
            imageView = (MySquareImageView) view;
        }
        ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
        // The resource is set as the background, so it is drawn to fill the square view's bounds.
        imageView.setBackgroundResource(item.imageResId);
        return imageView;
    }
}
