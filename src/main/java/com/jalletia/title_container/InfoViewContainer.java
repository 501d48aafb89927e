/*
 * Builds a vertical stack of info rows: thin dividers, centered icon-and-title items,
 * icon-and-label rows, and plain or styled text lines. Each add method creates its child, fills it
 * and appends it at the bottom, so rows appear in call order. The row and line methods return the
 * new view so callers can restyle it afterwards.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

public class InfoViewContainer extends MyLinearLayout {

    /**
     * Both constructors call this after super, so the stacking is vertical whether the view is
     * built in code or inflated from XML.
     */
    private void initLayout(){
        setOrientation(VERTICAL);
    }

    public InfoViewContainer(Context context) {
        super(context);
        initLayout();
    }

    public InfoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }


    public void addDivider(){
        // The divider spans the full width, and its height comes from the dp0d2 dimension, so it
        // draws as a thin rule.
        addView(AppUtil.inflateView(R.layout.horizontal_divider_line),ViewGroup.LayoutParams.MATCH_PARENT,AppUtil.getDimensionPixelSize2(R.dimen.dp0d2));
    }

    public void addIconTextItem(int iconRes,String label,boolean showDivider){
        // The divider goes above the item, so passing true for every item after the first puts
        // rules only between items.
        if(showDivider){
            addDivider();
        }

        TitleIconTextInCenter opt = new TitleIconTextInCenter(getContext());
        opt.setIconResource(iconRes);
        opt.setTitle(label);

        addView(opt);
    }



     public IconTextRow addIconRow(int resid,String text){
    	IconTextRow ri = new IconTextRow(getContext());
    	ri.setLabelText(text);
    	ri.setIconResource(resid);
    	addView(ri);
    	return ri;
    }
    
    public TextView addTextLine(String txt){
    	// Both text-line methods use the same factory, so plain and spanned lines look the same;
    	// only the setText overload differs.
    	TextView line = TitleTextLineAlignRight.createLineTextView(getContext());
    	line.setText(txt);
    	addView(line);
    	return line;
    }
    
    public TextView addSpannedLine(Spanned txt) {
    	TextView line = TitleTextLineAlignRight.createLineTextView(getContext());
    	line.setText(txt);
    	addView(line);
    	return line;
	}
    
    
    public static class IconTextRow extends MyLinearLayout{

    	ImageView iconView;
    	TextView textView;
    	
		public IconTextRow(Context context) {
			super(context);
			initViews();
		}
		private void initViews(){
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			final int pad = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing); 
			// Bottom padding is zero, so the gap between stacked rows is one padding step, not
			// two.
			setPadding(pad, pad, pad, 0);
			
			iconView = new ImageView(getContext());
			final int icon_width = AppUtil.getDimensionPixelSize2(R.dimen.dp20);
			// Width and height both use dp20, which keeps the icon square.
			addView(iconView,icon_width,icon_width);
			
			textView = new TextView(getContext());
			textView.setTextColor(AppUtil.getColor2(R.color.font_blue));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			textView.setPadding(pad, 0, 0, 0);
			// A zero width with weight 1 lets the label take all the space left after the icon.
			addView(textView,new LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
		}
		
		public void setLabelText(String txt){
			textView.setText(txt);
		}
		
		public void setIconResource(int resid){
			// The image is set as the background, so it stretches to the square bounds.
			iconView.setBackgroundResource(resid);
		}
    }
}
