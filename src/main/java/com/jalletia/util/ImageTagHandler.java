package com.jalletia.util;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler
{
    ImageClickListener imageListener;

    /**
     * Sets the custom image click listener.
     * 
     * @param listener
     *            the listener
     */
    public void setImageListener(ImageClickListener listener)
    {
        imageListener = listener;
    }

    /**
     * Handle the start and end tags in the HTML text. From this, identify
     * {@code <img>} tags and add listeners to the underlying {@link ImageSpan}
     * objects.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output,
            XMLReader xmlReader)
    {
        // Only runs when a listener is set, and assumes the ImageSpan for this img tag is the last
        // character already written to output.
        if (tag.equalsIgnoreCase("img") && imageListener != null)
        {
            // add a link span over the last image span to handle clicks
            int openIndex = output.length();
            int closeIndex = output.length();

            // If no ImageSpan ends there, spans is empty and spans[0] throws.
            ImageSpan[] spans = output.getSpans(openIndex - 1,
                    closeIndex, ImageSpan.class);
            ImageSpan imageSpan = spans[0];
            String imageSource = imageSpan.getSource();
            ImageLinkSpan linkSpan = new ImageLinkSpan(imageSource);
            output.setSpan(linkSpan, openIndex - 1, closeIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Customized interface to handle clicks on images in the {@code TextView}.
     */
    public interface ImageClickListener
    {
        /**
         * Perform an action when an image is clicked.
         * 
         * @param source
         *            the source string used for the image (a url for example)
         */
        public void onImageClick(String source);
    }

    class ImageLinkSpan extends ClickableSpan
    {
        private String url;

        public ImageLinkSpan(String imageUrl)
        {
            url = imageUrl;
        }

        /**
         * The listener is read at click time, so a later setImageListener(null) turns clicks off.
         */
        @Override
        public void onClick(View widget)
        {
            if (imageListener != null)
            {
                imageListener.onImageClick(url);
            }
        }
    }

}
