package com.jalletia.game_about;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.ScreenUtil;

import java.util.ArrayList;

import org.jsoup.nodes.f;

/**
 * Loads a question-and-answer table and copies an answer to the clipboard when its row is tapped.
 */
public class J669MRYTListLoaderActivity extends QAndAListLoaderActivity {

	@Override
	public QAndAListLoaderActivity.QAndALoader createLoader() {
		return new AnswerLoader(this);
	}
	
	public static class AnswerLoader extends QAndAListLoaderActivity.QAndALoader {

		public AnswerLoader(Context context) {
			super(context);
		}

		@Override
        public void onItemClicked(AdapterView<?> parent, View v, int position, long id) {
			QAndAListLoaderActivity.QAndAItem item = (QAndAListLoaderActivity.QAndAItem) getLoadedItem(position);
			ScreenUtil.copyToClipboard(item.answer,"答案“"+item.answer+"”已复制");
		}
		
		@Override
		public Object parse(String html, int totalCount) {
			HtmlParser p = new HtmlParser(html, true);
			org.jsoup.e.c eles;
			eles = p.getDocument().f("div.container table");
			eles = eles.k().f("tr");
			// The first row is the table header, so it is dropped before reading the data rows.
			eles.c(0); //删除表头
			ArrayList<QAndAListLoaderActivity.QAndAItem> list = new ArrayList<QAndAListLoaderActivity.QAndAItem>();
			for (f ele : eles) {
				QAndAListLoaderActivity.QAndAItem item = new QAndAListLoaderActivity.QAndAItem();
				org.jsoup.e.c tds = ele.f("td");
				// A row needs three cells: label, question, answer. Shorter rows throw and are
				// skipped.
				try {
					item.label = tds.b(0).E();
					item.question = tds.b(1).E();
					item.answer = tds.b(2).E();
					list.add(item);
				} catch (Exception e) {
					//单元格不足的行跳过
				}
			}
			// Parsing finishes after a single page no matter what totalCount is.
			finishParse();
			return list; 
		}
	}
}
