/*
 * Sorts cached download rows by the createTime of the DownloadInfo each item carries in data, with
 * larger times first.
 */
package com.jalletia.video;

import com.jalletia.topic.TopicList;
import com.youku.service.download.DownloadInfo;

import java.util.Comparator;

/**
 * Newest download first.
 */
class CachedItemComparator implements Comparator<TopicList.TopicListItem> {
    final YKVideoCachedActivity.YKVideoCachedView view;

    CachedItemComparator(YKVideoCachedActivity.YKVideoCachedView view) {
        this.view = view;
    }

    @Override
    public int compare(TopicList.TopicListItem a, TopicList.TopicListItem b) {
        long ta = ((DownloadInfo) a.data).createTime;
        long tb = ((DownloadInfo) b.data).createTime;
        // Descending: ta=5 and tb=9 gives 1, so b sorts first. Comparing rather than subtracting
        // keeps the sign right for any two longs.
        return ta == tb ? 0 : (ta < tb ? 1 : -1);
    }
}
