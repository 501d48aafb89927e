/*
 * An abstract page that lists titled searches supplied by the subclass's initPageFrame. When an
 * entry is tapped, it opens VideoSearchActivity with that entry's search parameters. Rows are icon
 * bars with an arrow and a title text, and a holder kept in the view tag lets recycled rows skip
 * the view lookup.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.IconBarLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class VideoBiaoTiActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<VideoBiaoTiItem> items = initPageFrame();
		
		BiaoTiListView list = new BiaoTiListView(this);
		list.setItems(items);
		setContentView(list);
	}
	
	public static class VideoBiaoTiItem implements Serializable { 
		private static final long serialVersionUID = 1L;
		String title;
		/**
		 * Must stay serializable for the item to serialize, which VideoSearchParams is.
		 */
		VideoSearchView.VideoSearchParams params;
		public VideoBiaoTiItem(String title, VideoSearchView.VideoSearchParams params) {
			super();
			this.title = title;
			this.params = params;
		}
	}

	public abstract ArrayList<VideoBiaoTiItem> initPageFrame();
	
	class BiaoTiListView extends MyListView {

		public BiaoTiListView(Context context) {
			super(context);
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			VideoBiaoTiItem item = (VideoBiaoTiItem)getItemAt(position);
			// Each tap starts a search page; startSearch decides how an existing one is reused.
			VideoSearchActivity.startSearch(getContext(), item.params);
		}
		@Override
		public View createItemView(int position, View convertView, LayoutInflater inflater) {
			BiaoTiViewHolder holder;
			View result = null;
	    	if(convertView == null){
	    		holder = new BiaoTiViewHolder();
				IconBarLayout button = IconBarLayout.createIconButton(
						getContext(), R.drawable.listview_arrow, null);
				// The content layout gets a fixed 70dp height, and the view it returns is kept as
				// the title view.
				holder.titleView = (TextView)button.setContentResHeight(
						R.layout.biao_ti_text, AppUtil.getDimensionPixelSize2(R.dimen.dp70));
				result = button;
				result.setTag(holder);
	    	}else{
	    		result = convertView;
				// Only views created above carry a BiaoTiViewHolder tag, so recycled rows must
				// come from this method.
				holder = (BiaoTiViewHolder)result.getTag();
	    	}
	    	VideoBiaoTiItem item = (VideoBiaoTiItem)getItemAt(position);
	    	holder.titleView.setText(item.title);
			return result;
		}
		
		class BiaoTiViewHolder{
			TextView titleView;
		}
		
	}

}
