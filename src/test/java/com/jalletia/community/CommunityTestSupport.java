/*
 * Helpers for community tests. They make a current activity for the app's helpers, put a signed-in
 * user on CommConfig, and post and fetch a topic's feeds through the community SDK. They also
 * search a view tree by background. SDK calls report to a Capture, and await calls the inherited
 * idle before reading the captured value, so a value is present only if the listener ran by then.
 * unique keeps names and ids distinct across tests.
 */
package com.jalletia.community;

import com.jalletia.topic.TopicTestSupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.base.AppHelper;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.impl.CommunitySDKImpl;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Set-up shared by the community tests: the in-memory community, a signed-in user, posted feeds. */
class CommunityTestSupport extends TopicTestSupport {
    /**
     * Static, so the counter keeps rising across all tests in one process.
     */
    private static int seq;

    static CommunitySDKImpl sdk() {
        return (CommunitySDKImpl) CommunityFactory.getCommSDK(RuntimeEnvironment.getApplication());
    }

    /** The app's helpers read strings through a current activity; screens' extras need one first. */
    static void init() {
        AppHelper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static String unique(String prefix) {
        // Counter and nanoTime together give a distinct string on each call, such as t1_ followed
        // by the time.
        return prefix + (++seq) + "_" + System.nanoTime();
    }

    static CommUser login(String name) {
        CommUser user = new CommUser();
        user.id = unique(name);
        user.name = name;
        user.gender = CommUser.Gender.MALE;
        // Every later SDK call sees this user as signed in until another login replaces it.
        CommConfig.getConfig().loginedUser = user;
        return user;
    }

    static <T> T await(Capture<T> capture) {
        idle();
        // Returns null if the listener did not complete during idle.
        return capture.value;
    }

    static class Capture<T> extends Listeners.SimpleFetchListener<T> {
        T value;

        @Override
        public void onComplete(T response) {
            value = response;
        }
    }

    /** Posts a feed as the signed-in user and returns it as the community hands it out. */
    static FeedItem post(Topic topic, String title, String text) {
        FeedItem feed = new FeedItem();
        feed.customField = title;
        feed.text = text;
        feed.topics.add(topic);
        Capture<SimpleResponse> posted = new Capture<SimpleResponse>();
        sdk().postFeed(feed, posted);
        // The id from the post reply is matched against the topic's full feed list, so the item
        // returned is the one the community hands out, not the object built here. The result is
        // null if no feed matches.
        String id = await(posted).id;
        for (FeedItem f : allFeeds(topic)) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    static List<FeedItem> allFeeds(Topic topic) {
        Capture<FeedsResponse> c = new Capture<FeedsResponse>();
        sdk().fetchTopicFeed(topic.id, c);
        List<FeedItem> all = new ArrayList<FeedItem>(await(c).result);
        while (c.value.nextPageUrl != null) {
            String next = c.value.nextPageUrl;
            // The value is cleared before each next page, so a page that never completes reads as
            // null and the test fails instead of reusing the old page.
            c.value = null;
            sdk().fetchNextPageData(next, FeedsResponse.class, c);
            all.addAll(await(c).result);
        }
        return all;
    }

    static Intent intent(Class<?> cls, Bundle extras) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
    }

    /** The view whose background was made from the given drawable resource. */
    static View withBackground(View root, int resId) {
        // Depth-first, checking a view before its children, and returns the first match or null.
        // The match compares the resource the background was created from.
        if (root.getBackground() != null && shadowOf(root.getBackground()).getCreatedFromResId() == resId) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withBackground(group.getChildAt(i), resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
