/*
 * A row with an icon on the left and a stack of name/value text lines beside it. setIconAndAttrs
 * sets the icon and inflates one line for each AttributeLine. Colors come in as strings, and sizes
 * come in as dimension resource ids that are resolved to pixel values.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;

public class IconView extends MyLinearLayout{

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public IconView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		this.inflateLayout(R.layout.icon_view);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		icon = (ImageView)findViewById(R.id.icon);
		attrContainer = (LinearLayout)findViewById(R.id.attr_container);
	}
	
	ImageView icon;
	LinearLayout attrContainer;
	
	public void setIconAndAttrs(int iconRes, int iconBgRes, AttributeLine...lines){
		this.icon.setImageResource(iconRes);
		// A zero or negative id leaves the icon's background unchanged.
		if(iconBgRes > 0){
			this.icon.setBackgroundResource(iconBgRes);
		}
		// Lines are appended to whatever the container already holds; nothing is removed first.
		for(AttributeLine line : lines){
			View lineView = AppUtil.inflateView(R.layout.icon_view_attr_line);
			attrContainer.addView(lineView);
			TextView nameView = (TextView)lineView.findViewById(R.id.name);
			if (TextUtil.isBlank(line.name)){
				AppUtil.toggleGone(nameView, true);				
			} else {
				AppUtil.toggleGone(nameView, false);
				nameView.setText(line.name);
				// Color.parseColor throws IllegalArgumentException for a color string it cannot
				// parse.
				nameView.setTextColor(Color.parseColor(line.nameColor));
				// The size resource is resolved through getDimensionPixelSize2 and applied as a
				// pixel value.
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
						AppUtil.getDimensionPixelSize2(line.nameSize));
			}
			
			TextView valueView = (TextView)lineView.findViewById(R.id.value);
			// The value line is always shown, even when the value is blank.
			valueView.setText(line.value);
			valueView.setTextColor(Color.parseColor(line.valueColor));
			valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
					AppUtil.getDimensionPixelSize2(line.valueSize));
		}
	}
	
	public static class AttributeLine{
		public String name = "";
		public String nameColor = "#FFFFFFFF";
		public String value = "";
		public String valueColor = "#FFFFF68F";
		/**
		 * These size fields hold dimension resource ids, not sizes. Outside the package they
		 * change only through setName and setValue.
		 */
		int nameSize = R.dimen.sp12;
		int valueSize = R.dimen.sp12;
		
		public void setName(String name, String nameColor, int nameSize){
			this.name = name;
			this.nameColor = nameColor;
			this.nameSize = nameSize;
		}
		public void setValue(String value, String valueColor, int valueSize){
			this.value = value;
			this.valueColor = valueColor;
			this.valueSize = valueSize;
		}
	}
	
	
	public void setIconSize(int w, int h){
		AppUtil.setViewSize(this.icon, w, h);
	}
}
