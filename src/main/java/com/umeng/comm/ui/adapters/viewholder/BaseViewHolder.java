/*
 * Inflates a holder's layout and links it to the holder. createView stores the context, inflates
 * the subclass's layout, tags the view with the holder and builds a view finder. It then lets the
 * subclass look up its children in onViewCreated, and injection runs last.
 */
package com.umeng.comm.ui.adapters.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.comm.ui.utils.ViewFinder;
import com.umeng.comm.ui.utils.ViewInjector;

public abstract class BaseViewHolder implements ViewCreator {

    public View itemView;

    protected Context context;

    protected ViewFinder viewFinder;

    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        this.context = context;
        // With attachToRoot true, LayoutInflater returns the parent rather than the inflated
        // layout, so the tag and finder then refer to the parent.
        itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, attachToRoot);
        // Tagging the view with its holder lets code that holds only the view get back to this
        // holder.
        itemView.setTag(this);
        // The finder must exist before onViewCreated, which calls findView.
        viewFinder = new ViewFinder(itemView);
        onViewCreated();
        ViewInjector.inject(itemView);
        return itemView;
    }

    /**
     * subclass override this method instead of {@link #createView} method
     * 
     */
    protected void onViewCreated() {
    }

    /**
     * 获取ViewHolder的布局资源id
     * 
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 根据id查找子View
     * 
     * @param id 子View的id
     * @return 找到的View
     */
    public <T extends View> T findView(int id) {
       // Only valid after createView; before that, viewFinder is null.
       return viewFinder.findViewById(id);
    }
}
