/*
 * Shows a grid of one book's chapters. onCreate reads the book name and a column count, which
 * defaults to 3, from the intent. ChapterRowHandler collects the books rows with that name, and a
 * ChapterGridView lays them out. Tapping an item opens LocalTopicNormalContentActivity with the
 * book name and the item's text.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.IconTextGridView;
import com.jalletia.topic.LocalTopicNormalContentActivity;

import java.util.ArrayList;

public class BookCharpterListActivity extends MyPageActivity {
	String bookName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bookName = getIntent().getStringExtra(AppUtil.getString2(R.string.id));
		int columns = getIntent().getIntExtra(
				AppUtil.getString2(R.string.type), 3);
		ArrayList list = new ArrayList();
		// The book name goes through sqlQuote before it is joined into the query text.
		MyDBManager
				.queryForEach(
						"select * from books where name = "
								+ MyDBManager.sqlQuote(bookName),
						new ChapterRowHandler(this, list));
		ChapterGridView gridView = new ChapterGridView(this);
		gridView.setItemsWithColumns(list, columns);
		setContentView(gridView);
	}

	class ChapterGridView extends IconTextGridView {

		public ChapterGridView(Context context) {
			super(context);
		}

		@Override
		public void onItemClicked(IconTextGridView.IconTextGridItem data) {
			LocalTopicNormalContentActivity.start(getContext(), bookName,
					data.text);
		}

	}
}
