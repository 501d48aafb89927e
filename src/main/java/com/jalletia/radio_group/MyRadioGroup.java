/*
 * A grid that keeps at most one item selected; each item view implements RadioGroupItem and is
 * told when it gains or loses the selection. A click selects the new item before it unselects the
 * old one. A selection requested through setItems before any children exist is kept in
 * pendingPosition. It is applied in getItemView when that item's view is first created.
 */
package com.jalletia.radio_group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyGridView;

import java.util.ArrayList;

/**
 * 只能选择一个的选择框列表
 */

public abstract class MyRadioGroup extends MyGridView {

    /**
     * -1 means nothing is selected; otherwise the value serves both as the adapter position and as
     * the child index for getChildAt.
     */
    int selectedPosition = -1;
    /**
     * The cached view for item 0, returned again when the grid asks for position 0 without a view;
     * it keeps its current selected state.
     */
    View firstChild = null;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static interface RadioGroupItem {
        void onSelected(Object data);
        void onUnselected();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RadioGroupItem radioGroupItem = (RadioGroupItem) view;
        // Clicking the selected item again does nothing, so a click cannot unselect it.
        if (position != selectedPosition) {
            Object data = this.getItemAtPosition(position);
            radioGroupItem.onSelected(data);
            if (selectedPosition >= 0) {
                RadioGroupItem radioGroupItem1 = (RadioGroupItem) this.getChildAt(selectedPosition);
                radioGroupItem1.onUnselected();
            }
            selectedPosition = position;
        }
    }

    public abstract RadioGroupItem createItemView(int i, Object obj);

    // 初始为未选中状态，这里重写该方法赋默认选中状态
    @Override
    public View getItemView(int i, View view, LayoutInflater inflater) {
        if (view == null) {
            if (i == 0 && firstChild != null) {
                view = firstChild;
            }
        }
        Object data = getItemAtPosition(i);
        if (view == null) {
            RadioGroupItem radioGroupItem = createItemView(i, data);
            if (i == 0) {
                firstChild = (View) radioGroupItem;
            }
            // pendingPosition is an int field and so starts at 0; unless setItems sets another
            // value, item 0 is selected when its view is created.
            if (pendingPosition == i) {
                radioGroupItem.onSelected(data);

                selectedPosition = pendingPosition;
                pendingPosition = -1;
            } else {
                radioGroupItem.onUnselected();
            }
            view = (View) radioGroupItem;
        }
        return view;
    }

    // 不能马上选中，因为未必加载出来
    private int pendingPosition;
    /**
     * 确定默认选中位置
     */
    private void selectPosition(int position, ArrayList<?> dataList) {
        // For example, setItems(3, list) on an empty grid stores 3 as pending. A negative position
        // also goes to pending, so no item will be selected.
        if (position > -1 && getChildCount() > 0) {
            if (position != selectedPosition) {
                if (selectedPosition >= 0) {
                    RadioGroupItem child1 = (RadioGroupItem) getChildAt(selectedPosition);
                    child1.onUnselected();
                }
                Object data = dataList.get(position);
                RadioGroupItem child2 = (RadioGroupItem) getChildAt(position);
                child2.onSelected(data);
                selectedPosition = position;
            }
        } else {
            pendingPosition = position;
        }
    }

    public void setItems(int position, ArrayList<?> dataList) {
        // The selection is settled before super.setItems so that a pending position is in place
        // when the item views are created.
        selectPosition(position, dataList);
        super.setItems(dataList);
    }

    public void setItemsWithColumns(int position, ArrayList<?> dataList, int columns) {
        selectPosition(position, dataList);
        super.setItemsWithColumns(dataList, columns);
    }
}
