/*
 * Shows paged video search results in a list. fetchPage pulls one or more pages from a VideoSource
 * for a keyword. onDataLoaded expects a VideoSource.VideoPage, the type fetchPage returns, appends
 * its items to the shared items list and reports counts to an optional listener. The keyword, page
 * and items fields carry state between calls: a keyword equal to the stored one continues paging,
 * and a different one restarts at page 1 with the items cleared. Tapping a row opens its play URL
 * in VideoActivity.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.UrlLoadder;

import java.util.ArrayList;

public class VideoList extends MyListView implements UrlLoadder.Callback {
    class ViewHolder {
        ImageView icon;
        TextView duration;
        TextView title;
        TextView date;
        VideoSaveItem saveItem;
    }

    public interface OnCountListener {
        void onCountChanged(int total, int count);
    }

    /**
     * Holds every item loaded for the current keyword; it is cleared only when fetchPage sees a
     * different keyword.
     */
    ArrayList<VideoSource.VideoItem> items;
    ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
    String keyword;
    OnCountListener listener = null;
    /**
     * Copied from the most recent page in onDataLoaded and exposed through isLastPage.
     */
    boolean lastPage;
    /**
     * Number of the last page requested from videoSource; fetchPage leaves it on the final page it
     * fetched, so the next call for the same keyword starts after it.
     */
    int page;
    VideoSearchView.VideoType videoType = VideoSearchView.VideoType.TYPE_PUTONG;
    VideoSource videoSource = new VideoSource();

    public VideoList(Context context) {
        super(context);
        this.keyword = "";
        this.page = 1;
        this.items = new ArrayList();
    }

    public void setVideoType(VideoSearchView.VideoType type) {
        this.videoType = type;
    }

    @Override
    public boolean onDataLoaded(Object result) {
        // A null result returns false only when nothing is loaded yet; with earlier items present
        // it returns true and leaves the list unchanged.
        boolean z = true;
        if (result == null) {
            if (this.items.size() == 0) {
                z = false;
            }
            return z;
        }
        VideoSource.VideoPage page = (VideoSource.VideoPage) result;
        this.lastPage = page.lastPage;
        this.items.addAll(page.items);
        // The whole accumulated list is handed to setItems, not just the new page.
        setItems(this.items);
        if (this.listener != null) {
            // Reports the source's total next to the loaded count, for example total 40 with 14
            // items loaded after two calls.
            this.listener.onCountChanged(page.total, this.items.size());
        }
        return z;
    }

    public void setListener(OnCountListener listener) {
        this.listener = listener;
    }

    public boolean isLastPage() {
        return this.lastPage;
    }

    @Override
    public Object fetchPage(String keyword) throws Exception {
        // The same keyword moves on to the next page. A new keyword resets page to 1 and drops the
        // old items before fetching.
        if (keyword.equals(this.keyword)) {
            this.page++;
        } else {
            this.keyword = keyword;
            this.page = 1;
            this.items.clear();
        }
        VideoSource.VideoPage page = new VideoSource.VideoPage();
        page.items = new ArrayList();
        int tryCount = 0;
        // Keep requesting pages until enough items arrive, the last page is reached, or too many attempts were made
        while (true) {
            tryCount++;
            VideoSource.VideoPage tmp = this.videoSource.fetch(keyword, this.videoType, this.page);
            page.lastPage = tmp.lastPage;
            page.total = tmp.total;
            page.items.addAll(tmp.items);
            // Example: if page 3 returns 4 items and page 4 returns 5, the first pass holds 4 (not
            // more than 6), so page moves to 4. The second pass holds 9 and returns. lastPage and
            // total come from the last fetch only. Because tryCount reaches 11 before the limit
            // test passes, at most 11 requests are made per call.
            if (page.items.size() > 6 || page.lastPage || tryCount > 10) {
                return page;
            }
            this.page++;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VideoSource.VideoItem item = (VideoSource.VideoItem) getItem(position);
        // The stored item URL is converted by videoSource into the URL VideoActivity receives.
        String playUrl = this.videoSource.toPlayUrl(item.url);
        // Clears VideoActivity's launched flag before the intent is built, as VideoListView does.
        VideoActivity.resetLaunched();
        Intent intent = new Intent(getContext(), VideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putString(AppUtil.getString2(R.string.url), playUrl);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the flag records whether the
        // screen was portrait at click time.
        extras.putBoolean("is_portial", getResources().getConfiguration().orientation == 1);
        intent.putExtras(extras);
        getContext().startActivity(intent);
	}

    @Override
    public View getView(int position, View convertView, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is stored as the tag. Recycled rows reuse that
        // holder, so the findViewById lookups run once per row view.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = AppUtil.inflateView(R.layout.video_search_list_item);
            convertView.setTag(holder);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (ImageView) convertView.findViewById(R.id.video_icon);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.saveItem = (VideoSaveItem) convertView.findViewById(R.id.save_item);
            viewHolder = holder;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VideoSource.VideoItem item = (VideoSource.VideoItem) getItem(position);
        // The date line is the date, four spaces, then the play count followed by "次播放" (plays).
        viewHolder.date.setText(new StringBuilder(String.valueOf(item.date)).append("    ").append(item.playCount).append("次播放").toString());
        viewHolder.title.setText(item.title);
        viewHolder.duration.setText(item.duration);
        viewHolder.saveItem.setVideo(item);
        // The loader gets the placeholder drawable given at construction, shared by all rows.
        this.imageLoader.display(viewHolder.icon, item.iconUrl);
        return convertView;
	}
}
