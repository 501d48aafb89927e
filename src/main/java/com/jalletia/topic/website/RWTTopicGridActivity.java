/*
 * Shows a site's topics as an image grid. The adapter parses each li of ul.arc_list into a
 * TopicItem with a title, a link and an image URL taken from the inline background-image style. It
 * follows the 下一页 link through pageUrl until it calls setReachedEnd. PageLoader does the same
 * parsing as a static call that keeps no state and returns items and the next link in a
 * PageResult; it can also read dl.hd_list rows. Tapping a cell opens RWTTopicContentActivity.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.Gravity;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;
import com.jalletia.video_topic.TopicImageGridAdapter;
import com.jalletia.video_topic.VideoTopicListActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicGridActivity extends VideoTopicListActivity {

    @Override
    public TopicImageGridAdapter initPageFrame() {
        return new RWTTopicGridAdapter(this);
    }

    /**
     * One page of the grid search: its items, and the next page's link when there is one.
     */
    public static class PageResult {
        public ArrayList<Object> items = new ArrayList<Object>();
        public boolean hasNext;
        /**
         * Null when hasNext is false.
         */
        public String nextUrl;
    }

    /**
     * Reads one result page: the cells of ul.arc_list in grid mode (with the image of their inline
     * background style), else the rows of dl.hd_list.
     */
    public static class PageLoader {
        /**
         * Keeps no state between calls: to read the following page, nextUrl from this result is
         * passed as url on the next call. A li without an a element throws on link.text().
         */
        public static PageResult load(boolean gridMode, String url, int page) {
            PageResult result = new PageResult();
            Document document = new HtmlParser(url).getDocument();
            for (Element node : document.select(gridMode ? "ul.arc_list > li" : "dl.hd_list li")) {
                TopicItem item = new TopicItem();
                Element link = node.select("a").first();
                item.title = link.text();
                item.content = link.attr("href");
                Element icon = node.select("em[style*=background-image]").first();
                if (icon != null) {
                    // Example: the style "background-image:url(a.jpg)" yields a.jpg as the image
                    // address.
                    item.imageUrl = TextUtil.substringBetween(icon.attr("style"), "url(", ")");
                }
                result.items.add(item);
            }
            Element nextPage = document.select("a:contains(下一页)").first();
            result.hasNext = nextPage != null && nextPage.hasAttr("href");
            if (result.hasNext) {
                result.nextUrl = nextPage.attr("href");
            }
            return result;
        }
    }

    public static class RWTTopicGridAdapter extends TopicImageGridAdapter {
        String pageTitle;
        /**
         * Next address to fetch. loadPage takes its url argument only on page 0, so pages must be
         * loaded in order.
         */
        String pageUrl;
        
        public RWTTopicGridAdapter(Context context) {
            super(context);
        }

        @Override
        public void onItemClicked(int position, TopicItem topicItem) {
            // Looks the item up again by position instead of using the topicItem argument.
            TopicItem item = (TopicItem) this.getItemAt(position);
            RWTTopicContentActivity.startTopicActivity(this.getContext(), item.title, item.content,
                    RWTTopicContentActivity.class);
        }

        @Override
        public void setPageListener(TopicItemView itemView) {
            // This hook styles each cell: it calls clearIcon and centres the text horizontally.
            itemView.clearIcon();
            itemView.getTextView().setGravity(Gravity.CENTER_HORIZONTAL);
        }

        @Override
        public Object loadPage(String url, int page) {
            if (page == 0) {
                pageUrl = url;
            }
            ArrayList<Object> viewItems = new ArrayList<Object>();
            Document document = new HtmlParser(pageUrl).getDocument();
            Elements grids = document.select("ul.arc_list > li");
            for (Element node : grids) {
                TopicItem item = new TopicItem();
                // The item is added before its fields are set. If the a lookup throws, the request
                // fails anyway, so no half-filled item is returned.
                viewItems.add(item);
                Element icon = node.select("em[style*=background-image]").first();
                if (icon != null) {
                    item.imageUrl = TextUtil.substringBetween(icon.attr("style"), "url(", ")");
                }
                Element title = node.select("a").first();
                item.title = title.text();
                item.content = title.attr("href");
            }

            Element nextPage = document.select("a:contains(下一页)").first();
            // A 下一页 anchor without an href is treated like a missing anchor and ends paging.
            if (nextPage != null && nextPage.hasAttr("href")) {
                pageUrl = nextPage.attr("href");
            } else {
                // With no next link, setReachedEnd is called instead of changing pageUrl.
                this.setReachedEnd();
            }

            return viewItems;
        }
    }
}
