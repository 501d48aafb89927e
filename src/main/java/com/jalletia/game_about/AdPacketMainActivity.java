/*
 * Builds the ad-packet screen and decides, from remote config and the app's channel, whether it
 * appears at all. isHidden is the shared gate: createTabView, getPacketName, getPacketPicInfo and
 * addPacketTab each call it, so the feature disappears everywhere together. When visible, onCreate
 * shows a tab host with one web page per configured URL; when hidden, it falls back to a list of
 * PacketItem rows. createArguments stores those rows under the same activity_data key that
 * onCreate reads from its intent.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.activity.TabConfig;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.base.AppHelper;
import com.jalletia.umeng.XiaomiPrefs;
import com.jalletia.util.ConfigUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class AdPacketMainActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 显示广告礼包的TabHost／ListView
		View view = createTabView(this);
		// A null tab view means isHidden() is true; the list is then built from the PacketItem
		// list stored by createArguments.
		if (view == null) {
			@SuppressWarnings("unchecked")
			ArrayList<PacketItem> list = (ArrayList<PacketItem>) 
				getIntent().getSerializableExtra(AppUtil.getString2(R.string.activity_data));
			view = createListView(AdPacketMainActivity.this, list);
		}
		setContentView(view);
	}
	
	/**
	 * 创建广告礼包的页签视图
	 * 
	 * @param context
	 * @return 如果是需要隐藏广告礼包的渠道，返回null
	 */
	public static View createTabView(Context context) {
		View view = null;
		if (!isHidden()) {
			String packetURLs = AppHelper.getUmengString("ad_packet_list", "");
			// One tab per URL: "a;b" gives two tabs, and String.split drops trailing empty
			// strings, so "a;b;" also gives two.
			String[] urls = packetURLs.split(";");
			MyTabHost.TabItemList tabContents = new MyTabHost.TabItemList();
			for (String url : urls) {
				MyWebView webView = new MyWebView(context);
				webView.setWebViewClient(new PacketWebClient(context));
				// Tabs get an empty title; each web view has its own PacketWebClient and loads its
				// URL through a PacketPageLoader.
				tabContents.addTab(false, "", webView, new PacketPageLoader(url));
			}

			MyTabHost tabHost = new MyTabHost(context);
			AppUtil.setFlag(tabHost.findViewById(R.id.tab_view_pager), true);
			View bar = tabHost.findViewById(R.id.tab_bar_container);
			
			bar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					AppUtil.getDimensionPixelSize2(R.dimen.dp1) * 2));

			tabHost.setTabs(tabContents, 0);
			view = tabHost;
		}
		return view;
	}

	/**
	 * 广告礼包是否被隐藏。
	 * <p>
	 * 参数项 ad_packet_list 为空时返回true；<br>
	 * 参数项 shield_ad_packet 包含当前渠道时返回true； <br>
	 * shield_ad_packet为1表示所有渠道都不显示。
	 * 
	 * @return 广告礼包相关的TAB或按钮是否要给隐藏
	 */
	public static boolean isHidden() {
		// Starts hidden, so the feature stays off until config has loaded and every check passes.
		// Example: with ad_packet_list set, shield "a;b" and channel "b" give hidden, while shield
		// "a" and channel "b" give shown. The check is a substring match, so shield "ab" also
		// hides channel "b".
		boolean hidden = true;
		if (ConfigUtil.isLoaded()) {
			String ad_list = AppHelper.getUmengString("ad_packet_list", "");
			if (!TextUtil.isBlank(ad_list)) {
				String shield = AppHelper.getUmengString("shield_ad_packet", "");
				if (shield.equals("1")) {
					hidden = true;
				} else {
					hidden = shield.contains(AppHelper.getChannelCode());
				}
			}
		}
		return hidden;
	}

	/**
	 * 决定取广告礼包的名称（其配置在参数项 ad_packet_name ）。<br>
	 * 如果广告礼包隐藏了，则返回参数中传递进来的名称； <br>
	 * 否则返回参数项 ad_packet_name 中的值（未配置时为传递进来的名称）。
	 * 
	 * @return 广告礼包相关的TAB或按钮要给显示的名字
	 */
	public static String getPacketName(String defaultName) {
		return !isHidden() ? XiaomiPrefs.getString("ad_packet_name", defaultName)
				: defaultName;
	}

	/**
	 * 获取更多礼包的图片信息：名称、地址
	 * <p/>
	 * 在参数项 ad_packet_pic 中以json格式设置，内容为 name pic_url url
	 * 
	 * @return 广告礼包图片描述
	 */
	public static AutoScrollPicBar.PicItem getPacketPicInfo() {
		// Returns null when hidden or when ad_packet_pic is missing or malformed; any exception
		// while parsing or reading fields is swallowed before info is assigned, so a partly filled
		// item is never returned.
		AutoScrollPicBar.PicItem info = null;
		if (!isHidden()) {
			String json = XiaomiPrefs.getString("ad_packet_pic", null);
			try {
				JSONObject jsonObject = JSONObject.parseObject(json);
				AutoScrollPicBar.PicItem parsed = new AutoScrollPicBar.PicItem();
				parsed.title = jsonObject.getString("name");
				parsed.imageUrl = jsonObject.getString("pic_url");
				parsed.link = jsonObject.getString("url");
				info = parsed;
			} catch (Exception e) {
			}
		}
		return info;
	}
	
	/**
	 * Packs the page args for the title plus the item list under the activity_data key; the list
	 * must stay Serializable to fit in the Bundle.
	 */
	public static Bundle createArguments(String title, ArrayList<PacketItem> items){
		Bundle args = MyPageActivity.createPageArgs(title);
		args.putSerializable(AppUtil.getString2(R.string.activity_data), items);
		return args;
	}

	/**
	 * 如果符合条件，则在TabHost中添加广告礼包的页签。
	 * <p/>
	 * 当符合条件时，如果还没加到TabHost中，则加上，否则不加（即使名称变了也不改）。
	 * 如果不符合条件，则从TabHost中删除（如果存在）。
	 * 
	 * @param tabList 页签列表
	 * @param items 礼包列表
	 * @param pos 插入的位置
	 * @return 是否添加或删除了页签
	 */
	public static boolean addPacketTab(TabConfig.TabList tabList, ArrayList<PacketItem> items, int pos){
		// true means the tab list changed, by insertion or removal; false means it already
		// matched. Example: feature visible, channel "xx_npkt" and tab present gives removal and
		// true.
		boolean added = true;	
		String channel = AppUtil.getMetaData("UMENG_CHANNEL");
		TabConfig.Tab tab = tabList.find(AdPacketMainActivity.class);
		// Channels whose UMENG_CHANNEL metadata contains "mopo" or "_npkt" never get the tab, even
		// when the config shows it.
		if(!isHidden() && !channel.contains("mopo") && !channel.contains("_npkt")) {
			if(tab == null){
				String title = getPacketName("礼包");
				tabList.insert(pos, true, title, ResUtil.getIconId(AppHelper.getActivity()), 
						AdPacketMainActivity.class, AdPacketMainActivity.createArguments(title, items));
			}
			else{
				added = false;
			}
		}
		else{ //不符合条件
			if(tab != null){
				tabList.remove(tab); //删除页签
			}
			else{
				added = false;
			}
		}
		return added;
	}

	/**
	 * 类似 {@link #addPacketTab(TabConfig.TabList, ArrayList, int)} ，
	 * 与之不同，不检查广告礼包是否隐藏，也不检查页签是否已存在。
	 * @param tabList 页签列表
	 * @param items 礼包列表
	 */
	public static void addPacketPage(TabConfig.TabList tabList, ArrayList<PacketItem> items){
		// The title still goes through getPacketName, so a hidden feature yields the default name
		// rather than ad_packet_name.
		String channel = AppUtil.getMetaData("UMENG_CHANNEL");	
		String title = AdPacketMainActivity.getPacketName("礼包");
		
		// The mopo test goes through AppUtil.isChannel here but through a contains check on the
		// metadata in addPacketTab.
		if(!AppUtil.isChannel("mopo") && !channel.contains("_npkt")){
			tabList.add(true, title, ResUtil.getIconId(AppHelper.getActivity()), 
					AdPacketMainActivity.class, AdPacketMainActivity.createArguments(title, items));
		}
	}
	
	public static class PackeListView extends MyListView {
		ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);

		public PackeListView(Context context) {
			super(context);
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		}

		@Override
		public View createItemView(int position, View convertView, LayoutInflater inflater) {
			PackeItemView view;
			if (convertView == null) {
				view = new PackeItemView(getContext(), imageLoader);
			} else {
				// Recycled rows are always PackeItemView because createItemView is the only place
				// that creates them.
				view = (PackeItemView) convertView;
			}

			// Each row is rebound on every call, since a recycled view still holds the previous
			// position's packet.
			view.bind((PacketItem) getItemAt(position));
			return view;
		}
		
		class PackeItemView extends MyLinearLayout {
			ImageLoader imageLoader;
			
			TextView nameView;
			TextView infoView;
			ImageView iconView;
			
			PacketItem packet;
			
			public PackeItemView(Context context, ImageLoader imageLoader) {
				super(context);
				this.imageLoader = imageLoader;
				inflateLayout(R.layout.packet_list_item_view);
				
				this.setOrientation(LinearLayout.HORIZONTAL);
				
				this.nameView = (TextView) findViewById(R.id.name);
				this.infoView = (TextView) findViewById(R.id.info);
				this.iconView = (ImageView) findViewById(R.id.icon);
			}
			
			public void bind(PacketItem packet){
				// packet is stored before the listener is attached; the new
				// PacketItemClickListener receives this row, which now holds the current packet.
				this.packet = packet;
				
				nameView.setText(packet.name);
				infoView.setText(packet.info);
				
				// Rows without an icon URL show the launcher icon as the view background instead
				// of loading an image.
				if(TextUtil.isBlank(packet.iconUrl)){
					iconView.setBackgroundResource(R.drawable.ic_launcher);
				}
				else{
					imageLoader.display(iconView, packet.iconUrl);
				}
				
				setOnClickListener(new PacketItemClickListener(this));
			}
		}
	}
	
	/**
	 * Serializable so an ArrayList of these can travel in a Bundle or intent extra; the fields are
	 * package-private and read directly by the row views.
	 */
	public static class PacketItem implements Serializable{
		private static final long serialVersionUID = 1L;
		
		String name;
		String info;
		String iconUrl;
		String url;
		
		public PacketItem(String iconUrl, String name, String info, String url){
			this.name = name;
			this.info = info;
			this.iconUrl = iconUrl;
			this.url = url;
		}
	}

	public static View createListView(Context context,
			ArrayList<PacketItem> list) {
		PackeListView listView = new PackeListView(context);
		listView.setItems(list);
		return listView;
	}
}
