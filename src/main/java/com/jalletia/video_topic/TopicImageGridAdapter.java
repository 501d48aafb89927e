/*
 * Grid adapter that shows topics as icon-and-title cells and passes clicks on to subclasses.
 * getItemView builds a TopicItemView only when no recycled view is offered, gives each new one to
 * setPageListener, and then binds the TopicListAdapter.TopicItem at that position. handleItemClick
 * looks up the same item and hands it to onItemClicked along with its position.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlGriwLoadder;

public abstract class TopicImageGridAdapter  extends UrlGriwLoadder {	
	/**
	 * One loader, built from the not-found drawable resource, is shared by every TopicItemView
	 * this adapter creates.
	 */
	ImageLoader notFoundImage = new ImageLoader(R.drawable.umeng_comm_not_found);
	
	public TopicImageGridAdapter(Context context) {
		super(context);		
	}	
	
	@Override
	public View getItemView(int position, View view, LayoutInflater inflater) {
		TopicItemView imageText;		
		// setPageListener runs only for newly built views, so recycled ones keep their earlier
		// setup. Any recycled view passed in must be a TopicItemView or the cast fails.
		if (view==null){
			imageText = new TopicItemView(this.getContext(), this.notFoundImage);			
			this.setPageListener(imageText);
		}
		else imageText = (TopicItemView)view;
		
        // Items in this adapter must be TopicListAdapter.TopicItem.
        TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem)this.getItemAt(position);        
        imageText.bind(topic);
		return imageText;			
	}	
	
	public static class TopicItemView extends MyLinearLayout { 
		ImageView iconView;
		TextView textView;	
		ImageLoader imageLoader;
		
		public TopicItemView(Context context, ImageLoader imageLoader) {
			super(context);
			this.imageLoader = imageLoader;
			int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
			this.setPadding(padding, padding, padding, padding);		
			this.setGravity(Gravity.CENTER_HORIZONTAL);			
			this.inflateLayout(R.layout.network_image_text);
			
			iconView = (ImageView)this.findViewById(R.id.icon);
			textView = (TextView)this.findViewById(R.id.text);
		}
		
		public ImageView getIconView(){
			return iconView;
		}

		public TextView getTextView(){
			return this.textView;
		}
		
		public void clearIcon(){
			this.iconView.setImageDrawable(null);
		}

		/**
		 * Image and title are both set on every bind, so a recycled view never shows the previous
		 * topic.
		 */
		public void bind(TopicListAdapter.TopicItem topic) {
			this.imageLoader.display(iconView, topic.imageUrl);			
			textView.setText(topic.title);
		}
		
	}	

	@Override
	public void handleItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.onItemClicked(position, (TopicListAdapter.TopicItem)this.getItemAt(position));
	}
	
	public abstract void onItemClicked(int position, TopicListAdapter.TopicItem topic); 
	
	public abstract void setPageListener(TopicItemView imageText);
	
}
