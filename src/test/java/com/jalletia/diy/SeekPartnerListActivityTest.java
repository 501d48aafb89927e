/*
 * Robolectric tests for the partner list screen. signIn and signOut reuse the create test's stub
 * player around each test. One test walks from picking a server, to the create form, to the posted
 * profile, to copying a value. The other checks how an online server list string is parsed into
 * groups.
 */
package com.jalletia.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jalletia.qmqz.TestScreens;
import com.jalletia.util.AppUtil;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekPartnerListActivityTest
{
    @Before
    public void signIn()
    {
        AppUtil.init(Robolectric.buildActivity(Activity.class).create().get());
        SeekPartnerCreateActivityTest.signIn();
    }

    @After
    public void signOut()
    {
        SeekPartnerCreateActivityTest.signOut();
    }

    @Test
    public void pickingAServerListsItsPartnersAndPostsANewProfile()
    {
        // The page carries the form with a required nickname, the create page title and one server
        // group holding two servers.
        SeekPartnerListActivity.PartnerPageData page = new SeekPartnerListActivity.PartnerPageData("seekpartner");
        page.form.addItem("游戏昵称", true, true);
        page.name = "玩家资料创建";
        page.serverGroups = new ServerListView.ServerGroupList();
        page.serverGroups.addGroup("华东大区", "上海1", "上海2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeekPartnerListActivity.class)
                .putExtras(SeekPartnerListActivity.createArguments("找战友", page));
        SeekPartnerListActivity list = Robolectric.buildActivity(SeekPartnerListActivity.class, intent).setup().get();

        // No server chosen yet: the picker opens by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SeekPartnerServerGridView servers = TestScreens.find(list.serverPopup.getContentView(), SeekPartnerServerGridView.class);
        // Position 1 picks "上海2". The popup field is cleared, the header shows the server and the
        // choice is saved in prefs.
        servers.performItemClick(servers.getChildAt(1), 1, 0);
        assertNull(list.serverPopup);
        assertEquals("找战友：上海2", list.getHeaderText());
        assertEquals("上海2", PrefsUtil.getString(SeekPartnerListActivity.SMALL_SERVER_NAME_KEY, null));

        // "创建" opens the form for a result ...
        TestScreens.idle();
        TestScreens.find(list.getWindow().getDecorView(), BtnAdd.class).performClick();
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(SeekPartnerCreateActivity.class.getName(), create.getComponent().getClassName());
        // The create screen receives the form's name as its page title.
        assertEquals("玩家资料创建", create.getStringExtra(list.getString(R.string.page_title)));

        // ... whose filled form is posted to this server's list.
        SeekPartnerListLoadder.PartnerListData filled = new SeekPartnerListLoadder.PartnerListData(page.form.getItems());
        filled.items.add(new AppUtil.StringPair("游戏昵称", "阿枪"));
        Bundle result = new Bundle();
        result.putSerializable(list.getString(R.string.activity_data), filled);
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent().putExtras(result));
        TestScreens.idle();
        // The new profile is posted to the chosen server's list, and the nickname shows on screen.
        assertTrue(TestScreens.textShown(list.getWindow().getDecorView(), "阿枪"));

        // The nickname line is copyable: its button puts the value on the clipboard.
        TestScreens.find(list.getWindow().getDecorView(), PartnerEditLine.class).copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the line's value on the system clipboard.
        assertEquals("阿枪", clipboard.getText().toString());
    }

    @Test
    public void onlineServerListsParseIntoGroupsAndBlankFallsThrough()
    {
        // Semicolons separate groups, and square brackets hold each group's comma-separated
        // servers. Here that gives two groups, in order, with two servers in the first.
        ServerListView.ServerGroupList groups = SeekPartnerListActivity.parseServerList("官方服[1区,2区];外服[美国服]");
        assertEquals(2, groups.groups.size());
        assertEquals("外服", groups.groups.get(1).name);
        assertEquals("[1区, 2区]", groups.groups.get(0).servers.toString());
        // A blank string gives null rather than an empty group list.
        assertNull(SeekPartnerListActivity.parseServerList(""));
    }
}
