/*
 * Base grid whose items live in an ItemAdapter, with cell views built through GridItemFactory and
 * a subclass's getItemView. Items arrive either as a list or from SQL: loadItems runs the query
 * through MyDBManager.queryForEach, turns each row into an item through a CursorMapper inside
 * GridCursorCollector, then sets the list with a column count. When the height is wrap_content,
 * onMeasure lets the grid grow to fit every row, so it can sit inside a scrolling parent.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public abstract class MyGridView extends MyBasicGridView implements AdapterView.OnItemClickListener {
    private ItemAdapter         adapter;
    
    int horizontalSpacing;
    int padding;
    int verticalSpacing;
    int spacing;
    int columnCount;

    public MyGridView(Context context) {
        super(context);
        initViews();
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    private void initViews() {
        // The grid handles its own clicks; subclasses implement onItemClick.
        setOnItemClickListener(this);

        adapter = new ItemAdapter(getContext(), new GridItemFactory(this));
        setAdapter(adapter);
        
        setSelector(R.drawable.list_item_bg_selecotr);
        setDrawSelectorOnTop(true);
    }
    
    /**
     * 将Cursor的一行映射为列表项
     */
    public interface CursorMapper {
        public Object mapCursor(Cursor cursor);
    }
    
    public int getItemCount() {
        return adapter.getCount();
    }
    
    public ArrayList<Object> getItems() {
        return adapter.getItems();
    }
    
    public void setItems(ArrayList<? extends Object> items) {
        // -1 equals GridView.AUTO_FIT, so columns fit the width, and getColumnCount then returns
        // -1.
        setItemsWithColumns(items, -1);
    }
    
    public int getColumnCount() {
        return columnCount;
    }
    
    public void setItemsWithColumns(ArrayList<? extends Object> items, int numCols) {
        columnCount = numCols;
        setNumColumns(numCols);
        
        // A null list becomes an empty one, so the adapter never receives null.
        ArrayList itemsTmp = (items == null) ? new ArrayList<Object>() : items;
        adapter.setItems(itemsTmp);
    }
    
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    abstract public View getItemView(int index, View view, LayoutInflater inflater);

    public void setCheckable(boolean checkable) {
        adapter.setEnabled(checkable);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = heightMeasureSpec;
        
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // This equals Integer.MAX_VALUE >> 2; under AT_MOST it lets the grid measure every row
            // instead of scrolling.
            final int UNSPECIFIED = (1 << 29) - 1;
            expandSpec = MeasureSpec.makeMeasureSpec(UNSPECIFIED, MeasureSpec.AT_MOST);
        }
        
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
    public void loadItems(String sqlStr, int cols, final CursorMapper mapper) {
        final ArrayList<Object> itemArray = new ArrayList<Object>();
        // The query runs synchronously, so itemArray is full before the next line uses it.
        MyDBManager.queryForEach(sqlStr, new GridCursorCollector(this, mapper, itemArray));
        setItemsWithColumns(itemArray, cols);
    }

    public void setOnScrollCallback(MyListView.OnRefreshListener callback) {
        // A null callback leaves any existing scroll listener in place.
        if ((callback != null)) {
            setOnScrollListener(new GridScrollListener(this, callback));
        }
    }
}
