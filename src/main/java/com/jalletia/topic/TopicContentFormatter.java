/*
 * Turns an article record into an HTML fragment for display. The fragment has a style block for
 * body text colour and line height, an optional centred title and right-aligned date, and then the
 * article body, whose href attributes can be disabled. ArticleContent holds the record and is
 * filled field by field or from a database cursor.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

public class TopicContentFormatter {
	public static final String EMPTY = "";

	public static String buildHtml(ArticleContent article, boolean fixUrl,
			boolean forceRefresh) {
		// In format, %% produces a literal percent sign, which gives line-height:180%. The colour
		// comes from a string resource.
		String readerStyle = String.format(
				"<style>body {color:%s; line-height:180%%}</style>",
				AppUtil.getString2(R.string.font_zheng_wen2));
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(readerStyle);

		// forceRefresh only decides whether the title and date headings are written; it is used
		// for nothing else here.
		if (forceRefresh) {
			stringBuilder
					.append(String
							.format("<h3 align=\"center\"><font color=\"#663300\">%s</font></h3>",
									article.title));
			stringBuilder
					.append(String
							.format("<p align=\"right\"><h7><font color=\"#946a3f\">%s   </font></h7></p>",
									article.date));
		}

		if (fixUrl) {
			// breaks the href attributes so links in the article are not followed
			stringBuilder.append(article.content.replace("href", "hxrxexf"));
		} else {
			stringBuilder.append(article.content);
		}
		return stringBuilder.toString();
	}

	public static String buildHtml(ArticleContent article) {
		return buildHtml(article, true, true);
	}
	
	public static class ArticleContent {
		public String title;
		public String date;
		public String content;
		public String author;

		public ArticleContent() {
			title = TopicContentFormatter.EMPTY;
			date = TopicContentFormatter.EMPTY;
			author = TopicContentFormatter.EMPTY;
			content = TopicContentFormatter.EMPTY;
		}

		public void fillFromCursor(Cursor cursor) {
			author = MyDBManager.getStringColumn(cursor, "author");
			title = MyDBManager.getStringColumn(cursor, "title");
			content = MyDBManager.getStringColumn(cursor, "content");
			date = MyDBManager.getStringColumn(cursor, "date");
		}
	}
}
