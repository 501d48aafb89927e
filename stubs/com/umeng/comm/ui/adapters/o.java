// Stand-in for the community SDK (com.umeng.comm): the adapter of a feed's image grid (thumbnails).
package com.umeng.comm.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.ui.widgets.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class o extends BaseAdapter {
    private final Context context;
    private List<ImageItem> images = new ArrayList<ImageItem>();

    public o(Context context) {
        this.context = context;
    }

    public void d(List<ImageItem> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public List<ImageItem> d() {
        return images;
    }

    public int getCount() {
        return images.size();
    }

    public Object getItem(int position) {
        return images.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkImageView view = thumbnail(context, convertView);
        view.a(images.get(position).thumbnail);
        return view;
    }

    /** A square-ish grid cell, a quarter of the screen high, reused when given. */
    static NetworkImageView thumbnail(Context context, View convertView) {
        NetworkImageView view = (NetworkImageView) convertView;
        if (view == null) {
            view = new NetworkImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Constants.SCREEN_WIDTH / 4));
        }
        return view;
    }
}
