/*
 * One form row made of a title label and a value field, inflated from a layout. Editable rows get
 * an input background. Read-only rows lose their padding and focus, and may show a copy button
 * that copies the value. setValueType switches the field to digit input for NUM lines.
 */
package com.jalletia.diy;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class PartnerEditLine extends MyLinearLayout {
	TextView titleView;
	EditText valueView;
	Button copyButton;
	boolean editable;
	public PartnerEditLine(Context context, boolean _editable, boolean copyable) {
		super(context);
		editable = _editable;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		inflateLayout(R.layout.diy_edit_text_line);
		titleView = (TextView)findViewById(R.id.title);
		valueView = (EditText)findViewById(R.id.value);
		valueView.setBackgroundResource(_editable ? R.drawable.edit_input_normal : R.drawable.transparent);
		if(!_editable) {
			titleView.setPadding(0, 0, 0, 0);
			valueView.setPadding(0, 0, 0, 0);
			valueView.setFocusable(false);
			// The copy button is looked up and shown only for read-only rows that are also
			// copyable.
			if(copyable) {
				copyButton = (Button)findViewById(R.id.copy);
				AppUtil.toggleGone(copyButton, false);
				copyButton.setOnClickListener(new CopyValueClickListener(this));
			}
		}
	}
	public void setTitle(String title) {
		titleView.setText(title);
	}
	public String getTitle() {
		return titleView.getText().toString();
	}
	public void setValue(String value) {
		valueView.setText(value);
	}
	public String getValue() {
		return valueView.getText().toString();
	}
	public void setValueType(SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType type) {
		if(type == SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM) {
			// DigitsKeyListener(false, true) accepts digits and a decimal point but no sign, so
			// "12.5" can be typed but "-3" cannot; TEXT lines keep the layout's default input.
			valueView.setKeyListener(new DigitsKeyListener(false, true));
		}
	}
}
