/*
 * Draws a horizontal bar chart. Each row shows a name, its value, and a bar whose width is the
 * value's share of the series maximum, scaled to MAX_BAR_WIDTH. Callers fill a HistogramSeries
 * with name and value pairs. bindSeries then stores the series maximum and passes the items to
 * setData together with a row adapter.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MyHorizontalHistogram extends MyLinearLayout{

	public static class HistogramItem{
		String name , value;//整数
		
		/**
		 * Values are stored as text. A value that is not a whole number counts as 0 and gets a
		 * zero-width bar.
		 */
		public int getIntValue(){
			int iv=0;
			try{
				iv = Integer.parseInt(value);
			}catch(Exception e){}
			
			return iv;
		}
	}
	
	public static class HistogramSeries{
		ArrayList<HistogramItem> items = new ArrayList<MyHorizontalHistogram.HistogramItem>();
		int maxValue;
		
		public HistogramSeries(int maxValue){
			this.maxValue = maxValue;
		}
		
		public ArrayList<HistogramItem> addItem(String name,String value){
			HistogramItem item = new HistogramItem();
			item.name = name;
			item.value = value;
			items.add(item);
			// Returns the whole item list, not the new item.
			return items;
		}
	}
	
	/**
	 * This is an inner class, so maxValue here is the enclosing chart's field, which bindSeries
	 * sets before rows are bound.
	 */
	class HistogramRow extends MyLinearLayout {
		TextView nameView,valueView,pillarView;
		
		public HistogramRow(Context context) {
			super(context);
			setContentLayout(R.layout.pillar_horizontal);
			
			setGravity(Gravity.CENTER_VERTICAL);
			nameView = (TextView)findViewById(R.id.name);
			valueView = (TextView)findViewById(R.id.value);
			pillarView = (TextView)findViewById(R.id.pillar);
		}
		
		public void bindItem(HistogramItem item){
			nameView.setText(item.name);
			valueView.setText(item.value);
			LinearLayout.LayoutParams lp = new LayoutParams(
					computeBarWidth(MAX_BAR_WIDTH,maxValue,item.getIntValue()),
					AppUtil.getDimensionPixelSize2(R.dimen.dp20));
			pillarView.setLayoutParams(lp);
		}
		
		int computeBarWidth(final int maxWidth,final int maxValue,final int value){
			// Multiplying first keeps precision. For example, maxWidth 480, maxValue 100 and value
			// 25 give 48000 / 100 = 120 pixels.
			return maxWidth * value / maxValue;
		}
		
		public void setBarSize(int width ,int height){
			LinearLayout.LayoutParams lp = (LayoutParams) pillarView.getLayoutParams();
			// A zero or negative argument keeps the current size on that side.
			if(width > 0){
				lp.width = width;
			}
			if(height > 0){
				lp.height = height;
			}
			pillarView.setLayoutParams(lp);
		}
	}
	
	public MyHorizontalHistogram(Context context) {
		super(context);
	}
	
	public MyHorizontalHistogram(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public static final int MAX_BAR_WIDTH = AppUtil.getDimensionPixelSize2(R.dimen.dp240);
	
	int maxValue = 0;
	boolean resized = true;
	
	public void bindSeries(HistogramSeries series,int totalPlayers){
		maxValue = series.maxValue;
		resized = true;
		
		setData(series.items, new HistogramRowAdapter(this, totalPlayers));
	}
}
