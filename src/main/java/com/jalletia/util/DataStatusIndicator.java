/*
 * Wraps a content area with loading and empty placeholders that all come from one inflated layout,
 * and switches between them by a DataStatus value. Both constructors inflate the layout and cache
 * its three children, so updateStatus, addContent and setEmptyClickListener need the layout to
 * hold the loading, no_data and data_container ids. Content views go into the container and are
 * then told about this indicator through AttachCallback.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DataStatusIndicator extends FrameLayout {
    View loadingView;
    View emptyView;
    LinearLayout dataContainer;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.no_data);
        dataContainer = (LinearLayout) findViewById(R.id.data_container);
    }

    public DataStatusIndicator(Context context) {
        super(context);
        initViews();
    }

    public DataStatusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each placeholder gets a flag that is true unless the status is its own. The container's flag
     * is true only for EMPTY, so during LOADING it gets the same flag as in NORMAL.
     */
    public void updateStatus(DataStatus status) {
        AppUtil.toggleGone(emptyView, status != DataStatus.DATA_STATUS_EMPTY);
        AppUtil.toggleGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
        AppUtil.toggleGone(dataContainer, status == DataStatus.DATA_STATUS_EMPTY);
    }

    public View inflateItem(int id) {
        View item = AppUtil.inflateView(id);
        addContent(item);
        return item;
    }
    
    /**
     * The item must implement AttachCallback. It is notified only after it is already in the
     * container, and it is sized to fill the container in both directions.
     */
    public void addContent(View item) {
        dataContainer.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((AttachCallback) item).onAttach(this);
    }

    public void setEmptyClickListener(View.OnClickListener listener) {
        // A null listener leaves any earlier listener on the empty view in place.
        if (listener != null)
            emptyView.setOnClickListener(listener);
    }
    
    public static enum DataStatus {
        DATA_STATUS_LOADING, // 加载中
        DATA_STATUS_EMPTY, // 无数据
        DATA_STATUS_NORMAL // 有数据
    }
    
    public static interface AttachCallback {
        public void onAttach(DataStatusIndicator root);
    }
}
