/*
 * Checks WelcomeActivity's start path. The first run copies the bundled database, stamps one
 * version row and posts the hand-off to MainActivity. A later start with the same version keeps
 * the data already there.
 */
package com.jalletia.qmqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.jalletia.util.MyDBManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest
{
    @Test
    public void importsTheDatabaseThenOpensTheMainScreen() throws Exception
    {
        WelcomeActivity activity = TestDatabase.importDatabase();

        // The asset is copied in and stamped once with the app's database version.
        Cursor c = MyDBManager.rawQuery2("select version from tbl_version");
        // Exactly one row; a second stamp would show up as a count of 2.
        assertEquals(1, c.getCount());
        assertTrue(c.moveToFirst());
        // The stamp equals the app's R.string.some_no resource.
        assertEquals(activity.getString(R.string.some_no), c.getString(0));
        c.close();
        // Counting over these named columns checks that the columns exist and that the asset's
        // weapon table starts empty.
        assertEquals(0, MyDBManager.countRows("select name, name_py, type, icon, info from weapon"));

        // The hand-off to MainActivity is posted with a delay; 10 ms of looper time is enough for
        // it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent must carry FLAG_ACTIVITY_CLEAR_TOP, and the welcome screen finishes itself.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondStartKeepsTheImportedDatabase() throws Exception
    {
        TestDatabase.importDatabase();
        TestDatabase.insert("weapon", "name", "M4A1");
        // Closing forces the next start to reopen the database file rather than reuse the open
        // handle.
        MyDBManager.closeDatabase();

        // Same version: nothing is imported again, so the row stays.
        org.robolectric.Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The test row survives and tbl_version still holds one row, so the second start neither
        // copied the asset again nor stamped again.
        assertEquals(1, MyDBManager.countRows("select * from weapon"));
        assertEquals(1, MyDBManager.countRows("select * from tbl_version"));
    }
}
