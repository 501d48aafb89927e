package com.umeng.comm.ui.adapters.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view for an adapter item; attachToRoot is passed straight to the inflater.
 */
public interface ViewCreator {
    /**
     * 创建View并返回
     * 
     * @param context 上下文
     * @param parent 父容器
     * @param attachToRoot 是否添加到父容器
     * @return 创建的View
     */
    public View createView(Context context, ViewGroup parent, boolean attachToRoot);
}
