/*
 * Comment-list loader for partner entries, together with their data and view types. Each entry is
 * a comment whose JSON maps every form key to a value. SeekPartnerLineAttr describes one form
 * line, PartnerListData converts between key–value pairs and JSON and finds unfilled required
 * keys, and PartnerListView shows the lines. The constructor makes the adapter, so listeners can
 * be set at once, but attrs arrive only with loadList.
 */
package com.jalletia.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalletia.umeng.UMCmtAdapter;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SeekPartnerListLoadder extends UMCmtListLoadder {
	/**
	 * Line attributes of the current list, set by loadList and read by every row view and parser;
	 * null until loadList runs.
	 */
	ArrayList<SeekPartnerLineAttr> attrs;
	public static class SeekPartnerLineAttr implements Serializable {
		private static final long serialVersionUID = 1L;
		public enum SeekPartnerLineType {
			TEXT,//文本
			NUM//数字
		}
		String key = "";
		/**
		 * Marks a required line: getFirstMissingKey reports it when its value is empty or absent.
		 */
		boolean selectable = false;
		/**
		 * Read-only rows for such lines show a copy button.
		 */
		boolean copyable = false;
		SeekPartnerLineType type;
		public SeekPartnerLineAttr(String key, boolean selectable, boolean copyable,
			SeekPartnerLineType type) {
			this.key = key;
			this.selectable = selectable;
			this.copyable = copyable;
			this.type = type;
		}
		public SeekPartnerLineAttr(String key, boolean selectable, boolean copyable) {
			this(key, selectable, copyable, SeekPartnerLineType.TEXT);
		}
	}
	public static class PartnerListData extends UMCmtData implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<AppUtil.StringPair> items = new ArrayList<AppUtil.StringPair>();
		boolean loaded = false;
		ArrayList<SeekPartnerLineAttr> attrs;
		public PartnerListData(ArrayList<SeekPartnerLineAttr> _attrs) {
			attrs = _attrs;
		}
		@Override
		public void fromJson(JSONObject json) {
			try {
				items.clear();
				for(SeekPartnerLineAttr ln : attrs) {
					AppUtil.StringPair item = new AppUtil.StringPair(ln.key, json.getString(ln.key));
					items.add(item);
				}
			} catch (JSONException e) {
				AppUtil.logException("SeekPartnerData parseJsonObject", e);
			}
		}
		@Override
		public JSONObject toJson() {
			JSONObject json = new JSONObject();
			try {
				for(AppUtil.StringPair sp : items) {
					json.put(sp.first, sp.second);
				}
			} catch (JSONException e) {
				AppUtil.logException("DiyCombineData toJsonObject", e);
			}
			return json;
		}
		/**
		 * Returns the first selectable key whose value is empty or absent, or null when all are
		 * filled.
		 */
		public String getFirstMissingKey() {
			for(SeekPartnerLineAttr ln : attrs) {
				if(ln.selectable && isMissing(ln.key)) {
					return ln.key;
				}
			}
			return null;
		}
		/**
		 * True unless some pair has this key and a non-empty value, so a pair ("QQ", "") still
		 * counts as missing. Pair values must be non-null, since equals is called on them.
		 */
		boolean isMissing(String key) {
			for(AppUtil.StringPair sp : items) {
				if(key.equals(sp.first) && !sp.second.equals("")) {
					return false;
				}
			}
			return true;
		}
	}
	UMCmtAdapter adapter;
	/**
	 * Hands the base class the adapter made by loadPage.
	 */
	public UMCmtAdapter initViews() {
		return adapter;
	}
	private void loadPage() {
		adapter = new PartnerListAdapter(this, this.getContext());
	}
	public void setItemClickListener(View.OnClickListener listener) {
		adapter.setItemClickListener(listener);
	}
	public SeekPartnerListLoadder(Context context) {
		super(context);
		loadPage();
	}
	public SeekPartnerListLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadPage();
	}
	/**
	 * attrs must be set before setup, because row views and parsing read them from the loader;
	 * valueKey is the list key that loadServer builds.
	 */
	public void loadList(String valueKey, ArrayList<SeekPartnerLineAttr> _attrs, UMCmtLoadListener lstnr) {
		attrs = _attrs;
		setup(adapter, valueKey, lstnr);
	}
	public static class PartnerListView extends MyLinearLayout {
		ArrayList<SeekPartnerLineAttr> attrs;
		private boolean modified = false;
		public PartnerListView(Context context, ArrayList<SeekPartnerLineAttr> _attrs, boolean _editable) {
			super(context);
			int pad = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
			setPadding(pad, pad, pad, pad);
			attrs = _attrs;
			addItems(_attrs, new PartnerLineViewFactory(this, _editable));
		}
		/**
		 * Matches rows to pairs by position, not by key: row n shows items[n], and rows past the
		 * end are hidden. For example, 5 rows and 3 pairs hide the last two rows.
		 */
		public void fillValues(ArrayList<AppUtil.StringPair> items) {
			int lines = items.size();
			int count = getChildCount();
			for(int ln=0; ln<count; ln++) {
				PartnerEditLine view = (PartnerEditLine)getChildAt(ln);
				if(ln < lines) {
					AppUtil.toggleGone(view, false);
					view.setValue(items.get(ln).second);
				} else {
					AppUtil.toggleGone(view, true);
				}
			}
		}
		/**
		 * Makes one pair per row in row order, keyed by the row's title, which is the attr key,
		 * and holding its current text.
		 */
		PartnerListData collectData() {
			PartnerListData data = new PartnerListData(attrs);
			int count = getChildCount();
			for(int ln=0; ln<count; ln++) {
				PartnerEditLine view = (PartnerEditLine)getChildAt(ln);
				data.items.add(new AppUtil.StringPair(view.getTitle(), view.getValue()));
			}
			return data;
		}
		public boolean isModified() {
			return modified;
		}
	}
}
