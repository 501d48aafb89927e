/*
 * Image view used as a favorite toggle. setFavorited stores the state and swaps between a yellow
 * and a black star image, and a FavoriteClickListener bound to this view handles taps.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShouCangView extends ImageView{

	public ShouCangView(Context context) {
		super(context);
		setupClick();
	}
	
	public ShouCangView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupClick();
	}
	
	private void setupClick(){		
		setOnClickListener(new FavoriteClickListener(this));
	}
	
	
	/**
	 * Within this class only setFavorited changes this flag.
	 */
	boolean favorited = false;
	
	public void setFavorited(boolean isFavorited){
		this.favorited = isFavorited;
		setImageResource(favorited ? R.drawable.star_yellow : R.drawable.start_black);
	}
	
	public static interface FavoriteListener{
		void onFavoriteChanged(boolean isFavorited);
	}
	
	
	
	FavoriteListener listener;
	public void setListener(FavoriteListener listener) {
		this.listener = listener;
	}
}
