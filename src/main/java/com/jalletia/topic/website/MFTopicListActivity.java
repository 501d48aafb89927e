/*
 * Paged topic list with images and briefs. Each li under ul.ty-mainList becomes a TopicItem
 * holding a link, title, image, first paragraph and a two-part date, and the 下一页 link supplies the
 * next address in pageUrl. Tapping an item builds the content activity's arguments, adds the
 * item's link under the url string-resource key, and starts MFTopicContentActivity. isMofangUrl
 * checks whether a URL contains a fixed site prefix.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFTopicListActivity extends TopicListActivity {

    @Override
    public TopicListAdapter initPageFrame() {
        return new MFTopicListAdapter(this);
    }

    public static class MFTopicListAdapter extends TopicListAdapter {
        String pageUrl;

        public MFTopicListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            Bundle bundle = MFTopicContentActivity.createPageArgs(item.title);
            bundle.putString(AppUtil.getString2(R.string.url), item.content);
            AppUtil.startActivity2(getContext(), MFTopicContentActivity.class, bundle);
        }

        @Override
        public Object requestData(String url, int currentPage) {
            if (currentPage == 0) {
                pageUrl = url;
            }
            Document document = new HtmlParser(pageUrl, true).getDocument();
            Elements list = document.select("ul.ty-mainList").first().select("li");
            int len = list.size();
            ArrayList<Object> topicItems = new ArrayList<Object>();
            for (int i = 0; i < len; i++) {
                Element node = list.get(i);
                // parseItem never returns null. A cell missing its h2 link, img or p throws, and
                // that failure ends this whole request.
                TopicItem item = parseItem(node);
                topicItems.add(item);
            }

            // When no next link exists, setNoMorePages is called and pageUrl is left unchanged.
            Element nextPage = document.select("a:contains(下一页)").first();
            if (nextPage != null && nextPage.hasAttr("href")) {
                pageUrl = nextPage.attr("href");
            } else {
                this.setNoMorePages();
            }
            return topicItems;
        }

        TopicItem parseItem(Element node) {
            TopicItem item = new TopicItem();
            Element link = node.select("h2 > a").first();
            item.content = link.attr("href");
            item.title = link.text();
            item.imageUrl = node.select("img").first().attr("src");
            item.brief = node.select("p").get(0).text();
            try {
                Elements list = node.select("span");
                item.date = String.format("%s　%s", list.get(0).text(), list.get(1).text());
            } catch (Exception e) {
            }
            return item;
        }

        public static boolean isMofangUrl(String url) {
            // This is a plain substring test, so the prefix may appear anywhere in url; a null url
            // throws.
            return url.contains("http://www.mofang.com");
        }
    }
}
