/*
 * A list of game server groups under a fixed header, where each row shows a group name above a
 * grid of that group's servers. Data comes in through showRegions as a ServerRegions built with
 * addGroup. Clicks are handled by each row's grid listener, and subclasses implement
 * onServerSelected to take a group name and a server name.
 */
package com.jalletia.diy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class SeekPartnerServerListView extends MyListView {
	public SeekPartnerServerListView(Context context) {
		super(context);
		
		this.setListDivider((Drawable)null);
		setRefreshEnabled(false);
		setBackgroundResource(R.drawable.page_bg);	
		
		TextView header = new TextView(this.getContext());
		header.setText("选择游戏区服");
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp20);
		header.setPadding(padding, padding, padding, 0);
		header.setGravity(Gravity.CENTER);
		header.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
		header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		addHeader(header);			
	}

	abstract void onServerSelected(String groupName, String serverName);
	
	/**
	 * Clicks on a whole row do nothing; server clicks come through the grid inside each row.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		ServerListItemView itemView;
		if (convertView == null) {
			itemView = new ServerListItemView(this.getContext());
		}
		else {
			itemView = (ServerListItemView)convertView;
		}
		// Every item must be a ServerGroup, as showRegions supplies them; reused rows are rebound
		// in place.
		itemView.bind((ServerGroup) this.getItem(position));
		
		return itemView;
	}
	
	class ServerListItemView extends MyLinearLayout{
		
		public ServerListItemView(Context context) {
			super(context);
			setContentLayout(R.layout.seek_partner_server_list_item_view);
			setGravity(Gravity.CENTER_VERTICAL);				
			nameView = (TextView)findViewById(R.id.name);
			gridView = (SeekPartnerServerGridView)findViewById(R.id.server_gridview);
		}
		
		public void bind(ServerGroup item){
			this.group = item;
			// A blank group name hides the name line, so the row shows only its grid.
			if(TextUtil.isBlank(group.name)){
				AppUtil.toggleGone(nameView, true);
			}else{
				AppUtil.toggleGone(nameView, false);
				nameView.setText(item.name);
			}
			this.gridView.setData(item.servers, 3);
			// A new listener is attached on every bind. It is given this row, whose group field
			// has just been set.
			gridView.setOnItemClickListener(new ServerItemClickListener(this));
		}		
		
		TextView nameView;
		SeekPartnerServerGridView gridView;
		ServerGroup group;
	}
	
	public void showRegions(ServerRegions regions){
		this.setItems(regions.groups);
	}
	
	public static class ServerRegions implements Serializable{
		ArrayList<ServerGroup> groups = new ArrayList<ServerGroup>();
		private static final long serialVersionUID = 1L;
		/**
		 * Example: addGroup("A", "s1", "s2") appends a group named A with two servers in that
		 * order; passing no servers appends an empty group.
		 */
		public void addGroup(String name, String...servers){
			ServerGroup group = new ServerGroup();
			group.name = name;
			for(String server:servers){
				group.servers.add(server);
			}
			this.groups.add(group);
		}
	}
	/**
	 * Both holder classes are Serializable with a fixed serialVersionUID, so they can go through
	 * Java serialization.
	 */
	public static class ServerGroup implements Serializable{
		private static final long serialVersionUID = 1L;
		String name;
		ArrayList<String> servers = new ArrayList<String>();
	}
}
