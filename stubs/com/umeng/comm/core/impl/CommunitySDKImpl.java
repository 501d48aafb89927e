// Stand-in for the community SDK (com.umeng.comm): the community held in memory (users, topics, feeds, comments,
// likes, follows, collections). Callers get copies, marked as the logged-in user sees them; no server.
package com.umeng.comm.core.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.AlbumItem;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Like;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.core.nets.responses.FeedCommentResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CommunitySDKImpl implements CommunitySDK {
    static final int PAGE_SIZE = 10;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, CommUser> users = new LinkedHashMap<String, CommUser>();
    /** Newest first. */
    private final List<FeedItem> feeds = new ArrayList<FeedItem>();
    private final List<Topic> topics = new ArrayList<Topic>();
    /** uid to the ids it follows / the feed ids it collected. */
    private final Map<String, Set<String>> followings = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> favourites = new HashMap<String, Set<String>>();
    /** next page url to the items from that page on. */
    private final Map<String, List<?>> pages = new HashMap<String, List<?>>();
    private long seq;

    /** A run names the operator's topics in the setting community.topics (comma separated). */
    public CommunitySDKImpl() {
        for (String name : System.getProperty("community.topics", "").split(",")) {
            if (name.length() > 0) {
                createTopic(name);
            }
        }
    }

    /** The community's topics are set up by its operator: a run or a test adds them here. */
    public synchronized Topic createTopic(String name) {
        for (Topic t : topics) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        Topic t = new Topic();
        t.id = newId();
        t.name = name;
        topics.add(t);
        return t;
    }

    // ---- plumbing

    private String newId() {
        return String.valueOf(++seq);
    }

    private void deliver(final FetchListener l, final Response r) {
        l.onStart();
        main.post(() -> l.onComplete(r));
    }

    private void answer(FetchListener l, Response r, int code) {
        r.errCode = code;
        deliver(l, r);
    }

    private void page(AbsResponse r, List<?> all, FetchListener l) {
        r.result = new ArrayList<Object>(all.subList(0, Math.min(PAGE_SIZE, all.size())));
        if (all.size() > PAGE_SIZE) {
            // Unlike the real SDK, whose page urls come from its server, this next-page url is
            // only a key into pages. So fetchNextPageData can resolve only urls made by this
            // object, and each stored remainder stays in memory for the object's life.
            r.nextPageUrl = "mem://community/page/" + newId();
            pages.put(r.nextPageUrl, new ArrayList<Object>(all.subList(PAGE_SIZE, all.size())));
        }
        deliver(l, r);
    }

    private static <T> T copy(T o) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(o);
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<String>());
    }

    /** The stored user with this id, its profile taken from u; u itself when new. */
    private CommUser register(CommUser u) {
        if (u.id == null) {
            u.id = newId();
        }
        CommUser known = users.get(u.id);
        if (known == null) {
            users.put(u.id, u);
            return u;
        }
        if (known != u) {
            known.name = u.name;
            known.iconUrl = u.iconUrl;
            known.gender = u.gender;
            known.source = u.source;
            known.customField = u.customField;
            known.permisson = u.permisson;
        }
        return known;
    }

    private CommUser me() {
        CommUser u = CommConfig.getConfig().loginedUser;
        return u == null ? null : register(u);
    }

    private String myId() {
        CommUser u = me();
        return u == null ? null : u.id;
    }

    private CommUser seen(CommUser u) {
        if (u != null) {
            u.isFollowed = set(followings, myId()).contains(u.id);
        }
        return u;
    }

    /** Copies of the feeds, marked as the logged-in user sees them. */
    private List<FeedItem> seen(List<FeedItem> list) {
        List<FeedItem> out = copy(new ArrayList<FeedItem>(list));
        String me = myId();
        for (FeedItem f : out) {
            f.isCollected = set(favourites, me).contains(f.id);
            f.isLiked = false;
            for (Like like : f.likes) {
                f.isLiked |= like.creator.id.equals(me);
            }
            seen(f.creator);
        }
        return out;
    }

    private List<FeedItem> feedsWhere(Predicate<FeedItem> p) {
        List<FeedItem> out = new ArrayList<FeedItem>();
        for (FeedItem f : feeds) {
            if (f.status < 2 && p.test(f)) {
                out.add(f);
            }
        }
        return out;
    }

    private FeedItem feed(String id) {
        List<FeedItem> found = feedsWhere(f -> f.id.equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<CommUser> seenUsers(List<CommUser> list) {
        List<CommUser> out = copy(new ArrayList<CommUser>(list));
        for (CommUser u : out) {
            seen(u);
        }
        return out;
    }

    // ---- login

    public CommConfig getConfig() {
        return CommConfig.getConfig();
    }

    public boolean isLogined(Context context) {
        Loginable loginable = LoginSDKManager.getInstance().getCurrentSDK();
        return loginable != null ? loginable.isLogined(context) : getConfig().loginedUser != null;
    }

    public void login(Context context, LoginListener listener) {
        listener.onStart();
        Loginable loginable = LoginSDKManager.getInstance().getCurrentSDK();
        if (loginable != null) {
            loginable.login(context, result(listener, true));
        } else {
            // no sign-in registered: a local user
            CommUser local = new CommUser();
            local.id = "local";
            local.name = "local";
            result(listener, true).onComplete(200, local);
        }
    }

    public void logout(Context context, LoginListener listener) {
        listener.onStart();
        Loginable loginable = LoginSDKManager.getInstance().getCurrentSDK();
        if (loginable != null) {
            loginable.logout(context, result(listener, false));
        } else {
            result(listener, false).onComplete(200, null);
        }
    }

    /** Sets (login) or clears (logout) the logged-in user on success, then tells the caller on the main thread. */
    private LoginListener result(final LoginListener listener, final boolean login) {
        return new LoginListener() {
            public void onStart() {
            }

            public void onComplete(int code, CommUser user) {
                boolean ok = code == 0 || code == 200;
                CommUser u;
                synchronized (CommunitySDKImpl.this) {
                    u = login && ok && user != null ? register(user) : user;
                    if (ok && (u != null || !login)) {
                        getConfig().loginedUser = u;
                    }
                }
                final CommUser done = u;
                main.post(() -> listener.onComplete(code, done));
            }
        };
    }

    // ---- feeds

    public synchronized void postFeed(FeedItem feed, FetchListener<? super SimpleResponse> l) {
        SimpleResponse r = new SimpleResponse();
        if (me() == null) {
            answer(l, r, 10003);
            return;
        }
        FeedItem f = copy(feed);
        f.id = r.id = newId();
        f.creator = me();
        f.publishTime = String.valueOf(System.currentTimeMillis());
        f.status = 0;
        f.likeCount = 0;
        f.commentCount = 0;
        f.likes.clear();
        f.comments.clear();
        feeds.add(0, f);
        deliver(l, r);
    }

    public synchronized void deleteFeed(String feedId, FetchListener<? super Response> l) {
        FeedItem f = feed(feedId);
        if (f != null) {
            f.status = 2;
        }
        answer(l, new Response(), f == null ? 20002 : 0);
    }

    public synchronized void fetchTopicFeed(String topicId, FetchListener<? super FeedsResponse> l) {
        page(new FeedsResponse(), seen(feedsWhere(f -> {
            for (Topic t : f.topics) {
                if (topicId.equals(t.id)) {
                    return true;
                }
            }
            return false;
        })), l);
    }

    public synchronized void fetchUserTimeLine(String uid, FetchListener<? super FeedsResponse> l) {
        page(new FeedsResponse(), seen(feedsWhere(f -> f.creator.id.equals(uid))), l);
    }

    public synchronized void searchFeed(String keyword, FetchListener<? super FeedsResponse> l) {
        page(new FeedsResponse(), seen(feedsWhere(f -> (f.text != null && f.text.contains(keyword))
                || (f.customField != null && f.customField.contains(keyword)))), l);
    }

    public synchronized void fetchFavoritesFeed(FetchListener<? super FeedsResponse> l) {
        if (me() == null) {
            answer(l, new FeedsResponse(), 10003);
            return;
        }
        Set<String> ids = set(favourites, myId());
        page(new FeedsResponse(), seen(feedsWhere(f -> ids.contains(f.id))), l);
    }

    public synchronized void favoriteFeed(String feedId, FetchListener<? super SimpleResponse> l) {
        collect(feedId, true, l);
    }

    public synchronized void cancelFavoriteFeed(String feedId, FetchListener<? super SimpleResponse> l) {
        collect(feedId, false, l);
    }

    private void collect(String feedId, boolean add, FetchListener l) {
        SimpleResponse r = new SimpleResponse();
        if (me() == null || feed(feedId) == null) {
            answer(l, r, me() == null ? 10003 : 20002);
            return;
        }
        Set<String> ids = set(favourites, myId());
        r.id = feedId;
        answer(l, r, add ? (ids.add(feedId) ? 0 : 10019) : (ids.remove(feedId) ? 0 : 10020));
    }

    public synchronized <T extends Response> void fetchNextPageData(String url, Class<T> type, FetchListener<? super T> l) {
        T r;
        try {
            r = type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        List<?> rest = pages.get(url);
        if (rest == null) {
            answer(l, r, -1);
        } else {
            page((AbsResponse) r, rest, l);
        }
    }

    // ---- likes

    public synchronized void postLike(String feedId, FetchListener<? super SimpleResponse> l) {
        SimpleResponse r = new SimpleResponse();
        FeedItem f = feed(feedId);
        if (me() == null || f == null) {
            answer(l, r, me() == null ? 10003 : 20002);
            return;
        }
        for (Like like : f.likes) {
            if (like.creator.id.equals(myId())) {
                answer(l, r, 20003);
                return;
            }
        }
        Like like = new Like();
        like.id = r.id = newId();
        like.creator = me();
        f.likes.add(like);
        f.likeCount++;
        deliver(l, r);
    }

    public synchronized void postUnLike(String feedId, FetchListener<? super SimpleResponse> l) {
        SimpleResponse r = new SimpleResponse();
        FeedItem f = feed(feedId);
        if (me() == null || f == null) {
            answer(l, r, me() == null ? 10003 : 20002);
            return;
        }
        boolean removed = f.likes.removeIf(like -> like.creator.id.equals(myId()));
        if (removed) {
            f.likeCount--;
        }
        answer(l, r, removed ? 0 : -1);
    }

    // ---- comments

    public synchronized void postComment(Comment comment, FetchListener<? super SimpleResponse> l) {
        SimpleResponse r = new SimpleResponse();
        FeedItem f = feed(comment.feedId);
        if (me() == null || f == null) {
            answer(l, r, me() == null ? 10003 : 20002);
            return;
        }
        Comment c = copy(comment);
        c.id = r.id = newId();
        c.creator = me();
        if (c.replyUser != null && users.containsKey(c.replyUser.id)) {
            c.replyUser = users.get(c.replyUser.id);
        }
        c.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        f.comments.add(0, c);
        f.commentCount++;
        deliver(l, r);
    }

    public synchronized void fetchFeedComments(String feedId, FetchListener<? super CommentResponse> l) {
        FeedItem f = feed(feedId);
        if (f == null) {
            answer(l, new CommentResponse(), 20002);
        } else {
            page(new CommentResponse(), copy(new ArrayList<Comment>(f.comments)), l);
        }
    }

    public synchronized void deleteComment(String feedId, String commentId, FetchListener<? super Response> l) {
        FeedItem f = feed(feedId);
        boolean removed = f != null && f.comments.removeIf(c -> c.id.equals(commentId));
        if (removed) {
            f.commentCount--;
        }
        answer(l, new Response(), f == null ? 20002 : removed ? 0 : -1);
    }

    public synchronized void fetchPostedComments(FetchListener<? super FeedCommentResponse> l) {
        userComments(true, l);
    }

    public synchronized void fetchReceivedComments(FetchListener<? super FeedCommentResponse> l) {
        userComments(false, l);
    }

    private void userComments(boolean posted, FetchListener l) {
        String me = myId();
        if (me == null) {
            answer(l, new FeedCommentResponse(), 10003);
            return;
        }
        List<FeedItem> out = new ArrayList<FeedItem>();
        for (FeedItem f : feedsWhere(x -> true)) {
            for (Comment c : f.comments) {
                boolean mine = me.equals(c.creator.id);
                boolean toMe = me.equals(f.creator.id) || (c.replyUser != null && me.equals(c.replyUser.id));
                if (posted ? mine : (!mine && toMe)) {
                    FeedItem item = seen(Collections.singletonList(f)).get(0);
                    item.comments = new ArrayList<Comment>(Collections.singletonList(copy(c)));
                    out.add(item);
                }
            }
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(b.comments.get(0).id), Long.parseLong(a.comments.get(0).id)));
        page(new FeedCommentResponse(), out, l);
    }

    // ---- users

    public synchronized void followUser(CommUser user, FetchListener<? super Response> l) {
        follow(user, true, l);
    }

    public synchronized void cancelFollowUser(CommUser user, FetchListener<? super Response> l) {
        follow(user, false, l);
    }

    private void follow(CommUser user, boolean add, FetchListener l) {
        String me = myId();
        int code;
        if (me == null) {
            code = 10003;
        } else if (!users.containsKey(user.id)) {
            code = 10002;
        } else if (me.equals(user.id)) {
            code = 10009;
        } else if (add) {
            code = set(followings, me).add(user.id) ? 0 : 10007;
        } else {
            code = set(followings, me).remove(user.id) ? 0 : 110000;
        }
        answer(l, new Response(), code);
    }

    public synchronized void fetchFollowedUser(String uid, FetchListener<? super FansResponse> l) {
        List<CommUser> out = new ArrayList<CommUser>();
        for (String id : set(followings, uid)) {
            out.add(users.get(id));
        }
        page(new FansResponse(), seenUsers(out), l);
    }

    public synchronized void fetchFans(String uid, FetchListener<? super FansResponse> l) {
        List<CommUser> out = new ArrayList<CommUser>();
        for (CommUser u : users.values()) {
            if (set(followings, u.id).contains(uid)) {
                out.add(u);
            }
        }
        page(new FansResponse(), seenUsers(out), l);
    }

    public synchronized void fetchAlbums(String uid, FetchListener<? super AlbumResponse> l) {
        List<AlbumItem> albums = new ArrayList<AlbumItem>();
        for (FeedItem f : seen(feedsWhere(x -> x.creator.id.equals(uid) && !x.imageUrls.isEmpty()))) {
            AlbumItem album = new AlbumItem();
            album.images = f.imageUrls;
            albums.add(album);
        }
        page(new AlbumResponse(), albums, l);
    }

    // ---- topics

    public synchronized void fetchTopics(FetchListener<? super TopicResponse> l) {
        TopicResponse r = new TopicResponse();
        r.result = copy(new ArrayList<Topic>(topics));
        deliver(l, r);
    }
}
