/*
 * Lists server entries as horizontal rows under a header row built from the same row view. The
 * constructor adds a header ServerItemView bound to a ServerInfo that holds column labels.
 * getItemView reuses or creates a row and binds the ServerInfo at that position. parseList takes
 * the loaded object as the whole list and marks paging finished on every parse, so a single result
 * is treated as the complete list.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class ServerListAdapter extends UrlListLoadder {

    public ServerListAdapter(Context context) {
        super(context);
        ServerItemView serverHeaderView = new ServerItemView(getContext());
        // The header reuses ServerInfo and bind, so its labels pass through the same field-to-view
        // mapping as the data rows.
        serverHeaderView.bind(new ServerInfo("新服新区", "运行平台", "开服时间"));
        serverHeaderView.setBackgroundResource(R.drawable.white_border_gray);
        pageAdapter.addHeaderView(serverHeaderView);
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        ServerItemView itemView;
        if (convertView == null) {
            itemView = new ServerItemView(getContext());
        } else {
            itemView = (ServerItemView) convertView;
        }
        itemView.bind((ServerInfo) getItem(position));
        return itemView;
    }

    @Override
    public ArrayList<Object> parseList(Object obj) {
        // This is called before returning so the loader asks for no further page. obj must already
        // be an ArrayList of ServerInfo, or the ServerInfo cast in getItemView fails.
        setNoMorePages();
        return (ArrayList<Object>) obj;
    }

    public static class ServerInfo {
        public String serverName;
        public String platform;
        public String openTime;

        /**
         * The no-argument constructor leaves all three fields null.
         */
        public ServerInfo() {
        }

        public ServerInfo(String serverName, String platform, String openTime) {
            this.serverName = serverName;
            this.platform = platform;
            this.openTime = openTime;
        }
    }

    class ServerItemView extends MyLinearLayout {
        TextView nameView;
        TextView platformView;
        TextView timeView;

        public ServerItemView(Context context) {
            super(context);
            inflateLayout(R.layout.yxkf_list_item_view);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setMinimumHeight(AppUtil.getDimensionPixelSize2(R.dimen.dp50));
            nameView = (TextView) findViewById(R.id.name);
            platformView = (TextView) findViewById(R.id.platform);
            timeView = (TextView) findViewById(R.id.time);
        }

        public void bind(ServerInfo serverInfo) {
            nameView.setText(serverInfo.openTime);
            platformView.setText(serverInfo.serverName);
            timeView.setText(serverInfo.platform);
        }
    }
}
