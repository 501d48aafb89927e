/*
 * Abstract panel holding a padded grid of icon-and-label cells separated by thin lines. setItems
 * fills the last row with a shared blank item, then passes the list and column count to the inner
 * SudokuGrid. The grid reuses SudokuItemView cells and sends taps on any cell except the blank one
 * to onCellClicked. SudokuPanel fills the grid from an ActivityHelper.PageTabs and opens the page
 * target stored in each tapped item's tag.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ActivityHelper;

import java.util.ArrayList;

public abstract class SudokuView extends MyLinearLayout{

	public SudokuView(Context context) {
		super(context);
		initViews();
	}
	
	public SudokuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	SudokuGrid grid;
	
	/**
	 * One shared instance fills every padding slot; onItemClick recognises it by reference.
	 */
	public ImageText.ImageTextItem blankItem = new ImageText.ImageTextItem("\u3000", R.drawable.transparent, null);
	
	public abstract void onCellClicked(ImageText.ImageTextItem extra);	
	
	private void initViews(){
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp7);
		setPadding(padding, padding, padding, padding);
		grid = new SudokuGrid(getContext());
		addView(grid);
	}
	
	public void setItems(ArrayList<ImageText.ImageTextItem> items, int columnCount){

		// pad the last row with blank cells
		if(items.size() % columnCount != 0){
			int residual = columnCount - items.size() % columnCount;
			for (int i = 0; i < residual; i++ ) {
				items.add(blankItem);
			}	
		}
		grid.setItemsWithColumns(items, columnCount);
	}
	
	class SudokuGrid extends MyGridView{
		public SudokuGrid(Context context) {
			super(context);
			// The small spacing over a grey background lets the grey show between the white cells
			// as grid lines.
			setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp0d2));
			setBackgroundColor(Color.parseColor("#b9b8b8"));
		}
		

		class SudokuItemView extends MyLinearLayout{
			ImageText icon;
			public SudokuItemView(Context context) {
				super(context);	
				setGravity(Gravity.CENTER);
				setBackgroundColor(AppUtil.getColor2(R.color.white));
				inflateLayout(R.layout.sudoku_grid_item_view);
				icon = (ImageText) findViewById(R.id.icon_and_name);
				int middleSize = AppUtil.getDimensionPixelSize2(R.dimen.dp60);
				icon.setIconSize(middleSize, middleSize);
				int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
				icon.setTextPadding(0, padding, 0, 0);
				icon.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
				icon.setTextColor(AppUtil.getColor2(R.color.font_black_3));
			}
			
			public void bind(ImageText.ImageTextItem item, int iconPadding){
				setPadding(0, iconPadding, 0, iconPadding);
				icon.setText(item.text);
				icon.setIconBackgroundResource(item.imageResId);
			}
		}
		
		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			SudokuItemView itemView;
			if(convertView == null){
				itemView = new SudokuItemView(getContext());
			}else{
				itemView = (SudokuItemView) convertView;				
			}
			itemView.bind((ImageText.ImageTextItem) getItemAtPosition(position), 
					AppUtil.getDimensionPixelSize2(R.dimen.dp10));
			return itemView;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// This is a reference comparison, so only the padding blanks are skipped, not other
			// items with similar content.
			if(getItemAtPosition(position) !=  SudokuView.this.blankItem){
				SudokuView.this.onCellClicked((ImageText.ImageTextItem) getItemAtPosition(position));					
			}
		}
	}
	
	public static class SudokuPanel extends SudokuView{
		
		public SudokuPanel(Context context){
			super(context);
		}
		
		public void setModel(ActivityHelper.PageTabs page, int spanCount){
			// The page's own items list is padded in place by setItems.
			super.setItems(page.items, spanCount);
		}

		@Override
		public void onCellClicked(ImageText.ImageTextItem extra) {
			// Every item's tag must be an ActivityHelper.PageTarget. Its page class and extras are
			// used to start that page.
			ActivityHelper.PageTarget pageTarget = (ActivityHelper.PageTarget) extra.tag;
			AppUtil.startActivity2(getContext(), pageTarget.pageClass, pageTarget.extras);
		}
		
	}
}
