/*
 * One Robolectric test for the user album screen. It logs in a user, posts a feed with two image
 * items through the SDK and opens the album screen with that user's id under the id key. It then
 * finds the AlbumLoaderView in the window and checks that the grid holds both images. Tapping a
 * cell must open a CommunityPanel dialog as the preview.
 */
package com.jalletia.community;

import static com.jalletia.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import com.jalletia.util.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.nets.responses.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCommunityUserAlbumActivityTest {

    @Test
    public void theAlbumShowsTheUsersImagesAndPreviewsATappedOne() {
        init();
        CommUser user = login("painter");
        FeedItem feed = new FeedItem();
        feed.text = "two pictures";
        // The feed needs a topic, so a new one is created for it.
        feed.topics.add(sdk().createTopic("#" + unique("t") + "#"));
        feed.imageUrls.add(new ImageItem("a", "a", "/tmp/a.png"));
        feed.imageUrls.add(new ImageItem("b", "b", "/tmp/b.png"));
        sdk().postFeed(feed, new Capture<SimpleResponse>());
        // idle() lets the post finish before the album screen loads the user's images.
        idle();

        Bundle args = MyCommunityUserAlbumActivity.createPageArgs("我的相册列表");
        args.putString(RuntimeEnvironment.getApplication().getString(R.string.id), user.id);
        MyCommunityUserAlbumActivity activity = Robolectric.buildActivity(MyCommunityUserAlbumActivity.class,
                intent(MyCommunityUserAlbumActivity.class, args)).setup().get();
        idle();
        MyCommunityUserAlbumActivity.AlbumLoaderView album = find(activity.getWindow().getDecorView(),
                MyCommunityUserAlbumActivity.AlbumLoaderView.class);
        // There is one grid cell per image, so this single feed gives two.
        assertEquals(2, album.gridView.getAdapter().getCount());

        // A null view with position 1 taps the second image.
        album.gridView.performItemClick(null, 1, 0);
        // The preview is taken as the most recent dialog shown, which must be a CommunityPanel
        // that is showing.
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof CommunityPanel);
        assertTrue(preview.isShowing());
    }
}
