/*
 * Grid of image-and-text cells with dp15 spacing. Each cell is styled once when created and gets
 * new text and icon on every bind.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.ImageTextNormalStyle;
import com.jalletia.util.R;

public abstract class VideoTopicGridView extends ImageTextGridView{
	/**
	 * Width and height of each icon, read from the dp80 dimension when the view is built.
	 */
	int itemSize = AppUtil.getDimensionPixelSize2(R.dimen.dp80);
	
	public VideoTopicGridView(Context context) {
		super(context);
		this.setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp15));			
	}

	@Override
	public View getItemView(int position, View view, LayoutInflater inflater) {
		// onItemViewCreated runs only for new views, so recycled ones keep their border, colour,
		// icon size and padding and only get new content here.
		if (view==null){				
			ImageTextNormalStyle imageText = new ImageTextNormalStyle(this.getContext());			
			this.onItemViewCreated(imageText);
			view = imageText;
		}		
		// Items must be ImageText.ImageTextItem; the icon comes from the item's resource id, set
		// as a background.
		ImageText.ImageTextItem item = (ImageText.ImageTextItem)this.getItemAtPosition(position); 
		ImageText imageText = (ImageText)view;				
		imageText.setText(item.text);		
		imageText.setIconBackgroundResource(item.imageResId);
        return view;
	}

	@Override
	public void onItemViewCreated(ImageText imageText){
		imageText.setBackgroundResource(R.drawable.white_border_gray);
		imageText.setTextColor(AppUtil.getColor2(R.color.font_black_3));
		imageText.setIconSize(itemSize, itemSize);		
		imageText.setPadding(0, AppUtil.getDimensionPixelSize2(R.dimen.dp15), 0, 0);
	}
}
