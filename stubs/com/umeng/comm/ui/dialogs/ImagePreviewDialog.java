// Stand-in for the community SDK (com.umeng.comm): full-screen preview of images, swiped through, closed by a tap.
package com.umeng.comm.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.ui.widgets.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewDialog extends Dialog {
    private final ViewPager pager;
    private List<ImageItem> images = new ArrayList<ImageItem>();

    public ImagePreviewDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                NetworkImageView view = new NetworkImageView(getContext());
                ImgDisplayOption option = new ImgDisplayOption();
                option.requestOrigin = true;
                view.a(images.get(position).originImageUrl, option);
                view.setOnClickListener(v -> dismiss());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    public void setImages(List<ImageItem> images, int position) {
        this.images = images;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(position, false);
    }
}
