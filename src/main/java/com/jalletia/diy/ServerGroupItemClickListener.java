/*
 * On a tap in a group's server grid, reads the tapped server name and passes it, with the group's
 * name, to the onServerPicked of the list holding the row.
 */
package com.jalletia.diy;

import android.view.View;
import android.widget.AdapterView;

class ServerGroupItemClickListener implements AdapterView.OnItemClickListener {
	final ServerListView.ServerGroupItemView owner;
	ServerGroupItemClickListener(ServerListView.ServerGroupItemView _owner) {
		owner = _owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
		String g = (String)owner.gridView.getItemAtPosition(position);
		owner.getListView().onServerPicked(owner.group.name, g);
	}
}
