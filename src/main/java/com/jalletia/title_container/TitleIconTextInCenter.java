/*
 * Builds a centred title bar in code: a fixed-size icon followed by bold text, with sizes and
 * colour taken from resources. Both constructors run initViews, so icon and titleText exist before
 * any TitleItem method is called. Each setter and getter acts directly on one of these two child
 * views.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

/*
 * 居中的，带文本的标题
 * 
 * */
public class TitleIconTextInCenter extends MyLinearLayout implements TitleItem {
	
	ImageView icon;
	TextView titleText;
	
	private void initViews(){
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// The same 10dp value pads the whole bar and also sets the gap on both sides of the text.
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
		setPadding(padding, padding, padding, padding);
		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp22);
		icon = new ImageView(getContext());
		// The icon is a fixed 22dp square, whatever the size of the image given to it.
		addView(icon,iconSize,iconSize);
		titleText = new TextView(getContext());
		titleText.setPadding(padding, 0, padding, 0);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		// Fake bold thickens the paint's stroke instead of switching to a bold typeface.
		titleText.getPaint().setFakeBoldText(true);
		titleText.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
		addView(titleText,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	}
	
	public TitleIconTextInCenter(Context context) {
		super(context);
		initViews();
	}

	public TitleIconTextInCenter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@Override
	public void setTitle(String title) {
		titleText.setText(title);
	}

	@Override
	public TextView getTitleView() {
		return titleText;
	}

	@Override
	public void setIconResource(int resourceId) {
		// The image is set as the background, so it is stretched to fill the 22dp square.
		icon.setBackgroundResource(resourceId);
	}

	@Override
	public ImageView getIconView() {
		return icon;
	}
	
}
