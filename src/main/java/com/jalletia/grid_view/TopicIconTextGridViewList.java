/*
 * Shows a list in which each row is one topic string with a starred title above a grid for that
 * topic. createItemView reuses the recycled row when one is given, or builds a new ListItemView,
 * and then binds the string at that position. ListItemView inflates its layout once and, on every
 * bind, passes the string to both the grid and the title. Item clicks do nothing.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.IconText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

public class TopicIconTextGridViewList extends MyListView {
	
	TopicIconTextGridView gridView;
	
	public TopicIconTextGridViewList(Context context) {
		super(context);
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		
	}

	@Override
	public View createItemView(int position, View convertView, LayoutInflater inflater) {
		ListItemView itemView;
		// A recycled row is reused only by casting it, so any convertView passed back must be a
		// ListItemView built here.
		if(convertView==null) {
			itemView = new ListItemView(getContext());
		} else {
			itemView = (ListItemView)convertView;
		}
		// Every item must be a String, or the cast throws.
		String item = (String) getItemAt(position);
		itemView.setItem(item);
		return itemView;
	}

	class ListItemView extends MyLinearLayout {
		
		IconText title;
		TopicIconTextGridView gridView;
		
		public ListItemView(Context context) {
			super(context);
			inflateLayout(R.layout.icontext_gridview_list_item_view);
			title = (IconText)findViewById(R.id.title);
			gridView = (TopicIconTextGridView)findViewById(R.id.grid_view);
		}
		
		/**
		 * The row is rebound on every call, so a recycled row shows the new topic's grid and title
		 * and not the previous one.
		 */
		public void setItem(String item) {
			gridView.setTopic(item, 2);
			title.setContent(item, R.drawable.star_blue, null);
		}
		
	}
	
}
