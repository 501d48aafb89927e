/*
 * Robolectric tests for the feed compose screen. setUp logs in a writer, creates a new topic and
 * opens the screen with the topic's id and name under the id and type resource keys. publish fills
 * in the title and body and clicks the view drawn with the finish background, then waits for idle.
 * The tests check a successful post, a rejected short text, and images from the camera or the
 * picker reaching the image adapter and then the post.
 */
package com.jalletia.community;

import static com.jalletia.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jalletia.util.R;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.imagepicker.PickImagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCommunityFeedEditActivityTest {
    Topic topic;
    MyCommunityFeedEditActivity activity;

    @Before
    public void setUp() {
        init();
        login("writer");
        topic = sdk().createTopic("#" + unique("t") + "#");
        Bundle args = MyCommunityFeedEditActivity.createPageArgs("发表话题");
        args.putString(getString(R.string.id), topic.id);
        args.putString(getString(R.string.type), topic.name);
        activity = Robolectric.buildActivity(MyCommunityFeedEditActivity.class,
                intent(MyCommunityFeedEditActivity.class, args)).setup().get();
        // Replacing the paused AsyncTask executor with Runnable::run makes AsyncTasks started
        // after this point run inline, so idle() alone completes them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    void publish(String title, String content) {
        activity.editView.titleInput.setText(title);
        activity.editView.contentInput.setText(content);
        // The publish control is found by its finish background drawable, because the test has no
        // id for it.
        withBackground(activity.getWindow().getDecorView(), R.drawable.finish).performClick();
        idle();
    }

    @Test
    public void aFeedIsPostedToTheTopicAndTheScreenReportsIt() {
        publish("My title", "a body long enough");
        assertTrue(activity.isFinishing());
        // A successful post finishes the screen with RESULT_EDITED.
        assertEquals(MyCommunityFeedEditActivity.RESULT_EDITED, shadowOf(activity).getResultCode());
        List<FeedItem> feeds = allFeeds(topic);
        assertEquals(1, feeds.size());
        // The title is stored in the feed's customField and the body in its text.
        assertEquals("My title", feeds.get(0).customField);
        assertEquals("a body long enough", feeds.get(0).text);
    }

    @Test
    public void aShortTextIsNotPostedAndTheAddImageCellComesBack() {
        // "shrt" is only 4 chars, so nothing is posted and the screen stays open.
        publish("My title", "shrt");
        assertFalse(activity.isFinishing());
        assertEquals(0, allFeeds(topic).size());
        // After the rejected publish the adapter holds a single cell, the add-image cell.
        assertEquals(1, activity.editView.imageAdapter.getCount());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAddedToThePost() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registers a fake app for ACTION_IMAGE_CAPTURE so the take-photo click resolves to an
        // activity and the started intent can be read back.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity.editView.takePhotoButton.performClick();
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        // EXTRA_OUTPUT is the uri the screen handed to the camera, so the picture must be written
        // to that file.
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes a 20x20 picture into the file it was handed.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", new File(photo.getPath()));
        // The result comes back with null data, so the screen has to rely on the output uri it
        // chose itself.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // d() lists the photo uri first, followed by the "add_image_path_sample" entry kept at the
        // end.
        assertEquals(Arrays.asList(photo.toString(), "add_image_path_sample"), activity.editView.imageAdapter.d());
    }

    @Test
    public void twoPickedPhotosArePostedWithTheFeed() throws Exception {
        activity.editView.pickPhotoButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick button starts PickImagesActivity for a result; the test builds that page from
        // the recorded intent to drive it.
        PickImagesActivity page = Robolectric.buildActivity(PickImagesActivity.class, pick.intent).setup().get();
        // The system's chooser answers with the two photos as ClipData, no extras.
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        // Two empty temp files take the place of the user's chosen photos.
        File a = File.createTempFile("pick", ".png"), b = File.createTempFile("pick", ".png");
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        Intent chosen = new Intent();
        chosen.setClipData(clip);
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, chosen);
        // Once the chooser answers, the picker page finishes itself with a result.
        assertTrue(page.isFinishing());
        // Passes the page's result code and intent back to the compose screen, the way the system
        // would.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The picked paths keep their order, a then b, ahead of the add-image entry.
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), "add_image_path_sample"), activity.editView.imageAdapter.d());

        publish("My title", "a body long enough");
        // Both picked images go out with the feed as its imageUrls.
        assertEquals(2, allFeeds(topic).get(0).imageUrls.size());
    }
}
