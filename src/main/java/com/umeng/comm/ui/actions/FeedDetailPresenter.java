package com.umeng.comm.ui.actions;

import android.content.Context;
import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.activities.FeedDetailActivity;
import com.umeng.comm.ui.dialogs.ImagePreviewDialog;

import java.util.List;

/**
 * 
 * Class Description: this DetailPresenter can handle two kinds of details: 1.
 * forward detail; 2. normal detail;
 * 
 */
public class FeedDetailPresenter extends AbstractFeedListPresenter {
    FeedItem feed;
    ImagePreviewDialog imageDialog;

    @Override
    public void attach(Context context) {
        super.attach(context);
        imageDialog = new ImagePreviewDialog(context);
    }

    /**
     * go to detail page.
     * 
     * @param feed
     */
    private void navigateToDetail(FeedItem feed) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        // clear extra data before passing the feed
        feed.extraData.clear();
        intent.putExtra("feed", feed);
        context.startActivity(intent);
    }

    /**
     * Open the current feed
     */
    public void openDetail() {
        navigateToDetail(feed);
    }

    /**
     * Open the source feed.
     * 
     * @param sourceFeed
     */
    public void openSourceFeed( FeedItem sourceFeed) {
        this.feed = sourceFeed;
        // A source feed with status 2 or higher counts as deleted: only a toast is shown and
        // nothing opens.
        if (feed.sourceFeed != null && feed.sourceFeed.status >= 2) {
            // if the source feed has been deleted, show toast dialog to notify
            // user.
            ToastMsg.showShortMsg(context,
                    ResFinder.getString("umeng_comm_feed_deleted"));
        } else {
            navigateToDetail(buildForwardFeed());
        }
    }

    /**
     * Build the feed to show: the source feed without a leading "@name:" part,
     * or the current feed when there is no source feed.
     * 
     * @return
     */
    private FeedItem buildForwardFeed() {
        FeedItem relayFeed = feed.sourceFeed;
        if (relayFeed != null) {
            String text = relayFeed.text;
            // For example "@amy:hello" becomes "hello"; text without a leading "@" or a ":" is
            // kept as is.
            int nameIndex = text.indexOf(":");
            // strip the text up to and including the first ":"
            if (text.startsWith("@") && nameIndex >= 0) {
                // The source feed is cloned before its text is cut, so the shared source feed
                // keeps its full text.
                relayFeed = relayFeed.clone();
                int len = text.length();
                relayFeed.text = text.substring(nameIndex + 1, len);
            }
        
        } else {
            // With no source feed the current feed itself is opened.
            relayFeed = feed;
        }
        return relayFeed;
    }

    public void setFeed(FeedItem feed) {
        this.feed = feed;
    }

    protected FeedItem findFeedById(String id) {
        // Any other id gives a new, empty FeedItem, never null.
        if (feed.id.equals(id)) {
            return feed;
        }
        return new FeedItem();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadFromCache() {

    }

    /**
     * Reply to the user
     * 
     * @param user
     *            the user to reply
     */
    public void replyToUser(CommUser user, String urlKey) {
        // The user info opens only after the login check calls the listener back.
        CommonUtils.checkLoginAndFireCallback(context,
                new UserInfoOpenListener(this, user, urlKey));
    }
    
    /**
     * Show the images in the preview dialog.
     * @param imageItems
     * @param pos
     */
    public void showImagePreview(List<ImageItem> imageItems, int pos) {
        // pos picks the image shown first.
        imageDialog.setImages(imageItems, pos);
        imageDialog.show();
        
    }

}
