/*
 * Server picker: a fixed heading, then one row per ServerGroup showing the group name and its
 * servers in a grid. Rows are reused, so bindGroup resets the name, grid and click listener each
 * time. A tap in a grid goes through ServerGroupItemClickListener to onServerPicked, which
 * subclasses implement; clicks on the list rows themselves do nothing.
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

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ServerListView extends MyListView {
	/**
	 * A named group of server names kept in insertion order; a blank name hides the name label.
	 */
	public static class ServerGroup implements Serializable {
		private static final long serialVersionUID = 1L;
		String name;
		ArrayList<String> servers = new ArrayList<String>();
	}
	public ServerListView(Context context) {
		super(context);
		setDivider((Drawable)null);
		setItemsSelectable(false);
		setBackgroundResource(R.drawable.page_bg);
		TextView tv = new TextView(getContext());
		tv.setText("选择游戏区服");
		int pad = AppUtil.getDimensionPixelSize2(R.dimen.dp20);
		tv.setPadding(pad, pad, pad, 0);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		addHeaderView(tv);
	}
	@Override
	public View createItemView(int pos, View convertView,
		LayoutInflater inflater) {
		ServerGroupItemView item;
		if(convertView == null) {
			item = new ServerGroupItemView(getContext());
		} else {
			item = (ServerGroupItemView)convertView;
		}
		item.bindGroup((ServerGroup)getItemAt(pos));
		return item;
	}
	/**
	 * An inner class, so a row can reach its enclosing list through getListView.
	 */
	class ServerGroupItemView extends MyLinearLayout {
		ServerGroup group;
		TextView nameView;
		SeekPartnerServerGridView gridView;
		public ServerGroupItemView(Context context) {
			super(context);
			inflateLayout(R.layout.seek_partner_server_list_item_view);
			setGravity(Gravity.CENTER_VERTICAL);
			nameView = (TextView)findViewById(R.id.name);
			gridView = (SeekPartnerServerGridView)findViewById(R.id.server_gridview);
		}
		public void bindGroup(ServerGroup _group) {
			group = _group;
			// A reused row may have hidden its label for an earlier group, so the other branch
			// shows it again.
			if(TextUtil.isBlank(_group.name)) {
				AppUtil.toggleGone(nameView, true);
			} else {
				AppUtil.toggleGone(nameView, false);
				nameView.setText(_group.name);
			}
			gridView.setItemsWithColumns(_group.servers, 3);
			// A fresh listener bound to this row replaces the one left from the row's earlier
			// group.
			gridView.setOnItemClickListener(new ServerGroupItemClickListener(this));
		}
		// the list that holds this item view
		ServerListView getListView() {
			return ServerListView.this;
		}
	}
	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position,
		long id) {
	}
	abstract void onServerPicked(String group, String server);
	/**
	 * Sets the rows from the group list, one row per ServerGroup in order.
	 */
	public void setGroups(ServerGroupList _groups) {
		setItems(_groups.groups);
	}
	public static class ServerGroupList implements Serializable {
		private static final long serialVersionUID = 1L;
		ArrayList<ServerGroup> groups = new ArrayList<ServerGroup>();
		/**
		 * Appends a group holding the servers in the order given; duplicates are kept, and no
		 * arguments give a group with no servers.
		 */
		public void addGroup(String name, String... servers) {
			ServerGroup g = new ServerGroup();
			g.name = name;
			for(String s : servers) {
				g.servers.add(s);
			}
			groups.add(g);
		}
	}
}
