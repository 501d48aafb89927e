/*
 * Shows one comment thread with paging, sending and replying, and wires this package's listeners
 * to its fields in bind. The loaded comments, reply count and current thread key are static, so
 * they outlive the view and are shared by every instance; bind clears them only when the key
 * changes. Pages come through CommentFetcher, with loading, sending and refreshing flags keeping
 * requests from overlapping and the loading bar shown while one runs. bind must run before the
 * other instance methods, since it creates the fetcher and finds the child views.
 */
package com.jalletia.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.base.AppHelper;
import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyFrameLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.WrapperEditText;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.socialize.bean.UMComment;

import java.util.ArrayList;

public class ChatView extends MyFrameLayout
{
    private static final String loadUserIconKey = "load_user_icon";
    /**
     * Starts empty, so the first bind with a non-empty key resets the shared list.
     */
    private static String currentChatKey = "";
    static ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    /**
     * -1 until a load finishes; bind compares it with comments.size() to decide whether more pages
     * remain.
     */
    static int replyCount = -1;

    CommunitySDK sdk;
    CommentFetcher commentManager;
    ChatList listView;
    WrapperEditText inputEditText;
    private Button sendButton;
    private Button refreshButton;
    ProgressBar loadingBar;
    MyPage page;
    boolean hasMore;
    private String pageId;

    /**
     * refreshing makes the next successful load scroll to the top, sendPending makes the next
     * non-empty load show the sent toast, and sending or loading make isBusy true.
     */
    boolean refreshing = false;
    boolean sendPending = false;
    boolean sending = false;
    boolean loading = false;

    public ChatView(Context context)
    {
        super(context);
        setContentLayout(R.layout.t_list);
    }

    public void bind(ChatArgs args)
    {
        // Example: returning to the same key keeps the cached comments and count, while a
        // different key clears both.
        if (!args.chatKey.equals(currentChatKey))
        {
            currentChatKey = args.chatKey;
            comments.clear();
            replyCount = -1;
        }

        page = args.page;
        if (page != null)
        {
            pageId = page.getTitle();
            ActivityHelper.addLoginEntry(page);
        }
        sdk = CommunityFactory.getCommSDK(getContext());
        commentManager = new CommentFetcher(getContext(), currentChatKey);

        listView = (ChatList) findViewById(R.id.list_t);
        // Avatar URLs are used unless the load_user_icon preference is false.
        listView.setReplyMode(PrefsUtil.getBoolean(loadUserIconKey, true));
        listView.setReplyListener(new ChatViewReplyHandler(this));
        listView.setOnScrollListener(new ChatScrollListener(this));

        loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
        inputEditText = (WrapperEditText) findViewById(R.id.edit_content);
        inputEditText.setHint("我想说...");
        inputEditText.setOnFocusChangeListener(new ChatFocusListener(this));
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new ChatSendClickListener(this));
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new ChatRefreshClickListener(this));

        // Example: count -1 with 0 items gives true; 30 of 30 gives false, so no further page is
        // requested.
        hasMore = replyCount != comments.size();
        // An empty cache fetches the first page; otherwise the cached items are shown without a
        // fetch.
        if (comments.size() == 0)
            loadMore();
        else
            showComments(comments);
    }

    final boolean isBusy()
    {
        return sending || loading;
    }

    final void refresh()
    {
        if (!isBusy())
        {
            // Ignored while busy; otherwise the shared list is cleared first so the cursor in
            // loadMore starts over, while the list view keeps showing old rows until the load
            // callback calls showComments.
            refreshing = true;
            hasMore = true;
            comments.clear();
            loadMore();
        }
    }

    public void showNoNetwork()
    {
        ToastUtil.show(getContext(), AppUtil.getString2(R.string.no_network), 1);
    }

    void showComments(ArrayList<CommentItem> result)
    {
        listView.setItems(result);
        if (page != null)
        {
            // Built from pageId, captured at bind, rather than the current title, so each update
            // starts from the same base; for example 20 loaded of 45 go to
            // TextUtil.appendProgress.
            String t = TextUtil.appendProgress(pageId, result.size(), replyCount);
            page.setTitle(t);
        }
    }

    final void loadMore()
    {
        // Without a network only a toast appears and no flag changes, so a later scroll or refresh
        // can retry.
        if (!NetworkUtil.isNetworkAvailable())
        {
            showNoNetwork();
        }
        else if (!isBusy() && hasMore)
        {
            loading = true;
            AppUtil.toggleGone(loadingBar, false);
            // Pagination cursor: -1 for the first page, otherwise the id of the last loaded
            // comment that has one.
            long id = CommentList.lastCommentId(comments);
            commentManager.fetchComments(id, new ChatLoadCallback(this));
        }
    }

    /**
     * The loading bar is shown here; it is hidden again by the load callback.
     */
    final void sendComment(Context context, CommentFetcher commentManager, UMComment newComment)
    {
        // Stays true until ChatSendResultCallback clears it, so loadMore and refresh are ignored
        // meanwhile.
        sending = true;
        AppUtil.toggleGone(loadingBar, false);
        commentManager.postComment(newComment, new ChatSendResultCallback(this));
    }

    /**
     * Static so a login flow can report without a view; only failures produce a toast, with a
     * no-network message when the network is down, shown through AppHelper's stored Activity.
     */
    public static void onLoginResult(boolean success)
    {
        if (!success)
        {
            if (!NetworkUtil.isNetworkAvailable())
                ToastUtil.show(AppHelper.getActivity(), "登录失败，" + AppUtil.getString2(R.string.no_network));
            else
                ToastUtil.show(AppHelper.getActivity(), "登录失败");
        }
    }

    /**
     * page may be null, in which case no title progress is set; chatKey must not be null because
     * bind calls equals on it.
     */
    public static class ChatArgs
    {
        public MyPage page;
        public String chatKey;
    }

    public int getReplyCount()
    {
        return replyCount;
    }

    public CommentItem getFirstComment()
    {
        // Null when nothing is loaded; otherwise the first item of the shared list.
        if (comments.size() > 0)
            return comments.get(0);
        return null;
    }
}
