/*
 * Shows a looping carousel of images, with a title and one indicator dot for each item. Subclasses
 * supply parseItems, which LoadItemsTask runs off the UI thread, and onItemClick. setItems then
 * builds the dots and the pager and starts auto scrolling. The adapter reports Integer.MAX_VALUE
 * pages and maps each page to an item with position % count. It starts deep into that range so the
 * user can swipe either way.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class AutoScrollPicBar extends FrameLayout {

    /**
     * Package-private so that PicTouchListener can stop and restart auto scrolling.
     */
    AutoScrollViewPager pager;
    private LinearLayout points;
    TextView title;
    ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
    private int count;
    private int currentIndex = 0;
    private ArrayList<PicItem> items = null;

    private List<ImageView> pointViews = null;

    private int interval = 5000;

    public AutoScrollPicBar(Context ctx) {
        super(ctx);
        initViews();
    }

    public AutoScrollPicBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initViews();
    }

    private void initViews() {
        View view = this;
        // Toggled here at setup. LoadItemsTask reverses it only after a nonempty item list has
        // been set.
        AppUtil.toggleGone(view, true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.auto_scroll_pic_bar, this, true);

        pager = (AutoScrollViewPager) findViewById(R.id.poster_pager);
        points = (LinearLayout) findViewById(R.id.points);
        title = (TextView) findViewById(R.id.title);
        pointViews = new LinkedList<ImageView>();
    }


    public void loadItems(String url) {
        // Returns at once. The items arrive later through setItems, which AsyncTask runs on the UI
        // thread.
        new LoadItemsTask(this, url).execute();
    }

    private void addPoints() {
        // All dots share one layout params object, with 8 px horizontal and 15 px vertical
        // margins.
        final int POINT_GAP = 8;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(POINT_GAP, 15, POINT_GAP, 15);
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            // currentIndex holds the raw page number, so % count maps it to a dot. count is
            // nonzero here because empty lists never reach setItems.
            if (i == currentIndex % count) {
                point.setBackgroundResource(R.drawable.feature_point_cur);
            } else {
                point.setBackgroundResource(R.drawable.feature_point);
            }
            point.setLayoutParams(lp);
            pointViews.add(point);
            points.addView(point);
        }
    }

    class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A practically endless page count lets the pager wrap around without ever resetting
            // its position.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Example: with 3 items, page 1501 shows item 1501 % 3 = 2.
            imageLoader.display(image, items.get(position % count).imageUrl);

            container.addView(image);
            // The listener gets the item index, not the page number, so items.get works for any
            // page.
            image.setOnClickListener(new ItemClickListener(position % count));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((ImageView) object);
        }
    }

    public static class PicItem {
        public String imageUrl = "";
        public String link = "";
        public String title = "";

        public PicItem() {

        }

        public PicItem(String title, String imageUrl, String link) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
        }
    }

    public abstract ArrayList<PicItem> parseItems(String url) throws Exception;

    public abstract void onItemClick(PicItem item);

    /**
     * items must be nonempty, because count feeds every % count below and get(0) reads the first
     * title.
     */
    protected void setItems(ArrayList<PicItem> items) {
        this.items = items;

        // count has to be set before addPoints and setupPager, since both use it.
        this.count = items.size();
        addPoints();
        setupPager();
        pager.startAutoScroll();
        title.setText(this.items.get(0).title);
    }

    private void setupPager() {
        pager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PicPagerAdapter());
        // count * 500 is a multiple of count, so the first page shows item 0 with 500 full cycles
        // of room to swipe back. Example: with 4 items the pager starts at page 2000.
        pager.setCurrentItem(count * 500);
        pager.setInterval(interval);
        pager.setOnPageChangeListener(new PageChangeListener());
        pager.setSlideBorderMode(1);
        pager.setOnTouchListener(new PicTouchListener(this));
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Clears every dot and then highlights the one for this page. The title follows the
            // same item index.
            currentIndex = arg0;
            for (int i = 0; i < count; i++) {
                pointViews.get(i).setBackgroundResource(R.drawable.feature_point);
            }
            int realPos = arg0 % count;
            pointViews.get(realPos).setBackgroundResource(
                    R.drawable.feature_point_cur);
            title.setText(items.get(realPos).title);
        }

    }

    class ItemClickListener implements View.OnClickListener {

        private int position = 0;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Auto scrolling stops before the item goes to the subclass.
            pager.stopAutoScroll();
            onItemClick(items.get(position));
        }
    }
}
