package com.jalletia.qmqz;

import android.app.Activity;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;

import java.io.File;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Test support: the start path's database import, in the data folder of the running test.
 */
public class TestDatabase
{
    /**
     * MyDBManager fixes its file path when its class loads, possibly in an earlier test's folder,
     * so the path is pointed at this test's folder first; then WelcomeActivity imports the asset.
     */
    public static WelcomeActivity importDatabase() throws Exception
    {
        // A bare activity gives the test's context and files folder without running any app start
        // code.
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        AppUtil.init(a);
        // The open handle on an earlier file is closed before the path changes, so later calls
        // reopen at the new path.
        MyDBManager.closeDatabase();
        Field path = MyDBManager.class.getDeclaredField("dbFilePath");
        path.setAccessible(true);
        // The new path is built from this test's files folder, so each test imports into its own
        // place.
        path.set(null, a.getFilesDir().getAbsolutePath().replace("files", "...") + File.separator + "...");
        Field dir = MyDBManager.class.getDeclaredField("dataDirPath");
        dir.setAccessible(true);
        // This is cleared as well, so no folder from an earlier test remains.
        dir.set(null, null);
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** Inserts one row; columns is a comma-separated list matching values. */
    public static void insert(String table, String columns, Object... values)
    {
        // Builds one "?" per value: 3 values give ",?,?,?" and then "?,?,?". With no values,
        // substring(1) throws.
        String marks = new String(new char[values.length]).replace("\0", ",?").substring(1);
        // Values are bound as arguments, but table and columns go into the SQL text as given.
        MyDBManager.getDatabase().execSQL("insert into " + table + "(" + columns + ") values (" + marks + ")", values);
    }
}
