/*
 * Builds a titled section listing apps read as JSON from the XiaomiPrefs key "my_app_list".
 * createView parses the entries through loadAppList and returns null when none parse. Otherwise it
 * hands them to an AppListGroup, which adds one AppListView below its title. Each row is an
 * AppInfoItemView showing the name and an icon fetched by the list's shared ImageLoader. A tap
 * starts AppDetailInfoActivity with the tapped AppInfo in the extras.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.options.OptionsGroup;
import com.jalletia.umeng.XiaomiPrefs;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListFactory {
	
	public static class AppInfoList{
		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		/**
		 * The AppInfo is appended first and its fields are filled afterwards through the same
		 * reference, so the list sees the filled values.
		 */
		public void add(String name,String icon,String url){
			AppInfo item = new AppInfo();
			apps.add(item);
			item.name = name;
			item.icon = icon;
			item.url = url;
		}
	}
	
	/**
	 * Any JSONException ends parsing but keeps the entries read so far. The "" default for a
	 * missing preference fails in the JSONArray constructor and yields an empty list. For three
	 * items whose second lacks "url", only the first is returned.
	 */
	private static AppInfoList loadAppList(){
		AppInfoList result = new AppInfoList();
		String json = XiaomiPrefs.getString("my_app_list", "");
		try {
			JSONArray list = new JSONArray(json);
			int length = list.length();
			for(int i=0;i<length;i++){
				JSONObject item = list.getJSONObject(i);
				String name = item.getString("name");
				String icon = item.getString("icon");
				String url = item.getString("url");
				result.add(name, icon, url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns null when no entry parsed, so callers must check before adding the result to a
	 * layout.
	 */
	public static AppListGroup createView(Context context){
		AppInfoList apps = loadAppList();
		if(apps.apps.size()==0){
			return null;
		}
		AppListGroup group = new AppListGroup(context);
		group.setApps(apps);
		return group;
	}
	
	public static class AppListGroup extends OptionsGroup{
		
		public AppListGroup(Context context) {
			super(context);
			addTitle("精品应用");
		}
		
		public void setApps(AppInfoList apps){
			AppListView list = new AppListView(getContext());
			// reload runs before setItems, and the list is then added at full width with
			// normal_spacing above and below.
			list.reload();
			list.setItems(apps.apps);	
			int marginVertical = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
			LinearLayout.LayoutParams layoutParams = 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, marginVertical, 0, marginVertical);
		    addView(list,layoutParams);
		}
		
	}
	
	public static class AppListView extends MyListView{
		ImageLoader imageLoader;
		
		public AppListView(Context context) {
			super(context);
			imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
			setBackgroundColor(Color.parseColor("#FFd2cfcf"));
			setListPadding(AppUtil.getDimensionPixelSize2(R.dimen.dp0d2));
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view,
				int position, long id) {
			// The AppInfo itself, which is Serializable, is passed under the activity_data key so
			// the detail page can read it back.
			AppInfo item = (AppInfo)getItemAt(position);
			Bundle extra = AppDetailInfoActivity.createPageArgs("应用详情");
			extra.putSerializable(AppUtil.getString2(R.string.activity_data), item);
			AppUtil.startActivity2(getContext(), AppDetailInfoActivity.class, extra);
		}

		@Override
		public View createItemView(int position, View converView,
				LayoutInflater inflater) {
			AppInfoItemView view = null;
			if(converView==null){
				view = new AppInfoItemView(getContext());
			}else{
				// Recycled rows are cast straight to AppInfoItemView, so this list must only get
				// back rows it created here.
				view =(AppInfoItemView)converView;
			}
			AppInfo item = (AppInfo)getItemAt(position);
			view.bind(imageLoader, item);
			return view;
		}
		
	}
	
	public static class AppInfoItemView extends MyLinearLayout{
		TextView nameView;
		ImageView iconView;
		
		public AppInfoItemView(Context context) {
			super(context);
			inflateLayout(R.layout.app_info_group_item_view);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			setBackgroundColor(AppUtil.getColor2(R.color.page_bg));
			nameView = (TextView)findViewById(R.id.name);
			iconView = (ImageView)findViewById(R.id.icon);
		}
		
		public void bind(ImageLoader imageLoader,AppInfo app){
			nameView.setText(app.name);
			imageLoader.display(iconView,app.icon);
		}
	}
	
	public static class AppInfo implements Serializable{
		private static final long serialVersionUID = 1L;
		public String name;//名称
		public String icon;
		public String url;
	}
}
