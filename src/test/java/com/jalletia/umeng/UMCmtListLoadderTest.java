/*
 * Tests the partner board, a SeekPartnerListLoadder checked through its UMCmtListLoadder behavior.
 * The first test loads an empty board with a listener that records counts and send results, posts
 * a one-field form, and after draining the main looper checks the listener values, the item's JSON
 * and gender, and the guest name in the rendered row. The second feeds a failed result straight to
 * a CommentFetchListener and checks that the loading flag is cleared.
 */
package com.jalletia.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import com.jalletia.base.AppHelper;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.util.AppUtil;
import com.umeng.comm.core.beans.CommUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UMCmtListLoadderTest {
    @Test
    public void partnerBoardPostsAFormAndListsItWithItsPoster() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.setActivity(activity);
        ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr> attrs = new ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr>();
        attrs.add(new SeekPartnerListLoadder.SeekPartnerLineAttr("区服", true, false));
        // Single-slot arrays let the anonymous listener write results back, since it can only
        // capture final locals; counts holds size and then total.
        final int[] counts = new int[2];
        final boolean[] sent = new boolean[1];
        SeekPartnerListLoadder board = new SeekPartnerListLoadder(activity);
        activity.setContentView(board);
        board.loadList("board_" + System.nanoTime(), attrs, new UMCmtListLoadder.UMCmtLoadListener() {
            public void onCountChanged(int size, int total) {
                counts[0] = size;
                counts[1] = total;
            }

            public void onCommentSent(boolean success) {
                sent[0] = success;
            }
        });
        // Draining before initViews lets the initial load of the fresh, empty key finish.
        shadowOf(Looper.getMainLooper()).idle();
        UMCmtAdapter list = board.initViews();
        assertEquals(0, list.getItemCount());

        SeekPartnerListLoadder.PartnerListData form = new SeekPartnerListLoadder.PartnerListData(attrs);
        form.items.add(new AppUtil.StringPair("区服", "1区"));
        // The item wraps the form and a gender; after idle the listener must report success and a
        // count of 1 of 1.
        board.postComment(new UMCmtListLoadder.UMCmtItem(form, CommUser.Gender.FEMALE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent[0]);
        assertEquals(1, counts[0]);
        assertEquals(1, counts[1]);
        UMCmtListLoadder.UMCmtItem item = (UMCmtListLoadder.UMCmtItem) list.getItemAt(0);
        // The form's field comes back through getJson, keyed by the attribute name.
        assertEquals("1区", item.getJson().getString("区服"));
        assertEquals(CommUser.Gender.FEMALE, item.gender);

        // Rendering row 0 with no recycled view must show the guest name.
        UMCmtAdapter.CmtItemView row = (UMCmtAdapter.CmtItemView) list.createItemView(0, null, LayoutInflater.from(activity));
        assertEquals("游客", row.userName.getText().toString());
    }

    @Test
    public void aFailedFetchEndsTheLoadingStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.setActivity(activity);
        SeekPartnerListLoadder board = new SeekPartnerListLoadder(activity);
        activity.setContentView(board);
        board.loadList("board_" + System.nanoTime(), new ArrayList<SeekPartnerListLoadder.SeekPartnerLineAttr>(), null);
        // The fetch result is injected directly instead of waited for, so only the failure
        // handling is exercised.
        new CommentFetchListener(board).onResult(false, null, 0);
        assertFalse(((UMCmtListLoadder) board).loading);
    }
}
