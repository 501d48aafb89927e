package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * 流式的单选盒。
 * 
 */
public class FlowRadioGroup extends RadioGroup {
	/**
	 * 没有被选中的单选按钮(button or menuItem)。
	 */
	public static final int NO_INDEX = -1;

	/**
	 * 每行的列数。
	 */
	private int columnCount = 1;
	private int maxColumns = 0;
	/**
	 * 单个Item的宽度，为0时表示使用columes模式，为正整数时位宽度模式，此时当一行中宽度达到或超过columeWidth时则跳到下一行显示
	 */
	private int columnWidth = 0;
	private int rowCount, itemWidth, itemHeight;
    private boolean itemHeightFixed = false;
	
	public FlowRadioGroup(Context context) {
		super(context);
	}
    
    public FlowRadioGroup(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }

	/**
	 * Sets the new column ,use the default valuse 1.
	 */
	public void setColumnCount(int columnCount) {
		// Values of zero or less are ignored so the divisions in onMeasure stay valid.
		if(columnCount <= 0) return ;
		this.columnCount = columnCount;
	}

	/**
	 * Sets the new max column count.
	 */
	public void setMaxColumns(int maxColumns) {
		if(maxColumns <= 0) return ;
		this.maxColumns = maxColumns;
	}
	
	/**
	 * Sets the new column width.
	 */
	public void setColumnWidth(int width) {
        if(width <= 0) return ;
        this.columnWidth = width;
	}

	/**
	 * Gets the item width.
	 */
	public int getItemWidth() {
		return itemWidth;
	}

	/**
	 * Sets the height of each item, which will be fixed.
	 */
	public void setItemHeight(int itemHeight) {
        if(itemHeight <= 0) return ;
        itemHeightFixed = true;
        this.itemHeight = itemHeight;
	}
    
    /**
     * Sets the LayoutParams of each child; the last row and the last column take the remaining space.
     */
    private void layoutChildren(int totalWidth, int totalHeight,
            int cellWidth, int cellHeight) {
		for(int i = 0, count = getChildCount(); i < count; ++i) {
			View view = getChildAt(i);
			// The last row and the last column absorb the remainder. For example, a width of 1000
			// over 3 columns gives 333, 333 and 334.
			int rowIndex = i / columnCount;
			int curentHeight = (rowIndex == rowCount - 1) ? (totalHeight - rowIndex * cellHeight) : cellHeight;
			int colIndex = i - (rowIndex * columnCount);
			int curentWidth = (colIndex == columnCount - 1) ? (totalWidth - colIndex * cellWidth) : cellWidth;
			view.setLayoutParams(new LayoutParams(curentWidth, curentHeight));//这里宽度和高度不是每个item的width，是根据行和列来计算的
		}
    }
    
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int childCount = getChildCount();
        
        // In width mode the column count is recomputed on every measure. For example, 1080 / 300
        // gives 3 columns, capped by the child count and by maxColumns when set. With no children
        // at least one column is kept so the divisions below stay valid.
        if(columnWidth > 0) {//宽度模式下计算可以容纳的列数
            this.columnCount = widthSize / columnWidth;
            if(columnCount == 0) columnCount = 1;
            if(childCount > 0 && columnCount > childCount) columnCount = childCount;
            if(maxColumns != 0 && columnCount > maxColumns) columnCount = maxColumns;
        }
		
		// This is a ceiling division. For example, 7 children in 3 columns give 3 rows.
		rowCount = childCount / columnCount + ((childCount % columnCount == 0) ? 0 : 1);// 行数，每行得到itemHeight
		itemWidth = widthSize / columnCount;// 每列得到itemWidth
		
        //我们可以在此确定每个子视图需要申请的宽高(LayoutParams)
        if(itemHeightFixed) {
            // With a fixed item height the group asks for exactly rows times item height, passed
            // as AT_MOST.
            int deltaHeight = itemHeight * rowCount;
            layoutChildren(widthSize, deltaHeight, itemWidth, itemHeight);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(deltaHeight, MeasureSpec.AT_MOST));
        } else {
            // Otherwise the available height is split evenly between the rows.
            itemHeight = rowCount > 0 ? heightSize / rowCount : 0;// 每行得到itemHeight
            layoutChildren(widthSize, heightSize, itemWidth, itemHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
	}
	
	/**
	 * Children are placed one after another using the sizes stored in their LayoutParams by
	 * layoutChildren. The padding and the l and t offsets are ignored.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
        int currentLeft = 0, currentTop = 0;
		for (int i = 0; i< childCount; i++) {
			View view = getChildAt(i);
			LayoutParams lp = (LayoutParams) view.getLayoutParams();
			int currentColumn = i % columnCount;
			//我们可以在此调整子视图的位置
			view.layout(currentLeft, currentTop, currentLeft + lp.width, currentTop + lp.height);
			currentLeft += lp.width;//因为划分每行中的每列位置时已经近似，所以这里不需要四舍五入
			if (currentColumn == (columnCount - 1)) {//到达最末一列，换行
				currentTop += lp.height;
				currentLeft = 0;
			}
		}
	}
    
	/**
	 * Only the view at checkedIndex is checked, through its id, so each view needs a distinct id
	 * for the check to work.
	 */
	public void setViews(View[] views, int checkedIndex) {
        this.removeAllViews();
        for(int i = 0; i < views.length; ++i) {
            this.addView(views[i]);
            if(i == checkedIndex) {
                this.check(views[i].getId());
            }
        }
	}
    
    public void setViewList(ArrayList<View> views, int checkedIndex) {
        View[] items = new View[views.size()];
        for(int i = 0; i < items.length; ++i) items[i] = views.get(i);
        setViews(items, checkedIndex);
    }
	
	/**
	 * The scan stops at the first child that is not a RadioButton. If nothing is found it returns
	 * 0, not NO_INDEX.
	 */
	public int getCheckedIndex() {
		View child;
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			child = this.getChildAt(i);
			if (!(child instanceof RadioButton)) break;
			if (((RadioButton)child).isChecked())
				return i;
		}
		return 0;// not found
	}
}
