/*
 * Loads a question-and-answer list by scraping a single HTML table and lets the user copy an
 * answer by tapping its row. It plugs into QAndAListLoaderActivity by supplying an AnswerLoader
 * whose requestData returns the whole list at once.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class J669MRYTListLoaderActivity extends QAndAListLoaderActivity {

	@Override
	public QAndAListLoaderActivity.QAndAListLoader createLoader() {
		return new AnswerLoader(this);
	}
	
	public static class AnswerLoader extends QAndAListLoaderActivity.QAndAListLoader {

		public AnswerLoader(Context context) {
			super(context);
		}

		@Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			QAndAListLoaderActivity.QAndAItem item = (QAndAListLoaderActivity.QAndAItem) getItem(position);
			// Only the answer text is copied; the second argument is a message that quotes it.
			AppUtil.copyToClipboard(item.answer,"答案“"+item.answer+"”已复制");
		}
		
		@Override
		public Object requestData(String url, int totalCount) {
			HtmlParser p = new HtmlParser(url, true);
			org.jsoup.select.Elements eles;
			eles = p.getDocument().select("div.container table");
			// Requires at least one table under div.container; only the first table's rows are
			// used.
			eles = eles.first().select("tr");
			eles.remove(0); //删除表头
			ArrayList<QAndAListLoaderActivity.QAndAItem> list = new ArrayList<QAndAListLoaderActivity.QAndAItem>();
			for (Element ele : eles) {
				QAndAListLoaderActivity.QAndAItem item = new QAndAListLoaderActivity.QAndAItem();
				org.jsoup.select.Elements tds = ele.select("td");
				// A row needs three cells: date, question, answer. Shorter rows throw and are
				// skipped.
				try {
					item.date = tds.get(0).text();
					item.title = tds.get(1).text();
					item.answer = tds.get(2).text();
					list.add(item);
				} catch (Exception e) {
					//单元格不足的行跳过
				}
			}
			// The whole table is returned as one page, so paging stops after the first request.
			setNoMorePages();
			return list; 
		}
	}
}
