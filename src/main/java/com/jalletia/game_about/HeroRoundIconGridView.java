/*
 * An abstract grid of round hero icons in which each cell shows an image, an overlay background
 * and a label taken from an ImageText.Item. Cells are created once and then reused, and subclasses
 * get each new cell through onItemViewCreated to set it up.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UMRoundImageView;

public abstract class HeroRoundIconGridView extends MyGridView {
	public HeroRoundIconGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public HeroRoundIconGridView(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		HeroIconView iconView;
		if (convertView == null) {
			iconView = new HeroIconView(this.getContext());
			// This is called only for new cells, so setup done here carries over when a cell is
			// rebound to another item.
			onItemViewCreated(iconView);
		}
		else {
			iconView = (HeroIconView)convertView;
		}
		// Every grid item must be an ImageText.Item, or the cast throws.
		iconView.bind((ImageText.Item)getItemAtPosition(position));
		return iconView;
	}
	
	public abstract void onItemViewCreated(HeroIconView view);
	
	public static class HeroIconView extends MyLinearLayout{
		UMRoundImageView icon;
		ImageView upIcon;
		TextView label;
		
		public HeroIconView(Context context) {
			super(context);
			setContentLayout(R.layout.hero_round_icon);
			setGravity(Gravity.CENTER_HORIZONTAL);
			this.icon = (UMRoundImageView)findViewById(R.id.icon);
			this.upIcon = (ImageView)findViewById(R.id.up_icon);
			this.label = (TextView)findViewById(R.id.text);
		}
		
		public void bind(ImageText.Item item){
			this.icon.setImageResource(item.imageRes);
			// The item's background resource goes on the overlay view, not on the round icon.
			this.upIcon.setBackgroundResource(item.backgroundRes);
			this.label.setText(item.text);
		}
	}
}
