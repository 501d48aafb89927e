/*
 * Abstract grid whose cells are ImageTextCell views, each a round icon with a text label below.
 * getItemView reuses convert views, hands new cells to the subclass through setOnScrollCallback,
 * then binds the item at that position.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public abstract class RoundImageTextGridView extends ImageTextGridView{

	public RoundImageTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageTextGridView(Context context) {
		super(context);
	}
	
	@Override
	public View getItemView(int position, View convertView,
			LayoutInflater inflater) {
		ImageTextCell itemView;
		// Only newly created cells go through setOnScrollCallback. Recycled cells keep whatever
		// setup they got when they were created.
		if(convertView == null){
			itemView = new ImageTextCell(getContext());
			setOnScrollCallback(itemView);			
		}else{
			itemView = (ImageTextCell) convertView;
		}
		// Adapter items must be ImageText.ImageTextItem; any other type fails the cast.
		itemView.bind((ImageText.ImageTextItem) getItemAtPosition(position));
		return itemView;
	}
	
	@Override
	public void onItemViewCreated(ImageText view) {
		
	}
	
	public abstract void setOnScrollCallback(final ImageTextCell itemView);
	
	public static class ImageTextCell extends MyLinearLayout {
		public ImageTextCell(Context context) {
			super(context);
			inflateLayout(R.layout.round_image_itex);
			setGravity(Gravity.CENTER_HORIZONTAL);
			icon = (UMRoundImageView) findViewById(R.id.icon);	
			label = (TextView) findViewById(R.id.text);
		}
		
		UMRoundImageView icon;
		TextView label;
		
		public void bind(ImageText.ImageTextItem item){
			setIconResource(item.imageResId);
			setLabel(item.text);
		}
		
		public void setLabel(String label){
			this.label.setText(label);
		}
		
		public void setIconResource(int iconRes){
			icon.setImageResource(iconRes);
			// The transparent background is reapplied on every icon change, not just once.
			icon.setBackgroundResource(R.drawable.transparent);
		}
	}
}
