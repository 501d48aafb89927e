/*
 * Grid of server names for one server group, with wide spacing between cells. Each cell is a
 * centred text view, white on gray, inflated once and reused when the grid passes back a convert
 * view. onItemClick here does nothing; ServerGroupItemView sets the click listener.
 */
package com.jalletia.diy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyGridView;
import com.jalletia.util.R;

public class SeekPartnerServerGridView extends MyGridView {
	public SeekPartnerServerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp30));
	}
	@Override
	public View getItemView(int pos, View convertView, LayoutInflater inflater) {
		TextView view;
		// Only new cells are styled; reused cells keep their style, so only the text is set each
		// time.
		if(convertView == null) {
			view = (TextView)AppUtil.inflateView(R.layout.textview_normal_font);
			int pad = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
			view.setPadding(pad, pad, pad, pad);
			view.setBackgroundColor(Color.parseColor("#FF5e5e5e"));
			view.setGravity(Gravity.CENTER);
			view.setTextColor(AppUtil.getColor2(R.color.white));
		} else {
			view = (TextView)convertView;
		}
		view.setText((String)getItemAtPosition(pos));
		return view;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
