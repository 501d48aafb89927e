/*
 * Seeds the books table in a fresh database. It then checks that the book grid lists each distinct
 * name once, and that tapping the 兵器谱 tile opens a chapter screen holding only that book's
 * chapters. The test points MyDBManager at its own folder before initDatabase, and the @After hook
 * closes the database so a later test can open it again.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.jalletia.base.AppHelper;
import com.jalletia.grid_view.IconTextGridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest {
    @After
    public void closeDatabase() {
        // The database is held through MyDBManager's static calls, so it is closed here to keep it
        // from carrying over into the next test.
        MyDBManager.closeDatabase();
    }

    @Test
    public void listsTheBooksAndATappedBooksChapters() {
        init();
        // Each test has its own data folder; the path MyDBManager keeps from an earlier test is renewed.
        MyDBManager.dbFilePath = AppHelper.getActivity().getFilesDir().getPath().replace("files", "...") + "/...";
        // The database file's parent folder has to exist before initDatabase opens the file there.
        new File(MyDBManager.dbFilePath).getParentFile().mkdirs();
        MyDBManager.initDatabase(AppHelper.getActivity(), "pic", new ArrayList<AppUtil.StringPair>());
        SQLiteDatabase db = MyDBManager.getDatabase();
        for (String[] row : new String[][] {{"兵器谱", "第一章"}, {"英雄志", "序"}, {"兵器谱", "第二章"}}) {
            // Inserts two chapters of one book and one chapter of another. The grid has to merge
            // the repeated name, and the chapter screen has to pick out just the two matching
            // rows.
            db.execSQL("insert into books(name, charpter) values (?, ?)", row);
        }
        BookListActivity books = start(BookListActivity.class, BookListActivity.createPageArgs("书"));
        BookListActivity.BookGridView grid = find(books.getWindow().getDecorView(), BookListActivity.BookGridView.class);
        assertEquals(Arrays.<Object>asList("兵器谱", "英雄志"), grid.getItems());

        // The tapped tile is 兵器谱, as the two chapters checked below show.
        find(grid, BookListActivity.BookItemView.class).performClick();
        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals(BookCharpterListActivity.class.getName(), next.getComponent().getClassName());
        // The chapter screen is built from the recorded intent, because Robolectric only records
        // the started activity and does not launch it.
        BookCharpterListActivity chapters = Robolectric.buildActivity(BookCharpterListActivity.class, next).setup().get();
        IconTextGridView chapterGrid = find(chapters.getWindow().getDecorView(), IconTextGridView.class);
        assertEquals(2, chapterGrid.getItems().size());
        assertEquals("第二章", ((IconTextGridView.IconTextGridItem) chapterGrid.getItems().get(1)).text);
    }
}
