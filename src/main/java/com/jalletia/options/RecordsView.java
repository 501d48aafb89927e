/*
 * Shows a title over a vertical list of text rows, one row per line of a records string. The
 * constructor inflates the outer layout and keeps the title and row container, which the other
 * methods then style or fill.
 */
package com.jalletia.options;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class RecordsView extends LinearLayout {
	TextView title;
	LinearLayout records;

	public RecordsView(Context context) {
		super(context);
		View container = AppUtil.inflateView(R.layout.records_view);
		title = (TextView) container.findViewById(R.id.version);
		records = (LinearLayout) container.findViewById(R.id.container);
		addView(container, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	public void setTitleGravity(int gravity) {
		title.setGravity(gravity);
	}

	public void setRecordsPadding(int left, int top, int right, int bottom) {
		records.setPadding(left, top, right, bottom);
	}

	public void setTitleAndRecords(String versionName,
			String versionRecordsString) {
		title.setText(versionName);
		// Every "●" is removed before splitting on newlines, so "●a\n●b" becomes rows "a" and "b".
		// Java's split drops trailing empty strings but keeps inner blank lines. A null string
		// throws here. A second call replaces the title but appends more rows after the old ones.
		String[] versionRecords = versionRecordsString.replace("●", "").split(
				"\n");
		for (int i = 0; i < versionRecords.length; i++) {
			View view = AppUtil.inflateView(R.layout.record);
			TextView record = (TextView) view.findViewById(R.id.content);
			record.setText(versionRecords[i]);
			records.addView(view, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
	}

	public void emphasizeTitle() {
		// Bold is faked through the paint, so the typeface itself is left unchanged.
		title.getPaint().setFakeBoldText(true);
		title.setTextColor(Color.parseColor("#BB7700"));
	}
}
