/*
 * Shows a name and a tip from the text_tip layout, filled either from an ImageTextItem or from two
 * strings.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TextTipView extends MyLinearLayout {
	TextView nameView,tipView;
	
	public TextTipView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	    inflateLayout(R.layout.text_tip);
	    nameView = (TextView)findViewById(R.id.name);
	    tipView = (TextView)findViewById(R.id.tip);
	}
	
	public void bind(ImageText.ImageTextItem itemInfo){
		nameView.setText(itemInfo.text);
		// tag is cast to String, so items must carry a String or null there.
		tipView.setText((String)itemInfo.tag);
	}
	
	public void setTexts(String text,String tip){
		nameView.setText(text);
		tipView.setText(tip);
	}
}
