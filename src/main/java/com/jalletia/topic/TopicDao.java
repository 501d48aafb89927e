/*
 * Stores saved articles in one database table and answers lookups by title and author, which
 * together act as the key for exists, save, find and delete. Row callbacks turn cursor rows into
 * article or list item objects.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

public class TopicDao {
	public static final String TABLE = "tbl_topic";
	public static String createTableSql() {
		// Columns other than id have no declared type; the table is created only if absent.
		String sql = String.format("CREATE TABLE IF NOT EXISTS %s (id INTEGER PRIMARY KEY AUTOINCREMENT, title, date, author, content)", TABLE);
		return sql;
	}
	
	/**
	 * Returns a new article filled by each matching row; with no match its fields stay at their
	 * defaults.
	 */
	public static TopicContentFormatter.ArticleContent findTopic(String username, String title) {
		String sql = String.format("select * from %s where title = %s and author = %s",
				TABLE, MyDBManager.sqlQuote(title), MyDBManager.sqlQuote(username));
		TopicContentFormatter.ArticleContent ret = new TopicContentFormatter.ArticleContent();
		
		MyDBManager.queryForEach(sql, new TopicDetailCursorCallback(ret));
		
		return ret;
	}
	
	/**
	 * 查询数据库中该作者的所有TopicItem，并返回
	 * @param where 作者
	 * @return
	 */
	public static ArrayList<TopicListAdapter.TopicItem> listTopicsByAuthor(String where) {
		ArrayList<TopicListAdapter.TopicItem> list = new ArrayList<TopicListAdapter.TopicItem>();
		// Content is not selected, and the list callback copies only date, title and author.
		MyDBManager.queryForEach(String.format("select id, title, date, author from %s where author = %s", TABLE, MyDBManager.sqlQuote(where)), new TopicListCursorCallback(list));
		
		return list;
	}
	
	public static boolean exists(TopicContentFormatter.ArticleContent item) {
		String sql = String.format("select id from %s where title = %s and author = %s", TABLE, MyDBManager.sqlQuote(item.title), MyDBManager.sqlQuote(item.author));
		Cursor cursor = MyDBManager.getDatabase().rawQuery(sql, null);
		
		boolean exist = false;
		// One row is enough; the cursor is closed before returning.
		if (cursor.moveToNext()) {
			exist = true;
		}
		cursor.close();
		
		return exist;
	}
	
	public static void saveTopic(TopicContentFormatter.ArticleContent item) {
		// Saving an existing title and author pair does nothing, so repeated stars add no
		// duplicate.
		if (exists(item)) {
			return;
		}
		
		// The id is the current maximum plus one, e.g. 7 after a maximum of 6.
		int id = MyDBManager.queryMax(TABLE, "id") + 1;
		String sql = String.format("insert into %s (id, title, date, author, content) values (%d, %s, %s, %s, %s)",
				TABLE, id, MyDBManager.sqlQuote(item.title), MyDBManager.sqlQuote(item.date), MyDBManager.sqlQuote(item.author), MyDBManager.sqlQuote(item.content));
		MyDBManager.getDatabase().execSQL(sql);
	}
	
	public static void deleteTopic(TopicContentFormatter.ArticleContent item) {
		// Deletes every row with this title and author.
		String sql = String.format("delete from %s where title = %s and author = %s", 
				TABLE, MyDBManager.sqlQuote(item.title), MyDBManager.sqlQuote(item.author));
		MyDBManager.getDatabase().execSQL(sql);
	}
}
