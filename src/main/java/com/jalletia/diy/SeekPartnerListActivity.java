/*
 * Lists partner entries, posted as comments, for one game server and lets the user pick a server
 * and post a new entry. onCreate looks for server groups first in a saved list from another prefs
 * store, then in PrefsUtil, then in the page data. With none, the picker button is hidden and the
 * list loads under the plain form title. With groups, a saved server name loads that server at
 * once; otherwise the picker opens after 500 ms. A successful result from the create screen is
 * posted as a comment.
 */
package com.jalletia.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.XiaomiPrefs;
import com.jalletia.util.AppUtil;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.io.Serializable;
import java.util.ArrayList;

public class SeekPartnerListActivity extends MyPageActivity {
	public static final String SERVER_LIST_KEY = "server_list";
	public static final String BIG_SERVER_NAME_KEY = "big_server_name";
	public static final String SMALL_SERVER_NAME_KEY = "small_server_name";
	/**
	 * True once a server is known, either from saved prefs or from a pick; while it is false, the
	 * picker's dismiss listener loads the first server of the first group.
	 */
	boolean serverChosen = false;
	SeekPartnerListLoadder listLoader;
	PartnerPageData pageData;
	ImageView serverButton;
	ServerListView.ServerGroupList serverGroups;
	CommunitySDK communitySdk;
	/**
	 * The open server picker, or null; both a pick and the dismiss listener set it back to null.
	 */
	PopupWindow serverPopup = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageData = (PartnerPageData)getIntent().getSerializableExtra(
				AppUtil.getString2(R.string.activity_data));
		listLoader = new SeekPartnerListLoadder(this);
		// Kept hidden until loadServer runs, so no list shows before a server is settled.
		listLoader.setVisibility(View.INVISIBLE);
		setContentView(listLoader);
		communitySdk = CommunityFactory.getCommSDK(this);
		// Works right after construction because the loader's constructor has already made the
		// adapter this forwards to.
		listLoader.setItemClickListener(new CommunityCheckClickListener(this));
		serverButton = addActionIcon(R.drawable.server_select, new ServerSelectClickListener(this));
		serverGroups = loadSavedServers();
		if(serverGroups == null) {
			serverGroups = parseServerList(PrefsUtil.getString(SERVER_LIST_KEY, ""));
		}
		if(serverGroups == null) {
			serverGroups = pageData.serverGroups;
		}
		if(serverGroups == null) {
			AppUtil.toggleGone(serverButton, true);
			loadServer((String)null, (String)null);
		} else {
			String big = PrefsUtil.getString(BIG_SERVER_NAME_KEY, null);
			String small = PrefsUtil.getString(SMALL_SERVER_NAME_KEY, null);
			// Only the saved server name decides; a saved group name with a blank server name
			// still opens the picker.
			serverChosen = !TextUtil.isBlank(small);
			if(!serverChosen) {
				// The list stays invisible until the user picks a server or dismisses the picker.
				AppUtil.postDelayed2(new ServerSelectTask(this), 500L);
			} else {
				loadServer(big, small);
			}
		}
	}
	/**
	 * Opens a full-width picker popup below the content layout, built from serverGroups.
	 * ServerPickerPopup handles a pick and ServerPopupDismissListener handles the close.
	 */
	void showServerPicker() {
		ServerListView view = new ServerPickerPopup(this, this);
		view.setGroups(serverGroups);
		serverPopup = AppUtil.createPopupWindow(view, AppUtil.getScreenWidth(), LayoutParams.MATCH_PARENT);
		serverPopup.setOnDismissListener(new ServerPopupDismissListener(this));
		serverPopup.showAsDropDown(getContentLayout());
	}
	/**
	 * Shows the list and loads comments under a key. With no server name, the key is the form
	 * title and the header is unchanged. Otherwise the key joins title, group and server, so title
	 * "team", group "A" and server "1" give "team_A_1", and the header gains "：1".
	 */
	void loadServer(String big, String small) {
		listLoader.setVisibility(View.VISIBLE);
		String title = pageData.form.getTitle();
		if(small != null) {
			title = joinServerKey(pageData.form.title, big, small);
			setHeaderText(getPageTitle()+"："+small);
		}
		listLoader.loadList(title, pageData.form.items, null);
	}
	/**
	 * Serializable page setup read from the intent. It holds the form lines, a name used as the
	 * create page's argument key, and server groups used only when neither prefs store holds any.
	 */
	public static class PartnerPageData implements Serializable {
		private static final long serialVersionUID = 1L;
		public PartnerFormData form;
		public String name;
		public ServerListView.ServerGroupList serverGroups = null;
		public PartnerPageData(String title) {
			form = new PartnerFormData(title);
		}
	}
	/**
	 * Title and ordered line attributes of the partner form. The title is the base of the list
	 * key, and the same object is sent to the create screen; getItems returns the live list.
	 */
	public static class PartnerFormData implements Serializable {
		private static final long serialVersionUID = 1L;
		private String title;
		private ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr> items = new ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr>();
		public PartnerFormData(String _title) {
			title = _title;
		}
		/**
		 * Adds a non-copyable TEXT line; selectable marks the line as required when the entry is
		 * submitted, as getFirstMissingKey checks.
		 */
		public void addItem(String key, boolean selectable) {
			items.add(new SeekPartnerListLoadder.SeekPartnerLineAttr(key, selectable, false));
		}
		public void addItem(String key, boolean selectable, boolean copyable) {
			items.add(new SeekPartnerListLoadder.SeekPartnerLineAttr(key, selectable, copyable));
		}
		public void addItem(String key, boolean selectable, boolean copyable,
			SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType type) {
			items.add(new SeekPartnerListLoadder.SeekPartnerLineAttr(key, selectable, copyable, type));
		}
		public ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr> getItems() {
			return items;
		}
		public String getTitle() {
			return title;
		}
	}
	public static String joinServerKey(String base, String big, String small) {
		// String.format prints null parts as "null".
		return String.format("%s_%s_%s", base, big, small);
	}
	/**
	 * Reads the list text from the other prefs store and, only if it parses, copies it into
	 * PrefsUtil so that the PrefsUtil lookup finds it later. Returns null when the text is absent
	 * or does not parse.
	 */
	public static ServerListView.ServerGroupList loadSavedServers() {
		String saved = XiaomiPrefs.getString(SERVER_LIST_KEY, "");
		ServerListView.ServerGroupList groups = parseServerList(saved);
		if(groups != null) {
			PrefsUtil.putString(SERVER_LIST_KEY, saved);
		}
		return groups;
	}
	/**
	 * Blank text gives null. Otherwise the text is split on ';', and each group is named by the
	 * text before '[' and holds the comma-separated names between '[' and ']'. For example,
	 * "A[1,2];B[3]" gives A with 1 and 2 and B with 3. Any exception while parsing makes the whole
	 * result null.
	 */
	public static ServerListView.ServerGroupList parseServerList(String text) {
		if(!TextUtil.isBlank(text)) {
			try {
				ServerListView.ServerGroupList groups =
					new ServerListView.ServerGroupList();
				String[] lines = text.split(";");
				//format: 官方服[1区,2区,3区];外服[美国服]
				for(String line : lines) {
					String group = TextUtil.substringBefore(line, "[");
					String[] servers = TextUtil.substringBetween(line, "[", "]").split(",");
					groups.addGroup(group, servers);
				}
				return groups;
			} catch(Exception e) {
				
			}
		}
		return null;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a RESULT_OK return is posted. Its extras hold the PartnerListData, which becomes a
		// comment item along with the logged-in user's gender.
		if(resultCode == RESULT_OK) {
			SeekPartnerListLoadder.PartnerListData data = (SeekPartnerListLoadder.PartnerListData)intent.
				getSerializableExtra(AppUtil.getString2(R.string.activity_data));
			UMCmtListLoadder.UMCmtItem item = new UMCmtListLoadder.UMCmtItem(
				data, communitySdk.getConfig().loginedUser.gender);
			listLoader.postComment(item);
		}
	}
	/**
	 * Uses an empty argument key; the page data goes under the activity_data string, where
	 * onCreate reads it back.
	 */
	public static Bundle createArguments(PartnerPageData data) {
		return createArguments("", data);
	}
	public static Bundle createArguments(String arg_key, PartnerPageData data) {
		Bundle args = createPageArgs(arg_key);
		args.putSerializable(AppUtil.getString2(R.string.activity_data), data);
		return args;
	}
}
