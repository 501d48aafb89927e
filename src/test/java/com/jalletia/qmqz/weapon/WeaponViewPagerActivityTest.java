/*
 * Robolectric test of the weapon pager screen. It seeds the test database with two weapons and two
 * upgrade levels for one of them, then starts WeaponViewPagerActivity with a ViewPagerData holding
 * both names and start index 1. The checks then run in order on that one activity: the page title
 * and info text, the empty comment preview and its measured height, the cost text after picking a
 * level in the TypeChoiceView, and the toast from the next-page icon. The icon helper finds a view
 * by the drawable resource its background was created from, not by an id.
 */
package com.jalletia.qmqz.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.qmqz.R;
import com.jalletia.qmqz.TestDatabase;
import com.jalletia.qmqz.TestScreens;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyPage;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeaponViewPagerActivityTest
{
    @Test
    public void showsTheTappedWeaponWithItsUpgradeLevels() throws Exception
    {
        // The inserts below write into the database this sets up, so it must run first.
        TestDatabase.importDatabase();
        TestDatabase.insert("weapon", "name, type, info", "AK47", "步枪", "老牌步枪");
        TestDatabase.insert("weapon", "name, type, info", "M4A1", "步枪", "美式步枪");
        // Only the base level row carries levelup_point_int, 500; the second row leaves it unset,
        // so the 500 checked later can only come from this row.
        TestDatabase.insert("weapon_level", "src, name, hurt, levelup_point_int", "M4A1", "M4A1", "30", 500);
        TestDatabase.insert("weapon_level", "src, name, hurt", "M4A1", "M4A1-强化", "33");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeaponViewPagerActivity.class);
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.activity_data),
                new MyViewPagerActivity.ViewPagerData(new ArrayList<String>(Arrays.asList("AK47", "M4A1")), 1));
        WeaponViewPagerActivity activity = Robolectric.buildActivity(WeaponViewPagerActivity.class, intent).setup().get();
        // Runs queued main-looper tasks so that views built after setup exist before the lookups
        // below.
        TestScreens.idle();

        ViewPager pager = TestScreens.find(activity.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The shown page is the tapped weapon's, in a page frame titled with its name.
        MyPage page = TestScreens.find(pager.getChildAt(pager.getChildCount() - 1), MyPage.class);
        assertEquals("M4A1", page.getTitle());
        assertTrue(TestScreens.textShown(page, "美式步枪"));
        assertTrue(TestScreens.textShown(page, "初始"));
        // Under it, the comment preview invites the first comment, on a line shown in full.
        TextView preview = (TextView) TestScreens.find(page, MyCommentView.class).findViewById(com.jalletia.util.R.id.content);
        assertEquals("还没有评论，赶快来留言吧。", preview.getText().toString());
        // getHeight is only non-zero after layout, so this checks that the preview was laid out at
        // least one line tall rather than collapsed.
        assertTrue("line height " + preview.getHeight(), preview.getHeight() >= preview.getLineHeight());

        // Choosing 强化1 shows what reaching it costs: the next-level cost of the level below.
        TypeChoiceView levels = TestScreens.find(TestScreens.find(page, WeaponInfoActivity.WeaponInfoView.class),
                TypeChoiceView.class);
        // Position 1 is the second level row; a real child view is passed so the click reaches the
        // list's item listener as a tap would.
        levels.performItemClick(levels.getChildAt(1), 1, 0);
        TestScreens.idle();
        assertTrue(TestScreens.textShown(page, "初始到强化1共花费："));
        assertTrue(TestScreens.textShown(page, "500"));

        // The next-page icon on the last page stays there and says so.
        View next = icon(page, com.jalletia.util.R.drawable.next_page);
        // Two clicks on the last page: the index must still be 1 after both, and the toast read
        // below is the latest one.
        next.performClick();
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        // The toast uses its own layout, so its text is read from the tip_msg TextView inside the
        // toast view.
        assertEquals("已经是最后一页了", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.jalletia.base.R.id.tip_msg)).getText().toString());
    }

    /**
     * Depth-first search that returns the first view, the root included, whose background was
     * created from the given drawable resource id, or null if none was; only ViewGroups are
     * descended into.
     */
    static View icon(View v, int drawable)
    {
        // Views without a background are skipped before their background is passed to shadowOf.
        if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == drawable)
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
        {
            View found = icon(((ViewGroup) v).getChildAt(i), drawable);
            if (found != null)
                return found;
        }
        return null;
    }
}
